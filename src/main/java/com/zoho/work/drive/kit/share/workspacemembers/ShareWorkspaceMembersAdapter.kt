/*
 * Shows a paged list of share members in a RecyclerView, one row per ShareMeta. Paging diffs pages
 * with ShareMemberComparator, onCreateViewHolder builds a ShareMemberHolder that holds the
 * adapter's mediator, and onBindViewHolder passes each non-null item to the holder's bind. bind
 * picks one of three layouts (support share, app group, or plain member or group), then sets the
 * icon and the role button's colour and text. All clicks go to the holder's onClick, which stops
 * when offline. Otherwise it sends role changes to the mediator, or asks for confirmation in a
 * dialog before a removal.
 */
package com.zoho.work.drive.kit.share.workspacemembers

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.AppSnippet
import com.zoho.work.drive.kit.core.utils.ImageUtils
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.StringUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.share.R.id as ShareViewIds
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.members.ShareMembersMediator
import com.zoho.work.drive.kit.share.stringResource
import com.zoho.work.drive.kit.ui.designsystem.theme.DialogType
import com.zoho.work.drive.kit.ui.designsystem.theme.UiThemeUtils
import com.zoho.workdrive.webservice.constants.ShareType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.runBlocking

class ShareWorkspaceMembersAdapter(private val shareMembersMediator: ShareMembersMediator) :
    PagingDataAdapter<ShareMeta, RecyclerView.ViewHolder>(ShareMemberComparator) {

    /**
     * Tags every message with the adapter's simple class name and uses the Logger overload that
     * takes a throwable only when one is given.
     */
    internal fun log(message: String, throwable: Throwable? = null) {
        if (throwable != null)
            Logger.print(message, throwable, ShareWorkspaceMembersAdapter::class.java.simpleName)
        else
            Logger.print(message, ShareWorkspaceMembersAdapter::class.java.simpleName)
    }

    /**
     * getItem can return null for a position whose data is not loaded yet, and such positions are
     * skipped without binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            log("onBindViewHolder() called with: holder = $holder, position = $position, item = $item")
            if (holder is ShareMemberHolder) {
                holder.bind(item)
            }
        }

    }

    /**
     * Identity is the id alone, so a member whose role changes keeps its row and is rebound rather
     * than removed and reinserted; areContentsTheSame uses equals to decide whether a rebind is
     * needed.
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
     * viewType is ignored: every row uses the same layout and receives the same mediator instance
     * the adapter was built with.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShareMemberHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(com.zoho.work.drive.kit.share.R.layout.wd_share_members_list_child, parent, false)
        return ShareMemberHolder(view, shareMembersMediator)
    }

    /**
     * Inner, so onClick can also reach the adapter's shareMembersMediator; both references point
     * to the object passed in onCreateViewHolder.
     */
    inner class ShareMemberHolder(
        itemView: View,
        private val mediator: ShareMembersMediator
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Set by bind and read by onClick, so clicks act on the item bound most recently; it stays
         * null until the first bind.
         */
        private var sharedData: ShareMeta? = null
        private val memberSpinnerBtn = itemView.findViewById<TextView>(ShareViewIds.member_role_spinner_txt)
        private val memberIcon = itemView.findViewById<AppCompatImageView>(ShareViewIds.avatar_icon)
        private val displayName = itemView.findViewById<TextView>(ShareViewIds.member_full_name)
        private val txtDesc = itemView.findViewById<TextView>(ShareViewIds.txt_desc)
        private val removeShare = itemView.findViewById<ImageView>(ShareViewIds.remove_share_image)


        /**
         * One listener serves three views, and onClick tells them apart by id. A click on the row
         * itself matches neither branch, so only the offline check runs.
         */
        init {
            memberSpinnerBtn.setOnClickListener(this)
            removeShare.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        fun bind(shareData: ShareMeta) {
            this.sharedData = shareData
            // Accessibility text prefers shareTo and falls back to displayName when shareTo is
            // empty.
            displayName.contentDescription = if (shareData.shareTo.isEmpty()) {
                shareData.displayName
            } else {
                shareData.shareTo
            }
            // Support shares get a fixed label and a "shared by" line, keep the role button and
            // hide the remove icon.
            if (shareData.sharedType == ShareType.Support){
                displayName.text = itemView.resources.getString(R.string.wd_support)
                txtDesc.text = "%s %s".format(
                    itemView.resources.getString(R.string.wd_share_team_members_shared_by),
                    shareData.description
                )
                memberSpinnerBtn.visibility = View.VISIBLE
                removeShare.visibility = View.GONE
            }
            else if (shareData.isAppGroup) {
                // With an entity label, the label and the bold display name fill the access-to
                // format, for example entityLabel "Team" and displayName "Design" give "Team
                // <b>Design</b>". The result is parsed as HTML, and middle ellipsizing keeps both
                // ends readable.
                if (shareData.entityLabel.isNotEmpty()) {
                    displayName.text = AppSnippet.getHtmlText(
                        itemView.resources.getString(R.string.wd_members_with_access_to)
                            .format("${shareData.entityLabel} <b>${shareData.displayName}</b>")
                    )
                    displayName.ellipsize = TextUtils.TruncateAt.MIDDLE
                } else {
                    displayName.text = shareData.displayName
                }
                // When an app name is present, " in <b>appName</b>" is appended and the whole line
                // is parsed as HTML; otherwise the line stays plain text.
                if (shareData.appName.isNotEmpty()) {
                    txtDesc.text =
                        AppSnippet.getHtmlText(
                            "%s %s".format(
                                itemView.resources.getString(R.string.wd_share_team_members_shared_by),
                                shareData.description
                            ) + " in <b>${shareData.appName}</b>"
                        )
                    txtDesc.ellipsize = TextUtils.TruncateAt.MIDDLE
                } else {
                    txtDesc.text = "%s %s".format(
                        itemView.resources.getString(R.string.wd_share_team_members_shared_by),
                        shareData.description
                    )
                }
                // App-group rows offer removal only, never a role change.
                memberSpinnerBtn.visibility = View.GONE
                removeShare.visibility = View.VISIBLE
            } else {
                // Plain rows append a space and, for groups, the members suffix: description "5"
                // becomes "5 " plus the members string for a group, or "5 " with a trailing space
                // for a user.
                displayName.text = shareData.displayName
                txtDesc.text =
                    shareData.description + " ${if (shareData.isGroup) itemView.resources.getString(R.string.wd_members) else ""}"
                memberSpinnerBtn.visibility = View.VISIBLE
                removeShare.visibility = View.GONE
            }

            // Clears any Glide request still tied to this recycled image view before a new icon is
            // set, so an older load cannot overwrite it.
            com.bumptech.glide.Glide.with(itemView.context).clear(memberIcon)
            // Group and app-group icons take precedence over the support icon; only the remaining
            // rows load a user avatar.
            if ((shareData.isGroup || shareData.isAppGroup)) {
                memberIcon.setImageResource(R.drawable.wd_new_ic_groups)
            } else if (shareData.sharedType == ShareType.Support){
                memberIcon.setImageResource(R.drawable.wd_ic_share_to_support)
            }else {
                // The avatar value is both the image source and the resourceId used to fetch the
                // OAuth token. The fallback drawable is built from the display name's initials, or
                // is the generic member icon when that returns null.
                val initialText = shareData.avatar
                val userImage = ImageUtils.textToSquareDrawable(
                    itemView.context,
                    StringUtil.getInitialStrings(this.sharedData?.displayName)
                )
                    ?: ResourcesCompat.getDrawable(
                        itemView.resources,
                        R.drawable.wd_new_ic_members,
                        null
                    )

                // Fetch the token synchronously so the avatar request can be authorised
                val token = runBlocking { InternalCoreModule.authHelper.getOAuthToken(resourceId = initialText) }
                log("initViews Initial Text:$initialText")
                ImageUtils.setImageViewWithGlideUrl(
                    token?.oAuthToken,
                    memberIcon,
                    initialText,
                    null,
                    userImage,
                    10
                )
            }

            // Colour priority: restricted wins over disabled, which wins over the normal theme
            // colour.
            val roleColorResId: Int

            if (shareData.isRestricted) {
                roleColorResId = R.color.wd_color_error
            } else if (shareData.disableChangeRole) {
                roleColorResId = R.color.wd_disable_color
            } else {
                roleColorResId = R.color.wd_theme_primary
            }

            memberSpinnerBtn.setTextColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    roleColorResId, null
                )
            )
            // The same colour tints each compound drawable with SRC_IN, which replaces the
            // drawable's colours while keeping its shape; null drawable slots are skipped.
            memberSpinnerBtn.compoundDrawablesRelative.forEach {
                it?.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        roleColorResId
                    ), PorterDuff.Mode.SRC_IN
                )
            }


            // Restricted members always read as restricted. Otherwise the role's string depends on
            // the file resource type, and a null role also falls back to the restricted string.
            memberSpinnerBtn.text =
                if (shareData.isRestricted) itemView.resources.getString(R.string.wd_restricted) else itemView.resources.getString(
                    shareData.role?.stringResource(shareData.fileResourceType) ?: R.string.wd_restricted
                )

            // measure(0, 0) passes UNSPECIFIED specs, letting the button compute its natural size
            // for the new text.
            memberSpinnerBtn.measure(0, 0)
        }

        /**
         * The offline check comes before the id switch, so every click shows the toast and does
         * nothing while offline.
         */
        override fun onClick(v: View) {
            if(!NetworkUtil.isOnline()) {
                Toasty.show(R.string.wd_no_internet_connection,Toast.LENGTH_SHORT)
                return
            }
            when (v.id) {
                memberSpinnerBtn.id -> {
                    this.sharedData?.let {
                        // When role change is disabled, the click is dropped silently, and the
                        // return inside let ends onClick either way.
                        if (!it.disableChangeRole) shareMembersMediator.onRoleUpdate(it)
                        return
                    }
                }

                removeShare.id -> {
                    if (NetworkUtil.isOnline()) {
                        // Two format strings are joined and then filled with three arguments: the
                        // entity label, the bold display name and the bold app name. The result is
                        // shown as HTML.
                        val message = (itemView.resources.getString(R.string.wd_members_with_access_to)
                                + " " + itemView.resources.getString(R.string.wd_share_association_delete)).format(
                            sharedData?.entityLabel,
                            "<b>${sharedData?.displayName}</b>",
                            "<b>${sharedData?.appName}</b>"
                        )
                        // A destructive-themed, cancelable dialog. Only the positive button calls
                        // the mediator, passing the bound id or an empty string when nothing is
                        // bound; Cancel just dismisses.
                        MaterialAlertDialogBuilder(
                            UiThemeUtils.createDialogContext(
                                itemView.context,
                                DialogType.DESTRUCTIVE
                            )
                        )
                            .setTitle(R.string.wd_remove_share)
                            .setMessage(AppSnippet.getHtmlText(message))
                            .setPositiveButton(R.string.wd_remove_option) { _, _ ->
                                mediator.onRoleRemovedWithoutConsent(sharedData?.id.orEmpty())
                            }
                            .setNegativeButton(R.string.wd_cancel) { _, _ ->  }
                            .setCancelable(true).show()
                    }
                }
            }
        }


    }


}
