/*
 * Shows a callout screen for one Zendesk contact, built on the profile callout base class.
 * bindData fills the inherited profile fields from either a search-result view model or a callout
 * view model, renders them with setDataInView, then appends a section listing the contact's user
 * interactions to detailLayout. Each interaction row opens a bottom dialog, and ten or more
 * interactions add a "view more" card that redirects through ResultCallOutListener. The toolbar
 * menu is set up by onViewCreated when the host is not CalloutActivity and by onCreateOptionsMenu
 * when it is; both use setMenuOptions, and menu actions prefer the result view model's deep link
 * over the callout one.
 */
package com.zoho.searchsdk.fragments.callout

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.zoho.search.android.client.model.callout.UserInteraction
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.activities.callout.CalloutActivity
import com.zoho.searchsdk.analytics.ActionContext
import com.zoho.searchsdk.cache.SearchResultsHolder
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener
import com.zoho.searchsdk.util.ColorUtil
import com.zoho.searchsdk.util.IntentActionHandler
import com.zoho.searchsdk.util.ToastUtil
import com.zoho.searchsdk.view.ZOSTextView
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog
import com.zoho.searchsdk.viewmodel.callout.ZendeskCalloutViewModel
import com.zoho.searchsdk.viewmodel.search.ZendeskResultViewModel

class ZendeskContactCalloutFragment : ProfileCallOutFragment() {

    /**
     * Filled in both branches of bindData; it is the only source of interactions and the target of
     * the "view more" redirection.
     */
    private var zendeskCalloutViewModel: ZendeskCalloutViewModel? = null
    /**
     * Set only when a result view model was passed in, so its being non-null is what makes the
     * menu actions use its deep link and metadata.
     */
    private var zendeskResultViewModel: ZendeskResultViewModel? = null


    /**
     * The source is chosen in order: resultViewModel if present, else the preview's callout
     * response, else the holder's current callout. If none exists, the profile fields keep their
     * previous values, but backgrounds are still set and setDataInView still runs.
     */
    override fun bindData() {
        if (this.resultViewModel != null) {
            // The passed-in result view model must be a ZendeskResultViewModel; a different
            // non-null type makes this cast throw.
            zendeskResultViewModel = this.resultViewModel as ZendeskResultViewModel?
            contactName = zendeskResultViewModel?.title
            toolbarTitle = contactName
            mobileNum = zendeskResultViewModel?.mobileNumber
            mailId = zendeskResultViewModel?.emailID
            photoURL = zendeskResultViewModel?.getPhoto()
            secondRowTitle = zendeskResultViewModel?.emailID
            thirdRowTitle = zendeskResultViewModel?.getRole()
            fourthRowTitle = zendeskResultViewModel?.getOrganizationName()

            // The badge is made visible only for an active user; otherwise its visibility stays as
            // the layout defines it. Its background must be a GradientDrawable, and the stroke is
            // 3 px in the app color.
            if(zendeskResultViewModel?.getActive() == true) {
                statusText.visibility = View.VISIBLE
                val drawable: GradientDrawable = statusText.background as GradientDrawable
                statusText.setText(R.string.searchsdk_zendesk_callout_active_user)
                context?.let { drawable.setStroke(3, it.getColor(ColorUtil.getAppColor())) }

            }
            // In this branch the profile comes from the result, while interactions still come from
            // the holder's current callout view model.
            zendeskCalloutViewModel = SearchResultsHolder.getInstance().getCurrentCalloutViewModel() as ZendeskCalloutViewModel?
        } else if (previewViewModel.getCalloutResponse() != null ||
            SearchResultsHolder.getInstance().currentCalloutViewModel != null
        ) {
            // The preview response takes priority, and the holder is read only when that response
            // is null.
            zendeskCalloutViewModel = previewViewModel.getCalloutResponse() as ZendeskCalloutViewModel?
            if (zendeskCalloutViewModel == null)
                zendeskCalloutViewModel =
                    SearchResultsHolder.getInstance().getCurrentCalloutViewModel() as ZendeskCalloutViewModel?
            contactName = zendeskCalloutViewModel?.title
            toolbarTitle = contactName
            mobileNum = zendeskCalloutViewModel?.mobileNumber
            mailId = zendeskCalloutViewModel?.emailID
            photoURL = zendeskCalloutViewModel?.photo
            secondRowTitle = zendeskCalloutViewModel?.emailID
            thirdRowTitle = zendeskCalloutViewModel?.role
            fourthRowTitle = zendeskCalloutViewModel?.organizationName



            if (zendeskCalloutViewModel?.active == true) {
                statusText.visibility = View.VISIBLE
                val drawable: GradientDrawable = statusText.background as GradientDrawable
                statusText.setText(R.string.searchsdk_zendesk_callout_active_user)
                context?.let { drawable.setStroke(3, it.getColor(ColorUtil.getAppColor())) }
            }

        }
        // These backgrounds are applied whichever branch ran, and neither is applied when the
        // fragment has no context.
        context?.resources?.let {
            staticLayout.setBackgroundColor(it.getColor(R.color.searchsdk_results_background_color))
        }
        context?.resources?.let {
            view.findViewById<LinearLayout>(R.id.coordinatorLayout).setBackgroundColor(it.getColor(R.color.searchsdk_results_color))
        }

        // Interactions are appended only after the inherited fields have been rendered.
        setDataInView()
        // The interaction section, including its "no tickets" message, appears only when the list
        // is non-null; an empty list shows that message.
        if (zendeskCalloutViewModel != null && zendeskCalloutViewModel?.userInteractions != null) {
            zendeskCalloutViewModel?.userInteractions?.let { addInteractions(it) }
        }

    }

