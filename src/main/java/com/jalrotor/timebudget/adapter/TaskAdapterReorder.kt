/*
 * Binds TaskModel rows for a drag-and-drop list. The library creates holders through getViewHolder
 * and fills them through onBindViewHolder with the item and its position. Dragging starts only
 * from the handle view that getViewToTouchToStartDraggingItem returns.
 */
package com.jalrotor.timebudget.adapter

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.moeslema.room.TbDatabase
import com.jalrotor.timebudget.helper.TextHelper
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import java.util.Date

/**
 * Drag-to-reorder list of tasks. tasks is also passed to DragDropSwipeAdapter, while
 * getItemCount reads this field.
 */
class TaskAdapterReorder(
    var roomDB: TbDatabase,
    private val context: Context,
    private var tasks: List<TaskModel>,
    var acceptedItem: (TaskModel, newOrder: Int) -> Unit
): DragDropSwipeAdapter<TaskModel, TaskAdapterReorder.MViewHolder>(tasks) {
    val TAG = "TaskAdapterSwipeable"

    var date: Date = Date()
    var droppedOverPos: Int? = null;

    override fun getItemCount(): Int {
        return tasks.size
    }

    override fun getViewHolder(itemView: View): MViewHolder {
        return MViewHolder(itemView)
    }

    override fun getViewToTouchToStartDraggingItem(
        item: TaskModel,
        viewHolder: MViewHolder,
        position: Int,
    ): View {
        return viewHolder.ivDragIcon
    }

    override fun onBindViewHolder(d: TaskModel, viewHolder: MViewHolder, position: Int) {
        viewHolder.tvName.text = d.name
        // budget_type is title-cased by TextHelper and given a suffix, giving text of the form
        // "<Type> Budget".
        viewHolder.tvTypeBudget.text = TextHelper.toTitleCase(d.budget_type)+" Budget"
        viewHolder.tvName.text = d.name

        // Resolve the icon by its drawable name; fall back to a plain circle if it is missing
        try {
            // getIdentifier returns 0 when no drawable has that name. getDrawable(0) then throws
            // Resources.NotFoundException, which sends control to the fallback below.
            val imageResource: Int = context.resources.getIdentifier(d.icon_name, "drawable", context.getPackageName());
            viewHolder.ivIcon.setImageDrawable(context.resources.getDrawable(imageResource))
        } catch (e: Resources.NotFoundException){
            viewHolder.ivIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_circle))
        }

    }

    override fun getItemId(position: Int): Long {
        // The id is the current position, so a task moved by dragging takes the id of the slot it
        // lands in.
        return position.toLong()
    }


    /**
     * Holds the row's views, which are looked up once when the holder is made. ivDragIcon is the
     * drag handle, and ivIcon shows the task icon.
     */
    class MViewHolder(itemView: View) : DragDropSwipeAdapter.ViewHolder(itemView) {
        val ivDragIcon: ImageView = itemView.findViewById(R.id.drag_icon)
        val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        val tvTypeBudget: TextView = itemView.findViewById(R.id.tvTypeBudget)
        val tvName: TextView= itemView.findViewById(R.id.tvName)
    }
}
