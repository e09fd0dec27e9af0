/*
 * Backs a bottom-sheet list of date-range choices, with one radio row for each string in items.
 * Tapping a row or its radio button stores that row's fixed label under a key built from
 * "date_range" and filterKey, redraws every row, then calls the callback's onReset. Each row's
 * checked state comes from comparing the stored label with the label for its position, so the
 * choice persists across adapters that share the same filterKey.
 */
package app.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.zohoone.R
import com.zoho.zohoone.dashboard.bottomsheet.FilterCallback

import app.util3.FilterKeys
import app.util3.PreferenceStore

class FilterAdapter(
    private val items: ArrayList<String>,
    val context: Context,
    val filterKey: String?,
    var filterCallback: FilterCallback
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    /**
     * Starts at -1 before any tap; bind never reads it, so the checked state comes only from the
     * stored preference.
     */
    private var selectedPosition = -1

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.filter_bottom_sheet_element_layout, parent, false)
        return FilterViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView
        val box: RelativeLayout
        val radioButton: RadioButton

        init {
            nameText = view.findViewById<View>(R.id.date_range_name) as TextView
            box =
                view.findViewById<RelativeLayout>(R.id.filter_element_box)
            radioButton =
                view.findViewById<View>(R.id.filter_element_radio_btn) as RadioButton

            // One listener serves both the row box and the radio button, so tapping either one
            // selects the row.
            val clickListener =
                View.OnClickListener { v -> onItemClick(this@FilterAdapter, v) }
            radioButton.setOnClickListener(clickListener)
            box.setOnClickListener(clickListener)
        }

        /**
         * The label must be stored before notifyDataSetChanged so that rebinding reads the new
         * value; for example, tapping position 2 stores "Last 7 days" and only that row ends up
         * checked.
         */
        private fun onItemClick(fa: FilterAdapter, v: View) {
            fa.setSelectedPosition(this.getAdapterPosition())
            PreferenceStore.putString(
                fa.context, FilterKeys.buildKey("date_range", fa.filterKey), labelFor(fa.selectedPosition)
            )
            fa.notifyDataSetChanged()
            fa.filterCallback.onReset()
        }

        fun bind(position: Int) {
            nameText.text = items[position]
            radioButton.contentDescription = items[position]
            // Compares the stored label with this position's label; positions past 5 map to an
            // empty string.
            val isSelected =
                PreferenceStore.getString(
                    context.getApplicationContext(),
                    FilterKeys.buildKey(
                        "date_range",
                        filterKey
                    )
                ) == labelFor(position)
            radioButton.isChecked = isSelected

            // The selected radio is tinted yellow and fully opaque, and all others are tinted with
            // the surface color and dimmed to 38 percent.
            if (isSelected) {
                radioButton.setButtonTintList(
                    ColorStateList.valueOf(
                        context.getColor(
                            R.color.zoho_yellow
                        )
                    )
                )
                radioButton.setAlpha(1f)
            } else {
                radioButton.setButtonTintList(
                    ColorStateList.valueOf(
                        context.getColor(
                            R.color.on_surface_color
                        )
                    )
                )
                radioButton.setAlpha(0.38f)
            }
        }
    }

    /**
     * Positions map to fixed English labels, independent of the display strings in items, so
     * stored values depend on row order and not on the shown text.
     */
    fun labelFor(pos: Int): String {
        when (pos) {
            0 -> return "Today"
            1 -> return "Yesterday"
            2 -> return "Last 7 days"
            3 -> return "Last 30 days"
            4 -> return "This Month"
            5 -> return "Last Month"
            else -> return ""
        }
    }
}
