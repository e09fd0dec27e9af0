/*
 * Backs a RecyclerView list of mention suggestions, each row showing a name and a circular avatar
 * and carrying its MentionInfo as the row's click tag. updateMentions sorts the incoming list by
 * display name, diffs it against the current list with MentionDiffCallback and dispatches the
 * changes, after which onBindViewHolder hands each position to MentionViewHolder.bind. Agent rows
 * load a photo through a GlideUrl built inside the withOAuthToken callback, while other mention
 * types show a team logo placeholder. The orgId given at construction is passed to each holder and
 * sent as a header with avatar requests.
 */
package com.zoho.desk.commenteditor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import attachment.utils.withOAuthToken
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.zoho.desk.image.ImageDrawables
import com.zoho.desk.image.ZDCircularImageView
import com.zoho.desk.image.getBgCircularGradientDrawable
import com.zoho.desk.richtexteditor.ZDMentionType
import com.zoho.desksdkui.DrawableResources
import richtext.MentionInfo
import app.util4.orFalse

internal class MentionAdapter(private var orgId: String, private var clickListener: View.OnClickListener) : RecyclerView.Adapter<MentionAdapter.MentionViewHolder>() {

    private fun onBindHolder(holder: MentionViewHolder, itemPosition: Int) {
        holder.bind(mentions[itemPosition], clickListener)
    }

    private var mentions: ArrayList<MentionInfo> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder {
        return MentionViewHolder(
            orgId,
            LayoutInflater.from(parent.context)
                .inflate(CommentEditorLayouts.zd_agent_mention_item, parent, false)
        )
    }

    /**
     * Sorts agentList in place, so the caller's list is reordered too; for example "Zed", "Amy"
     * ends as "Amy", "Zed". The diff is calculated before the old list is cleared, so clearing
     * does not change the dispatched updates, and the adapter then holds agentList itself.
     */
    fun updateMentions(agentList: ArrayList<MentionInfo>) {
        val oldList = this.mentions

        agentList.sortWith { mention1, mention2 ->
            mention1.displayName.compareTo(mention2.displayName)
        }

        val res = DiffUtil.calculateDiff(MentionDiffCallback(oldList, agentList))

        if (mentions !== agentList) {
            mentions.clear()
        }
        mentions = agentList
        res.dispatchUpdatesTo(this)
    }


    override fun getItemCount(): Int {
        return mentions.size
    }

    /**
     * Item ids derive from mentionId's hashCode, so a mention keeps its id when sorting moves it.
     */
    override fun getItemId(position: Int): Long {
        return mentions[position].mentionId.hashCode().toLong()
    }

    inner class MentionDiffCallback internal constructor(
        private val oldList: ArrayList<MentionInfo>,
        private val newList: ArrayList<MentionInfo>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Identity is the mentionId alone, so a row whose name or url changed is still the same
         * item and is reported as a content change rather than a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].mentionId == newList[newItemPosition].mentionId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return isSameMention(
                oldList[oldItemPosition],
                newList[newItemPosition]
            )
        }
    }


    override fun onBindViewHolder(holder: MentionViewHolder, position: Int) {
        onBindHolder(holder, position)
    }

    inner class MentionViewHolder(orgId: String, itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private var orgId: String = orgId

        /**
         * The circular gradient background is applied once when the holder is created, not on each
         * bind.
         */
        private var avatar: ZDCircularImageView = itemView.findViewById<ZDCircularImageView>(CommentEditorIds.zd_at_mention_logo).apply {
            setBackground(this.context.getBgCircularGradientDrawable())
        }

        fun getOrgId(): String {
            return orgId
        }

        fun bind(
            mentionData: MentionInfo,
            clickListener: View.OnClickListener
        ) {
            val name = itemView.findViewById<TextView>(CommentEditorIds.agent_name)
            val agentLayout = itemView.findViewById<ConstraintLayout>(CommentEditorIds.agent)
            name.text = mentionData.displayName

            // Only AGENT mentions request a photo; any other type shows its name with the team
            // logo placeholder and no url.
            if(mentionData.mentionType == ZDMentionType.AGENT){
                avatar.showNameWithImage = false
                withOAuthToken(true) { oauthToken, attachmentHeaders ->
                    val fileUrl = mentionData.url

                    // Avatar is fetched through the download endpoint with the auth headers attached
                    val glideUrl = if (!fileUrl.isNullOrEmpty() && !oauthToken.isNullOrEmpty()) {
                        // Headers are Authorization with the token, orgId only when it is
                        // non-empty, then every entry of attachmentHeaders when that map is not
                        // null.
                        val headersBuilder = LazyHeaders.Builder().apply {
                            addHeader("Authorization", oauthToken)

                            if (getOrgId().isNotEmpty()) {
                                addHeader("orgId", getOrgId())
                            }

                            attachmentHeaders?.forEach { (key, value) ->
                                addHeader(key, value)
                            }
                        }

                        // String.replace rewrites every occurrence of "file", so ".../file/123"
                        // becomes ".../file/download/123".
                        GlideUrl(fileUrl.replace("file", "file/download"), headersBuilder.build())
                    } else {
                        null
                    }

                    // Runs with a null glideUrl when the url or token is null or empty, leaving
                    // the raw url, name and avatar placeholder for the view.
                    loadAvatar(fileUrl, glideUrl, mentionData.displayName, ImageDrawables.zd_ic_avatar)
                }
            }else{
                avatar.showNameWithImage = true
                loadAvatar(null, null, mentionData.displayName, DrawableResources.zd_ic_team_logo)
            }

            // The click listener receives this layout, so it can read the chosen MentionInfo from
            // the tag.
            agentLayout.tag = mentionData
            agentLayout.setOnClickListener(clickListener)
        }
        private fun loadAvatar(photoUrl: String?, glideUrl: GlideUrl?, name: String?, placeholder: Int) {
            avatar.photoUrl = photoUrl
            avatar.glideUrl = glideUrl
            avatar.name = name
            avatar.drawable = placeholder
            avatar.requestLayout()
        }
    }

    private fun isSameMention(oldMention: MentionInfo, newMention: MentionInfo?): Boolean {
        // Rows count as unchanged only when id, display name, url and type all match.
        return (newMention?.let { oldMention.mentionId == it.mentionId && oldMention.displayName == it.displayName && oldMention.url == it.url && oldMention.mentionType == it.mentionType }).orFalse()
    }

}
