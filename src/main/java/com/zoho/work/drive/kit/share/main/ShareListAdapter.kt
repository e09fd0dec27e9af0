/*
 * Drives a RecyclerView list of share entries, turning each ShareMeta into one of five row layouts
 * and passing row taps to a ShareListMediator. getItemViewType returns the item's listChildType,
 * onCreateViewHolder maps that number to a layout and holder class, and onBindViewHolder
 * dispatches on the holder's class to its initViews. ListAdapter diffs each submitted list with
 * ShareMemberComparator, so only changed rows are rebound. Each holder rewrites its texts, icons
 * and click listeners in initViews, and those listeners capture the ShareMeta of that bind.
 */
package com.zoho.work.drive.kit.share.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.share.R
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.stringResource
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.work.drive.kit.core.ui.resources.R as CoreR

/**
 * Holds no list of its own: items arrive through ListAdapter's submitList, and every user action
 * raised by a row goes to listMediator.
 */
class ShareListAdapter constructor(private val listMediator: ShareListMediator) :
    ListAdapter<ShareMeta, RecyclerView.ViewHolder>(ShareMemberComparator) {

    /**
     * Resolved once on first read and yields -1; the workspace subtitle, the permalink titles and
     * the team members title all compare it with 21.
     */
    private val licenseType: Int by lazy {
        -1
    }

    /**
     * Identity is the id alone, so an item whose id stays the same but whose fields differ is
     * treated as a change to the same row, not as a removal plus an insertion; content equality
     * falls to ShareMeta's equals.
     */
    object ShareMemberComparator : DiffUtil.ItemCallback<ShareMeta>() {
        override fun areItemsTheSame(oldItem: ShareMeta, newItem: ShareMeta): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ShareMeta, newItem: ShareMeta): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The returned number chooses the layout in onCreateViewHolder; a missing item yields 9, which
     * reaches the else branch there and becomes a SharedCustomHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        item?.let { share ->
            return share.listChildType
        }
        return 9
    }

    /**
     * Dispatches on the holder's runtime class, not on the position, so whatever
     * onCreateViewHolder built for this view type decides which initViews runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let { share ->
            when (holder) {
                is WorkspaceHolder -> {
                    holder.initViews(share)
                }
                is ParentFolderHolder -> {
                    holder.initViews(share)
                }
                is PermaLinkHolder -> {
                    holder.initViews(share)
                }
                is SupportHolder -> {
                    holder.initViews(share)
                }
                is SharedCustomHolder -> {
                    holder.initViews(share)
                }

            }

        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Values 0 to 3 each have their own layout; every other value, including 4 and the
        // fallback 9, inflates the members tab layout. Passing attachToRoot as false leaves
        // attaching the row to RecyclerView.
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.wd_share_workspace_list_child, viewGroup, false)
                return WorkspaceHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.wd_shared_by_parent_child, viewGroup, false)
                return ParentFolderHolder(view)
            }

            3 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.wd_share_members_list_child, viewGroup, false)
                return SupportHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.wd_share_link_list_child, viewGroup, false)
                return PermaLinkHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.wd_share_members_tab_child, viewGroup, false)
                return SharedCustomHolder(view)
            }

        }

    }

    /**
     * Team or workspace row showing a title, a member subtitle and a member count; a tap on the
     * row opens that folder's members.
     */
    private inner class WorkspaceHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        private val imgMember = view.findViewById<AppCompatImageView>(R.id.img_member)
        private val titleTxt = view.findViewById<TextView>(R.id.share_title_txt)
        private val memberTxt =
            view.findViewById<TextView>(R.id.share_resource_members_txt)
        private val txtCount = view.findViewById<TextView>(R.id.txt_count)

        @SuppressLint("SetTextI18n")
        fun initViews(shareMeta: ShareMeta) {
            titleTxt.text = shareMeta.displayName
            // Built as the member title, a space, a folder word, then " (customized label)" only
            // when customized is true; for example, customized true gives "<member title> <team
            // folder> (<customized>)".
            memberTxt.text =
                "${view.resources.getString(CoreR.string.wd_share_member_title)} ${
                    if (licenseType == 21)
                        view.resources.getString(CoreR.string.wd_family_folder)
                    else
                        view.resources.getString(CoreR.string.wd_team_folder)
                }${if (shareMeta.customized) " (${view.resources.getString(CoreR.string.wd_customized)})" else ""}" //No I18N

            txtCount.text = shareMeta.membersCount.toString()
            // A count below 1 hides both the number and its icon, so a zero count shows nothing
            // instead of "0"; the number is still written first so a recycled row shows the right
            // value.
            imgMember.visibility = if (shareMeta.membersCount < 1) View.GONE else View.VISIBLE
            txtCount.visibility = if (shareMeta.membersCount < 1) View.GONE else View.VISIBLE


            // Set again on every bind, replacing the earlier listener so the tap reports this
            // bind's shareMeta.
            view.setOnClickListener {
                listMediator.onClickTeamFolderMembers(shareMeta)
            }
        }
    }

    /**
     * Row for a share inherited from a parent folder; its subtitle suffix and folder icon both
     * switch on the customized flag.
     */
    private inner class ParentFolderHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        private val titleTxt = view.findViewById<TextView>(R.id.shared_by_parent_title_txt)
        private val memberTxt =
            view.findViewById<TextView>(R.id.shared_by_parent_members_txt)
        private val imgMember = view.findViewById<AppCompatImageView>(R.id.img_member)
        private val txtCount = view.findViewById<TextView>(R.id.txt_count)
        private val imgFolder = view.findViewById<AppCompatImageView>(R.id.folder_icon)

        @SuppressLint("SetTextI18n")
        fun initViews(shareMeta: ShareMeta) {
            titleTxt.text = shareMeta.displayName
            memberTxt.text =
                "${view.resources.getString(CoreR.string.wd_public_shared_from_parent_folder)}${if (shareMeta.customized) " (${view.resources.getString(CoreR.string.wd_customized)})" else ""}" //No I18N
            txtCount.text = shareMeta.membersCount.toString()
            imgMember.visibility = if (shareMeta.membersCount < 1) View.GONE else View.VISIBLE
            txtCount.visibility = if (shareMeta.membersCount < 1) View.GONE else View.VISIBLE
            // Loads the customized folder drawable when customized is true, else the plain one;
            // the null theme argument loads it without a theme.
            imgFolder.setImageDrawable(
                ResourcesCompat.getDrawable(
                    view.resources,
                    if (shareMeta.customized) CoreR.drawable.wd_new_ic_folder_customized else CoreR.drawable.wd_new_ic_folder,
                    null
                )
            )
            view.setOnClickListener {
                log("SharedByParentHolder onClick ResourceName:${shareMeta.id}:${shareMeta.displayName} (${view.resources.getString(CoreR.string.wd_customized)})") //No I18N
                // Sends the id, name and customized flag as separate values instead of the whole
                // ShareMeta.
                listMediator.onClickParentFolderMembers(
                    shareMeta.id,
                    shareMeta.displayName,
                    shareMeta.customized
                )
            }
        }
    }

    /**
     * Row for a share granted to support, with a fixed name and icon, a "shared by" line and a
     * role button.
     */
    private inner class SupportHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val displayName = view.findViewById<TextView>(R.id.member_full_name)
        private val txtDesc = view.findViewById<TextView>(R.id.txt_desc)
        private val memberSpinnerBtn: TextView =
            view.findViewById(R.id.member_role_spinner_txt)
        private val memberIcon = view.findViewById<AppCompatImageView>(R.id.avatar_icon)

        fun initViews(shareMeta: ShareMeta) {
            displayName.text = view.resources.getString(CoreR.string.wd_support)
            // Joins the "shared by" label and sharedBy with a single space.
            txtDesc.text = String.format(
                "%s %s",
                view.resources.getString(CoreR.string.wd_share_team_members_shared_by),
                shareMeta.sharedBy
            ) //No I18N
            memberSpinnerBtn.visibility = View.VISIBLE
            if (shareMeta.shareTo.isNotEmpty()) {
                displayName.contentDescription = shareMeta.shareTo
            }

            memberIcon.setImageResource(CoreR.drawable.wd_ic_share_to_support)
            // The label comes from role.stringResource for this file resource type; a null role
            // falls back to the view role string.
            memberSpinnerBtn.text = itemView.resources.getString(
                shareMeta.role?.stringResource(shareMeta.fileResourceType)
                    ?: CoreR.string.wd_share_team_members_view
            )

            // Only the role button reacts to taps in this row, and it hands the whole ShareMeta to
            // the mediator for the role change.
            memberSpinnerBtn.setOnClickListener {
                listMediator.onRoleUpdate(shareMeta)
            }
        }
    }

    /**
     * Row for a share link, with a title that names who the link reaches, the link text itself,
     * and two tap targets.
     */
    private inner class PermaLinkHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val memberIcon = view.findViewById<AppCompatImageView>(R.id.avatar_icon)
        private val moreOptionBtn = view.findViewById<View>(R.id.more_btn)
        private val titleTxt = view.findViewById<TextView>(R.id.link_txt)
        private val permaLinkTXT = view.findViewById<TextView>(R.id.member)
        private val cardView = view.findViewById<RelativeLayout>(R.id.card_view)

        fun initViews(shareMeta: ShareMeta) {

            log("Share Meta: $shareMeta") //No I18N
            // Reset to visible before the title is chosen because the no-collaborators branch
            // below hides it, and a recycled holder would otherwise keep it hidden for a later
            // link.
            permaLinkTXT.visibility = View.VISIBLE

            // Most branches read "permalink - audience"; TeamMembers joins prefix, displayName and
            // suffix with no separators; any other type falls through to the collaborator check.
            titleTxt.text = when (shareMeta.sharedType) {
                ShareType.WorkSpace -> {
                    // A value of 21 picks the family wording; otherwise isAppGroup picks the org
                    // folder wording, and if neither holds the team folder wording is used.
                    if (licenseType == 21) {
                        String.format(
                            "%s - %s %s %s",
                            view.resources.getString(CoreR.string.wd_share_permalink),
                            view.resources.getString(CoreR.string.wd_family_txt),
                            view.resources.getString(CoreR.string.wd_folder),
                            view.resources.getString(CoreR.string.wd_members)
                        ) //No I18N
                    } else if(shareMeta.isAppGroup) {
                            String.format(
                                "%s - %s",
                                view.resources.getString(CoreR.string.wd_share_permalink),
                                view.resources.getString(CoreR.string.wd_share_org_folder_members)
                            ) //No I18N

                        }
                    else {
                        String.format(
                            "%s - %s %s",
                            view.resources.getString(CoreR.string.wd_share_permalink),
                            view.resources.getString(CoreR.string.wd_team_folder),
                            view.resources.getString(CoreR.string.wd_members)
                        ) //No I18N
                    }


                }
                ShareType.Everyone -> {
                    String.format(
                        "%s - %s",
                        view.resources.getString(CoreR.string.wd_share_permalink),
                        view.resources.getString(CoreR.string.wd_share_with_anyone)
                    ) //No I18N
                }

                ShareType.Organisation -> String.format(
                    "%s - %s%s",
                    view.resources.getString(CoreR.string.wd_share_permalink),
                    view.resources.getString(CoreR.string.wd_share_team_header_prefix),
                    view.resources.getString(CoreR.string.wd_share_org_header_suffix)
                ) //No I18N

                ShareType.TeamMembers -> String.format(
                    "%s%s%s",
                    view.resources.getString(CoreR.string.wd_share_team_header_prefix),
                    shareMeta.displayName,
                    if (licenseType == 21) view.resources.getString(CoreR.string.wd_family_txt) else view.resources.getString(
                        CoreR.string.wd_share_team_header_suffix
                    )
                ) //No I18N

                else -> {
                    // With one or more members the title names collaborators; with 0 or fewer the
                    // link text is hidden and the title says the link is shared with no one.
                    if (shareMeta.membersCount > 0) {
                        String.format(
                            "%s - %s",
                            view.resources.getString(CoreR.string.wd_share_permalink),
                            view.resources.getString(CoreR.string.wd_share_collaborators)
                        ) //No I18N
                    } else {
                        permaLinkTXT.visibility = View.GONE
                        view.resources.getString((CoreR.string.wd_link_not_shared_with_anyone))
                    }
                }
            }



            // Written even when hidden so the text is current if a later bind shows it again.
            permaLinkTXT.text = shareMeta.link
            memberIcon.setImageResource(CoreR.drawable.wd_ic_link)

            // The more button and the card body call different mediator methods: options for this
            // one link versus the general permalink settings.
            moreOptionBtn.setOnClickListener {
                listMediator.onPermaLinkOptions(shareMeta)
            }
            cardView.setOnClickListener {
                listMediator.onPermaLinkSetting()
            }
        }
    }

    /**
     * Tab row that shows either a member count or an external link count, chosen by listChildType.
     */
    private inner class SharedCustomHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val memberIcon = view.findViewById<AppCompatImageView>(R.id.avatar_icon)
        private val titleTxt = view.findViewById<TextView>(R.id.share_title_txt)
        private val memberTxt =
            view.findViewById<TextView>(R.id.share_resource_members_txt)
        private val imgMember = view.findViewById<AppCompatImageView>(R.id.img_member)
        private val txtCount = view.findViewById<TextView>(R.id.txt_count)
        private val arrowIcon = view.findViewById<AppCompatImageView>(R.id.img_arrow)

        @SuppressLint("SetTextI18n")
        fun initViews(shareMeta: ShareMeta) {
            // isExternalLink picks the title, and the same words are set as contentDescription so
            // screen readers announce what is shown.
            val tabText =
                if (shareMeta.isExternalLink) itemView.resources.getString(CoreR.string.wd_external_share_links)
                else itemView.resources.getString(CoreR.string.wd_share_collaborators)

            titleTxt.text = tabText
            titleTxt.contentDescription = tabText
            // For example, membersCount 3 gives "3 <links shared externally>"; this line is
            // visible only in the non-members branch below.
            memberTxt.text =
                "${shareMeta.membersCount} ${view.context.getString(CoreR.string.wd_links_have_been_shared_externally)}" //No I18N
            // Tints the icon with the bottom sheet icon color; the tint list is set on each bind,
            // before the icon image is chosen below.
            memberIcon.setImageTintList(
                ContextCompat.getColorStateList(
                    view.context,
                    CoreR.color.wd_bottom_sheet_icon_color
                )
            ) //No I18N
            txtCount.text = shareMeta.membersCount.toString()
            // With a count of 0 the row is disabled, so a tap does not reach the click listener
            // set below.
            itemView.isEnabled = shareMeta.membersCount > 0
            // Child type 4 is the members tab; any other type shows external links
            if (shareMeta.listChildType != 4) {
                // For example, type 9 with count 3 shows the external link icon and the subtitle,
                // while type 4 with count 3 shows the members icon and "3".
                memberIcon.setImageResource(CoreR.drawable.wd_new_ic_new_external_share_link)
                imgMember.visibility = View.GONE
                txtCount.visibility = View.GONE
                memberTxt.visibility = if (shareMeta.membersCount < 1) View.GONE else View.VISIBLE
            } else {
                memberIcon.setImageResource(CoreR.drawable.wd_new_ic_members)
                imgMember.visibility = if (shareMeta.membersCount < 1) View.GONE else View.VISIBLE
                txtCount.visibility = if (shareMeta.membersCount < 1) View.GONE else View.VISIBLE
                memberTxt.visibility = View.GONE
            }
            // Reports only listChildType, so the mediator tells the two tabs apart by that number.
            view.setOnClickListener {
                listMediator.membersTabClick(shareMeta.listChildType)
            }
        }
    }

    /**
     * Calls the Logger.print overload that takes a throwable when one is given and the plain
     * overload otherwise; both tag the message with this class's simple name.
     */
    internal fun log(message: String, throwable: Throwable? = null) {
        if (throwable != null)
            Logger.print(message, throwable, ShareListAdapter::class.java.simpleName)
        else
            Logger.print(message, ShareListAdapter::class.java.simpleName)
    }

}
