/*
 * Lists Play Billing SkuDetails entries, showing each one's title and description, and passes the
 * tapped entry to cb. Rows are inflated in onCreateViewHolder and filled by MViewHolder.bindModel.
 * No stable ids or view types are set, so any holder can be rebound to any position.
 */
package com.jalrotor.timebudget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.jalrotor.timebudget3.R

class SimpleAdapter(
    private val context: Context,
    private var data: List<SkuDetails>,
    var cb: (SkuDetails) -> Unit
): RecyclerView.Adapter<SimpleAdapter.MViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_sku, parent, false)
        return MViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        val d = data[position]
        holder.bindModel(d)
    }


    inner class MViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val textView: TextView = itemView.findViewById(R.id.textView)
        val tvDesc: TextView = itemView.findViewById(R.id.tvDescription)
        val container: ConstraintLayout = itemView.findViewById(R.id.containerLayout)

        fun bindModel(d: SkuDetails){
            textView.text = d.title
            tvDesc.text = d.description

            // The listener is replaced on each bind, so a recycled row reports the SkuDetails it
            // now shows.
            container.setOnClickListener {
                cb(d)
            }
        }
    }
}
