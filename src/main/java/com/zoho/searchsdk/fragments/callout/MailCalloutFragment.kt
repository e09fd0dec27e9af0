/*
 * Shows one mail search result as a callout, with a header (subject, sender, folder, time,
 * attachment marker), the message body, expandable recipient details and an attachment list that
 * supports preview and download. The data comes from one of two sources. The first is a
 * MailResultViewModel taken from SearchResultsHolder, whose callout body is fetched through the
 * callout API and cached in the inherited calloutViewModel. The second is an already-built
 * MailCalloutViewModel from previewViewModel or the holder. Both paths end in setUI, which renders
 * from the MailCalloutViewModel. initView must bind the lateinit views before showLoadingView or
 * any rendering runs. Menu actions all go through handleToolbarClickEvents and pass data to bottom
 * dialogs through activity-scoped ViewModels.
 */
package com.zoho.searchsdk.fragments.callout

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.search.android.client.SearchClientSDK
import com.zoho.search.android.client.callout.CalloutRequestCallback
import com.zoho.search.android.client.model.UserMiniProfile
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.MailAttachment
import com.zoho.search.android.client.model.search.metadata.MailMetaData
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.activities.callout.CalloutActivity
import com.zoho.searchsdk.analytics.ActionContext
import com.zoho.searchsdk.analytics.EventTracker
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger
import com.zoho.searchsdk.cache.SearchResultsHolder
import com.zoho.searchsdk.listeners.actionListner.MailActionListner
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener
import com.zoho.searchsdk.maildetails.view.MailMessageDetailsView
import com.zoho.searchsdk.networks.GlideImageLoader
import com.zoho.searchsdk.util.DataModelToViewModelUtil
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.DownloadUtil
import com.zoho.searchsdk.util.NetworkUtil
import com.zoho.searchsdk.util.URLGenerators
import com.zoho.searchsdk.view.ZOSTextView
import com.zoho.searchsdk.view.ZOSToolbar
import com.zoho.searchsdk.view.bottomdialog.UserMiniProfileBottomDialog
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog
import com.zoho.searchsdk.view.preview.PreviewComponent
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel
import app.search.parse.CalloutError
import app.search.parse.CalloutResponse
import app.search.parse.SearchRequest
import app.search.util.AttachmentUri
import app.search.util.HtmlUnescaper
import zalretec.action.ZalreTecAction
import network.ParamRequests
import java.util.Locale

class MailCalloutFragment : BaseCalloutFragment() {
    /**
     * Set in onCreateView from the holder's current metadata object. The read/unread menu action
     * and the mark-as-read done after a callout fetch both run only while this is non-null.
     */
    var mailMetaData: MailMetaData? = null
    /**
     * The rendered callout data. It is set either by a fetch callback, from the inherited
     * calloutViewModel cache, or from previewViewModel or the holder when there is no result
     * model.
     */
    private var mailCalloutViewModel: MailCalloutViewModel? = null
    private lateinit var attachLayout: LinearLayout
    private lateinit var attachContainer: LinearLayout
    private lateinit var moreDetailsLayout: LinearLayout
    /**
     * Non-null only when the holder's current result is a MailResultViewModel. Most branches in
     * this class prefer it over mailCalloutViewModel when both are set.
     */
    private var mailResultViewModel: MailResultViewModel? = null
    private lateinit var toolbar: ZOSToolbar
    private lateinit var content: MailMessageDetailsView
    private lateinit var toAddress: ZOSTextView
    private lateinit var subject: ZOSTextView
    private lateinit var folder_name: ZOSTextView
    private lateinit var sender_name: ZOSTextView
    private lateinit var time: ZOSTextView
    private lateinit var progressBarLayout: LinearLayout
    private lateinit var messageLayout: LinearLayout
    protected lateinit var loadingImage: ImageView
    private lateinit var image: ImageView
    private lateinit var messageImage: ImageView
    private lateinit var messageText: ZOSTextView
    private lateinit var messageInfo: ZOSTextView
    private lateinit var retry: ZOSTextView
    private lateinit var viewDetails: ZOSTextView
    private lateinit var hideDetails: ZOSTextView
    private lateinit var scrollView: ScrollView
    private lateinit var attachmentIcon: ImageView
    private lateinit var staticLayout: RelativeLayout
    private lateinit var details: LinearLayout
    private var isExpanded :Boolean = false
    private lateinit var calloutView: View
    private var cc_data: String? = null
    private var to_data: String? = null
    private var content_string: String? = null
    /**
     * Holds the last attachment URI built by a preview or download click. It is rebuilt on every
     * click, so it only reflects the most recent attachment touched.
     */
    var previewDataURL: String? = null
    /**
     * Read from the "is_ofd" argument and passed on to the user mini profile ViewModel in
     * callUserMiniProfile.
     */
    private var isOfdEnabled: Boolean = false
    /**
     * Records the unread state seen when the header was filled, from whichever model drove it.
     */
    private var isUnRead: Boolean? = null

