/*
 * Displays a list of share entries in a RecyclerView, with two row kinds chosen from each
 * ShareMeta: ordinary member, group, app-group or support rows, and external-link rows. The
 * DiffUtil comparator matches rows by id and redraws them when equals differs. Each holder keeps
 * the last ShareMeta it bound, so its click handler acts on the row currently shown. Taps are
 * routed to ShareMembersMediator to change a role, remove an app-group share after a confirmation
 * dialog, or open an external link's options or settings.
 */
package com.zoho.work.drive.kit.share.members

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zoho.work.drive.kit.core.utils.AppSnippet
import com.zoho.work.drive.kit.core.utils.ImageUtils
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.NetworkUtil
import com.zoho.work.drive.kit.core.utils.StringUtil
import com.zoho.work.drive.kit.core.utils.Toasty
import com.zoho.work.drive.kit.share.R
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.stringResource
import com.zoho.work.drive.kit.ui.designsystem.theme.DialogType
import com.zoho.work.drive.kit.ui.designsystem.theme.UiThemeUtils
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.work.drive.kit.core.ui.resources.R as CoreR

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.runBlocking

import com.zoho.work.drive.kit.core.InternalCoreModule

/**
 * The holders are inner classes, so they read fromWorkspaceMembers and the adapter's mediator
 * directly; fromWorkspaceMembers only changes the description line of plain member rows.
 */
class ShareMembersAdapter(private val shareMembersMediator: ShareMembersMediator, private val fromWorkspaceMembers: Boolean = false) : ListAdapter<ShareMeta, RecyclerView.ViewHolder>(ShareMemberComparator) {

    /**
     * Returns 5 for an external link and 4 for anything else; onCreateViewHolder must agree on
     * these two numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return if(data?.isExternalLink==true) 5
        else 4
    }

    /**
     * Both branches tag the entry with the adapter's simple class name; the throwable overload is
     * used only when one is given.
     */
    internal fun log(message: String, throwable: Throwable? = null){
        if (throwable != null) {
            Logger.print(message, throwable, ShareMembersAdapter::class.java.simpleName)
            return
        }
        Logger.print(message, ShareMembersAdapter::class.java.simpleName)
    }

    /**
     * Binding is chosen by the holder's runtime type, so a row's view type decides which bind
     * runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ShareMeta? = getItem(position)
        item?.let {
            log("onBindViewHolder() called with: holder = $holder, position = $position, item = $item")
            if (holder is ShareMemberHolder) {
                holder.bind(it)
            }
            if(holder is ShareExternalLinkHolder){
                holder.bind(it)
            }
        }
    }

    /**
     * Only 4 selects the member layout; any other value, including 5, builds a link row. Both
     * holders receive the adapter's mediator.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType==4){
            ShareMemberHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.wd_share_members_list_child, parent, false),
                shareMembersMediator
            )
        }else{
            ShareExternalLinkHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.wd_share_link_list_child, parent, false),
                shareMembersMediator
            )
        }
    }

    /**
     * areItemsTheSame keeps a row's identity by id, so a changed role on the same id rebinds that
     * row rather than replacing it.
     */
    object ShareMemberComparator : DiffUtil.ItemCallback<ShareMeta>() {
        override fun areItemsTheSame(oldItem: ShareMeta, newItem: ShareMeta): Boolean {
            return oldItem.id==newItem.id
        }

        override fun areContentsTheSame(oldItem: ShareMeta, newItem: ShareMeta): Boolean {
            return oldItem==newItem
        }
    }

