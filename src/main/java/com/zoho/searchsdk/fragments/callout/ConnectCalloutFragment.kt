/*
 * Shows the full detail callout for a post found by search: header fields, the HTML body, the
 * comments and the attachments, plus toolbar actions. onCreateView takes one of two paths. If
 * SearchResultsHolder holds a ConnectResultViewModel, it fetches the callout through
 * SearchClientSDK, or reuses a response already cached on calloutViewModel. Otherwise it uses a
 * ConnectCalloutViewModel already held by previewViewModel or the holder. Both paths wait for an
 * access token first, because setUI and addComments give that token to ConnectWebClient, which
 * adds it to trusted image requests and sends every link tap to an outside app.
 */
package com.zoho.searchsdk.fragments.callout

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.zoho.search.android.client.SearchClientSDK
import com.zoho.search.android.client.callout.CalloutRequestCallback
import com.zoho.search.android.client.model.callout.ConnectAttachment
import com.zoho.search.android.client.model.callout.ConnectComment
import com.zoho.search.android.client.model.search.metadata.ConnectMetaData
import com.zoho.search.android.client.model.search.results.ConnectResult
import com.zoho.search.android.client.model.UserMiniProfile
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.activities.callout.CalloutActivity
import com.zoho.searchsdk.analytics.ActionContext
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger
import com.zoho.searchsdk.auth.TokenFetchCallback
import com.zoho.searchsdk.cache.SearchResultsHolder
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener
import com.zoho.searchsdk.networks.GlideImageLoader
import com.zoho.searchsdk.util.CalloutCSSUtil
import com.zoho.searchsdk.util.DataModelToViewModelUtil
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.DownloadUtil
import com.zoho.searchsdk.util.NetworkUtil
import com.zoho.searchsdk.util.ToastUtil
import com.zoho.searchsdk.util.URLGenerators
import com.zoho.searchsdk.util.URLValidator
import com.zoho.searchsdk.util.ZOSLogger
import com.zoho.searchsdk.view.ScrollableWebView
import com.zoho.searchsdk.view.ZOSTextView
import com.zoho.searchsdk.view.bottomdialog.UserMiniProfileBottomDialog
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog
import com.zoho.searchsdk.view.preview.PreviewComponent
import com.zoho.searchsdk.viewmodel.callout.ConnectCalloutViewModel
import com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel

import app.search.parse.CalloutError
import app.search.parse.CalloutResponse
import app.search.parse.SearchRequest
import app.search.util.HtmlUnescaper

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * Fills in the header, content WebView, comment, attachment and toolbar views that the
 * CalloutFragment base class provides.
 */
class ConnectCalloutFragment : CalloutFragment() {
    /**
     * The application context from the SDK, not the host activity; it is used for the clipboard,
     * the mini-profile view model and the web clients.
     */
    private val context: Context = ZohoOneSearchSDK.getApplicationContext()
    private lateinit var view: View
    private lateinit var userMiniProfile: UserMiniProfile
    private var connectCalloutViewModel: ConnectCalloutViewModel? = null
    private var connectResultViewModel: ConnectResultViewModel? = null
    /**
     * Working copy of the post HTML; setUI rewrites it in several steps before loading it.
     */
    private var content_string: String? = null
    private var connectMetaData: ConnectMetaData? = null
    /**
     * Set only on the search-result path, from the result metadata; it goes into the callout
     * request and into download URLs.
     */
    private var networkId: String? = null
    /**
     * Access token from the token callback; the web clients built in setUI and addComments need
     * it.
     */
    private var token: String? = null
    /**
     * Passed on to the user mini-profile dialog.
     */
    private var isOfdEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class inflates the shared callout layout and binds the view fields used
        // throughout this class.
        view = super.onCreateView(inflater, container, savedInstanceState)!!
        status.visibility = View.GONE

        val currentResultViewModel = SearchResultsHolder.getInstance().currentResultViewModel
        // The current search result is also stored in the base class's resultViewModel, which the
        // author click handler checks.
        resultViewModel = currentResultViewModel

