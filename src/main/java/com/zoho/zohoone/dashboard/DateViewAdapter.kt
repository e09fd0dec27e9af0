/*
 * Lists date-range names as radio-button rows in a RecyclerView and records which one the user
 * picks. A tap stores the row position in mSelectedItem, writes the row text to the
 * "date_range_new" preference, redraws every row and then calls filterCallback. Binding highlights
 * a row when it is the tapped one or when its text equals the preference stored under the key
 * FilterKeys builds from "date_range" and callingClass.
 */
package com.zoho.zohoone.dashboard

import app.util3.FilterKeys
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.welvevel.admin.utils.PrefKeys
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper
import com.zoho.zohoone.R
import com.zoho.zohoone.dashboard.bottomsheet.FilterCallback

import java.util.ArrayList

class DateViewAdapter(
    private val items: ArrayList<String>,
    val context: Context,
    val callingClass: String?,
    var filterCallback: FilterCallback
) :
    RecyclerView.Adapter<DateViewAdapter.ViewHolder>() {
    /**
     * Adapter position of the last tapped row; -1 means no tap yet, so only the stored preference
     * can mark a row.
     */
    var mSelectedItem = -1
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.filterElement.text = items[position]
        holder.radio.isChecked = position == mSelectedItem
        val selectedFilter = SharedPreferenceHelper.getString(context.applicationContext, FilterKeys.buildKey("date_range", callingClass))
        // A row is greyed out (38% alpha, text colour tint) only when it was not tapped and its
        // label differs from the saved range.
        if (position != mSelectedItem && selectedFilter != holder.filterElement.text) {
            // context.getColor and buttonTintList need API 23, so older devices keep the default
            // tint and get only the alpha change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.radio.buttonTintList = ColorStateList.valueOf(context.getColor(R.color.text_color))
            }
            holder.radio.alpha = 0.38F
        } else {
            // Needed because the earlier line checks only the tapped row, not a row matched by the
            // saved preference.
            holder.radio.isChecked = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.radio.buttonTintList = ColorStateList.valueOf(context.getColor(R.color.zoho_yellow))
            }
            holder.radio.alpha = 1.0F
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.filter_bottom_sheet_element_layout, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var filterElement: TextView = itemView.findViewById(R.id.date_range_name)
        var radio: RadioButton = itemView.findViewById(R.id.filter_element_radio_btn)
        var layout: RelativeLayout = itemView.findViewById(R.id.filter_element_box)

        init {
            // One listener serves both the radio button and the row box, so a tap on either
            // selects the item.
            val itemclick = View.OnClickListener { v ->
                mSelectedItem = adapterPosition
                SharedPreferenceHelper.setPref(context.applicationContext, "date_range_new", filterElement.text.toString())
                // Rebinds every row so the previously selected one is unchecked and greyed.
                notifyDataSetChanged()
                // The preference is already written when the callback runs.
                filterCallback.onFilterSelected()
            }
            radio.setOnClickListener(itemclick)
            layout.setOnClickListener(itemclick)

        }
    }
}
