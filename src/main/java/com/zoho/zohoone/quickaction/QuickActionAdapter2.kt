package com.zoho.zohoone.quickaction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.quickaction.QuickActionActivity.QuickActionItem

/**
 * The grid of a user's quick actions (icon and title per item); a tap reports the item's position
 * to the listener, which reads the item back through getItem. A null list shows no items.
 */
class QuickActionAdapter2(
    private val context: Context,
    var items: List<QuickActionItem>?,
    private val listClickListener: ListClickListener
) : RecyclerView.Adapter<QuickActionAdapter2.ViewHolder>() {

    fun getItem(position: Int): QuickActionItem = items!![position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quick_action_button, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.icon.setImageDrawable(item.icon)
        holder.title.text = item.title
    }

    override fun getItemCount(): Int = items?.size ?: 0

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_quick_action)
        val title: TextView = itemView.findViewById(R.id.tv_quick_action)

        init {
            itemView.setOnClickListener { listClickListener.onClicked(it, bindingAdapterPosition) }
        }
    }
}