        if(currentResultViewModel is ConnectResultViewModel){
            connectResultViewModel = currentResultViewModel
            // Metadata is cast only on this path, so the holder's metadata must be ConnectMetaData
            // whenever the result is a ConnectResultViewModel.
            connectMetaData = SearchResultsHolder.getInstance().currentMetaDataObject as ConnectMetaData
        }

        val args = arguments
        // With no arguments, or no "is_ofd" flag, this stays false.
        isOfdEnabled = (args != null && args.getBoolean("is_ofd"))

        attachmentIcon.setOnClickListener {
            // The attachment icon jumps the scroll view to the top of the attachment section.
            scrollView.scrollTo(0, attachLayout.top)
        }

        if (connectResultViewModel != null) {
            // The token arrives asynchronously, so the header is filled and createCalloutView is
            // called inside the callback; setUI therefore never runs before token is set.
            ZohoOneSearchSDK.getTokenWithCallback(object : TokenFetchCallback {
                override fun onTokenFetched(accessToken: String, expiryDuration: Long) {
                    token = accessToken
                    // Kotlin's toString on a null value gives the text "null", so a missing
                    // metadata object or network ID becomes that string.
                    networkId = connectMetaData?.networkId.toString()
                    time.text = connectResultViewModel?.time
                    heading.checkAndSetText(connectResultViewModel?.title)
                    // The avatar loads only when the author ZUID is not -1 and the fragment still
                    // has a context.
                    if(connectResultViewModel?.zuid != -1L && getContext() != null) GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(connectResultViewModel?.zuid.toString()), image, getContext())
                    title1Key.setText(R.string.searchsdk_callout_connect_posted_by)
                    title2Key.setText(R.string.searchsdk_callout_connect_posted_in)
                    title1.text=connectResultViewModel?.author
                    title1.setTextColor(resources.getColor(R.color.searchsdk_clickable_text_color))
                    // The profile comes from the search result when the base class's
                    // resultViewModel is set, and from the callout view model otherwise.
                    title1.setOnClickListener{
                        userMiniProfile = UserMiniProfile()
                        if(resultViewModel != null){
                            userMiniProfile.fullName = connectResultViewModel!!.author
                            userMiniProfile.eMailId = connectResultViewModel!!.emailID
                            userMiniProfile.zuid = connectResultViewModel!!.zuid.toString()
                            callUserMiniProfile(userMiniProfile)
                        }else if(calloutViewModel != null){
                            userMiniProfile.fullName = connectCalloutViewModel!!.author
                            userMiniProfile.eMailId = connectCalloutViewModel!!.emailID
                            userMiniProfile.zuid = connectCalloutViewModel!!.zuid.toString()
                            callUserMiniProfile(userMiniProfile)
                        }
                    }
                    // A null hasAttachment counts as false and hides the icon.
                    if (connectResultViewModel?.hasAttachment==true) {
                        attachmentIcon.visibility = View.VISIBLE
                    } else {
                        attachmentIcon.visibility = View.GONE
                    }
                    createCalloutView()
                }
                override fun onTokenFetchError() {
                    showErrorView()
                }
            })
        } else if (previewViewModel?.calloutResponse != null || SearchResultsHolder.getInstance().currentCalloutViewModel != null) {
            ZohoOneSearchSDK.getTokenWithCallback(object : TokenFetchCallback {
                override fun onTokenFetched(accessToken: String, expiryDuration: Long) {
                    token = accessToken
                    // The preview's response wins; the holder's callout view model is only the
                    // fallback.
                    connectCalloutViewModel = previewViewModel?.calloutResponse as ConnectCalloutViewModel?
                    if (connectCalloutViewModel == null) {
                        connectCalloutViewModel = SearchResultsHolder.getInstance().currentCalloutViewModel as ConnectCalloutViewModel?
                    }
                    time.text = connectCalloutViewModel?.time
                    heading.checkAndSetText(connectCalloutViewModel?.title)
                    if(connectCalloutViewModel?.zuid != -1L && getContext() != null) GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(connectCalloutViewModel?.zuid.toString()), image, getContext())
                    title1Key.setText(R.string.searchsdk_callout_connect_posted_by)
                    title2Key.setText(R.string.searchsdk_callout_connect_posted_in)
                    title1.text=connectCalloutViewModel?.author

                    // Only a null list hides the icon; an empty list still shows it.
                    if (connectCalloutViewModel?.attachments != null) {
                        attachmentIcon.visibility = View.VISIBLE
                    } else {
                        attachmentIcon.visibility = View.GONE
                    }
                    // The data is already present, so rendering starts at once without a network
                    // request.
                    setUI()

                }
                override fun onTokenFetchError() {
                    showErrorView()
                }
            })
        }

        return view
    }

    /**
     * The profile data goes to the dialog through an activity-scoped ViewModel rather than through
     * arguments, so the dialog must be hosted in the same activity to read it.
     */
    private fun callUserMiniProfile(userMiniProfileInfo: UserMiniProfile) {
        val activity: FragmentActivity = requireActivity()
        val viewModel = ViewModelProvider(activity).get(UserMiniProfileBottomDialog.UserMiniProfileResultViewModel::class.java)
        viewModel.userMiniProfile = userMiniProfileInfo
        viewModel.context = context
        viewModel.setTostView(view)
        viewModel.setOfdEnabled(isOfdEnabled)
        val args = Bundle()
        args.putInt("dialog_name", 10)
        val searchDialog = ZOSBaseBottomDialog()
        searchDialog.arguments = args
        // The dialog is shown only while the fragment is still attached to an activity.
        this.activity?.let { searchDialog.show(it.supportFragmentManager, "action_Dialog") }
    }

    /**
     * Builds the callout request from the result's entity ID, the network ID and the post type. It
     * then renders a response cached on calloutViewModel, or fetches one from the server.
     */
    private fun createCalloutView(){
        showLoadingView()
        val connectCalloutRequest = SearchRequest.ConnectRequestBuilder()
            .withStreamId(connectResultViewModel?.entityID)
            .withNetworkId(networkId)
            .withConnectType(getConnectType()!!)
            .build();

        // A response cached by an earlier callback is reused, so the fragment does not fetch again
        // when the view is rebuilt.
        if(calloutViewModel.calloutResponse == null){
            SearchClientSDK.getCalloutAPI().fetchCalloutData(connectCalloutRequest, createRequestCallBack())
        }else{
            connectCalloutViewModel = calloutViewModel.calloutResponse as ConnectCalloutViewModel?
            setUI()
        }

        // Retry fetches the callout again with the same request.
        retry.setOnClickListener {
            showLoadingView()
            messageLayout.visibility=View.GONE
            SearchClientSDK.getCalloutAPI().fetchCalloutData(connectCalloutRequest, createRequestCallBack())
        }
    }

    /**
     * Only forum posts map to "FORUMS"; every other type, and a missing view model, map to
     * "FEEDS".
     */
    private fun getConnectType() : String {
        return if(connectResultViewModel?.connectType == ConnectResult.PostType.FORUMS) {
            "FORUMS"
        }else{
            "FEEDS"
        }
    }

    /**
     * The completion callback turns the raw result into a ConnectCalloutViewModel and caches it on
     * calloutViewModel, where createCalloutView looks for it. It then renders. Nothing happens if
     * the fragment has been detached.
     */
    private fun createRequestCallBack() = object : CalloutRequestCallback {
        override fun onCalloutRequestCompleted(calloutResponse: CalloutResponse) {
            if(activity != null){
                connectCalloutViewModel = DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResult(),
                    connectResultViewModel, connectResultViewModel?.serviceName) as ConnectCalloutViewModel
                calloutViewModel.calloutResponse = connectCalloutViewModel
                setUI()
            }
        }

        override fun onCalloutRequestError(calloutError: CalloutError) {
            // Errors are shown only while the fragment is attached and added, because
            // showErrorView touches its views.
            if(activity != null && isAdded){
                showErrorView()
            }
        }

        override fun onCallOutRequestReady() {
        }
    }

    /**
     * Renders the callout into the view. It rewrites file links in the HTML, sets up the WebView,
     * applies light or dark CSS and RTL, and loads the HTML against the server base URL. Then it
     * fills in the comments, the "posted in" line and the attachments. Each step works on
     * content_string in place, so the order of the rewrites matters.
     */
    private fun setUI() {
        if(activity != null){
            progressBarLayout.visibility = View.GONE
            content.visibility = View.VISIBLE
            messageLayout.visibility = View.GONE
            content_string = connectCalloutViewModel?.content;
            // The pattern is a regex in which each "." matches any character. For example,
            // "/connect/viewFile.do?id=1" becomes "/pulse/viewFileApi.do?id=1", a path that
            // ConnectWebClient intercepts and loads with the token.
            content_string = content_string?.replace("connect/viewFile.do".toRegex(), "pulse/viewFileApi.do")

            content.isVerticalScrollBarEnabled = false
            content.isHorizontalScrollBarEnabled = false

            val mWebSettings = content.settings
            mWebSettings.loadsImagesAutomatically = true
            mWebSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            mWebSettings.setSupportZoom(true)
            mWebSettings.builtInZoomControls = true
            mWebSettings.displayZoomControls = false
            mWebSettings.setGeolocationEnabled(false)

            // The client must be set before loading so that image requests from the page are
            // intercepted from the start.
            content.webViewClient = ConnectWebClient(context, token!!)

            // Relative links in the rewritten HTML resolve against this base; the trailing slash
            // makes them resolve under the server root.
            val url = URLGenerators.getConnectServerURL() + "/"

            // Only an explicit night mode gets the dark background and dark CSS; "no" and an
            // undefined mode both get the light CSS.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    content_string = CalloutCSSUtil.applyCSSToConnectCallout(content_string)
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    content.setBackgroundColor(0xFF0F0F0F.toInt())
                    content_string = CalloutCSSUtil.applyDarkModeCSSToConnectCallout(content_string)
                }
                else -> {
                    content_string = CalloutCSSUtil.applyCSSToConnectCallout(content_string)
                }
            }
            //For Right to Left
            if (content.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                content_string = DataUtil.setRTLProperty(content_string)
            }
            // With no content, the WebView is left empty, but the comments, title and attachments
            // below are still filled in.
            if (content_string != null) {
                content.loadDataWithBaseURL(url, content_string!!, "text/html", "UTF-8", null)

            }
            if (connectCalloutViewModel != null) {
                // The comments section is shown only when the list exists and is not empty.
                if (connectCalloutViewModel?.comments!=null && connectCalloutViewModel?.comments!!.isNotEmpty()){
                    addComments(connectCalloutViewModel?.comments)
                }
            }
            // The "posted in" value uses the pname first, then the joined category names; when
            // neither is present, both the label and the value are hidden.
            if (connectCalloutViewModel?.pname != null && connectCalloutViewModel?.pname!!.isNotEmpty()) {
                title2.text = connectCalloutViewModel?.pname
            }
            else if (connectCalloutViewModel != null && connectCalloutViewModel?.categories != null && connectCalloutViewModel?.categories!!.isNotEmpty()) {
                val forumCategories = connectCalloutViewModel?.categories
                val categories = StringBuilder()
                if (forumCategories != null) {
                    // Names are joined with ", " between them, so categories "General" and "News"
                    // give "General, News".
                    for (i in forumCategories.indices) {
                        val category = forumCategories[i]
                        if (i > 0) {
                            categories.append(", ")
                        }
                        categories.append(category?.name)
                    }
                }
                // If every part came out empty, the label and value are hidden rather than shown
                // blank.
                if(categories.toString().isEmpty()){
                    title2.visibility=View.GONE
                    title2Key.visibility=View.GONE
                }else {
                    // The joined names may carry HTML entities; for example, "Q&amp;A" is shown as
                    // "Q&A".
                    val categoriesNamesList = HtmlUnescaper.unescape(categories.toString())
                    title2.text = categoriesNamesList
                }
            }else {
                title2.visibility=View.GONE
                title2Key.visibility=View.GONE
            }
            // The attachment section is shown only for a non-empty list.
            if(connectCalloutViewModel?.attachments!=null && connectCalloutViewModel?.attachments!!.isNotEmpty()){
                showAttachmentDetails(connectCalloutViewModel?.attachments)
            }
        }
    }

    /**
     * Builds one row per comment, each with its own WebView and ConnectWebClient. The container is
     * cleared first, so calling setUI again does not add the comments twice.
     */
    private fun addComments(mEntityMap: List<ConnectComment?>?){
        commentsLayout.visibility = View.VISIBLE
        commentsContainer.removeAllViews()
        if (mEntityMap != null) {
            for (i in mEntityMap.indices) {
                val connectComment = mEntityMap[i]
                val authorName = connectComment?.authorDisplayName
                val authorTime = connectComment?.displayTime
                // Rows are inflated without a parent and then added to commentsContainer at the
                // end of each loop pass.
                val commentView = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_comments, null)
                val title: ZOSTextView = commentView.findViewById(R.id.title)
                val time: ZOSTextView = commentView.findViewById(R.id.time)
                val avatar: ImageView = commentView.findViewById(R.id.image)
                val content: ScrollableWebView = commentView.findViewById(R.id.content)
                title.text = authorName
                time.text = authorTime

                // The avatar URL is built from the author ZUID; it is only requested while the
                // fragment has a context.
                if(getContext() != null) GlideImageLoader.loadCircularImage(URLGenerators.getContactsImageURL(connectComment?.authorZUID.toString()), avatar, getContext())

                content.isVerticalScrollBarEnabled = false
                content.isHorizontalScrollBarEnabled = false
                content.webViewClient = ConnectWebClient(context, token!!)
                content.setBackgroundColor(resources.getColor(R.color.searchsdk_callout_background_color))

                var commentData = connectComment?.commentText
                // Unlike the post body, comment file links are made absolute against this
                // transformed server URL.
                val url = ZohoOneSearchSDK.getTransformedURl(ZohoOneSearchSDK.getApplicationContext().resources.getString(R.string.searchsdk_connect_server_url))

                // Only relative src attributes are rewritten. For example,
                // src="/connect/viewFile.do?id=3" becomes src="<url>/pulse/viewFileApi.do?id=3",
                // which the web client then fetches with the token.
                if(commentData != null) commentData = commentData.replace("src=\"/connect/viewFile.do".toRegex(), "src=\"" + url + "/pulse/viewFileApi.do")

                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        commentData = CalloutCSSUtil.applyCSSToConnectCallout(commentData)
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        // The comment's own WebView gets the dark background.
                        content.setBackgroundColor(0xFF323232.toInt())
                        commentData = CalloutCSSUtil.applyDarkModeCSSToConnectCallout(commentData)
                    }
                    else -> {
                        commentData = CalloutCSSUtil.applyCSSToConnectCallout(commentData)
                    }
                }

                // The direction comes from the main content WebView, not from this comment's
                // WebView, so all comments follow the post body.
                if (this.content.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    commentData = DataUtil.setRTLProperty(commentData)
                }

                // A null comment text is still passed to the WebView here.
                content.loadDataWithBaseURL("$url/", commentData, "text/html", "UTF-8", null)
                commentsContainer.addView(commentView)
            }
        }
    }

    /**
     * Reads a CSS asset and appends it as a style element to the page head. The CSS is
     * Base64-encoded so that it can sit inside a JavaScript string literal without escaping, and
     * window.atob decodes it in the page. Any failure is logged and the page is left as it is.
     */
    private fun injectCSS(webView: WebView) {
        try {
            val inputStream = ZohoOneSearchSDK.getApplicationContext().assets.open("connect-style.css")
            // The buffer is sized from available(), and a single read fills it.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            val encoded = Base64.encodeToString(buffer, Base64.NO_WRAP)
            webView.loadUrl(
                "javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        "style.innerHTML = window.atob('" + encoded + "');" +
                        "parent.appendChild(style)" +
                        "})()"
            )
        } catch (e: Exception) {
            ExceptionLogger.logNonFatalException(e, "Failed to inject CSS while loading Connect callout")
            ZOSLogger.e(LOG_TAG, "Failed to inject CSS while loading Connect callout", e)
        }
    }

    /**
     * Opens an HTTP connection whose headers NetworkUtil sets from the access token, and returns
     * its response stream. An IOException is logged and gives null; the caller passes the stream
     * to the WebView, which reads it.
     */
    private fun getUrlInputStream(urlStr: String, accessToken: String): InputStream? {
        try {
            val url = URL(urlStr)
            val urlConnection = url.openConnection() as HttpURLConnection
            return NetworkUtil.addHeadersToConnection(accessToken, urlConnection).inputStream
        }catch (e: IOException) {
            ExceptionLogger.logNonFatalException(e, "Failed to open url connection")
            ZOSLogger.e(LOG_TAG, "Failed to open url connection", e)
        }
        return null
    }

    /**
     * Web client used for the post body and for each comment. It holds the token for authenticated
     * image loading, and it opens taps on links outside the WebView.
     */
    inner class ConnectWebClient(var context : Context, var token : String) : WebViewClient() {
        @RequiresApi
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            try{
                val url = request.url.toString()

                if(URLValidator.isTrustedURL(url)) {
                    if (url.contains("/previewFile") ||
                            url.contains("/viewFileApi.do") ||
                            url.contains("/blogImageApi.do") ||
                            url.contains("/ImageApi.do") ||
                            url.contains("nativeapi/userImage") ||
                            url.contains("/pulse/nativeapi/viewImage")) {

                        val stream = getUrlInputStream(url, token)
                        return WebResourceResponse("image/*", null, stream)
                    }
                }
            }catch (e : Exception){
                ExceptionLogger.logNonFatalException(e)
            }
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        /**
         * Every navigation goes to an ACTION_VIEW intent, and returning true means the WebView
         * itself never navigates. If no app can handle the link, the error is logged and the tap
         * does nothing.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            try {
                val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(request.url.toString()))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ZOSLogger.e(LOG_TAG, "shouldOverrideUrlLoading", e)
                ExceptionLogger.logNonFatalException(e)
            }

            return true
        }
    }

    /**
     * Builds one row per attachment, with a name, a size, a type icon, an optional download button
     * and a preview on tap. The container is cleared first, so repeated setUI calls do not
     * duplicate rows.
     */
    private fun showAttachmentDetails(attachments: List<ConnectAttachment?>?){
        attachLayout.visibility = View.VISIBLE
        attachContainer.removeAllViews()
        if (attachments != null) {
            for (i in attachments.indices) {
                val attachment = attachments[i]
                val name = attachment?.name;
                // The lowercased extension picks the icon and is also given to the preview, so
                // "Report.PDF" is treated as "pdf".
                val extension = DownloadUtil.getFileExtension(name)!!.lowercase(Locale.getDefault())
                val size = attachment?.size
                val attachmentView = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_attachment, null)
                val title: ZOSTextView = attachmentView.findViewById(R.id.title)
                val sizeView: ZOSTextView = attachmentView.findViewById(R.id.size)
                val avatar: ImageView = attachmentView.findViewById(R.id.image)
                val download: ImageView = attachmentView.findViewById(R.id.download)
                title.text = name
                sizeView.text = size

                val image = DownloadUtil.getImageForExtension(extension)
                avatar.setImageResource(image!!)

                // Download buttons appear only when the SDK allows downloads.
                if(ZohoOneSearchSDK.isDownloadEnabled())
                    download.visibility = View.VISIBLE
                else
                    download.visibility = View.GONE

                download.setOnClickListener {
                    try {
                        // A download failure is logged and does not reach the user.
                        DownloadUtil.downloadFile(createDownloadURL(attachment?.fileId.toString()), name)
                    } catch (e: Exception) {
                        ExceptionLogger.logNonFatalException(e);
                    }

                }

                attachmentView.setOnClickListener {
                    val url = createDownloadURL(attachment?.fileId.toString()).toString()

                    // The preview identifier is the callout entity ID followed directly by the
                    // file ID; for example, entity "55" and file "9" give "559".
                    PreviewComponent(activity, url, extension, name, connectCalloutViewModel?.entityID.toString() + attachment?.fileId.toString(),
                            true, false, true).showPreview()

                }

                attachContainer.addView(attachmentView)
            }
        }
    }

    private fun createDownloadURL(id: String): Uri {
        return Uri.parse(
            "https://" + DownloadUtil.getHostName(connectCalloutViewModel?.url) + "/pulse/nativeapi/downloadFile?fileId=" +
                    id + "&scopeID=" + networkId +"&size=original")
    }

    /**
     * The activity's options menu is used only inside CalloutActivity; in other hosts,
     * onViewCreated puts the same menu on the fragment's own toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (activity != null && activity is CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu)
            setMenuOptions(menu)
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (activity != null && activity is CalloutActivity) {
            return handleToolbarClickEvents(item)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles the toolbar and menu actions for both hosts. For the open, copy and share actions,
     * the search-result view model takes priority over the callout view model. It returns true for
     * the four known items and false for anything else.
     */
    private fun handleToolbarClickEvents(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.open_in_app -> {
                val resultViewModel = connectResultViewModel
                val calloutViewModel = connectCalloutViewModel

                if(resultViewModel != null){
                    ResultCallOutListener(getContext(), resultViewModel, SearchResultsHolder.getInstance().currentMetaDataObject, ActionContext.Callout).handleRedirection(content)
                }else if(calloutViewModel != null){
                    ResultCallOutListener(getContext(), calloutViewModel, ActionContext.Callout).handleRedirection(content)
                }
                return true
            }
            R.id.copy -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                val resultViewModel = connectResultViewModel
                val calloutViewModel = connectCalloutViewModel
                var clip: ClipData? = null
                if(resultViewModel != null){
                    // The clip has an empty label and holds only the post URL.
                    clip = ClipData.newPlainText("", resultViewModel.url)
                }else if(calloutViewModel != null){
                    clip = ClipData.newPlainText("", calloutViewModel.url)
                }
                 if(clip != null){
                     clipboard.setPrimaryClip(clip)
                }

                ToastUtil.showCopyToast(view)
                return true
            }
            R.id.share -> {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND

                val resultViewModel = connectResultViewModel
                val calloutViewModel = connectCalloutViewModel
                if(resultViewModel != null){
                    sendIntent.putExtra(Intent.EXTRA_TEXT, resultViewModel.url)
                }else if(calloutViewModel != null){
                    sendIntent.putExtra(Intent.EXTRA_TEXT, calloutViewModel.url)
                }

                sendIntent.type = "text/plain"
                // The chooser has no title, and the share text is missing if neither view model is
                // set.
                startActivity(Intent.createChooser(sendIntent, null))
                return true
            }
            R.id.save_as_bookmark -> {
                showSaveBookmarkDialog()
                return true
            }
        }
        return false
    }

    /**
     * Each item's visibility follows an SDK-wide switch; bookmarking also needs the base class's
     * saveBookmark flag.
     */
    private fun setMenuOptions(menu: Menu) {
        menu.findItem(R.id.open_in_app).title = getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_connect_app_name))
        menu.findItem(R.id.copy).isVisible = ZohoOneSearchSDK.isTextCopyEnabled()
        menu.findItem(R.id.share).isVisible = ZohoOneSearchSDK.isShareURLEnabled()
        menu.findItem(R.id.save_as_bookmark).isVisible = ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark
    }

    /**
     * Hosts other than CalloutActivity get the menu on the fragment's toolbar. The menu is cleared
     * first so that recreating the view does not duplicate items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity != null && activity !is CalloutActivity) {
            if (toolbar.menu != null) {
                toolbar.menu.clear()
            }
            toolbar.inflateMenu(R.menu.searchsdk_callout_menu)
            val menu = toolbar.menu
            setMenuOptions(menu)
            toolbar.setOnMenuItemClickListener { item -> handleToolbarClickEvents(item) }
        }
    }

    companion object {
        /**
         * Tag used for the log messages in this class.
         */
        private val LOG_TAG = ConnectCalloutFragment::class.java.simpleName
    }
}