    /**
     * Read from the "save_bookmark" argument. setMenuOptions shows the bookmark item only when
     * this and the dashboards flag are both true.
     */
    private var saveBookmark: Boolean = false

    /**
     * Rebuilt on each click of the sender or To field, then handed to callUserMiniProfile.
     */
    private lateinit var userMiniProfile :UserMiniProfile

    /**
     * Passes mail data to the flag and label bottom dialogs. Because handleToolbarClickEvents gets
     * it from an activity-scoped ViewModelProvider, every fragment of the same activity receives
     * the same instance. A call sets only one of the two model fields, so the other one keeps
     * whatever an earlier call stored.
     */
    class MailActionViewModel : ViewModel() {
        var mailResultViewModel: MailResultViewModel? = null
        var mailCalloutResponse: MailCalloutViewModel? = null
        var context: Context? = null
    }

    companion object {
        // Application context captured when the class is first loaded.
        private val context = ZohoOneSearchSDK.getApplicationContext()
    }


    /**
     * Fills the header from the search result model, then either starts a callout fetch or renders
     * the response already cached in calloutViewModel. Because of that cache, re-creating the view
     * does not fetch again once a response exists.
     */
    private fun createCalloutView() {
        val subject = mailResultViewModel?.subject
        this.isUnRead = mailResultViewModel?.isMailUnread
        val senderZuid = mailResultViewModel?.senderZuid
        // The avatar is only requested when DataUtil accepts the sender ZUID. Otherwise the image
        // view keeps its layout default.
        if (DataUtil.isValid(senderZuid)) {
            val userImageURL = URLGenerators.getContactsImageURL(senderZuid)
            GlideImageLoader.loadCircularImage(userImageURL, image, context)
        }
        // An empty or null subject falls back to a grey placeholder string, so the title row is
        // never blank.
        if (subject != null && subject.length > 0 ) {
            this.subject.text = subject
        } else {
            this.subject.setTextColor(Color.GRAY)
            this.subject.setText(R.string.searchsdk_search_results_mail_no_subject)
        }
        // Unread mail gets the bold font and read mail the regular one. The observer below
        // reapplies the same rule whenever the read status changes.
        if(mailResultViewModel != null && mailResultViewModel!!.isMailUnread) this.subject.applyBoldCustomFont(context) else this.subject.applyRegularCustomFont(context)
        // Observing the read-status LiveData keeps the subject weight in step with read/unread
        // changes made later, such as from the menu action. onDestroy removes this observer.
        if (context != null && isAdded) mailResultViewModel?.readStatusLiveData?.observe(this,  {
            if(mailResultViewModel != null && mailResultViewModel!!.isMailUnread) {
                this.subject.applyBoldCustomFont(context)
            }else{
                this.subject.applyRegularCustomFont(context)
            }
        } ) else mailResultViewModel?.readStatusLiveData?.removeObservers(context as LifecycleOwner )
        // The sender row is styled as a link. Tapping it builds a profile from the result model's
        // name, address and ZUID and opens the mini profile dialog.
        this.sender_name.text = mailResultViewModel?.fromAddress
        this.sender_name.setTextColor(resources.getColor(R.color.searchsdk_clickable_text_color))
        this.sender_name.setOnClickListener {
            userMiniProfile = UserMiniProfile()
            userMiniProfile.fullName = mailResultViewModel!!.sender_name
            userMiniProfile.eMailId = mailResultViewModel!!.fromAddress
            userMiniProfile.zuid = mailResultViewModel!!.senderZuid

            callUserMiniProfile(userMiniProfile)
        }
        folder_name.text = mailResultViewModel?.folder_name
        this.time.text = mailResultViewModel?.time
        // The attachment marker here follows hasAttachments on the result model. The full list
        // only appears once setUI runs showAttachmentDetails.
        if (mailResultViewModel != null && mailResultViewModel!!.hasAttachments()) {
            this.attachmentIcon.visibility = View.VISIBLE
        } else {
            attachmentIcon.visibility = View.GONE
        }
        // A null cached response means no fetch has completed yet. The request goes out with the
        // account ID as a string, the entity ID as the message ID, and the account type.
        if (calloutViewModel.calloutResponse == null) {
            val submitRequest = SearchRequest.MailsRequestBuilder().withAccId(mailResultViewModel?.accountID.toString()).withMsgId(mailResultViewModel?.entityID).withAccType(mailResultViewModel?.accountType).build()
            SearchClientSDK.getCalloutAPI().fetchCalloutData(submitRequest, createRequestCallBack())
            // Retry resends the same request with a new callback, and shows the spinner again
            // first so the error layout is replaced while it waits.
            retry.setOnClickListener {
                showLoadingView()
                SearchClientSDK.getCalloutAPI().fetchCalloutData(submitRequest, createRequestCallBack())
            }
        } else {
            // A response was cached by an earlier fetch, so it is cast back and rendered without
            // any network call.
            mailCalloutViewModel = calloutViewModel.calloutResponse as MailCalloutViewModel?
            setUI(mailCalloutViewModel)
        }
    }

