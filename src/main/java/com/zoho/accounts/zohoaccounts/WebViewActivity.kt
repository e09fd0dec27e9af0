package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import viewutils.preservePadding

/**
 * Hosts the sign-in page in a WebView. The outcome reaches the SDK either through handleResponse
 * on a redirect, or through onDestroy using resultCode while resultPending is true.
 */
class WebViewActivity : AppCompatActivity() {

    private var webView: WebView? = null
    private var dcSwitchButton: ImageView? = null
    private var feedbackButton: ImageView? = null

    // Tracks which URL mode is active — set in onPostCreate
    private var urlMode: Int = 0

    // By default, consider that SDK is pending until a final result is delivered
    private var resultPending = true

    // default error code to be sent when user finishes activity without cause
    private var resultCode : IAMErrorCodes = IAMErrorCodes.user_cancelled

    /**
     * Sets resultCode according to the provided error code and completes Activity lifecycle
     *
     * @param errorCode error code to set while finishing the activity
     */
    fun finishWithResult(errorCode: IAMErrorCodes) {
        resultCode = errorCode
        // Re-arms reporting so onDestroy delivers errorCode, even after a redirect had cleared the
        // flag.
        resultPending = true
        finish()
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // When the WebView check fails, the override configuration is dropped and the activity
        // keeps its base configuration.
        if(!isWebViewVersionSupported(this)) return
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Only API 25 (N_MR1) and below are checked; newer releases always pass. The part before the
     * first dot of the first space-separated token of versionName must parse as an integer, e.g.
     * "60 beta" or "60.0" gives 60, which passes the >= 50 test.
     */
    fun isWebViewVersionSupported(activity: Activity): Boolean {
        var versionToCompare = Build.VERSION.SDK_INT
        return if(versionToCompare <= Build.VERSION_CODES.N_MR1) {
            val version : Int
            try {
                // A missing package, null versionName or non-numeric token throws and falls
                // through to the second package name.
                val getVersionName = activity.packageManager.getPackageInfo("com.android.webview", 0).versionName!!
                val parts: List<String> = getVersionName.split(" ").dropLastWhile{ it.isEmpty()}
                val versionNumber = parts.toTypedArray()[0].substringBefore(".")
                version = versionNumber.toInt()
            } catch (exception: Exception) {
                ErrorReporter.logErrorWithContext(exception, activity.applicationContext)
                try {
                    val getVersionName = activity.packageManager.getPackageInfo("com.google.android.webview", 0).versionName!!
                    val parts: List<String> = getVersionName.split(" ").dropLastWhile{ it.isEmpty()}
                    val versionNumber = parts.toTypedArray()[0].substringBefore(".")
                    val version = versionNumber.toInt()
                    return version >= 50
                } catch (exception: Exception) {
                    ErrorReporter.logErrorWithContext(exception, activity.applicationContext)
                }
                // If neither package yields a number, the check does not block.
                return true
            }
            version >= 50
        } else {
            true
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_ssokit)

        val parent: View = findViewById(R.id.parent)
        parent.preservePadding()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // FLAG_SECURE keeps the sign-in screen out of screenshots and the recents thumbnail.
        // onResume sets it again.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Must run before setupActionButtons and onResume, because both read urlMode, which
        // initWebView sets.
        initWebView()
        dcSwitchButton = findViewById(R.id.dcSwitch)
        feedbackButton = findViewById(R.id.feedback)

        // The two buttons must be looked up first; setupActionButtons dereferences them with !!.
        setupActionButtons()
    }


    protected override fun onResume() {
        super.onResume()
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Re-evaluate button visibility whenever the activity comes back to the foreground.
        updateButtonVisibility()
    }

    protected override fun onPause() {
        super.onPause()
        // Hidden on every pause; onResume decides again whether they reappear.
        hideActionButtons()
    }

    /**
     * Sets up the action bars and the WebView, then loads the URL.
     */
    private fun initWebView() {

        SdkSessionHolder.getInstance(this).setWebViewLoading(true)

        var url = ChromeTabUtil().buildUrl(intent, null)
        if(!SdkConfig.getInstance().isSilentLoginFlag()) {
            // Hide the action bars outside silent login
            supportActionBar?.hide()
            val customActionBar = findViewById<RelativeLayout>(R.id.custom_action_bar)
            customActionBar?.visibility = View.GONE
        } else {
            setupToolbar()
        }

        // Detect mode from intent
        urlMode = intent.getIntExtra("com.zoho.accounts.url_for", -1)

        // Build the set of query parameters to add to the URL
        val params = HashMap<String, String>()

        // For this data center, add hide_flag=true unless the URL already has it
        if (SdkConfig.getInstance().getCurrentAccount().getDataCenter() == DataCenter.getFlaglessDataCenter()
            && Uri.parse(url).getQueryParameter("hide_flag") == null) {
            params["hide_flag"] = "true"
        }

        // Mode 0: hide Google sign-in unless the URL already sets it
        if (urlMode == 0) {
            // An existing value is kept as is, whatever it is.
            val hideGoogleMissing = Uri.parse(url).getQueryParameter("hidegooglesignin") == null
            if (hideGoogleMissing) {
                params["hidegooglesignin"] = "true"
            }
        }
        // Append all params at once using Uri builder
        if (params.isNotEmpty()) {
            url = UrlBuilder.appendParams(Uri.parse(url), params).toString()
        }

        webView = findViewById<WebView>(R.id.wvWebView)
        webView!!.getSettings().setJavaScriptEnabled(true)
        // Every load goes to the network instead of using cached pages.
        webView!!.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        webView!!.setWebChromeClient(WebChromeClient())

        // With an access token present, the first request already carries the MDM headers.
        if(SdkConfig.getInstance().getAccessToken() != null) {
            webView!!.loadUrl(url, SsoUtils.buildMdmHeaders(applicationContext))
        }
        else {
            webView!!.loadUrl(url)
        }

        val progressBar = findViewById<ProgressBar>(R.id.pbProgress)
        webView!!.setWebViewClient(object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
            }

            // String overload, used by WebView below API 24. Intent data is set before
            // handleResponse, which is given this activity. Clearing resultPending stops onDestroy
            // from also reporting a cancel. Returns super's result, so loading continues.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                val redirect_url = SdkConfig.getInstance().redirectUrl
                if (url.startsWith(redirect_url)) {
                    intent.setData(Uri.parse(url))
                    resultPending = false
                    clearWebViewData(webView!!)
                    IAMOAuth2SDK.getInstance(applicationContext)
                        .handleResponse(this@WebViewActivity)
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val requestHeaders = request.getRequestHeaders()
                val requestUrl = request.getUrl().toString()
                if (SdkConfig.getInstance().redirectUrl != null) {
                    val redirect_url = SdkConfig.getInstance().redirectUrl
                    // Same redirect handling as the String overload; returning false lets the
                    // WebView keep loading the URL.
                    if (requestUrl.startsWith(redirect_url)
                    ) {
                        intent.setData(Uri.parse(requestUrl))
                        resultPending = false
                        clearWebViewData(webView!!)
                        // True if the host application wants to leave the current WebView and handle the url itself, otherwise return false.
                        IAMOAuth2SDK.getInstance(applicationContext)
                            .handleResponse(this@WebViewActivity)
                        return false
                    }
                }
                // Any navigation without X-MDM-Token is cancelled (true) and reissued with the MDM
                // headers.
                if (SdkConfig.getInstance().getAccessToken() != null
                    && (requestHeaders == null || !requestHeaders.containsKey("X-MDM-Token"))
                ) {
                    // Instructs the WebView to ignore the current URL.
                    view.loadUrl(request.getUrl().toString(), SsoUtils.buildMdmHeaders(applicationContext))
                    return true
                }
                return false
            }
        })
    }

    private fun setupActionButtons() {
        // Listeners are attached only for multi-account or custom UI, and never in silent login.
        if (!(SdkConfig.getInstance().isMultiAccountFlag() || SdkConfig.getInstance()
                .isCustomUiFlag()) || SdkConfig.getInstance().isSilentLoginFlag()
        ) return // Buttons should not appear/function in SilentLogin

        if (SdkConfig.getInstance().isCustomUiFlag()) {
            feedbackButton!!.setOnClickListener { view ->
                finishWithResult(IAMErrorCodes.user_feedback)
            }
        }

        // A switch needs at least two accounts to choose between.
        if (SdkConfig.getInstance().getAccountList().size > 1 && SdkConfig.getInstance().isMultiAccountFlag()) {
            dcSwitchButton!!.setOnClickListener { view ->
                val bottomSheet = DCSwitchBottomSheet.newInstance(urlMode, true)
                bottomSheet.setOnItemClickListener { selected: AccountRecords ->
                    val dataCenter = selected.getDataCenter()
                    // Mode 0 also repoints the accounts base URL to the chosen data center.
                    // onDestroy then restarts the flow by mode.
                    if(urlMode == 0) {
                        SdkConfig.Builder.getBuilder().setMeltaLorUrl(dataCenter.getAccountsUrl())
                    }
                    SdkConfig.Builder.getBuilder().setCurrentAccount(selected)
                    finishWithResult(IAMErrorCodes.user_change_dc)
                }
                bottomSheet.show(supportFragmentManager, "dc_switch_bottom_sheet")
            }
        }
    }

    /**
     * Sets up the toolbar on the Activity
     * It also handles what to do when toolbar is tapped
     *
     */
    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        val customActionBar: RelativeLayout = findViewById(R.id.custom_action_bar)
        customActionBar.visibility = View.VISIBLE
        // The custom bar is made visible before it becomes the support action bar.
        setSupportActionBar(toolbar)
        // Set the close icon
        toolbar.navigationIcon = ContextCompat.getDrawable(applicationContext, R.drawable.close_icon)
        // Set the navigation icon click listener
        toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }

        applyToolbarStyle(toolbar)
    }

    /**
     * What action to perform when user taps on navigation icon
     *
     * @property view : View user has tapped
     */
    private fun onNavigationClick(view: View) {
        // Silent login is turned off before finishing. onDestroy then reports the current
        // resultCode, user_cancelled unless set otherwise.
        SdkConfig.Builder.getBuilder().setSilentLogin(false)
        finish()
    }


    /**
     * Applies custom styling to the provided toolbar
     *
     * @param toolbar toolbar which needs to be styled
     */
    private fun applyToolbarStyle(toolbar: Toolbar) {
        // An empty value keeps the toolbar's default title.
        if (SdkConfig.getInstance().getUserAgent() != "") {
            toolbar.setTitle(SdkConfig.getInstance().getUserAgent())
        }
        // -2 leaves the toolbar's default colour untouched.
        if(SdkConfig.getInstance().getStatusBarColorId() != -2) {
            toolbar.setTitleTextColor(SdkConfig.getInstance().getStatusBarColorId())
        }
        if(SdkConfig.getInstance().getButtonColorId() != -2) {
            toolbar.setBackgroundColor(SdkConfig.getInstance().getButtonColorId())
        }
    }

    /**
     * Shows the DC switch and feedback buttons based on the current configuration
     * and the number of supported data centers.
     *
     * Called from onResume.
     */
    private fun updateButtonVisibility() {

        // Buttons must not appear in silent-login mode.
        if (SdkConfig.getInstance().isSilentLoginFlag()) return

        // Only modes 0 and 1 show the buttons.
        if (urlMode != 0
            && urlMode != 1) return

        val accountList = SdkConfig.getInstance().getAccountList()

        // Show the DC switch if multi-account is enabled and the list has more than one entry
        var show = SdkConfig.getInstance().isMultiAccountFlag() && accountList.size > 1

        // For mode 1: additionally require at least one entry with an alternate URL.
        if (urlMode == 1) {
            // Account list entries must be non-null; a null entry throws here.
            show = show && accountList.any { it!!.getAlternateUrl() != null }
        }

        // This only ever sets VISIBLE; hiding is done by hideActionButtons in onPause.
        if (dcSwitchButton != null && show) {
           dcSwitchButton!!.visibility = View.VISIBLE
        }

        if (feedbackButton != null && SdkConfig.getInstance().isCustomUiFlag()) {
            feedbackButton!!.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both buttons
     */
    private fun hideActionButtons() {
        if (dcSwitchButton != null) {
            dcSwitchButton!!.visibility = View.GONE
        }
        if (feedbackButton != null) {
            feedbackButton!!.visibility = View.GONE
        }
    }



    /**
     * Clears the WebView and reports the result to the SDK
     *
     */
    protected override fun onDestroy() {
        super.onDestroy()

        IAMOAuth2SDK.getInstance(applicationContext).setWebViewLoading(false)

        // webView is null if onPostCreate never ran; the resulting exception is swallowed.
        try {
            clearWebViewData(webView!!)
        } catch (ignored: Exception) { }

        // False only after a redirect was handed to handleResponse and no later finishWithResult
        // re-armed it.
        if (resultPending) {
            if (resultCode !== IAMErrorCodes.user_change_dc) {
                val authHandler = SdkSessionHolder.getAuthHandler()

                // Nothing to report without a handler
                if (authHandler == null) return

                authHandler.onError(resultCode)

                // Feedback also closes the Chrome tab activity with the same code, if one is held.
                if (resultCode === IAMErrorCodes.user_feedback) {
                    SdkSessionHolder.getInstance(applicationContext).getChromeTabActivity()
                        ?.restartWithError(resultCode)
                }
            } else {
                val iamAuthClient = SdkSessionHolder.getAuthHandler()
                // Modes other than 0 and 1 get no callback after a data center switch.
                when(intent.getIntExtra("com.zoho.accounts.url_for", -1)) {
                    0 -> ChromeTabUtil().onDcSwitch(this, true)
                    1 -> SdkSessionHolder.getInstance(applicationContext).retryAfterDcSwitch(
                        this,
                        iamAuthClient
                    )
                }
            }
        }
    }

    /**
     * Cleans up resources before releasing the WebView object
     *
     * @param webView WebView object created for user authentication
     */
    fun clearWebViewData(webView: WebView) {
        webView.clearCache(true)
        // Cookies are shared by every WebView in the process, not only this one. Removal runs
        // asynchronously with no completion callback.
        CookieManager.getInstance().removeAllCookies(null)
        webView.clearHistory()
        webView.clearFormData()
    }
}
