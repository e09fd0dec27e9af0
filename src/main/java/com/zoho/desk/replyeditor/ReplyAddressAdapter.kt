/*
 * Adapter for a dropdown of ZDMailReplyAddress items, shown as a name followed directly by the
 * address in angle brackets. The name is the current agent's name when the mail config's
 * agentNameInTicketReply flag is set, and the item's displayName otherwise. Dropdown rows are 13sp
 * with a transparent background. The row at selectedIndex is drawn in the accent color. The
 * collapsed view is 14sp in the primary text color.
 */
package com.zoho.desk.replyeditor

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.zoho.desk.provider.mail.ZDMailReplyAddress
import com.zoho.desk.richtexteditor.ZDRichTextEditor
import app.util4.orFalse
import attachment.utils.getColors
import attachment.utils.getThemeColor
import attachment.utils.hideKeyboard
import kotlin.jvm.internal.Ref

internal class ReplyAddressAdapter(
    private val addresses: ArrayList<ZDMailReplyAddress>,
    private val fragment: ZDReplyFragment,
    private val selectedIndex: Ref.IntRef,
    context: Context,
) : ArrayAdapter<ZDMailReplyAddress>(context, android.R.layout.simple_spinner_dropdown_item, addresses) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Each row bind hides the editor's keyboard, which happens whenever the dropdown builds
        // its rows.
        fragment.requireView().findViewById<ZDRichTextEditor>(R.id.zdReplyRichTextEditor)?.hideKeyboard()
        // colors[0] is primary text and colors[1] is accent, in the order the attributes are
        // listed.
        val colors = getColors(fragment.requireContext(),
            intArrayOf(android.R.attr.textColorPrimary, R.attr.colorAccent))
        // Passing null instead of convertView inflates a fresh row each time, so no styling
        // carries over from a recycled row.
        return super.getDropDownView(position, null, parent).apply {
            val v = this as TextView
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            // The selected address is highlighted with the accent color
            v.setTextColor(if (position == selectedIndex.element) colors[1] else colors[0])
            v.setBackgroundColor(Color.TRANSPARENT)
            // Example: with the flag off, displayName A and address b produce A<b>, with no space
            // before the bracket.
            v.text = (if (fragment.viewModel.config.mailConfig?.agentNameInTicketReply.orFalse()) fragment.viewModel.currentAgentName
            else addresses[position].displayName) + "<${addresses[position].address}>"
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).apply {
            this as TextView
            setTextColor(getThemeColor(fragment.requireContext(), android.R.attr.textColorPrimary))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setText((if (fragment.viewModel.config.mailConfig?.agentNameInTicketReply.orFalse()) fragment.viewModel.currentAgentName
            else addresses[position].displayName) + "<${addresses[position].address}>")
        }
}