    /**
     * Builds the callback for one callout fetch. On success it converts the result, caches it,
     * marks an unread mail as read and renders. On error it replaces the content with a message
     * layout.
     */
    private fun createRequestCallBack(): CalloutRequestCallback {
        return object : CalloutRequestCallback {
            override fun onCalloutRequestCompleted(calloutResponse: CalloutResponse) {
                val abstractCalloutResult: AbstractCalloutResult = calloutResponse.calloutResult
                // DataModelToViewModelUtil turns the raw result into a view model using the result
                // model and its service name. The cast assumes the result is a mail callout.
                mailCalloutViewModel = DataModelToViewModelUtil.getCalloutViewModel(abstractCalloutResult, mailResultViewModel, mailResultViewModel?.serviceName) as MailCalloutViewModel
                // Caching here lets createCalloutView skip the fetch the next time the view is
                // created.
                calloutViewModel.setCalloutResponse(mailCalloutViewModel)
                // The mail is marked read, with status true, only when the fragment is attached,
                // metadata exists and the result model still reports unread. Opening an unread
                // mail's callout therefore sends one mark-read request.
                if (context != null && isAdded && mailMetaData!=null ) {
                    if(mailResultViewModel != null && mailResultViewModel!!.isMailUnread) changeMailReadAndUnreadStatus(true)
                }
                setUI(mailCalloutViewModel)
            }

            override fun onCallOutRequestReady() {

            }

            /**
             * The UI is touched only while the fragment is attached to an activity. A late error
             * after detaching changes nothing.
             */
            override fun onCalloutRequestError(calloutError: CalloutError) {
                if (activity != null && isAdded) {
                    progressBarLayout.visibility = View.GONE
                    content.visibility = View.GONE
                    messageLayout.visibility = View.VISIBLE
                    // When offline, the message points to connectivity and retry is hidden. Any
                    // other error shows a generic message with retry visible.
                    if (!NetworkUtil.isInternetAvailable(context)) {
                        messageText.setText(R.string.searchsdk_error_no_network_connectivity)
                        messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again)
                        messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity)
                        retry.visibility = View.GONE
                    } else {
                        messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong)
                        messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong)
                        messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page)
                        retry.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Renders the fetched or cached callout: it switches from spinner to content, fills the To and
     * CC details, loads the body and lists the attachments. Nothing happens when the fragment has
     * no activity.
     */
    private fun setUI(mailCalloutViewModel: MailCalloutViewModel?) {
        if (activity != null) {
            progressBarLayout.visibility = View.GONE
            content.setBackgroundColor(resources.getColor(R.color.searchsdk_callout_background_color))
            content.visibility = View.VISIBLE
            messageLayout.visibility = View.GONE
            // Both fields are reset before each render so values from an earlier call cannot leak
            // into this one. Addresses are HTML-unescaped before splitting.
            this.to_data = ""
            this.cc_data = ""
            if (mailCalloutViewModel?.getToAddresses() != null) this.to_data = HtmlUnescaper.unescape(mailCalloutViewModel.getToAddresses())
            if (mailCalloutViewModel?.getCcAddresses() != null) this.cc_data = HtmlUnescaper.unescape(mailCalloutViewModel.getCcAddresses())
            var to_array: Array<String?>? = null
            var cc_array: Array<String?>? = null
            // Splits on commas and drops trailing empty pieces. For example, "A <x>,B <y>,"
            // becomes two entries.
            if (to_data != null) to_array = to_data!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (cc_data != null) cc_array = cc_data!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Only the first recipient appears in the header, reduced to its address by
            // getEmailId. If that address is empty, a placeholder string is shown instead and no
            // click handler is set.
            if (to_array != null && to_array.isNotEmpty()) {
                val data = getEmailId(to_array[0])
                if (data.isEmpty()) {
                    toAddress.setText(R.string.searchsdk_callout_mail_drafts_undisclosed)
                } else {
                    toAddress.text = data
                    toAddress.setTextColor(resources.getColor(R.color.searchsdk_clickable_text_color))
                    // The mini profile opened here uses the address for both name and email, since
                    // the To list only carries address strings.
                    toAddress.setOnClickListener {
                        userMiniProfile = UserMiniProfile()
                        userMiniProfile.fullName = getEmailId(to_array[0])
                        userMiniProfile.eMailId = getEmailId(to_array[0])

                        callUserMiniProfile(userMiniProfile)
                    }

                }
                // The details rows are cleared first so repeated setUI calls do not stack
                // duplicate rows. The From row is added whenever a To array exists; the To row
                // needs a non-empty first address.
                moreDetailsLayout.removeAllViews()
                moreDetailsLayout.addView(createAndAddMoreDetails(R.string.searchsdk_callout_mail_more_details_layout_from, arrayOf(mailCalloutViewModel?.getFromAddress())))
                if (data.isNotEmpty()) moreDetailsLayout.addView(createAndAddMoreDetails(R.string.searchsdk_callout_mail_more_details_to, to_array))
            }
            // A CC row is added only when the first CC entry is longer than three characters. The
            // same test appears in the next line.
            if (cc_array != null && cc_array.isNotEmpty() && cc_array[0]!!.length > 3) moreDetailsLayout.addView(createAndAddMoreDetails(R.string.searchsdk_callout_mail_more_details_cc, cc_array))
            // The "view details" toggle is hidden when there is at most one To entry and no CC
            // entry passing the length test. Example: one recipient and no CC hides it; two
            // recipients show it.
            if (to_array!!.size <= 1 && !(cc_array != null && cc_array.isNotEmpty() && cc_array[0]!!.length > 3)) this.details.visibility = View.GONE else this.details.visibility = View.VISIBLE
            // The view and hide buttons swap visibility and show or hide the details rows. Only
            // the expand action is reported to EventTracker.
            this.viewDetails.setOnClickListener {
                viewDetails.visibility = View.GONE
                hideDetails.visibility = View.VISIBLE
                moreDetailsLayout.visibility = View.VISIBLE
                EventTracker.showMoreMetaData("mails")

            }
            this.hideDetails.setOnClickListener {
                hideDetails.visibility = View.GONE
                viewDetails.visibility = View.VISIBLE
                moreDetailsLayout.visibility = View.GONE
            }
            content_string = mailCalloutViewModel?.getContent()
            // The uiMode is masked to its night bits so that only the night setting decides
            // between the dark and normal body renderers. Both receive whether the content view is
            // laid out right to left.
            val nightModeFlags: Int = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                content.setMessageContentForDark(content_string,content.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
            } else {
                content.setMessageContent(content_string,content.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
            }
            // External images are set to display, and their source and ID arrays come from the
            // callout's external image data. Either array may be null when the callout has none.
            content.setImageDisplayOption("display")
            content.setImageSrcArr(mailCalloutViewModel?.getExternalImage()?.imageSrcArr)
            content.setImageIdArr(mailCalloutViewModel?.getExternalImage()?.imageIdArr)
            // Tapping the header attachment icon scrolls the body so the attachment section's top
            // edge is at the top.
            attachmentIcon.setOnClickListener { v: View? -> scrollView.scrollTo(0, attachLayout.top) }
            showAttachmentDetails(mailCalloutViewModel?.getMailAttachments())
        }
    }

    /**
     * Inflates one details row: a label from the given string resource and one text line per
     * entry, each reduced to an address by getEmailId. A null array gives a row with a label and
     * no lines. The content parameter shadows the field of the same name inside this method.
     */
    private fun createAndAddMoreDetails(id: Int, content: Array<String?>?): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.searchsdk_more_details_item, null, false)
        val key = view.findViewById<ZOSTextView>(R.id.key)
        key.setText(id)
        val linearLayout = view.findViewById<LinearLayout>(R.id.linear_layout)
        linearLayout.removeAllViews()
        if (content != null) {
            for (data in content) {
                val texView = ZOSTextView(context)
                texView.setPadding(0, 2, 0, 2)
                texView.text = getEmailId(data)
                linearLayout.addView(texView)
            }
        }
        return view
    }

    /**
     * Rebuilds the attachment section. A null list hides the section entirely. A non-null list,
     * even an empty one, shows it and adds one row per attachment after clearing the earlier rows.
     */
    private fun showAttachmentDetails(mailAttachments: List<MailAttachment?>?) {
        attachLayout.visibility = View.VISIBLE
        attachContainer.removeAllViews()
        if (mailAttachments!=null){
            val size = mailAttachments.size
            for (i in 0 until size) {
                val mailAttachment: MailAttachment? = mailAttachments[i]
                val name: String? = mailAttachment?.fileName
                val downloadUrl: String? = mailAttachment?.attachmentPath
                val view: View = LayoutInflater.from(context).inflate(R.layout.searchsdk_attachment, null)
                (view.findViewById<View?>(R.id.title) as ZOSTextView).text = name
                (view.findViewById<View?>(R.id.size) as ZOSTextView).text = if (mailAttachment?.fileSize != null) getFileSize(mailAttachment.fileSize) else null
                val extension: String? = DownloadUtil.getFileExtension(name)
                // The extension is lower-cased with the default locale, then used to choose the
                // row icon and as the file type for the preview.
                val extensionLowerCase = extension!!.lowercase(Locale.getDefault())
                (view.findViewById<View?>(R.id.image) as ImageView).setImageResource(DownloadUtil.getImageForExtension(extensionLowerCase))
                val download = view.findViewById<ImageView>(R.id.download)
                // The download button appears only when the SDK enables downloads. Otherwise it is
                // hidden and only the row click, which opens a preview, stays active.
                if (ZohoOneSearchSDK.isDownloadEnabled()) {
                    download.visibility = View.VISIBLE
                    download.setOnClickListener {
                        if (mailResultViewModel != null) {
                            // The attachment URI is built from the result model's account and
                            // entity IDs when it exists. Otherwise it uses the callout model,
                            // whose account ID is converted to Long and leaves the URL null when
                            // it is absent.
                            previewDataURL = AttachmentUri.buildAttachmentUri(mailResultViewModel!!.accountID, mailResultViewModel!!.entityID, name, downloadUrl).toString()
                        } else if (mailCalloutViewModel != null) {
                            previewDataURL = mailCalloutViewModel!!.accountID?.let { AttachmentUri.buildAttachmentUri(it.toLong(), mailCalloutViewModel!!.entityID, name, downloadUrl).toString() }
                        }
                        DownloadUtil.downloadFile(Uri.parse(previewDataURL), name)
                    }
                } else {
                    download.visibility = View.GONE
                }
                // A row click builds the same URI the download uses and opens a PreviewComponent.
                // The fifth argument joins the entity ID and the attachment path into one string.
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (mailResultViewModel != null) {
                            previewDataURL = AttachmentUri.buildAttachmentUri(mailResultViewModel!!.accountID, mailResultViewModel!!.entityID, name, downloadUrl).toString()
                            val previewComponent = PreviewComponent(activity, previewDataURL, extensionLowerCase, name, mailResultViewModel?.entityID + mailAttachment?.attachmentPath, true, false, true)
                            previewComponent.showPreview()
                        } else if (mailCalloutViewModel != null) {
                            previewDataURL = mailCalloutViewModel!!.accountID?.let { AttachmentUri.buildAttachmentUri(it.toLong(), mailCalloutViewModel!!.entityID, name, downloadUrl).toString() }
                            val previewComponent = PreviewComponent(activity, previewDataURL, extensionLowerCase, name, mailCalloutViewModel?.entityID + mailAttachment?.attachmentPath, true, false, true)
                            previewComponent.showPreview()
                        }
                    }
                })
                attachContainer.addView(view)
            }
        }else{
            attachLayout.visibility = View.GONE
        }

    }

    // Formats a byte count as MB, KB or B; returns the input unchanged if it is not a number.
    private fun getFileSize(fileSize: String?): String? {
        // Integer division sets the thresholds. For example, 3145728 bytes gives mb 3 and shows "3
        // MB"; 1500000 gives mb 1, which is not above 1, so kb 1464 shows "1464 KB"; 500 gives kb
        // 0 and shows "500B".
        var fileSize1: String? = fileSize
        try {
            // The caller only passes non-null sizes. A non-numeric string throws
            // NumberFormatException, which is logged as non-fatal, and the input is returned as it
            // was.
            val size = fileSize1!!.toLong()
            val kb = size / 1024
            val mb = size / (1024 * 1024)
            if (mb > 1) {
                fileSize1 = "$mb MB"
            } else if (kb > 1) {
                fileSize1 = "$kb KB"
            } else {
                fileSize1 = fileSize1 + "B"
            }
        } catch (e: NumberFormatException) {
            e.toString()
            ExceptionLogger.logNonFatalException(e)
        }
        return fileSize1
    }

    // Extracts the address from a "Name <address>" entry, stripping angle brackets and whitespace.
    private fun getEmailId(data: String?): String {
        val emailId: String
        // The last "<" marks where the address starts. For "Team <box>", index 5 gives "box>", and
        // stripping brackets leaves "box". With no "<" the whole string is kept. A null input
        // gives an empty result.
        val index = data?.lastIndexOf("<")
        emailId = if (index != null) {
            if (index != -1) data!!.substring(index + 1) else data!!
        } else {
            ""
        }
        return emailId.trim { it <= ' ' }.replace("<", "").replace(">", "").trim { it <= ' ' }
    }

    /**
     * Sets up the mail menu. The parent-app item gets a formatted title. Flag and label items are
     * shown when a result model exists, and only label otherwise. With a result model, the
     * read/unread item's title and icon follow the read-status LiveData.
     */
    private fun setMenuOptions(menu: Menu) {
        menu.findItem(R.id.open_in_parent_app_menu).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_mail_app_name)))
        val flag = menu.findItem(R.id.flag)
        val label = menu.findItem(R.id.label)
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark)

        if (mailResultViewModel != null) {
            flag.setVisible(true)
            label.setVisible(true)
            val readUnread = menu.findItem(R.id.read_unread_action)
            if (context != null && isAdded){
                mailResultViewModel?.readStatusLiveData?.observe(this,  {
                    // Unread mail offers "mark as read" and read mail offers "mark as unread".
                    // handleToolbarClickEvents passes the same unread flag as the new read status.
                    if(mailResultViewModel != null && mailResultViewModel!!.isMailUnread) {
                        readUnread.setTitle(R.string.searchsdk_actions_mark_as_read)
                        readUnread.setIcon(R.drawable.searchsdk_mail_read_action)
                    }else{
                        readUnread.setTitle(R.string.searchsdk_actions_mark_as_unread)
                        readUnread.setIcon(R.drawable.searchsdk_mail_unread_action)
                    }
                } )
            }
            else{
                mailResultViewModel?.readStatusLiveData?.removeObservers(context as LifecycleOwner )
            }

        } else {
            label.setVisible(true)
        }
    }

    /**
     * Binds every lateinit view from the inflated layout. It has to run before showLoadingView,
     * setUI or any header code, because those read these fields.
     */
    fun initView(calloutView: View) {
        toolbar = calloutView.findViewById(R.id.toolbar)
        // In CalloutActivity, the activity's options menu comes from onCreateOptionsMenu, so the
        // fragment's own toolbar is hidden. In other hosts, onViewCreated fills that toolbar
        // instead.
        if (activity != null && activity is CalloutActivity) toolbar.visibility = View.GONE
        content = calloutView.findViewById(R.id.content)
        toAddress = calloutView.findViewById(R.id.to_address)
        subject = calloutView.findViewById(R.id.title)
        sender_name = calloutView.findViewById(R.id.sender)
        time = calloutView.findViewById(R.id.time)
        folder_name = calloutView.findViewById(R.id.folderName)
        progressBarLayout = calloutView.findViewById(R.id.progress_bar_layout)
        loadingImage = calloutView.findViewById(R.id.loading_image)
        image = calloutView.findViewById(R.id.callout_image)
        viewDetails = calloutView.findViewById(R.id.view_details)
        hideDetails = calloutView.findViewById(R.id.hide_details)
        moreDetailsLayout = calloutView.findViewById(R.id.more_details_layout)
        attachLayout = calloutView.findViewById(R.id.attach_layout)
        attachContainer = calloutView.findViewById(R.id.attach_container)
        attachmentIcon = calloutView.findViewById(R.id.attachemnt_icon)
        scrollView = calloutView.findViewById(R.id.scroll_view)
        staticLayout = calloutView.findViewById(R.id.static_layout)
        messageLayout = calloutView.findViewById(R.id.message_layout)
        retry = calloutView.findViewById(R.id.retry)
        messageImage = calloutView.findViewById(R.id.image)
        messageText = calloutView.findViewById(R.id.message)
        messageInfo = calloutView.findViewById(R.id.message_info)
        details = calloutView.findViewById(R.id.details)
    }

    /**
     * The menu is inflated here only when hosted by CalloutActivity. In other hosts this does
     * nothing and the toolbar menu is used.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (activity != null && activity is CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_mail_menu, menu)
            setMenuOptions(menu)
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    /**
     * The setup order matters. Arguments and holder data are read first, then initView binds the
     * views and showLoadingView shows the spinner before either data path renders. The result
     * model path may finish later, in a fetch callback.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        calloutView = inflater.inflate(R.layout.searchsdk_callout, container, false)
        setHasOptionsMenu(true)
        saveBookmark = arguments?.getBoolean("save_bookmark") == true
        isOfdEnabled = arguments?.getBoolean("is_ofd") == true
        // The holder supplies the current result. The mail result model is only set when that
        // result really is a MailResultViewModel; otherwise the preview path below is taken.
        this.resultViewModel = SearchResultsHolder.getInstance().currentResultViewModel
        if (resultViewModel is MailResultViewModel) this.mailResultViewModel = resultViewModel as MailResultViewModel
        if (SearchResultsHolder.getInstance().currentMetaDataObject != null) this.mailMetaData = SearchResultsHolder.getInstance().currentMetaDataObject as MailMetaData
        initView(calloutView)
        showLoadingView()
        setHasOptionsMenu(true)
        if (mailResultViewModel != null) {
            createCalloutView()
        } else {
            // Without a result model, a callout must already exist in previewViewModel or the
            // holder. If neither has one, an error layout is shown in place of content, chosen by
            // network state as in the fetch callback.
            if (previewViewModel?.calloutResponse == null && SearchResultsHolder.getInstance().currentCalloutViewModel == null) {
                if (activity != null && isAdded) {
                    progressBarLayout.visibility = View.GONE
                    content.visibility = View.GONE
                    messageLayout.visibility = View.VISIBLE
                    if (!NetworkUtil.isInternetAvailable(context)) {
                        messageText.setText(R.string.searchsdk_error_no_network_connectivity)
                        messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again)
                        messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity)
                        retry.visibility = View.GONE
                    } else {
                        messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong)
                        messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong)
                        messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page)
                        retry.visibility = View.VISIBLE
                    }
                }
            } else {
                // previewViewModel takes priority. The holder's current callout is used only when
                // the preview has no response.
                mailCalloutViewModel = previewViewModel?.calloutResponse as MailCalloutViewModel?

                if(mailCalloutViewModel == null){
                    mailCalloutViewModel = SearchResultsHolder.getInstance().currentCalloutViewModel as MailCalloutViewModel
                }
                val subject = mailCalloutViewModel?.getSubject()
                this.isUnRead = mailCalloutViewModel?.isMailUnread()
                val senderZuid = mailCalloutViewModel?.getSenderZuid()
                if (DataUtil.isValid(senderZuid)) {
                    val userImageURL = URLGenerators.getContactsImageURL(senderZuid)
                    GlideImageLoader.loadCircularImage(userImageURL, image, context)
                }
                if (subject != null && subject.length > 0) {
                    this.subject.text = subject

                } else {
                    this.subject.setTextColor(Color.GRAY)
                    this.subject.setText(R.string.searchsdk_search_results_mail_no_subject)
                }
                // This path applies the unread font once and adds no read-status observer, because
                // the observer belongs to the result model.
                if(mailCalloutViewModel != null && mailCalloutViewModel!!.isMailUnread()) this.subject.applyBoldCustomFont(context) else this.subject.applyRegularCustomFont(context)

                this.sender_name.text = mailCalloutViewModel?.getFromAddress()
                this.sender_name.setTextColor(resources.getColor(R.color.searchsdk_clickable_text_color))
                this.sender_name.setOnClickListener {
                    userMiniProfile = UserMiniProfile()
                    // The profile takes its name from the from address and its email from emailID
                    // on the callout model.
                    userMiniProfile.fullName = mailCalloutViewModel!!.getFromAddress()
                    userMiniProfile.eMailId = mailCalloutViewModel!!.emailID
                    userMiniProfile.zuid = mailCalloutViewModel!!.getSenderZuid()

                    callUserMiniProfile(userMiniProfile)
                }
                folder_name.text = mailCalloutViewModel?.getFolderName()
                // The time is only written when it is non-empty, so an empty value leaves the
                // layout's text in place.
                if (mailCalloutViewModel?.getTime() != null) {
                    if (!mailCalloutViewModel?.getTime().isNullOrEmpty()) this.time.text = mailCalloutViewModel?.getTime()
                }
                // On this path the marker follows whether an attachment list exists, even an empty
                // one. The result model path uses hasAttachments instead.
                if (mailCalloutViewModel?.getMailAttachments() != null) {
                    this.attachmentIcon.visibility = View.VISIBLE
                } else {
                    attachmentIcon.visibility = View.GONE
                }
                setUI(mailCalloutViewModel)
            }
        }
        return calloutView
    }

    /**
     * Outside CalloutActivity, the fragment's own toolbar carries the mail menu. It is cleared
     * before inflating so a re-created view does not duplicate items. Click handling is only
     * attached when a result model exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity != null && activity !is CalloutActivity) {
            if (toolbar.menu != null) toolbar.menu.clear()
            toolbar.inflateMenu(R.menu.searchsdk_mail_menu)
            if (mailResultViewModel != null) {
                val menu = toolbar.menu
                setMenuOptions(menu)
                toolbar.setOnMenuItemClickListener { item: MenuItem -> handleToolbarClickEvents(item) }
            } else {
                val menu = toolbar.menu
                setMenuOptions(menu)
            }
        }
    }

    /**
     * Inside CalloutActivity, activity menu clicks are routed to handleToolbarClickEvents when
     * either model is present. Otherwise the default handling applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (activity != null && activity is CalloutActivity && (mailResultViewModel != null || calloutViewModel != null)) {
            handleToolbarClickEvents(item)
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Handles every mail menu item. For each action it prefers the result model and falls back to
     * the callout model. Handled items return true; the read/unread and bookmark items fall
     * through and return false even after acting.
     */
    private fun handleToolbarClickEvents(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.reply) {
            if (mailResultViewModel != null) {
                val replyAction = MailActionListner(context, "reply", mailResultViewModel)
                replyAction.handleRedirection(content)
            } else if (mailCalloutViewModel != null) {
                val replyAction = MailActionListner(context, "reply", mailCalloutViewModel)
                replyAction.handleRedirection(content)
            }
            return true
        } else if (id == R.id.reply_all) {
            if (mailResultViewModel != null) {
                val replyAction = MailActionListner(context, "replyall", mailResultViewModel)
                replyAction.handleRedirection(content)
            } else if (mailCalloutViewModel != null) {
                val replyAction = MailActionListner(context, "replyall", mailCalloutViewModel)
                replyAction.handleRedirection(content)
            }
            return true
        } else if (id == R.id.forward) {
            if (mailResultViewModel != null) {
                val forwardAction = MailActionListner(context, "forward", mailResultViewModel)
                forwardAction.handleRedirection(content)
            } else if (mailCalloutViewModel != null) {
                val forwardAction = MailActionListner(context, "forward", mailCalloutViewModel)
                forwardAction.handleRedirection(content)
            }
            return true
        } else if (id == R.id.open_in_parent_app_menu) {
            if (mailResultViewModel != null) {
                val mailCalloutListner = ResultCallOutListener(context, mailResultViewModel, SearchResultsHolder.getInstance().currentMetaDataObject, ActionContext.Callout)
                mailCalloutListner.handleRedirection(content)
            }else if (mailCalloutViewModel != null) {
                val mailCalloutListener = ResultCallOutListener(context,mailCalloutViewModel,ActionContext.Callout)
                mailCalloutListener.handleRedirection(content)
            }
            return true
        } else if (id == R.id.read_unread_action) {
            if (mailMetaData != null) {
                if(mailResultViewModel != null) changeMailReadAndUnreadStatus(mailResultViewModel!!.isMailUnread);
            }
        } else if (id == R.id.flag) {
            // The flag dialog reads its data from the activity-scoped MailActionViewModel, filled
            // here with the context and whichever model exists. The dialog is then shown with
            // dialog_name 5.
            var mailActionViewModel: MailActionViewModel? = null
            if (activity != null) {
                mailActionViewModel = ViewModelProvider(activity!!).get(MailActionViewModel::class.java)
            }
            if (mailActionViewModel != null) {
                mailActionViewModel.context = context
            }
            if (mailResultViewModel != null) {
                if (mailActionViewModel != null) {
                    mailActionViewModel.mailResultViewModel = mailResultViewModel
                }
            } else if (mailCalloutViewModel != null) {
                if (mailActionViewModel != null) {
                    mailActionViewModel.mailCalloutResponse = mailCalloutViewModel
                }
            }
            val dialogFragment: DialogFragment = ZOSBaseBottomDialog()
            val arguments = Bundle()
            arguments.putInt("dialog_name", 5)
            dialogFragment.arguments = arguments
            if (activity != null) {
                dialogFragment.show(activity!!.supportFragmentManager, "action_Dialog")
            }
            return true
        } else if (id == R.id.label) {
            // Same hand-off as the flag action, but the dialog is shown with dialog_name 6.
            var mailActionViewModel: MailActionViewModel? = null
            if (activity != null) {
                mailActionViewModel = ViewModelProvider(activity!!).get(MailActionViewModel::class.java)
            }
            if (mailActionViewModel != null) {
                mailActionViewModel.context = context
            }
            if (mailResultViewModel != null) {
                if (mailActionViewModel != null) {
                    mailActionViewModel.mailResultViewModel = mailResultViewModel
                }
            } else if (mailCalloutViewModel != null) {
                if (mailActionViewModel != null) {
                    mailActionViewModel.mailCalloutResponse = mailCalloutViewModel
                }
            }
            val dialogFragment: DialogFragment = ZOSBaseBottomDialog()
            val arguments = Bundle()
            arguments.putInt("dialog_name", 6)
            dialogFragment.arguments = arguments
            if (activity != null) {
                dialogFragment.show(activity!!.supportFragmentManager, "action_Dialog")
            }
            return true
        }else if(id == R.id.save_as_bookmark){
            super.showSaveBookmarkDialog()
        }
        return false
    }
    /**
     * Stores the profile, context, the fragment's root view, and the OFD flag in the
     * activity-scoped UserMiniProfileResultViewModel. It then shows a bottom dialog with
     * dialog_name 10 that can read them from there.
     */
    private fun callUserMiniProfile(userMiniProfile: UserMiniProfile){
        val miniProfileViewModel = ViewModelProvider(activity!!).get(UserMiniProfileBottomDialog.UserMiniProfileResultViewModel::class.java)
        miniProfileViewModel.userMiniProfile = userMiniProfile
        miniProfileViewModel.context = context
        miniProfileViewModel.tostView = view
        miniProfileViewModel.setOfdEnabled(isOfdEnabled)
        val dialogFragment: DialogFragment = ZOSBaseBottomDialog()
        val bundle = Bundle()
        bundle.putInt("dialog_name", 10)
        dialogFragment.arguments = bundle
        if (activity != null) {
            dialogFragment.show(activity!!.supportFragmentManager, "action_Dialog")
        }
    }

    /**
     * Builds the mark-read URL from the result model's entity and account IDs, with status true
     * meaning read. The request is sent only when the network is available; otherwise a long toast
     * reports no connectivity and nothing is sent.
     */
    private fun changeMailReadAndUnreadStatus(status: Boolean){
        val url: String = ZalreTecAction.MarkReadBuilder().withEntityId(mailResultViewModel?.entityID).withAccountId(mailResultViewModel?.accountID.toString()).setRead(status).build().buildMailItemUrl()
        if (NetworkUtil.isInternetAvailable(context)) ParamRequests.fetchStringWithParams(url,null,  MailReadStatusCallBack(status,this))
        else Toast.makeText(activity, R.string.searchsdk_error_no_network_connectivity, Toast.LENGTH_LONG).show()
    }

    /**
     * The read-status observers added in createCalloutView and setMenuOptions are tied to this
     * fragment, so they pause while it is stopped and are removed when it is destroyed.
     */
    override fun onStop() {
        super.onStop()
    }

    /**
     * Removes read-status observers registered with this fragment as owner, after the superclass
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mailResultViewModel?.readStatusLiveData?.removeObservers(this)
    }

    /**
     * Swaps the content and message layouts for the spinner and starts the rotation animation on
     * the loading image. setUI and the error paths hide the spinner again.
     */
    fun showLoadingView() {
        content.visibility = View.GONE
        messageLayout.visibility = View.GONE
        progressBarLayout.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.searchsdk_rotation)
        loadingImage.startAnimation(animation)
    }

}
