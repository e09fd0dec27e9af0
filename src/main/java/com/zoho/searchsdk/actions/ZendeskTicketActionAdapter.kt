/*
 * Shows a list of result actions as rows in a RecyclerView. Each row gets its action's icon and
 * label text, has its sub-text hidden, and passes the action to the listener when clicked. The
 * list is kept as given, so the row count and positions follow it. onCreateViewHolder inflates one
 * action-row layout, and the ViewHolder looks up its views once.
 */
package com.zoho.searchsdk.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.searchsdk.R
import com.zoho.searchsdk.listeners.actionListner.ActionClickListener
import com.zoho.searchsdk.view.ZOSTextView

class ZendeskTicketActionAdapter(
    private val actionObjectList: List<ResultActionObject>,
    private val context: Context,
    private val actionClickListener: ActionClickListener
) : RecyclerView.Adapter<ZendeskTicketActionAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val actionObject: ResultActionObject = actionObjectList[position]
        val actionTextID: Int = actionObject.actionDisplayTextID
        val actionImageDrawableId: Int = actionObject.actionImageDrawableId

        holder.actionImage.setImageResource(actionImageDrawableId)
        // Action ID 207 keeps its icon's own colours, and every other ID is tinted clickable blue.
        // The else branch clears any tint a recycled holder may still carry.
        if(actionObject.actionID != 207) {
            holder.actionImage.setColorFilter(context.getColor(R.color.searchsdk_clickable_blue))
        } else {
            holder.actionImage.clearColorFilter()
        }
        holder.actionText.setText(actionTextID)

        // These rows never use the sub-text line.
        holder.actionSubText.visibility = View.GONE

        // The listener is replaced on each bind, so a recycled row always reports its current
        // action.
        holder.actionLayout.setOnClickListener{ actionClickListener.onActionClickListener(actionObject) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View =
            inflater.inflate(R.layout.searchsdk_action_element, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return actionObjectList.size
    }

    class ViewHolder(r: View) : RecyclerView.ViewHolder(r) {
        var view = r
        var actionText = r.findViewById<ZOSTextView>(R.id.action_text)
        var actionSubText = r.findViewById<ZOSTextView>(R.id.action_sub_text)
        var actionLayout = r.findViewById<RelativeLayout>(R.id.action_layout)
        /**
         * The icon starts untinted, and onBindViewHolder sets the tint for each row.
         */
        var actionImage = r.findViewById<ImageView>(R.id.action_image).apply { colorFilter = null }
    }
}
