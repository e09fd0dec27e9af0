/*
 * Shows a list of bottom-sheet action items in a RecyclerView, one inflated row per entry of
 * actions. onBindViewHolder passes each position to bindItem, which hands the item to
 * ActionViewHolder.bind. bind sets the icon and label, tints both with the accent colour when the
 * item's displayValue equals currentItem and with the primary text colour otherwise, and sends a
 * row tap to callback.onAction with that item.
 */
package app.bottomsheet

import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.desk.util.BottomSheetItem
import res.AttrResIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.zoho.desk.ticket.utils.ZDActionInterface

class ActionSheetAdapter(
    private var actions: ArrayList<BottomSheetItem>,
    private var currentItem: String = "",
    private val callback: ZDActionInterface
) :
    RecyclerView.Adapter<ActionSheetAdapter.ActionViewHolder>() {
    fun bindItem(holder: ActionViewHolder, position: Int) {
        val action = actions[position]
        holder.bind(action)
    }

    inner class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val labelView: TextView = view.findViewById(ViewIds.zdTBLabel)
        private val iconView: ImageView = view.findViewById(ViewIds.zdTBIcon)
        fun bind(value: BottomSheetItem) {
            // Index 0 of this array is the primary text colour and index 1 the accent colour; the
            // getColor calls below rely on this order.
            val attrs = intArrayOf(android.R.attr.textColorPrimary, AttrResIds.colorAccent)

            val typedValue = TypedValue()
            val ta = labelView.context.obtainStyledAttributes(typedValue.data, attrs)
            val currItmFlag = currentItem == value.displayValue
            // A drawableRes of 0 means the item has no icon, so the view is collapsed rather than
            // left blank.
            if (value.drawableRes == 0) {
                iconView.visibility = View.GONE
            } else {
                iconView.setImageResource(value.drawableRes)
                iconView.visibility = View.VISIBLE
            }
            if (currItmFlag) {
                iconView.setColorFilter(ta.getColor(1, Color.TRANSPARENT), PorterDuff.Mode.SRC_IN)
                labelView.setTextColor(ta.getColor(1, Color.TRANSPARENT))
            } else {
                iconView.setColorFilter(ta.getColor(0, Color.TRANSPARENT))
                labelView.setTextColor(ta.getColor(0, Color.TRANSPARENT))
            }
            ta.recycle()
            // The label is shown trimmed with its first letter upper-cased, so "  delete" appears
            // as "Delete", while the highlight test above uses the raw displayValue.
            labelView.text = value.displayValue.trim().capitalize()
            // Each bind replaces the listener, so a recycled row reports the item it currently
            // shows.
            itemView.setOnClickListener {
                callback.onAction(value)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder =
        ActionViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.zd_bottomsheet_item, parent, false)
        )

    override fun getItemCount(): Int = actions.size
    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) = bindItem(holder, position)
}
