/*
 * Shows BottomSheet options as RecyclerView rows, each with an icon, a title and a selection
 * marker. Lists given to the adapter are diffed by ListAdapter. onCreateViewHolder inflates a
 * data-bound row and onBindViewHolder fills it. A row tap sends the item and its position to the
 * constructor callback.
 */
package com.zoho.work.drive.kit.core.bottomsheets.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.work.drive.kit.core.R
import com.zoho.work.drive.kit.core.data.model.BottomSheet
import com.zoho.work.drive.kit.core.ui.resources.databinding.BottomSheetChildViewBinding

class PropertiesOptionsAdapter(private val callback: (BottomSheet, Int) -> Unit) :
    ListAdapter<BottomSheet, PropertiesOptionsAdapter.OptionsHolder>(PropertiesOptionsDiffUtil) {

    inner class OptionsHolder(private val binding: BottomSheetChildViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bottomSheet: BottomSheet, function: (Int) -> Unit) {
            binding.bottomSheetImageView.setImageResource(bottomSheet.image)
            binding.bottomSheetTextView.text = bottomSheet.title
            // An image value of 0 hides the icon, leaving only the title.
            binding.bottomSheetImageView.isVisible = bottomSheet.image != 0
            binding.groupSelected.isVisible = bottomSheet.isSelected
            itemView.setOnClickListener {
                // layoutPosition is read when the tap happens, not when the row is bound, so it
                // gives the row's current place.
                function(layoutPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: OptionsHolder, position: Int) {
        val bottomSheet = getItem(position)
        if (bottomSheet != null) {
            // The bound item is stored as the row's tag, so it can be read back from the view.
            holder.itemView.tag = bottomSheet
            holder.bind(bottomSheet) {
                callback(bottomSheet, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsHolder {
        val binding = DataBindingUtil.inflate<BottomSheetChildViewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.bottom_sheet_child_view,
            parent,
            false
        )
        return OptionsHolder(binding)
    }

    object PropertiesOptionsDiffUtil : DiffUtil.ItemCallback<BottomSheet>() {
        override fun areItemsTheSame(oldItem: BottomSheet, newItem: BottomSheet): Boolean {
            // Both checks use equals, so an item whose fields change is treated as removed and
            // re-added.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BottomSheet, newItem: BottomSheet): Boolean {
            return oldItem == newItem
        }
    }
}
