/*
 * Shows a list of light-user add-ons, each with its icon, name, description, remaining licence
 * count and a checkbox. The caller passes in `selectedAddOn` and can read it back, so the caller
 * and the adapter work on the same selection. Tapping a row or its checkbox adds or removes that
 * add-on from the selection. An add is reported to `listClickListener` and a removal to
 * `addonRemoveListener`. The remaining count comes from the repository, not from the bound item
 * itself.
 */
package com.zoho.zohoone.lightuser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.admin.AdminRepository
import com.zoho.welvevel.admin.models.response.LightUserAddon
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.ZohoOneUtils

/**
 * `editable` only affects the edit button: it is shown for checked add-ons only when `editable` is
 * false.
 */
class LightUserAddonAdapter(
    private val context: Context?,
    private val addons: List<LightUserAddon>,
    var selectedAddOn: MutableList<LightUserAddon>,
    private val listClickListener: ListClickListener,
    private val addonRemoveListener: AddonRemoveListener,
    private val editable: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return addons.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as AddonViewHolder, position)
    }

    private fun bindItem(holder: AddonViewHolder, position: Int) {
        holder.bind(addons[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_choose_add_on_view, parent, false)
        return AddonViewHolder(view)
    }

    /**
     * The caller can use this to check whether any add-on is chosen before moving on.
     */
    fun isSelectedAddOnsEmpty(): Boolean {
        return selectedAddOn.isEmpty()
    }

    /**
     * Inner class so that the click handlers can read and change the adapter's `selectedAddOn` and
     * call its listeners.
     */
    inner class AddonViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.iv_zoho_one_icon)

        private val addonName: TextView = itemView.findViewById(R.id.add_on_name)

        private val descriptionText: TextView = itemView.findViewById(R.id.tv_add_on_description)

        private val availableText: TextView = itemView.findViewById(R.id.tv_add_on_available)

        private val selectionBox: AppCompatCheckBox = itemView.findViewById(R.id.cb_zoho_one)

        private val editButton: TextView = itemView.findViewById(R.id.edit)

        /**
         * Called again each time a recycled view is reused, so every listener and every visibility
         * state is set afresh here.
         */
        fun bind(item: LightUserAddon) {
            icon.setImageDrawable(ZohoOneUtils.getAddonIcon(context, item))
            addonName.setText(item.addon_display_name)
            descriptionText.setText(item.addon_description)
            // Licence totals are read from the repository entry with the same `addon_id`, so the
            // count shown is current rather than the one stored on `item`.
            val addOn: LightUserAddon = AdminRepository.getInstance()
                .getAddOn2(context, item.addon_id)
            // Remaining licences are the total minus the used count, for example a total of 10
            // with 7 used gives 3; this can reach zero or below.
            val available = addOn.total_addon_value - addOn.used_addon_value
            // The colour resource is chosen from the bound item's total and the remaining count
            // worked out above, and is used for both the text and its drawable tint.
            val textColor: Int = ZohoOneUtils().getCountColor(item.total_addon_value, available)
            val str: String? =
                context?.getString(R.string.common_zo_addUser_available_license, available)
            availableText.setText(str)
            // `context` is forced non-null here, so binding needs a non-null context even though
            // the constructor accepts null.
            availableText.setTextColor(ContextCompat.getColor(context!!, textColor))
            availableText.setCompoundDrawableTintList(
                ContextCompat.getColorStateList(
                    context!!,
                    textColor
                )
            )
            // A row tap toggles membership in `selectedAddOn`, which is checked with `contains`
            // and so with the add-on's `equals`. `bindingAdapterPosition` gives the row's position
            // at the moment of the click, not at bind time.
            itemView.setOnClickListener { v ->
                if (!selectedAddOn.contains(item)) {
                    selectedAddOn.add(item)
                    listClickListener.onClicked(v, bindingAdapterPosition)
                } else {
                    selectedAddOn.remove(item)
                    addonRemoveListener.onAddonRemove(bindingAdapterPosition, item)
                }
            }
            // When no licences remain, the box is unchecked again at once, while the selection
            // list is still toggled below.
            selectionBox.setOnClickListener { v ->
                if (available <= 0) {
                    selectionBox.isChecked = false
                }
                if (!selectedAddOn.contains(item)) {
                    selectedAddOn.add(item)
                    listClickListener.onClicked(v, bindingAdapterPosition)
                } else {
                    selectedAddOn.remove(item)
                    addonRemoveListener.onAddonRemove(bindingAdapterPosition, item)
                }
                editButton.visibility = View.GONE
            }
            // The checkbox state is rebuilt from the shared selection list, because recycled views
            // keep the previous row's state.
            selectionBox.isChecked = selectedAddOn.contains(item)
            if (item.light_user_addon_supported_services_details != null && item.light_user_addon_supported_services_details.size == 1 || !selectionBox.isChecked) {
                editButton.visibility = View.GONE
            } else {
                editButton.visibility = View.VISIBLE
            }
            // Add-ons with no remaining licences always appear unchecked, whatever the selection
            // list holds.
            if (available <= 0) {
                selectionBox.isChecked = false
            }
            // This is what finally sets the edit button's visibility: it is shown only when the
            // box is still checked after the steps above and the adapter is not editable.
            if (selectionBox.isChecked && !editable) {
                editButton.visibility = View.VISIBLE
            } else {
                editButton.visibility = View.GONE
            }
            // The edit tap goes to the same listener as a selection; the listener can tell them
            // apart by the view it receives.
            editButton.setOnClickListener { v -> listClickListener.onClicked(v, bindingAdapterPosition) }
        }
    }
}
