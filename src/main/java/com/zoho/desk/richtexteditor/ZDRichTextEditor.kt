/*
 * Hosts a rich text editor page from the app assets inside a WebView and drives it by building
 * JavaScript calls. Configuration comes from XML attributes or setters into fields, and
 * onPageFinished pushes all of it into the page in one pass before setting ready; most formatting
 * methods do nothing until then. Page scripts call back through JsBridge, which forwards events to
 * the RichTextListener, while resource requests and link clicks go through EditorWebViewClient.
 * Setters that only store a field must run before the page finishes loading to take effect.
 */
package com.zoho.desk.richtexteditor

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.text.TextUtilsCompat

import richtext.EditorStyleable
import richtext.MentionInfo
import richtext.RichTextListener
import richtext.dpToPx
import richtext.escapeHtml
import richtext.formatColor
import richtext.isSameColor
import richtext.parseFloatOrZero
import richtext.parseRgbColor
import richtext.getRgb

import attachment.utils.getThemeColor

import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONObject

class ZDRichTextEditor(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    /**
     * Set true only at the end of onPageFinished; the formatting methods check it so no call
     * reaches the page before its scripts and settings are in place.
     */
    private var ready = false
    /**
     * Sent to the page on load and changed by appendText; when false, setSnippetOrTemplate2
     * ignores its data.
     */
    private var isHtml = true
    private var baseURL = ""
    private var externalCss = ""
    private var nightMode = false
    private var editable = false
    private var lightCssDisabled = false
    private var clipboardDisabled = false
    private var hint = ""
    private var oauthToken:String? = null
    /**
     * Both this and txtColor default to Color.WHITE, which is -1 as an Int, so the default white
     * matches the -1 checks in readAttributes and onPageFinished and is not applied as a color.
     */
    private var bgColor = Color.WHITE
    private var txtColor = Color.WHITE
    /**
     * -1 means unset; any other value is a size in dp.
     */
    private var txtSize = -1
    /**
     * Default listener until setOnEditorListener replaces it; every bridge callback and request
     * interception goes through the current one.
     */
    private var listener: RichTextListener = RichTextEditor()
    private var actionMode: ActionMode? = null
    /**
     * Text from appendText; it is never cleared, so each onPageFinished appends it again.
     */
    private var pendingHtml: String? = null
    /**
     * Template waiting for the page; cleared once onPageFinished applies it.
     */
    private var pendingTemplate: String? = null
    companion object{
        /**
         * Shared by all instances and used as the page's default text encoding.
         */
        private var charset = "UTF-8"
    }

    /**
     * Acts only for a positive height below minimumHeight, and then posts a layout change setting
     * the view height to minimumHeight; any other height leaves the layout unchanged.
     */
    private fun setHeight(height: Float) {
        if (height > 0) {
            if (height < minimumHeight) {
                post {
                    val params = layoutParams
                    params.height = minimumHeight
                    layoutParams = params
                }
            }
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, EditorStyleable.ZDRichTextEditor)
            nightMode = ta.getBoolean(EditorStyleable.ZDRichTextEditor_nightMode, false)
            editable = ta.getBoolean(EditorStyleable.ZDRichTextEditor_isEditable, false)
            hint = ta.getString(EditorStyleable.ZDRichTextEditor_hint) ?: ""
            baseURL = ta.getString(EditorStyleable.ZDRichTextEditor_baseURL) ?: ""
            bgColor = ta.getColor(EditorStyleable.ZDRichTextEditor_bgColor, Color.WHITE)
            txtColor = ta.getColor(EditorStyleable.ZDRichTextEditor_txtColor, Color.WHITE)
            // -1 means unset. getDimension returns pixels, which are stored as dp because
            // onPageFinished converts txtSize to pixels.
            txtSize = ta.getDimension(EditorStyleable.ZDRichTextEditor_txtSize, -1f).let {
                // For example 16dp at density 2 arrives as 32px and is stored as 16.
                if (it < 0f) -1 else Math.round(it / resources.displayMetrics.density)
            }
            ta.recycle()
        }
        if (bgColor != -1) {
            setBackgroundColor(bgColor)
        }
        // Everything below runs even without attributes, ending with the page load whose
        // completion triggers onPageFinished.
        webViewClient = EditorWebViewClient()
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
        setWebContentsDebuggingEnabled(false)
        setInitialScale(1)
        settings.apply {
            builtInZoomControls = false
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            defaultTextEncodingName = charset
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            displayZoomControls = false
            // Needed for the evaluateJavascript calls and for page scripts to reach the JsBridge
            // interface.
            javaScriptEnabled = true
        }
        // Page scripts reach JsBridge through this global name, so it must match the name they
        // use.
        addJavascriptInterface(JsBridge(), "ZDMobileInteractForZDRichTextEditor")
        // Loading is asynchronous; fields set after this call but before onPageFinished still take
        // effect.
        loadUrl("file:///android_asset/zd_rich_text_editor.html")
    }

    inner class EditorWebViewClient : WebViewClient() {
        /**
         * Replays all stored configuration into the page in a fixed order: mode, direction,
         * stylesheet, base URL, extra CSS, colors, size, editability, hint, then pending content,
         * and only then marks the view ready.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            evaluateScript("javascript:setIsHtml($isHtml)")
            // Match the text direction of the system locale
            evaluateScript(
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)
                    "document.body.style.direction = 'rtl'; document.body.style.textAlign = 'right';"
                else
                    "document.body.style.direction = 'ltr'; document.body.style.textAlign = 'left';"
            )
            // Night mode takes the dark stylesheet regardless of lightCssDisabled.
            if (nightMode) {
                evaluateScript("javascript:css('./css/zd_rich_text_editor.dark.css')")
            } else if (!lightCssDisabled) {
                evaluateScript("javascript:css('./css/zd_rich_text_editor.light.css')")
            }
            if (!TextUtils.isEmpty(baseURL)) {
                // JSONObject.quote turns the value into a quoted, escaped string literal, so
                // quotes or backslashes in it cannot break the script.
                evaluateScript("javascript:baseURL(${JSONObject.quote(baseURL)})")
            }
            if (!TextUtils.isEmpty(externalCss)) {
                evaluateScript("javascript:css(${JSONObject.quote(externalCss)})")
            }
            if (!isHtml) {
                evaluateScript("javascript:makePlainText()")
            }
            if (bgColor != -1) {
                evaluateScript("javascript:updateBgColor('${bgColor.formatColor()}')")
            }
            if (txtColor != -1) {
                evaluateScript("javascript:updateTxtColor('${txtColor.formatColor()}')")
            }
            if (txtSize != -1) {
                // The stored dp value is converted back to pixels here.
                evaluateScript("javascript:updateTxtSize('${txtSize.dpToPx(context)}')")
            }
            evaluateScript("javascript:contentEditable($editable)")
            evaluateScript("javascript:setHint(${JSONObject.quote(hint)})")
            // Runs after setIsHtml and styling so appended text is handled in the current mode;
            // isHtml is the last value given to appendText.
            pendingHtml?.let {
                evaluateScript(
                    callScript(
                        "appendText", JSONObject.quote(it), isHtml
                    )
                )
            }
            pendingTemplate?.let {
                evaluateScript("javascript:setSnippetOrTemplate(${JSONObject.quote(it)})")
                pendingTemplate = null
            }
            ready = true
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }

        /**
         * The listener gets the first chance to answer each resource request with the current
         * OAuth token; a null result falls back to default WebView loading. WebView calls this off
         * the main thread.
         */
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val response: WebResourceResponse? = listener.shouldInterceptRequest(request, oauthToken)
            return response ?: super.shouldInterceptRequest(view, request)
        }

        /**
         * Every navigation the page tries is handed to an ACTION_VIEW intent, and returning true
         * keeps the editor page loaded; a URL no app can open is silently dropped.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                // Unable to open link
            }
            return true
        }
    }

    /**
     * Page scripts invoke these methods on a WebView background thread rather than the main
     * thread, so listener callbacks arrive off the UI thread.
     */
    private inner class JsBridge {
        @JavascriptInterface
        fun onSubmit(data: String) {
            listener.onDataReceived(data)
        }

        @JavascriptInterface
        fun contentLoaded() {
            listener.onFocusChanged()
        }

        @JavascriptInterface
        fun onContentChanged(data: String) {
            listener.onContentChanged(data)
        }

        @JavascriptInterface
        fun cursorPoint(x: String?, y: String?) {
            listener.onCaretMoved(x.parseFloatOrZero(), y.parseFloatOrZero())
        }

        @JavascriptInterface
        fun atMention(t: String?, b: Boolean) {
            listener.onStateChanged(t, b)
        }

        @JavascriptInterface
        fun onKeyUp(h: String?) {
            listener.onHeightChanged(h.parseFloatOrZero())
        }

        @JavascriptInterface
        fun setCurrentTextColor(c: String) {
            // The reported color text is turned into an int by parseRgbColor with the night mode
            // flag before reaching the listener.
            listener.onProgressChanged(parseRgbColor(c, nightMode))
        }

        @JavascriptInterface
        fun onMentionClicked(name: String, id: String, type: String) {
            listener.onMentionSelected(name, id, type)
        }

        /**
         * Rewrites each <desk ...>...</desk> tag into a plain mention token. The non-greedy match
         * stops at the first </desk>, and since . does not match line breaks a tag spanning lines
         * is left as is.
         */
        @JavascriptInterface
        fun parseAtMentions(text: String): String {
            var newText = text
            val pattern = Pattern.compile("(<desk)(.*?)(</desk>)")
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                val atmention = matcher.group(2)
                // Splitting on double quotes puts each attribute value right after the segment
                // holding its name: ' id-attr="5" type-attr="AGENT">Ann' gives [ id-attr=, 5,
                // type-attr=, AGENT, >Ann].
                val splittedValues = atmention.split("\"")
                var id = ""
                var type = ""
                var name = ""
                for ((index,value) in splittedValues.withIndex()) {
                    // The last segment has no successor to read, so it is skipped; attributes not
                    // found stay empty.
                    if (index != splittedValues.lastIndex) {
                        if (value.contains("id-attr")) {
                            id = splittedValues[index + 1].trim()
                        } else if (value.contains("name-attr")) {
                            name = splittedValues[index + 1].trim()
                        } else if (value.contains("type-attr")) {
                            type = splittedValues[index + 1].trim()
                        }
                    }
                }
                // Rebuilds the exact matched text so replace can find it in newText.
                val fullAttr = "<desk$atmention</desk>"
                var atmentionValueText: String

                // With id 5 and name Ann: AGENT gives zsu[@user:5]zsu, TEAM gives
                // zsu[@team:5_Ann]zsu, TICKET gives #Ann; any other type keeps the tag unchanged.
                when (type) {
                    ZDMentionType.AGENT.value -> atmentionValueText = "zsu[@user:$id]zsu"
                    ZDMentionType.TEAM.value -> atmentionValueText = "zsu[@team:${id}_$name]zsu"
                    ZDMentionType.TICKET.value -> atmentionValueText = "#$name"
                    else -> atmentionValueText = fullAttr
                }
                // Replaces every identical copy at once; matching runs over the original text, so
                // a later match of an already replaced tag changes nothing.
                newText = newText.replace(fullAttr, atmentionValueText)
            }
            return newText
        }

        /**
         * Reports the formatting state at the caret by handing the listener a function from
         * element to active flag; a drives NUMBERING and l drives BULLET.
         */
        @JavascriptInterface
        fun setEnabledBackground(b: Boolean, i: Boolean, u: Boolean, s: Boolean,
                                 a: Boolean, l: Boolean, c: String) {
            // The reference color is txtColor when set, else the theme's primary text color.
            val textColor = (if (txtColor != -1) txtColor
            else getThemeColor(context, android.R.attr.textColorPrimary))
            val currentColor = if (c.isNotEmpty()) parseRgbColor(c, nightMode) else null
            listener.onFunctionRegistered { element: ZDRtElements ->
                when (element) {
                    ZDRtElements.BOLD -> b
                    ZDRtElements.ITALIC -> i
                    ZDRtElements.UNDERLINE -> u
                    ZDRtElements.STRIKE -> s
                    // Color counts as applied when the page reported no color (empty c) or one
                    // that differs from the reference color.
                    ZDRtElements.COLOR -> currentColor == null || !currentColor.isSameColor(textColor)
                    ZDRtElements.BULLET -> l
                    ZDRtElements.NUMBERING -> a
                }
            }
        }
    }

    /**
     * Builds javascript:name(arg1,arg2,...) from the first parameter and the rest joined by
     * commas, each via toString with no quoting, so string arguments must already be quoted:
     * callScript("appendText", quote("hi"), true) gives javascript:appendText("hi",true).
     */
    private fun callScript(vararg param: Any): String {
        return StringBuilder().apply {
            append("javascript:")
            append(param[0])
            append("(")
            var separator = ""
            var index = 1
            while (index < param.size) {
                append(separator).append(param[index])
                separator = ","
                index++
            }
            append(")")
        }.toString()
    }

    /**
     * The result callback is null, so return values are discarded; JavaScript parses the
     * javascript: prefix as a statement label, so the call still runs.
     */
    private fun evaluateScript(s: String) {
        evaluateJavascript(s,null)
    }

    fun applyBold2() {
        if (ready) evaluateScript("javascript:applyBold()")
    }

    fun applyItalic2() {
        if (ready) evaluateScript("javascript:applyItalic()")
    }

    fun applyUnderline2() {
        if (ready) evaluateScript("javascript:applyUnderline()")
    }

    fun applyStrike2() {
        if (ready) evaluateScript("javascript:applyStrike()")
    }

    fun applyColor2(r: Int, g: Int, b: Int) {
        if (ready) {
            // The channels pass through getRgb with the night mode flag before being sent.
            val color = getRgb(r, g, b, nightMode)
            evaluateScript("javascript:applyColor(${Color.red(color)}, ${Color.green(color)}, ${Color.blue(color)})")
        }
    }

    fun getTextColor() {
        if (ready) evaluateScript("javascript:getCurrentTextColor()")
    }

    fun applyBullet2() {
        if (ready) evaluateScript("javascript:applyBullet()")
    }

    fun applyNumbering2() {
        if (ready) evaluateScript("javascript:applyNumbering()")
    }

    /**
     * Before the page has loaded, the data is kept and applied in onPageFinished.
     */
    fun setSnippetOrTemplate2(data: String) {
        // Ignored entirely in plain text mode.
        if (isHtml) {
            if (ready) {
                evaluateScript("javascript:setSnippetOrTemplate(${JSONObject.quote(data)})")
            } else {
                pendingTemplate = data
            }
        }
    }

    fun placeCaretAtEnd2() {
        if (ready) evaluateScript("javascript:placeCaretAtEnd()")
    }

    fun setMentionedData2(mentionData: MentionInfo) {
        if (ready) {
            // The display name is HTML-escaped and then quoted, so markup in it shows as text in
            // the mention.
            evaluateScript("javascript:setMentionedData(${JSONObject.quote(mentionData.displayName.escapeHtml())},${JSONObject.quote(mentionData.mentionId.toString())}, ${JSONObject.quote(mentionData.mentionType.value)})")
        }
    }
    /**
     * The mode also sticks for later page loads; before the page is ready only the stored text is
     * kept and appended in onPageFinished.
     */
    fun appendText(text:String,html:Boolean){
        isHtml = html
        pendingHtml = text
        if (ready) evaluateScript(callScript("appendText", JSONObject.quote(text), isHtml))
    }

    /**
     * Unlike the formatting methods, this and setFocusToContent2 run without checking ready.
     */
    fun getHtmlContent(){
        evaluateScript(callScript("getHtmlContent",isHtml))
    }

    fun setFocusToContent2(){
        evaluateScript(callScript("setFocusToContent"))
    }

    /**
     * The stored hint is resent by each onPageFinished, so a hint set early is not lost.
     */
    fun setHint(hint:String){
        this.hint = hint
        if(context != null) evaluateScript("javascript:setHint(${JSONObject.quote(hint)})")
    }

    fun getCursorPoint(){
        if (ready) evaluateScript("javascript:getCursorPoint()")
    }

    /**
     * This and the setters below only store a value; it reaches the page in the next
     * onPageFinished, so they must be called before the page finishes loading.
     */
    fun setNightMode(b:Boolean){
        nightMode = b
    }

    fun setEditable(b:Boolean){
        editable = b
    }

    fun setBgColor(color:Int){
        bgColor = color
    }

    fun setTxtColor(color:Int){
        txtColor = color
    }

    fun setTxtSize(size:Int){
        txtSize = size
    }

    fun setOnEditorListener(l: RichTextListener) {
        listener = l
    }

    /**
     * Handed to listener.shouldInterceptRequest on every resource request.
     */
    fun setOAuthToken(o:String){
        oauthToken = o
    }

    fun setBaseURL(s: String) {
        baseURL = s
    }

    fun setExternalCSS(s:String){
        externalCss = s
    }

    /**
     * Read each time startActionMode runs.
     */
    fun setClipboardDisabled(b:Boolean){
        clipboardDisabled = b
    }

    /**
     * With clipboardDisabled the caller's callback is swapped for ActionModeCallback, and the mode
     * is kept so it can be cleared on destroy.
     */
    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        actionMode = super.startActionMode(if (clipboardDisabled) {
            ActionModeCallback()
        } else {
            callback
        }, type)
        return actionMode
    }

    /**
     * Placed after all property declarations, so their initializers run first and readAttributes
     * overwrites their defaults.
     */
    init {
        readAttributes(attrs)
    }

    /**
     * Creates the action mode without adding menu items and handles no item clicks.
     */
    inner class ActionModeCallback : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Clearing focus each time the mode is prepared drops the editor's focus while the
            // selection mode is up.
            clearFocus()
            return true
        }
    }
}
