/*
 * Shows a Zendesk ticket or user callout, starting either from a search result view model or, when
 * none is held, from a stored callout view model. onCreateView picks the source and shows a
 * loading state. It then either reuses a cached callout response or sends a Zendesk request, whose
 * callback converts the response and hands it to setUI. setUI sends users to a nested contact
 * fragment and tickets to an embedded WebView preview below static requester, assignee, priority,
 * status and organization rows. Menu actions go to the host activity's menu inside CalloutActivity
 * and to the fragment's own toolbar everywhere else.
 */
package com.zoho.searchsdk.fragments.callout

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import app.search.parse.CalloutError
import app.search.parse.CalloutResponse
import app.search.parse.SearchRequest

import com.zoho.search.android.client.SearchClientSDK
import com.zoho.search.android.client.callout.CalloutRequestCallback
import com.zoho.search.android.client.model.search.results.ZendeskResult
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskAccount
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.activities.callout.CalloutActivity
import com.zoho.searchsdk.analytics.ActionContext
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger
import com.zoho.searchsdk.cache.SearchResultsHolder
import com.zoho.searchsdk.data.DBQueryUtil
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener
import com.zoho.searchsdk.util.DataModelToViewModelUtil
import com.zoho.searchsdk.util.NetworkUtil
import com.zoho.searchsdk.util.ToastUtil
import com.zoho.searchsdk.view.ZOSTextView
import com.zoho.searchsdk.view.ZOSToolbar
import com.zoho.searchsdk.viewmodel.callout.ZendeskCalloutViewModel
import com.zoho.searchsdk.viewmodel.search.ZendeskResultViewModel

/**
 * This class is responsible for showing the callout UI for Zendesk results tickets and contacts
 */

class ZendeskCalloutFragment : BaseCalloutFragment() {
    /**
     * Zendesk account looked up in the local database by portal or account ID. Only its app ID is
     * used, as the app ID of the callout request, so a missing account leaves that ID null.
     */
    private var zendeskAccount: ZendeskAccount? = null

    //UI DECLARATIONS
    private lateinit var title: ZOSTextView
    /**
     * Ticket area holding the static field rows and the WebView. Only the ticket branch of setUI
     * shows it; the loading and error states hide it.
     */
    private lateinit var ticketLayout: LinearLayout
    private lateinit var staticLayout: LinearLayout
    private lateinit var webview: WebView
    private lateinit var from: ZOSTextView
    private lateinit var assignee: ZOSTextView
    private lateinit var priority: ZOSTextView
    private lateinit var status: ZOSTextView
    private lateinit var org: ZOSTextView
    private lateinit var fromLayout: RelativeLayout
    private lateinit var assigneeLayout: RelativeLayout
    private lateinit var priorityLayout: RelativeLayout
    private lateinit var statusLayout: RelativeLayout
    private lateinit var priorityStatusLayout: RelativeLayout
    private lateinit var orgLayout: RelativeLayout
    /**
     * Host for the nested contact fragment. It is visible only in the user branch of setUI.
     */
    private lateinit var container: LinearLayout
    private lateinit var progressBarLayout: LinearLayout
    private lateinit var loadingImage: ImageView
    private lateinit var messageLayout: LinearLayout
    private lateinit var messageImage: ImageView
    private lateinit var messageText: ZOSTextView
    private lateinit var messageInfo: ZOSTextView
    private lateinit var retry: ZOSTextView
    private lateinit var webViewProgress: LinearLayout
    private lateinit var webViewLoadingImage: ImageView
    private lateinit var toolbar: ZOSToolbar

    //CALLOUTVIEWMODELS
    private var zendeskResultViewModel: ZendeskResultViewModel? = null
    /**
     * Callout data being shown, taken from the cached response, the preview view model, the shared
     * holder or the request callback. When there is no result view model, the callback updates
     * only its previewURL and keeps its other fields.
     */
    private var zendeskCalloutViewModel: ZendeskCalloutViewModel? = null