    /**
     * The role text, the remove icon and the whole row all use this holder as listener, so every
     * tap goes through the offline check in onClick.
     */
    inner class ShareMemberHolder(itemView: View, private val mediator: ShareMembersMediator): RecyclerView.ViewHolder(
        itemView), View.OnClickListener{
        private var sharedData: ShareMeta? =null
        private val memberSpinnerBtn: TextView = itemView.findViewById(R.id.member_role_spinner_txt)
        private val memberIcon: AppCompatImageView = itemView.findViewById(R.id.avatar_icon)
        private val displayName: TextView = itemView.findViewById(R.id.member_full_name)
        private val txtDesc: TextView = itemView.findViewById(R.id.txt_desc)
        private val removeShare: ImageView = itemView.findViewById(R.id.remove_share_image)
        /**
         * Read once from the inflated layout so bind can restore the normal role colour after a
         * recycled view was painted disabled or restricted.
         */
        private val defaultRoleTextColors = memberSpinnerBtn.textColors

        init {
            memberSpinnerBtn.setOnClickListener(this)
            removeShare.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        fun bind(shareData: ShareMeta) {
            this.sharedData = shareData
            // Uses shareTo for accessibility unless it is empty, in which case the display name is
            // read instead.
            this.displayName.contentDescription = shareData.shareTo.ifEmpty {
                shareData.displayName
            }
            when {
                // Support is tested first, so a support share uses this branch even if it is also
                // flagged as an app group.
                shareData.sharedType == ShareType.Support -> {
                    displayName.text = itemView.resources.getString(CoreR.string.wd_support)
                    txtDesc.text = String.format("%s %s",itemView.resources.getString(
                        CoreR.string.wd_share_team_members_shared_by),shareData.description)
                    memberSpinnerBtn.visibility = View.VISIBLE
                    removeShare.visibility = View.GONE
                }
                // App-group rows show a remove icon instead of the role selector, and their text
                // is built as HTML so the bold tags render; middle ellipsizing keeps both the
                // label and the name's end visible.
                shareData.isAppGroup -> {
                    if (shareData.entityLabel.isNotEmpty()) {
                        displayName.text = AppSnippet.getHtmlText(String.format(itemView.resources.getString(CoreR.string.wd_members_with_access_to),
                            shareData.entityLabel+ " <b>"+shareData.displayName+"</b>"))
                        displayName.ellipsize = TextUtils.TruncateAt.MIDDLE
                    } else {
                        displayName.text = shareData.displayName
                    }
                    if (shareData.appName.isNotEmpty()) {
                        txtDesc.text = AppSnippet.getHtmlText(String.format("%s %s",itemView.resources.getString(
                            CoreR.string.wd_share_team_members_shared_by),shareData.description+
                                " in <b>"+shareData.appName+"</b>"))
                        txtDesc.ellipsize = TextUtils.TruncateAt.MIDDLE
                    } else {
                        txtDesc.text = String.format("%s %s",itemView.resources.getString(
                            CoreR.string.wd_share_team_members_shared_by),shareData.description)
                    }
                    memberSpinnerBtn.visibility = View.GONE
                    removeShare.visibility = View.VISIBLE
                }
                else -> {
                    displayName.text = shareData.displayName
                    // In the workspace list the description is followed by a space and, for groups
                    // only, the members word; elsewhere it is prefixed with the shared-by string.
                    txtDesc.text = if (fromWorkspaceMembers) shareData.description + " "+ (if(shareData.isGroup) itemView.resources.getString(CoreR.string.wd_members) else "")
                        else String.format("%s %s",itemView.resources.getString(
                            CoreR.string.wd_share_team_members_shared_by),shareData.description)
                    memberSpinnerBtn.visibility = View.VISIBLE
                    removeShare.visibility = View.GONE
                }
            }
            // Cancels any pending avatar load for this recycled view so an earlier row's image
            // cannot arrive after the new data is bound.
            com.bumptech.glide.Glide.with(itemView.context).clear(memberIcon)
            // Groups and app groups always get the group icon, support gets its own icon, and only
            // single members load an avatar.
            if (shareData.isGroup || shareData.isAppGroup) {
                memberIcon.setImageResource(CoreR.drawable.wd_new_ic_groups)
            } else {
                if (shareData.sharedType == ShareType.Support) {
                    memberIcon.setImageResource(CoreR.drawable.wd_ic_share_to_support)
                } else {
                    val avatar = shareData.avatar
                    // The placeholder is a square of the name's initials, falling back to the
                    // generic members icon when no drawable is produced.
                    val initialDrawable = ImageUtils.textToSquareDrawable(
                        itemView.context, StringUtil.getInitialStrings(this.sharedData?.displayName)
                    ) ?: ResourcesCompat.getDrawable(itemView.resources, CoreR.drawable.wd_new_ic_members, null)
                    log("initViews Initial Text:$avatar")
                    // The OAuth token for the avatar url is fetched before the image is loaded.
                    ImageUtils.setImageViewWithGlideUrl(runBlocking {
                        InternalCoreModule.authHelper.getOAuthToken(resourceId = avatar)?.oAuthToken
                    }, memberIcon, avatar,
                        placeHolderDrawable = initialDrawable)
                }
            }
            // Colours and drawable filters are reset before the state checks below because the
            // view may still carry tints from a previous row.
            memberSpinnerBtn.setTextColor(defaultRoleTextColors)
            for(compoundDrawable in memberSpinnerBtn.compoundDrawablesRelative) {
                compoundDrawable?.colorFilter = null
            }
            // Disabled roles turn the text and its compound drawables grey.
            if(shareData.disableChangeRole){
                memberSpinnerBtn.setTextColor(itemView.resources.getColor(CoreR.color.wd_disable_color))
                for(compoundDrawable in memberSpinnerBtn.compoundDrawablesRelative) {
                    if (compoundDrawable != null) {
                        compoundDrawable.colorFilter =
                            PorterDuffColorFilter(
                                ContextCompat.getColor(
                                    itemView.context,
                                    CoreR.color.wd_disable_color
                                ), PorterDuff.Mode.SRC_IN
                            )
                    }
                }
            }
            // Applied after the disabled tint, so a row that is both disabled and restricted ends
            // up in the error colour.
            if(shareData.isRestricted){
                memberSpinnerBtn.setTextColor(itemView.resources.getColor(CoreR.color.wd_theme_error))
                for(compoundDrawable in memberSpinnerBtn.compoundDrawablesRelative) {
                    if (compoundDrawable != null) {
                        compoundDrawable.colorFilter =
                            PorterDuffColorFilter(
                                ContextCompat.getColor(
                                    itemView.context,
                                    CoreR.color.wd_theme_error
                                ), PorterDuff.Mode.SRC_IN
                            )
                    }
                }
            }
            // Restricted rows always read as restricted; otherwise the role's label depends on the
            // file resource type, and a null role or null resource also falls back to the
            // restricted string.
            memberSpinnerBtn.text = if(shareData.isRestricted) itemView.resources.getString(CoreR.string.wd_restricted)
            else itemView.resources.getString(shareData.role?.stringResource(shareData.fileResourceType)?:CoreR.string.wd_restricted)

            // Remeasures the role text at its unconstrained size after its text has changed.
            memberSpinnerBtn.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
        }

        /**
         * Without a connection every tap, including on the row itself, only shows the offline
         * toast.
         */
        override fun onClick(v: View) {
            if(!NetworkUtil.isOnline()){
                Toasty.show(CoreR.string.wd_no_internet_connection, 0)
                return
            }
            when (v.id) {
                R.id.member_role_spinner_txt -> {
                    // The role change is sent only when a row is bound and its role is not locked.
                    if(sharedData!=null && sharedData?.disableChangeRole==false)
                        shareMembersMediator.onRoleUpdate(sharedData!!)
                }
                R.id.remove_share_image -> {
                    if(NetworkUtil.isOnline()){
                        // The joined format string is filled with three values in order: entity
                        // label, bold display name and bold app name.
                        val content = itemView.resources.getString(CoreR.string.wd_members_with_access_to)+" " +
                                      itemView.resources.getString(CoreR.string.wd_share_association_delete)
                        val message = String.format(content,sharedData?.entityLabel,"<b>"+sharedData?.displayName+"</b>",
                            "<b>"+sharedData?.appName+"</b>")
                        // Removal happens only from the positive button, which passes the bound id
                        // or an empty string; cancelling or the negative button does nothing.
                        MaterialAlertDialogBuilder(UiThemeUtils.createDialogContext(itemView.context, DialogType.DESTRUCTIVE))
                            .setTitle(CoreR.string.wd_remove_share)
                            .setMessage(AppSnippet.getHtmlText(message))
                            .setPositiveButton(
                                CoreR.string.wd_remove_option
                            ){ _, _ ->
                                mediator.onRoleRemovedWithoutConsent(sharedData?.id?:"")
                            }.setNegativeButton(
                                CoreR.string.wd_cancel
                            ){ _, _ ->
                            }.setCancelable(true).show()
                    }
                }
            }
        }
    }

    /**
     * Link rows react to the card and the more button; the row itself is registered too but has no
     * matching case.
     */
    inner class ShareExternalLinkHolder(itemView: View, private val mediator: ShareMembersMediator): RecyclerView.ViewHolder(
        itemView), View.OnClickListener{
        private var sharedData: ShareMeta? =null
        private val memberIcon: AppCompatImageView = itemView.findViewById(R.id.avatar_icon)
        private val moreOptionBtn: View = itemView.findViewById(R.id.more_btn)
        private val titleTxt: TextView = itemView.findViewById(R.id.link_txt)
        private val permaLinkTXT: TextView = itemView.findViewById(R.id.member)
        private val cardView: RelativeLayout = itemView.findViewById(R.id.card_view)

        init {

            cardView.setOnClickListener(this)
            moreOptionBtn.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        fun bind(shareData: ShareMeta) {
            this.sharedData = shareData
            titleTxt.text = shareData.displayName
            titleTxt.contentDescription = shareData.displayName
            permaLinkTXT.text = shareData.link
            // When external sharing is not allowed, the title and link are drawn in the outline
            // colour to look inactive.
            if(!shareMembersMediator.isExternalSharingAllowed()){
                titleTxt.setTextColor(itemView.resources.getColor(CoreR.color.wd_theme_outlineVariant))
                permaLinkTXT.setTextColor(itemView.resources.getColor(CoreR.color.wd_theme_outlineVariant))
            }
            // The link icon is set on every bind, and tinted only when external sharing is not
            // allowed.
            memberIcon.setImageResource(CoreR.drawable.wd_new_ic_new_external_share_link)
            if(!shareMembersMediator.isExternalSharingAllowed()){
                memberIcon.imageTintList = ContextCompat.getColorStateList(itemView.context, CoreR.color.wd_theme_outlineVariant)
            }
        }

        /**
         * Unlike member rows, these taps do no network check before calling the mediator.
         */
        override fun onClick(v: View) {
            when (v.id) {
                // Options receive the whole bound ShareMeta, while the settings change at the card
                // receives only its id.
                R.id.more_btn -> {
                    sharedData?.let { mediator.onExternalLinkOptions(it) }
                }

                R.id.card_view -> {
                    sharedData?.id?.let { mediator.onExternalLinkSettingChange(it) }
                }
            }
        }
    }
}
