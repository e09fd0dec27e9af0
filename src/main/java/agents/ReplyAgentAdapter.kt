/*
 * Shows a list of mail entries as rows with name, address and round photo; each row is inflated
 * from the reply item layout and filled by its holder. The adapter owns the list behind the rows:
 * setAgentList swaps it, addAgents appends to it, and both redraw every row. Binding marks each
 * entry as added by the user and stores it as the row tag, so the shared click listener can read
 * the entry from the clicked view. Only rows whose address passes the e-mail check get that
 * listener.
 */
package agents

import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.image.ZDCircularImageView
import com.zoho.desk.image.getBgCircularGradientDrawable
import com.zoho.desk.replyeditor.ReplyIds
import com.zoho.desk.replyeditor.ReplyLayouts
import com.zoho.desk.replyeditor.ZDMailObj
import com.zoho.desk.replyeditor.ZDReplyMailAddressAddedBy
import attachment.utils.loadModelWithAuth
import attachment.utils.matchesPattern
import app.util4.ifElse

internal class ReplyAgentAdapter(private val orgId: String, private val clickListener: View.OnClickListener) : RecyclerView.Adapter<ReplyAgentAdapter.AgentViewHolder>() {

    private var agentList: ArrayList<ZDMailObj> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentViewHolder {
        val holder = LayoutInflater.from(parent.context).inflate(ReplyLayouts.zd_reply_agent_mail_item, parent, false)
        return AgentViewHolder(orgId, holder)
    }

    fun setAgentList(agentList: ArrayList<ZDMailObj>) {
        this.agentList.clear()
        // The adapter keeps the caller's list itself, not a copy, so later addAgents calls append
        // into that same list.
        this.agentList = agentList
        notifyDataSetChanged()
    }

    fun addAgents(agentList: ArrayList<ZDMailObj>) {
        this.agentList.addAll(agentList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return agentList.size
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the address hash, and a null address maps to 0, so entries with equal
        // addresses or with no address share an id.
        return (agentList[position].let { it.mailId?.hashCode()?.toLong() }) ?: 0
    }

    override fun onBindViewHolder(holder: AgentViewHolder, position: Int) {
        holder.apply {
            bindMailObj(agentList[position], clickListener)
        }
    }

    inner class AgentViewHolder(private val orgId: String, val view: View) : RecyclerView.ViewHolder(view) {

        private val nameView = view.findViewById<TextView>(ReplyIds.zdReplyMailAddressName)
        private val mailIdView = view.findViewById<TextView>(ReplyIds.zdReplyMailAddressMailId)
        private val photoView = view.findViewById<ZDCircularImageView>(ReplyIds.zdReplyMailAddressImage).apply {
            background = context.getBgCircularGradientDrawable()
        }
        private val itemParent = view.findViewById<ConstraintLayout>(ReplyIds.zdReplyMailAddressItemParent)

        fun bindMailObj(mailObj: ZDMailObj, clickListener: View.OnClickListener) {
            nameView.text = mailObj.name
            mailIdView.text = mailObj.mailId ?: ""
            // The photo is cleared first so a recycled row does not keep the previous entry's
            // image while the authenticated load runs; the callback then binds the URL together
            // with the loaded model.
            bindPhoto(null, null, mailObj.name)
            loadModelWithAuth(orgId, mailObj.photoUrl, true) {
                bindPhoto(mailObj.photoUrl, it, mailObj.name)
            }
            mailObj.addedBy = ZDReplyMailAddressAddedBy.USER
            itemParent.tag = mailObj
            // Only entries with a valid e-mail address are shown fully and are clickable
            mailObj.mailId?.trim()?.let {
                it.matchesPattern(Patterns.EMAIL_ADDRESS)
            }.ifElse({
                view.alpha = 1f
                itemParent.setOnClickListener(clickListener)
            }) {
                // Rows are recycled, so both branches reset alpha and the listener; without the
                // null listener a reused row could stay clickable for an invalid entry.
                view.alpha = 0.5f
                itemParent.setOnClickListener(null)
            }
        }

        private fun bindPhoto(photoUrl: String?, glideUrl: GlideUrl?, name: String?) {
            photoView.apply {
                this.photoUrl = photoUrl
                this.glideUrl = glideUrl
                this.name = name
                requestLayout()
            }
        }
    }
}
