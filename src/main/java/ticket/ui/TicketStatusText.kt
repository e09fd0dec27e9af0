/*
 * Sets a TextView label for closed or on-hold tickets and returns the matching short formatted
 * time. It returns an empty string when the time is null, when formatting gives null, or when the
 * status is neither closed nor on hold.
 */
package ticket.ui

import android.widget.TextView
import app.desk.util.formatCreatedTimeShort
import com.zoho.desk.provider.tickets.ZDTicket
import com.zoho.desk.provider.utils.STATUS_TYPE
import com.zoho.desksdkui.R

fun TextView.bindStatusTime(ticket: ZDTicket): String {
    // The label is set even when no time can be returned; for other statuses the text is left
    // unchanged.
    if (ticket.statusType == STATUS_TYPE.CLOSED.type) {
        ticket.closedTime?.let {
            text = context.getString(R.string.zd_closed_time)
            val time = formatCreatedTimeShort(it)
            if (time != null) return time
        }
        text = context.getString(R.string.zd_closed_time)
        return ""
    } else if (ticket.statusType == STATUS_TYPE.ONHOLD.type) {
        ticket.onholdTime?.let {
            text = context.getString(R.string.zd_on_hold_time)
            val time = formatCreatedTimeShort(it)
            if (time != null) return time
        }
        text = context.getString(R.string.zd_on_hold_time)
        return ""
    }
    return ""
}
