package com.zoho.notebook.editorsdk

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.zoho.notebook.editorsdk.interfaces.EditorListener

import app.editor.toolbar.StringResourceIds

import java.net.URLDecoder
import java.net.URLEncoder

import app.html.HtmlConverter
import app.html.TextHelper

import app.media.BitmapResponder

import note.model.Note
import note.model.NoteCard

import logging.ErrorLogger

import org.json.JSONException
import org.json.JSONObject

class WebEditor : WebView {

    // Scripts run directly only after the editor page has become visible
    private var isEditorLoaded = false
    /**
     * Receives onOptionChecked calls from applyEditorState; while null, every state update is
     * dropped.
     */
    var editorToolListener: NoteOptionListener? = null
    var note: Note? = null
    /**
     * Supplies bitmaps for intercepted image requests; it can be set directly or through
     * setEditorListener.
     */
    var mEditorListener: EditorListener? = null
    /**
     * Written by the page through JsBridge, so it holds whatever id the script last passed, which
     * may be null.
     */
    var clickedElementId: String? = null

    /**
     * Compared case-insensitively with each committed page URL to decide when scripts may run.
     */
    private var editorUrl = "file:///android_asset/editor.html"

    /**
     * Setup runs in the constructor, so the page starts loading as soon as the view is inflated.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupWebView()
    }

    inner class JsBridge {
        /**
         * Only methods with this annotation are callable from the page's JavaScript, and such
         * calls arrive on a WebView background thread rather than the UI thread.
         */
        @JavascriptInterface
        fun setLastClickedElementId(id: String?) {
            updateClickedElement(id)
        }