    /**
     * To set up the UI based on the call out view model
     * Based on the type of module used, different UI will be set from contact and ticket callout views
     * @param zendeskCalloutViewModel call out view model to render the views
     */
    private fun setUI(zendeskCalloutViewModel: ZendeskCalloutViewModel?) {
        // The module decides the layout: USER goes to the nested contact fragment and TICKET to
        // the WebView preview. Any other value, including a null view model, goes to the error
        // view.
        if (zendeskCalloutViewModel?.module == ZendeskResult.ZendeskModuleType.USER) {
            ticketLayout.visibility = View.GONE
            progressBarLayout.visibility = View.GONE
            messageLayout.visibility = View.GONE
            container.visibility = View.VISIBLE
            // Puts the view model in the shared holder before the nested fragment is created.
            // onCreateView also falls back to this holder when it has neither a result nor a
            // preview model.
            SearchResultsHolder.getInstance().currentCalloutViewModel = zendeskCalloutViewModel
            val zendeskContactCalloutFragment = ZendeskContactCalloutFragment()
            val bundle = Bundle()
            // Passes this fragment's bookmark flag to the nested fragment under the
            // "save_bookmark" key.
            bundle.putBoolean("save_bookmark", this.saveBookmark)
            zendeskContactCalloutFragment.arguments = bundle
            // The transaction runs only while the fragment is attached. Otherwise the container is
            // left visible but empty.
            if (context != null && isAdded) {
                childFragmentManager.beginTransaction().replace(R.id.preview_fragment_container, zendeskContactCalloutFragment)
                    .commit()
            }
        } else if (zendeskCalloutViewModel?.module == ZendeskResult.ZendeskModuleType.TICKET) {
            val url: String? = zendeskCalloutViewModel.previewURL
            ticketLayout.visibility = View.VISIBLE
            progressBarLayout.visibility = View.GONE
            messageLayout.visibility = View.GONE
            container.visibility = View.GONE
            // JavaScript is turned on for the preview page, while geolocation, automatic window
            // opening and multiple windows are turned off. Network and image loads are allowed
            // explicitly.
            webview.settings.javaScriptEnabled = true
            webview.settings.setGeolocationEnabled(false)
            webview.settings.blockNetworkLoads = false
            webview.settings.blockNetworkImage = false
            webview.settings.javaScriptCanOpenWindowsAutomatically = false
            webview.settings.setSupportMultipleWindows(false)
            // With a preview address, the spinner stays until onPageFinished hides it and shows the WebView.
            webViewProgress.visibility = View.VISIBLE
            // The spinner animation starts only while attached; the spinner layout itself is shown
            // either way.
            if (context != null && isAdded) {
                val rotation = AnimationUtils.loadAnimation(context, R.anim.searchsdk_rotation)
                webViewLoadingImage.startAnimation(rotation)
            }
            if (url != null) {
                webview.loadUrl(url)
                webview.webViewClient = object : WebViewClient() {
                    // Called when the page finishes loading; it swaps the spinner for the loaded
                    // WebView.
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        webViewProgress.visibility = View.GONE
                        webview.visibility = View.VISIBLE
                    }

                    // Every navigation the page starts is handed to an external ACTION_VIEW
                    // intent, and true is returned, so the WebView itself never leaves the
                    // preview. If no app can open the link, the exception is logged as non-fatal
                    // and nothing else happens.
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        try {
                            val i = Intent(
                                Intent.ACTION_VIEW,
                                request.url
                            )
                            startActivity(i)
                        } catch (e: ActivityNotFoundException) {
                            ExceptionLogger.logNonFatalException(e)
                        }
                        return true
                    }
                }
            } else {
                // With no preview address, the spinner is hidden and the error view is shown
                // instead of an empty WebView.
                webViewProgress.visibility = View.GONE
                showErrorView()
            }
        } else {
            showErrorView()
        }
    }

    /**
     * To set the ticket values from the result view model and fetch the callout data for it
     */
    private fun createCalloutView() {
        // For tickets, the static rows are filled from the search result right away, so they are
        // ready when setUI later reveals the ticket layout.
        if (zendeskResultViewModel?.getModule() == ZendeskResult.ZendeskModuleType.TICKET) {
            setView(
                fromLayout,
                zendeskResultViewModel?.getRequesterName(),
                from
            )
            setView(
                assigneeLayout,
                zendeskResultViewModel?.getAssigneeName(),
                assignee
            )
            setView(
                priorityLayout,
                zendeskResultViewModel?.getPriority(),
                priority
            )
            setView(
                statusLayout,
                zendeskResultViewModel?.getCustomStatus(),
                status
            )
            setView(
                orgLayout,
                zendeskResultViewModel?.getOrganizationName(),
                org
            )
            // The combined priority and status row is hidden only when both values are null or
            // empty. With priority "High" and no status it stays visible, and setView hides just
            // the status part.
            if (zendeskResultViewModel?.getPriority().isNullOrEmpty() && zendeskResultViewModel?.getCustomStatus().isNullOrEmpty()) {
                priorityStatusLayout.visibility = View.GONE
            } else {
                priorityStatusLayout.visibility = View.VISIBLE
            }
        }

        // A cached response is reused only when one exists and the module is not TICKET. A USER
        // result with a cached response renders at once through setUI. A TICKET result always
        // falls through to a new request, even when a response is cached.
        if (!(calloutViewModel.calloutResponse == null || this.zendeskResultViewModel?.getModule() == ZendeskResult.ZendeskModuleType.TICKET)) {
            zendeskCalloutViewModel =
                calloutViewModel.calloutResponse as ZendeskCalloutViewModel
            setUI(zendeskCalloutViewModel)
            return
        }

        // The request takes a user ID or a ticket ID from entityID, depending on the module, the
        // connector ID from portalID and the app ID from the looked-up account. A module that is
        // neither USER nor TICKET adds no entity ID.
        val zendeskRequestBuilder = SearchRequest.ZendeskRequestBuilder(
            zendeskResultViewModel?.serviceName
        )

        if (zendeskResultViewModel?.getModule() == ZendeskResult.ZendeskModuleType.USER) {
            zendeskRequestBuilder.withUserId(
                zendeskResultViewModel?.entityID
            )
        } else if (zendeskResultViewModel?.getModule() === ZendeskResult.ZendeskModuleType.TICKET) {
            zendeskRequestBuilder.withTicketId(zendeskResultViewModel?.entityID)
        }
        zendeskRequestBuilder.withConnectorId(zendeskResultViewModel?.portalID)
        zendeskRequestBuilder.withAppId(zendeskAccount?.appID)
        zendeskRequestBuilder.build()
        // On success the callback created here caches the result and calls setUI; on failure it
        // shows the error view.
        SearchClientSDK.getCalloutAPI().fetchCalloutData(
            zendeskRequestBuilder.build(),
            createRequestCallBack()
        )
    }

    /**
     * To create the callbacks for the contact or ticket callout requests
     * Based on the response, the UI will be set
     * If the request fails, the error view will be shown
     */
    private fun createRequestCallBack(): CalloutRequestCallback {
        val anonymousCalloutCallback: CalloutRequestCallback =
            object : CalloutRequestCallback {
                override fun onCallOutRequestReady() {}
                override fun onCalloutRequestCompleted(calloutResponse: CalloutResponse) {
                    // With a search result, a complete callout view model is built from the
                    // response and the result. Without one (the preview path), only the preview
                    // address is copied into the existing model, which keeps its other stored
                    // fields.
                    if(zendeskResultViewModel!=null){
                        zendeskCalloutViewModel = DataModelToViewModelUtil.getCalloutViewModel(
                            calloutResponse.result,
                            zendeskResultViewModel,
                            zendeskResultViewModel?.serviceName
                        ) as ZendeskCalloutViewModel
                    }else{
                        val calloutViewModel = DataModelToViewModelUtil.getCalloutViewModel(
                            calloutResponse.result,
                            zendeskCalloutViewModel?.serviceName
                        ) as ZendeskCalloutViewModel

                        zendeskCalloutViewModel?.previewURL = calloutViewModel.previewURL
                    }
                    // Storing the model as the callout response lets createCalloutView reuse it
                    // for user callouts instead of fetching them again.
                    calloutViewModel.calloutResponse = zendeskCalloutViewModel
                    setUI(zendeskCalloutViewModel)
                }

                // Every request error ends in the error view, where showErrorView chooses between
                // the offline message and the generic one.
                override fun onCalloutRequestError(calloutError: CalloutError) {
                    showErrorView()
                }
            }
        return anonymousCalloutCallback
    }

    /**
     * To set up the open in app title, the copy and share options and the saved bookmarks option based on the dashboards availability
     * @param menu object of the options menu
     */
    private fun setMenuOptions(menu: Menu) {
        val openInAppItem = menu.findItem(R.id.open_in_app)
        // The title is the "open in parent app" text, filled in with the Zendesk app name. Without
        // a context the title is set to null.
        openInAppItem.title = if (context != null) context?.getString(
            R.string.searchsdk_quick_actions_open_in_parent_app,
            context?.getString(R.string.searchsdk_zendesk_app_name)
        ) else null
        // Copy is always visible and share follows the SDK flag. Bookmark needs both dashboards
        // enabled and this fragment's saveBookmark flag.
        menu.findItem(R.id.copy).isVisible = true
        menu.findItem(R.id.share).isVisible = ZohoOneSearchSDK.isShareURLEnabled()
        menu.findItem(R.id.save_as_bookmark).isVisible =
            ZohoOneSearchSDK.getDashboardsEnabled() && this.saveBookmark

    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // The host menu is used only inside CalloutActivity. Elsewhere, onViewCreated puts the
        // same menu on the fragment's own toolbar, so only one of the two paths ever applies.
        if (activity != null && activity is CalloutActivity) {
            menuInflater.inflate(R.menu.searchsdk_callout_menu, menu)
            setMenuOptions(menu)
            super.onCreateOptionsMenu(menu, menuInflater)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Inside CalloutActivity, menu clicks go to the shared handler. Outside it, they are left
        // to the default handling.
        return if (activity != null && activity is CalloutActivity) {
            handleToolbarClickEvents(item)
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val inflatedView = inflater.inflate(R.layout.searchsdk_fragment_zendesk_callout, container, false)
        setHasOptionsMenu(true)
        // initViews must run before showLoadingView or any other UI call, because every view field
        // is lateinit and reading one before assignment throws.
        initViews(inflatedView)
        // The source is checked in this order: the result view model in the shared holder, then
        // the preview view model's callout response, then the holder's current callout view model.
        // If none is present, the error view is shown.
        resultViewModel = SearchResultsHolder.getInstance().currentResultViewModel
        showLoadingView()
        if (resultViewModel != null ) {
            if(resultViewModel is ZendeskResultViewModel){
                zendeskResultViewModel = resultViewModel as ZendeskResultViewModel
                // The account is looked up by portal ID before createCalloutView runs, because
                // that method reads the account's app ID.
                zendeskAccount =  DBQueryUtil.getZendeskAccount(zendeskResultViewModel?.portalID)

                title.text = zendeskResultViewModel?.getZendeskTitle()
                createCalloutView()
                return inflatedView
            } else {
                showErrorView()
                return inflatedView
            }
        } else if (previewViewModel.calloutResponse != null){
            // Preview path: there is no search result, so zendeskResultViewModel stays null, and
            // the menu actions and the request callback work from this model instead.
            zendeskCalloutViewModel =
                previewViewModel.calloutResponse as ZendeskCalloutViewModel?
        } else if(SearchResultsHolder.getInstance().currentCalloutViewModel != null){
            zendeskCalloutViewModel = SearchResultsHolder.getInstance().getCurrentCalloutViewModel() as ZendeskCalloutViewModel
        }else {
            showErrorView()
            return inflatedView
        }

        // If the preview response was null after the cast, the model falls back to the one in the
        // shared holder.
        if(zendeskCalloutViewModel == null ){
            zendeskCalloutViewModel = SearchResultsHolder.getInstance().getCurrentCalloutViewModel() as ZendeskCalloutViewModel
        }

        title.text = zendeskCalloutViewModel?.zendeskTitle
        // In the preview path, a ticket's static rows are filled from the stored model, and a
        // fresh request is always sent by ticket ID to get the preview address. Other modules
        // render straight through setUI without a request.
        if (zendeskCalloutViewModel?.module == ZendeskResult.ZendeskModuleType.TICKET) {
            setView(
                fromLayout,
                zendeskCalloutViewModel?.requesterName,
                from
            )
            setView(
                assigneeLayout,
                zendeskCalloutViewModel?.assigneeName,
                assignee
            )
            setView(
                priorityLayout,
                zendeskCalloutViewModel?.priority,
                priority
            )
            setView(
                statusLayout,
                zendeskCalloutViewModel?.customStatus,
                status
            )
            setView(
                orgLayout,
                zendeskCalloutViewModel?.organizationName,
                org
            )
            if (zendeskCalloutViewModel?.priority.isNullOrEmpty() && zendeskCalloutViewModel?.customStatus.isNullOrEmpty()) {
                priorityStatusLayout.visibility = View.GONE
            } else {
                priorityStatusLayout.visibility = View.VISIBLE
            }

            val zendeskRequestBuilder = SearchRequest.ZendeskRequestBuilder(
                zendeskCalloutViewModel?.serviceName
            )
            zendeskRequestBuilder.withTicketId(zendeskCalloutViewModel?.entityID)
            // On this path, both the account lookup and the connector ID use the model's accountID
            // instead of a portal ID.
            zendeskAccount =  DBQueryUtil.getZendeskAccount(zendeskCalloutViewModel?.accountID)
            zendeskRequestBuilder.withConnectorId(zendeskCalloutViewModel?.accountID)
            zendeskRequestBuilder.withAppId(zendeskAccount?.appID)
            zendeskRequestBuilder.build()
            SearchClientSDK.getCalloutAPI().fetchCalloutData(
                zendeskRequestBuilder.build(),
                createRequestCallBack()
            )
        } else {
            setUI(zendeskCalloutViewModel)
        }
        return inflatedView
    }

    /**
     * To handle the option menu click events
     * @param item object of the menu item which will be checked based on the ids to perform the action specified
     */
    private fun handleToolbarClickEvents(item: MenuItem): Boolean {
        var callOutNavigationHandler: ResultCallOutListener
        when (item.itemId) {
            R.id.open_in_app -> {
                // Open in app prefers the search result and passes the holder's current metadata
                // object. It falls back to the callout view model. If both are null, nothing is
                // handled and the method returns false.
                if (zendeskResultViewModel != null) {
                    callOutNavigationHandler =
                        ResultCallOutListener(
                            context,
                            zendeskResultViewModel,
                            SearchResultsHolder.getInstance().currentMetaDataObject,
                            ActionContext.Callout
                        )
                    callOutNavigationHandler.handleRedirection(toolbar)
                    return true
                } else if (zendeskCalloutViewModel != null) {
                    callOutNavigationHandler = ResultCallOutListener(
                        context,
                        zendeskCalloutViewModel,
                        ActionContext.Callout
                    )
                    callOutNavigationHandler.handleRedirection(toolbar)
                    return true
                }
            }
            R.id.copy -> {
                // Copies the string form of the deep-linking URI to the clipboard as plain text
                // with an empty label, then shows a copy toast. It picks the URI source in the
                // same order as open in app.
                val clipboard = context?.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "", if (zendeskResultViewModel != null) {
                        zendeskResultViewModel?.deepLinkingURI.toString()
                    } else if(zendeskCalloutViewModel != null){
                        zendeskCalloutViewModel?.deepLinkingURI.toString()
                    }else null
                )
                clipboard.setPrimaryClip(clip)
                ToastUtil.showCopyToast(view)
                return true
            }
            R.id.share -> {
                // Shares the same deep-linking text through an ACTION_SEND chooser with type
                // text/plain and no chooser title.
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT, if (zendeskResultViewModel != null) {
                        zendeskResultViewModel?.deepLinkingURI.toString()
                    } else if(zendeskCalloutViewModel != null){
                        zendeskCalloutViewModel?.deepLinkingURI.toString()
                    }else null
                )
                shareIntent.type = "text/plain"
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        null
                    )
                )
                return true
            }
            R.id.save_as_bookmark -> {
                // Opens the bookmark dialog; this item is visible only when setMenuOptions allowed
                // it.
                showSaveBookmarkDialog()
                return true
            }
        }
        // Unmatched item IDs return false, so the caller's default handling can still process
        // them.
        return false
    }

    /**
     * To initialise values for the UI components
     * @param inflatedView object of the view of fragment
     */
    private fun initViews(inflatedView: View) {
        // The fragment's own toolbar is hidden inside CalloutActivity, because there the host
        // activity's menu carries the actions.
        toolbar = inflatedView.findViewById(R.id.toolbar)
        if(activity != null && activity is CalloutActivity){
            toolbar.visibility = View.GONE
        }

        title = inflatedView.findViewById(R.id.title)
        ticketLayout = inflatedView.findViewById(R.id.ticket_layout)
        staticLayout = inflatedView.findViewById(R.id.static_layout)
        webview = inflatedView.findViewById(R.id.webview)
        from = inflatedView.findViewById(R.id.from)
        assignee = inflatedView.findViewById(R.id.assignee)
        priority = inflatedView.findViewById(R.id.priority)
        status = inflatedView.findViewById(R.id.status)
        priority = inflatedView.findViewById(R.id.priority)
        org = inflatedView.findViewById(R.id.org)
        fromLayout = inflatedView.findViewById(R.id.from_layout)
        assigneeLayout = inflatedView.findViewById(R.id.assignee_layout)
        priorityLayout = inflatedView.findViewById(R.id.priority_layout)
        statusLayout = inflatedView.findViewById(R.id.status_layout)
        priorityStatusLayout = inflatedView.findViewById(
            R.id.priority_status_layout
        )
        orgLayout = inflatedView.findViewById(R.id.org_layout)
        container = inflatedView.findViewById(R.id.preview_fragment_container)
        progressBarLayout = inflatedView.findViewById(R.id.progress_bar_layout)
        loadingImage = inflatedView.findViewById(R.id.loading_image)
        messageLayout = inflatedView.findViewById(R.id.message_layout)
        messageImage = inflatedView.findViewById(R.id.image)
        messageText = inflatedView.findViewById(R.id.message)
        messageInfo = inflatedView.findViewById(R.id.message_info)
        retry = inflatedView.findViewById(R.id.retry)
        webViewProgress = inflatedView.findViewById(R.id._webview_progress_bar_layout)
        webViewLoadingImage = inflatedView.findViewById(R.id.webview_loading_image)
    }

    /**
     * To show the layout with the given text, or hide it when the text is empty
     * @param layout object of the layout for the component to be set
     * @param name text for the respective component to be shown
     * @param value text view in which the text is shown
     */
    private fun setView(layout: RelativeLayout, name: String?, value: ZOSTextView) {
        // A null or empty value hides the whole row; otherwise the row is shown with the value.
        // For example, an empty assignee hides the assignee row, while "Support" shows it with
        // that text.
        if (name == null || name.isEmpty()) {
            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
            value.text = name
        }
    }

    /**
     * To set the error view if the the ticket response failed to load the views
     */
    private fun showErrorView() {
        // All other areas are hidden first. The message texts are set only while attached, so a
        // detached fragment shows the message layout with whatever content it already had.
        container.visibility = View.GONE
        progressBarLayout.visibility = View.GONE
        ticketLayout.visibility = View.GONE
        messageLayout.visibility = View.VISIBLE
        if (context != null && isAdded) {
            // Offline, the no-network text and image are shown with retry hidden. Online, the
            // generic error is shown with retry visible.
            if (!NetworkUtil.isInternetAvailable(context)) {
                messageText.text = context?.getString(R.string.searchsdk_error_no_network_connectivity)
                messageInfo.text = context?.getString(R.string.searchsdk_error_info_please_check_your_connection_again)
                messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity)
                retry.visibility = View.GONE
            } else {
                messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong)
                messageText.text = context?.getString(R.string.searchsdk_error_sorry_something_went_wrong)
                messageInfo.text = context?.getString(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page)
                retry.visibility = View.VISIBLE
            }
        }
    }

    /**
     * To set the loading view if the the ticket response is getting loaded
     */
    private fun showLoadingView() {
        // Shows only the progress layout. The rotation starts only while attached, matching the
        // guard in setUI.
        container.visibility = View.GONE
        ticketLayout.visibility = View.GONE
        messageLayout.visibility = View.GONE
        progressBarLayout.visibility = View.VISIBLE
        if (context != null && isAdded) {
            val rotation = AnimationUtils.loadAnimation(context, R.anim.searchsdk_rotation)
            loadingImage.startAnimation(rotation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Outside CalloutActivity the fragment owns its menu. It clears existing items so a
        // repeated view creation does not add duplicates, inflates the menu, applies the same
        // visibility rules and sends clicks to the same handler the host menu uses.
        if (activity != null && activity !is CalloutActivity) {
            if (toolbar.menu != null) {
                toolbar.menu.clear()
            }

            toolbar.inflateMenu(R.menu.searchsdk_callout_menu)

            val menu = toolbar.menu
            setMenuOptions(menu)
            toolbar.setOnMenuItemClickListener { item ->
                handleToolbarClickEvents(item)
            }
        }
    }
}
