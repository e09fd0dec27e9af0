/*
 * Shows a list of bottom-sheet actions as rows with an optional icon and a label, and highlights
 * the row whose display value equals the current selection. RecyclerView inflates each row in
 * onCreateViewHolder and then passes the item at that position to the holder's loadView. loadView
 * reads two theme colors, tints the icon and label, and sets a click listener that sends the item
 * to the callback. The list and the current selection are fixed when the adapter is built, and
 * nothing in the adapter changes them.
 */
package com.zoho.desk.ticket.bottomsheet

import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.utils.ZDActionInterface
import com.zoho.desk.ticket.utils.ZDBottomSheetItem

class ZDBottomSheetAdapter(private var actionList : ArrayList<ZDBottomSheetItem>, private var currentItem: String = "",
 val callback: ZDActionInterface) : RecyclerView.Adapter<ZDBottomSheetAdapter.ZDBottomSheetHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZDBottomSheetHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ZDBottomSheetHolder(inflater.inflate(R.layout.zd_bottomsheet_item, parent, false));
    }

    override fun getItemCount(): Int {
        return actionList.size
    }

    override fun onBindViewHolder(holder: ZDBottomSheetHolder, position: Int) {
        val item = actionList[position]
        holder.loadView(item)
    }

    inner class ZDBottomSheetHolder(private val view: View): RecyclerView.ViewHolder(view){
        private val labelView = view.findViewById<TextView>(R.id.zdTBLabel)
        private val iconView = view.findViewById<ImageView>(R.id.zdTBIcon)
        fun loadView(value: ZDBottomSheetItem){
            val typedValue = TypedValue()
            // The array keeps this order, so index 0 of the styled array is the primary text color
            // and index 1 is the accent color, and loadView reads the colors by those positions.
            val attrs = intArrayOf(android.R.attr.textColorPrimary,R.attr.colorAccent)
            val array = labelView.context.obtainStyledAttributes(typedValue.data, attrs)
            val isSelectedItem = currentItem == value.displayValue
            // A resource id of zero hides the icon, and any other id is loaded and shown. Both
            // branches set visibility, so a recycled row does not keep the previous icon's state.
            if(value.drawableRes == 0){
                iconView.visibility = View.GONE
            }
            else{
                iconView.setImageResource(value.drawableRes)
                iconView.visibility = View.VISIBLE
            }
            // The match uses the untrimmed displayValue, while the label below is trimmed and
            // capitalized.
            if(isSelectedItem){
                iconView.setColorFilter(array.getColor(1,0), PorterDuff.Mode.SRC_IN)
                labelView.setTextColor(array.getColor(1,0))
            }
            else{
                iconView.setColorFilter(array.getColor(0,0))
                labelView.setTextColor(array.getColor(0,0))

            }
            // This call must come after every getColor call on the array.
            array.recycle()

            labelView.text = value.displayValue.trim().capitalize()
            view.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    callback.onItemClick(value)
                }
            })
        }
    }
}