        private fun updateClickedElement(id: String?) {
            clickedElementId = id
        }
    }



    /**
     * The bridge is registered before loadUrl so it is already present in the first loaded page.
     * JavaScript and DOM storage must be enabled for the editor script to run and keep its state.
     */
    fun setupWebView() {
        val webSettings = settings
        setScrollbarFadingEnabled(true)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = true

        webViewClient = EditorWebViewClient()
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.defaultTextEncodingName = Charsets.UTF_8.name()
        webSettings.allowFileAccess = true
        addJavascriptInterface(JsBridge(), "WebEditor")
        loadUrl(editorUrl)
    }

    /**
     * Returning true lets the input method treat this view as a text editor and show the soft
     * keyboard for it.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }


    // optionId is the toolbar's numeric option identifier
    fun runEditorOption(optionId: Int) {
        // Ids without a branch do nothing. These ids match the ones applyEditorState reports back,
        // for example 2 for applyBold here and for isBold there.
        when (optionId) {
            2 -> evaluateScript("applyBold()")
            3 -> evaluateScript("applyItalic()")
            4 -> evaluateScript("underline()")
            22 -> evaluateScript("applyStrikeThrough()")
            5 -> evaluateScript("alignLeft()")
            6 -> evaluateScript("alignCenter()")
            7 -> evaluateScript("alignRight()")
            26 -> evaluateScript("justify()")
            24 -> evaluateScript("increaseIndent()")
            25 -> evaluateScript("decreaseIndent()")
            8 -> evaluateScript("insertTodo()")
            9 -> evaluateScript("insertUnorderedList()")
            10 -> evaluateScript("insertOrderedList()")
            19 -> evaluateScript("insertRuler()")
            31 -> evaluateScript("insertCode()")
            // Option 30 asks the page first, and the answer arrives asynchronously in
            // onImageAllowedResult.
            30 -> {
                evaluateScript("isImageAllowed()", object : ValueCallback<String> {
                    override fun onReceiveValue(value: String?) {
                        onImageAllowedResult(value)
                    }

                })
            }
        }
    }

    private fun onImageAllowedResult(response: String?) {
        // The callback value is a JSON-encoded string, so it is unwrapped before parsing. Bad JSON
        // yields an empty object, which falls through to the not-allowed path with an empty
        // element name.
        val value = HtmlConverter.unwrapJsonString(response)
        val jsonObject = try {
            JSONObject(value)
        } catch (e: JSONException) {
            ErrorLogger.instance.logException(e)
            JSONObject()
        }
        var isAllowed = false
        if (jsonObject.has("isAllowed")) {
            val allowed = jsonObject.get("isAllowed")
            // A non-boolean value counts as not allowed instead of throwing.
            isAllowed = allowed as? Boolean ?: false
        }
        var element = ""
        if (jsonObject.has("element")) {
            element = jsonObject.get("element") as? String ?: ""
        }
        var elementString = ""
        when (element) {
            "List" -> elementString = context.getString(StringResourceIds.lists)
            "Blockquotes" -> elementString = context.getString(StringResourceIds.blockquotes)
            "Codeblocks" -> elementString = context.getString(StringResourceIds.codeblocks)
        }
        // "Blockquotes" inserts even when isAllowed is false. For example,
        // {"isAllowed":false,"element":"List"} shows a toast formatted with the blockquotes and
        // lists strings. An unknown element name leaves elementString empty in the message.
        if (isAllowed || element == "Blockquotes") {
            insertBlockQuote()
        } else {
            var format = context.getString(StringResourceIds.resource_insert_alert)
            format = String.format(
                format, context.getString(StringResourceIds.blockquotes),
                elementString
            )
            Toast.makeText(context, format, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * NoteCard fields are reused: title as path, subtitle as id and font as type. The JSONObject's
     * toString becomes the script's argument literal.
     */
    fun insertImage(image: NoteCard) {
        var json = JSONObject()
        json.put("path", image.title)
        json.put("id", image.subtitle)
        json.put("width", image.width)
        json.put("height", image.height)
        json.put("type", image.font)
        // Only the exact sketch marker string in color gives class "sketch"; anything else,
        // including empty, gives "image".
        if (TextHelper.isNotEmpty(image.color) && image.color == "com.zoho.notebook.sketch") {
            json.put("class", "sketch")
        } else {
            json.put("class", "image")
        }
        evaluateScript("insertImage(" + json + ")")
    }

    fun insertTable(row: Int, column: Int) {
        evaluateScript("insertTable($row,$column)")
    }

    fun undo() {
        evaluateScript("undo()")
    }

    fun redo() {
        evaluateScript("redo()")
    }

    fun deleteColumn( position:Int){
        evaluateScript("deleteColumn($position)")
    }

    fun deleteRow( position:Int){
        evaluateScript("deleteRow($position)")
    }

    fun deleteTable(){
        evaluateScript("deleteTable()")
    }

    /**
     * Both values are URL-encoded, with spaces becoming '+', so quotes cannot end the JavaScript
     * string literal. The page receives the encoded text.
     */
    fun insertLink(url: String, title: String) {
        evaluateScript(
            "insertLink('" + URLEncoder.encode(url, "UTF-8") + "','" + URLEncoder.encode(
                title,
                "UTF-8"
            ) + "')"
        )
    }

    private fun insertBlockQuote() {
        evaluateScript("insertBlockQuote()")
    }


    // Until the editor page is visible, the script is retried every 100 ms
    fun evaluateScript(script: String, callback: ValueCallback<String>? = null) {
        // Only onPageCommitVisible sets this flag, so if the editor URL never commits, each script
        // keeps re-posting itself. The callback travels with the retry and fires only once the
        // script actually runs.
        if (isEditorLoaded) {
            evaluateJavascript("javascript:$script", callback)
        } else {
            postDelayed({ evaluateScript(script, callback) }, 100)
        }
    }

    /**
     * Null contents are sent as an empty string, encoded the same way as in insertLink.
     */
    fun setEditorContents(contents: String?) {
        evaluateScript(
            "setEditorContents('" + URLEncoder.encode(
                contents ?: "",
                "UTF-8"
            )
                    + "')"
        )
    }

    fun setEditorFont(editorFont: String) {
        evaluateScript("setEditorFont('$editorFont');")
    }

    fun setEditorFontSize(fontSize: Int) {
        // Example: size 10 gives 10 × 1.65 × 1.33 = 21.945, which toInt truncates to 21.
        evaluateScript("setEditorFontSize(" + (fontSize.toDouble() * 1.65 * 1.33).toInt() + ");")
    }

    fun setEditorWidth(editorWidth: Int) {
        evaluateScript("setEditorWidth($editorWidth);")
    }

    fun setEditorListener(editorListener: EditorListener) {
        mEditorListener = editorListener
    }

    fun setTheme(theme: Int, noteColor: String){
        evaluateScript("setTheme($theme,'$noteColor')")
    }

    fun enterWriteMode() {
        evaluateScript("enterWriteMode()")
    }
    fun addTableColumn(position: Int){
        evaluateScript("addTableColumn($position)")
    }
    fun addTableRow(position: Int){
        evaluateScript("addTableRow($position)")
    }

    fun enterReadMode() {
        evaluateScript("enterReadMode()")
    }

    fun focusEditor(){
        requestFocus()
        evaluateScript("focusEditor();")
    }

    /**
     * Each getBoolean or getString throws on a missing key, so the first missing key skips all
     * later updates, while earlier listener calls have already been made. The exception is only
     * logged.
     */
    fun applyEditorState(stylesJSONString: String) {
        try {
            val stateJSONObject = JSONObject(stylesJSONString)
            editorToolListener?.onOptionChecked(
                2,
                stateJSONObject.getBoolean("isBold")
            )
            editorToolListener?.onOptionChecked(
                3,
                stateJSONObject.getBoolean("isItalic")
            )
            editorToolListener?.onOptionChecked(
                4,
                stateJSONObject.getBoolean("isUnderline")
            )
            editorToolListener?.onOptionChecked(
                22,
                stateJSONObject.getBoolean("isStrikeThrough")
            )
            // Both colors must be present, or the alignment and undo/redo states below are never
            // reported.
            val backColor = stateJSONObject.getString("backColor")
            val foreColor = stateJSONObject.getString("foreColor")
            updateHighlightState(backColor, foreColor)
            editorToolListener?.onOptionChecked(
                5,
                stateJSONObject.getBoolean("isLeftAlign")
            )
            editorToolListener?.onOptionChecked(
                6,
                stateJSONObject.getBoolean("isCenterAlign")
            )
            editorToolListener?.onOptionChecked(
                7,
                stateJSONObject.getBoolean("isRightAlign")
            )
            editorToolListener?.onOptionChecked(
                26,
                stateJSONObject.getBoolean("isJustify")
            )
            editorToolListener?.onOptionChecked(
                35,
                stateJSONObject.getBoolean("isUndoEnabled")
            )
            editorToolListener?.onOptionChecked(
                36,
                stateJSONObject.getBoolean("isRedoEnabled")
            )
        } catch (e: JSONException) {
            ErrorLogger.instance.logException(e)
        }
    }

      fun updateHighlightState(highlightState: String, foreColor: String) {
        if (highlightState.equals("rgba(0, 0, 0, 0)", ignoreCase = true)) {
            return
        }
    }


    inner class EditorWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {}

        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
            // If any other URL commits, the flag is cleared and scripts are held back again.
            isEditorLoaded = url.equals(editorUrl, ignoreCase = true)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // Only the custom scheme is served from bitmaps, and if BitmapResponder returns null,
            // default loading applies.
            if (request != null && request.url.toString().startsWith("zohonotebook")) {
                val reqUrl = request.url.toString()
                val bitmap = mEditorListener?.getBitmapFromURL(reqUrl)
                val bitmapResponse = BitmapResponder
                    .buildResponse(reqUrl, bitmap, null, "UTF-8")
                return bitmapResponse ?: return super.shouldInterceptRequest(view, request)
            }
            return super.shouldInterceptRequest(view, request)
        }

        // The editor reports its formatting state through "re-state://" navigations
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Decoding lets the JSON travel percent-encoded inside the URL. The prefix test uses
            // the raw url, and replace removes every occurrence of the prefix from the decoded
            // text.
            val response = URLDecoder.decode(url, "UTF-8")
            if (TextUtils.indexOf(url, "re-state://") == 0) {
                val stylesJSONString = response.replace("re-state://", "")
                applyEditorState(stylesJSONString)
            }
            // Returning true for every URL keeps the WebView on the editor page, so URLs that are
            // not state reports are simply not opened.
            return true
        }
    }

}
