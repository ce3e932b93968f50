// Stands in for DragDropSwipeRecyclerView: a RecyclerView whose items are dragged by a handle (ItemTouchHelper),
// reporting onItemDragged/onItemDropped to dragListener. Settings work as properties or as set...() calls.
package com.ernestoyaquello.dragdropswiperecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener

@Suppress("UNCHECKED_CAST")
open class DragDropSwipeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    enum class ListOrientation {
        VERTICAL_LIST_WITH_VERTICAL_DRAGGING;
        enum class DirectionFlag(val flag: Int) { UP(ItemTouchHelper.UP), DOWN(ItemTouchHelper.DOWN) }
    }

    var itemLayoutId = 0
    var dividerDrawableId: Int? = null
        set(value) {
            field = value
            divider?.let { removeItemDecoration(it) }
            divider = value?.let { id ->
                DividerItemDecoration(context, VERTICAL).also { d -> ContextCompat.getDrawable(context, id)?.let { d.setDrawable(it) }; addItemDecoration(d) }
            }
        }
    var orientation: ListOrientation? = null
        set(value) { field = value; if (value != null) dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN }
    var dragListener: OnItemDragListener<*>? = null

    @JvmName("itemLayoutId") fun setItemLayoutId(id: Int) { itemLayoutId = id }
    @JvmName("dividerDrawableId") fun setDividerDrawableId(id: Int?) { dividerDrawableId = id }
    @JvmName("orientation") fun setOrientation(value: ListOrientation?) { orientation = value }
    @JvmName("dragListener") fun setDragListener(listener: OnItemDragListener<*>?) { dragListener = listener }

    fun enableDragDirection(direction: ListOrientation.DirectionFlag) { dragFlags = dragFlags or direction.flag }
    fun disableDragDirection(direction: ListOrientation.DirectionFlag) { dragFlags = dragFlags and direction.flag.inv() }

    private var divider: ItemDecoration? = null
    private var dragFlags = 0
    private var dragFrom = NO_POSITION

    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        // Swipe flags are always 0 here and onSwiped does nothing, so items can never be swiped
        // away, unlike the library, which supports swipe-to-dismiss with a swipe listener.
        override fun getMovementFlags(rv: RecyclerView, vh: ViewHolder) = makeMovementFlags(dragFlags, 0)
        override fun isLongPressDragEnabled() = false
        override fun onSwiped(vh: ViewHolder, direction: Int) {}

        override fun onMove(rv: RecyclerView, vh: ViewHolder, target: ViewHolder): Boolean {
            val from = vh.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            if (from == NO_POSITION || to == NO_POSITION) return false
            val item = (adapter as DragDropSwipeAdapter<Any?, *>).move(from, to)
            (dragListener as OnItemDragListener<Any?>?)?.onItemDragged(from, to, item)
            return true
        }

        override fun onSelectedChanged(vh: ViewHolder?, actionState: Int) {
            super.onSelectedChanged(vh, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && vh != null) dragFrom = vh.bindingAdapterPosition
        }

        override fun clearView(rv: RecyclerView, vh: ViewHolder) {
            super.clearView(rv, vh)
            val to = vh.bindingAdapterPosition
            if (dragFrom != NO_POSITION && to != NO_POSITION) {
                val item = (adapter as DragDropSwipeAdapter<Any?, *>).dataSet[to]
                (dragListener as OnItemDragListener<Any?>?)?.onItemDropped(dragFrom, to, item)
            }
            dragFrom = NO_POSITION
        }
    })

    init { touchHelper.attachToRecyclerView(this) }

    internal fun startDrag(holder: ViewHolder) { if (dragFlags != 0) touchHelper.startDrag(holder) }
}
