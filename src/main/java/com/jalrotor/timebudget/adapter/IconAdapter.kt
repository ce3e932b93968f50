/*
 * Shows a list of icon drawables, one per IconModel, and reports a tapped icon through cb.
 * onCreateViewHolder inflates each row, and onBindViewHolder hands the model to
 * MViewHolder.bindModel, which loads the drawable and sets the click handler.
 */
package com.jalrotor.timebudget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalrotor.timebudget.model.IconModel
import com.jalrotor.timebudget3.R

class IconAdapter(
    private val context: Context,
    private var data: List<IconModel>,
    var cb: (IconModel) -> Unit
): RecyclerView.Adapter<IconAdapter.MViewHolder>() {
    init{
        // Ids come from getItemId, which returns the position, so an item's id is tied to where it
        // sits in data.
        setHasStableIds(true);
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_icon_category, parent, false)
        return MViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val d = data[position]
        holder.bindModel(d)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong();
    }
    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a recycled holder is only reused for the same
        // position.
        return position;
    }

    inner class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val ivIcon: ImageView = itemView.findViewById(R.id.imageView)
        val container: View = itemView.findViewById(R.id.container_layout)

        fun bindModel(d: IconModel){
            // d.value is used as a drawable resource id.
            val drawable = ContextCompat.getDrawable(context, d.value)
            ivIcon.setImageDrawable(drawable)

            container.setOnClickListener {
                cb(d)
            }
        }
    }
}
