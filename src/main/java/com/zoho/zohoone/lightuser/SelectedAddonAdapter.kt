/*
 * Shows the chosen add-ons as a plain list, one text row with the display name of each. Nothing
 * here handles clicks or selection.
 */
package com.zoho.zohoone.lightuser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.welvevel.admin.models.response.LightUserAddon
import com.zoho.zohoone.R

/**
 * `addons` can be replaced from outside, but the adapter does not signal the change itself. The
 * caller must call a notify method afterwards so the rows are redrawn.
 */
class SelectedAddonAdapter(private val context: Context?, var addons: List<LightUserAddon>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as SelectedAddonViewHolder, position)
    }

    private fun bindItem(holder: SelectedAddonViewHolder, position: Int) {
        holder.bind(addons[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedAddonViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.light_user_selected_item, parent, false)
        return SelectedAddonViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addons.size
    }

    inner class SelectedAddonViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val licenceName: TextView = itemView.findViewById(R.id.tv_licence_name)

        /**
         * Only the display name is bound; a reused row's old text is overwritten each time.
         */
        fun bind(item: LightUserAddon) {
            licenceName.setText(item.addon_display_name)
        }
    }
}