    private fun addInteractions(
        interactions: List<UserInteraction>
    ) {
        // The inflater comes from the activity, so nothing is added once the fragment is detached.
        if (activity != null && isAdded) {
            var inflater =
                this.activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            var view = inflater.inflate(R.layout.searchsdk_zendesk_user_detail_section, null)

            var title = view.findViewById<ZOSTextView>(R.id.title)
            var subTitle = view.findViewById<ZOSTextView>(R.id.subtitle)
            title.text = context?.getString(R.string.searchsdk_zendesk_callout_requested_tickets)
            title.applyBoldCustomFont(context)
            var cardsContainer = view.findViewById<LinearLayout>(R.id.zendesk_container)

            // For example, with three interactions, three rows are added, and only the row at
            // index 2 (size - 1) shows its separator line.
            if (interactions.isNotEmpty()) {
                for (i in interactions.indices) {
                    var interaction = interactions[i]
                    val child = inflater.inflate(R.layout.searchsdk_user_interaction_item, null)
                    val contentType = child.findViewById<ZOSTextView>(R.id.title)
                    contentType.text = interaction.buildDisplayText()
                    context?.resources?.let {
                        contentType.setTextColor(
                            it.getColor(
                                R.color.searchsdk_text_dark_color
                            )
                        )
                    }
                    child.findViewById<ZOSTextView>(R.id.status).text = interaction.customStatus
                    child.findViewById<ZOSTextView>(R.id.updated_time).text =
                        interaction.updatedTime
                    if (i == interactions.size - 1 ){
                        child.findViewById<View>(R.id.line_separator).visibility = View.VISIBLE
                    }
                    cardsContainer.addView(child)
                    // Each listener captures its own interaction, so the bottom dialog receives
                    // that row's URL, id and subject; the dialog is hosted by this fragment's
                    // child fragment manager.
                    child.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putInt("dialog_name", 9)
                        bundle.putString("zendesk_url", interaction.externalURL)
                        bundle.putString("zendesk_id", interaction.id)
                        bundle.putString("zendesk_subject", interaction.subject)
                        var contentBottomSheetDialog = ZOSBaseBottomDialog()
                        contentBottomSheetDialog.arguments = bundle
                        contentBottomSheetDialog.show(childFragmentManager, "action_Dialog")
                    }
                }
                // The section view is added only after all rows are in its container.
                detailLayout.addView(view)
                // The "view more" card is added below the section once the list reaches 10. For
                // example, 9 interactions show no card and 10 show one.
                if (interactions.size >= 10) {
                    addViewMore()
                }
            } else {
                cardsContainer.visibility = View.GONE
                subTitle.visibility = View.VISIBLE
                subTitle.text = context?.getString(R.string.searchsdk_zendesk_callout_user_no_tickets)
                detailLayout.addView(view)
            }
        }
    }

    /**
     * Uses the activity's inflater with no null check, so it must be called only while the
     * fragment is attached, as addInteractions ensures.
     */
    private fun addViewMore() {
        var inflater =
            this.activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val child = inflater.inflate(R.layout.searchsdk_user_interaction_view_more, null)
        val cardView = child.findViewById<CardView>(R.id.view_more_tickets)
        // The night bit is masked out of uiMode: night mode gets a fixed result background tint,
        // and day mode gets a saturated form of the app color.
        if (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        ) {
            cardView.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.searchsdk_result_background_color));
        }else{
            cardView.backgroundTintList = ColorStateList.valueOf(
                ColorUtil.saturatedColor(resources.getColor(ColorUtil.getAppColor())));
        }
        // This redirection always uses the callout view model, even when the screen was built from
        // a result view model.
        cardView.setOnClickListener {
            ResultCallOutListener(
                context,
                zendeskCalloutViewModel,
                ActionContext.Callout
            ).handleRedirection(view)
        }
        detailLayout.addView(child)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This route applies only when the fragment has its own toolbar, meaning the host is not
        // CalloutActivity; otherwise the base class's onViewCreated is not called here at all.
        if(activity!=null && activity !is CalloutActivity) {
            // The toolbar menu is cleared before super.onViewCreated runs, and its options and
            // click listener are applied after it.
            if (toolbar.menu!=null) {
                toolbar.menu.clear()
            }
            super.onViewCreated(view, savedInstanceState)
            val menu = toolbar!!.menu
            setMenuOptions(menu)
            toolbar.setOnMenuItemClickListener { item: MenuItem ->
                handleToolbarClickEvents(item)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inside CalloutActivity the activity's options menu is cleared, rebuilt by the base
        // class, and then adjusted by setMenuOptions.
        if(activity!=null && activity is CalloutActivity) {
            menu.clear()
            super.onCreateOptionsMenu(menu, inflater)
            setMenuOptions(menu)
        }
    }
    /**
     * Returns true for each handled item. open_in_app returns false when neither view model is
     * set, as does any unknown item.
     */
    private fun handleToolbarClickEvents(item: MenuItem): Boolean {
        if (item.itemId == R.id.mail) {
            if (context != null && isAdded) {
                IntentActionHandler.startSendMailIntent(requireContext(), mailId, contactName, null, null)
            }
            return true
        } else if (item.itemId == R.id.copy) {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The link comes from the result view model when present, otherwise from the callout
            // view model; if both are null, the clip holds null.
            var link : String?=null
            if (zendeskResultViewModel!=null ){
                link = zendeskResultViewModel?.deepLinkingURI.toString()
            }else if(zendeskCalloutViewModel!=null){
                link = zendeskCalloutViewModel?.deepLinkingURI.toString()
            }
            val clip = ClipData.newPlainText("", link)
            clipboard.setPrimaryClip(clip)
            ToastUtil.showCopyToast(getView())
            return true
        }
        else if (item.itemId == R.id.share) {
            // This shares the same link choice as copy, as plain text through a system chooser
            // with no title.
            var intent = Intent()
            intent.action = Intent.ACTION_SEND
            var link: String? = null
            if (zendeskResultViewModel != null){
                link = zendeskResultViewModel?.deepLinkingURI.toString()
            }else if(zendeskCalloutViewModel != null) {
                link = zendeskCalloutViewModel?.deepLinkingURI.toString()
            }
            intent.putExtra(Intent.EXTRA_TEXT, link)
            intent.type = "text/plain"
            val shareIntent = Intent.createChooser(intent, null)
            startActivity(shareIntent)
            return true
        }
        else if(item.itemId == R.id.open_in_app){
            if(zendeskResultViewModel != null){
                // Only the result route passes the holder's current metadata object to the
                // listener.
                ResultCallOutListener(
                    context,
                    zendeskResultViewModel,
                    SearchResultsHolder.getInstance().currentMetaDataObject,
                    ActionContext.Callout
                ).handleRedirection(view)
                return true
            }else if(zendeskCalloutViewModel != null){
                ResultCallOutListener(
                    context,
                    zendeskCalloutViewModel,
                    ActionContext.Callout
                ).handleRedirection(view)
                return true
            }
        }
        else if (item.itemId == R.id.save_as_bookmark) {
            showSaveBookmarkDialog()
            return true
        }

        return false
    }

    /**
     * This hides open_in_cliq, shows copy and share, and labels open_in_app with the Zendesk app
     * name. The bookmark item is shown only when dashboards are enabled and saveBookmark is set.
     */
    private fun setMenuOptions(menu: Menu) {
        menu.findItem(R.id.open_in_cliq).setVisible(false)
        var openInApp = menu.findItem(R.id.open_in_app)
        openInApp.title = context?.getString(R.string.searchsdk_quick_actions_open_in_parent_app, context?.getString(R.string.searchsdk_zendesk_app_name))
        menu.findItem(R.id.copy).setVisible(true)
        menu.findItem(R.id.share).setVisible(true)
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark)
    }
}
