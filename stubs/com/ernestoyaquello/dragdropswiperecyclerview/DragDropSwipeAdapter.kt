// Stands in for DragDropSwipeRecyclerView's adapter: keeps its own copy of the items (dataSet) in the dragged order,
// inflates the list's itemLayoutId and starts a drag when the item's handle view is touched.
package com.ernestoyaquello.dragdropswiperecyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class DragDropSwipeAdapter<T, U : DragDropSwipeAdapter.ViewHolder>(dataSet: List<T> = emptyList()) :
    RecyclerView.Adapter<U>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val items = dataSet.toMutableList()
    /**
     * dataSet is read-only in this stub, while the library's adapter lets dataSet be assigned to
     * replace the list.
     */
    val dataSet: List<T> get() = items
    private var list: DragDropSwipeRecyclerView? = null

    abstract fun getViewHolder(itemView: View): U
    abstract fun onBindViewHolder(item: T, viewHolder: U, position: Int)
    abstract fun getViewToTouchToStartDraggingItem(item: T, viewHolder: U, position: Int): View?

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) { list = recyclerView as? DragDropSwipeRecyclerView }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): U =
        getViewHolder(LayoutInflater.from(parent.context).inflate((parent as DragDropSwipeRecyclerView).itemLayoutId, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: U, position: Int) {
        val item = items[position]
        onBindViewHolder(item, holder, position)
        getViewToTouchToStartDraggingItem(item, holder, position)?.setOnTouchListener { _, e ->
            if (e.actionMasked == MotionEvent.ACTION_DOWN) list?.startDrag(holder)
            false
        }
    }

    internal fun move(from: Int, to: Int): T {
        items.add(to, items.removeAt(from))
        notifyItemMoved(from, to)
        return items[to]
    }
}
