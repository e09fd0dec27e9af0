/*
 * Hosts a web-based rich-text editor inside a FrameLayout and connects it to a host through an
 * EditorListener. Content comes in through setHtml or setZNML, which turn it into display HTML and
 * load it into the page. It goes out through requestContent or getHtml, which run a script in the
 * page, decode the returned JSON string and pass the result to the listener. Toolbar taps arrive
 * as integer action codes in onOptionStateChanged, which either forwards them to the editor or
 * opens a sheet, dialog or picker, and the page reports active formats back through
 * onOptionChecked. setEditorListener has to run before most other calls, because it builds the
 * main toolbar and many paths use the listener with !!.
 */
package com.zoho.notebook.editorsdk

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.JsonReader
import android.util.JsonToken
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import app.editor.toolbar.ColorRes2
import app.editor.toolbar.ColorResources
import app.editor.toolbar.DrawableResources
import app.editor.toolbar.EditorOption
import app.editor.toolbar.EditorToolbarAdapter
import app.editor.toolbar.NoteTypes
import app.editor.toolbar.StringResourceIds
import app.editor.toolbar.ViewIds
import app.html.FileUtils
import app.html.HtmlConverter
import app.html.NoteSerializer
import app.html.TextHelper
import app.media.ColorUtil2
import app.media.DateFormatter
import common.ThemeMode
import app.ui.binding.WebEditorBinding
import com.zoho.notebook.editorsdk.composables.TableEditOption
import com.zoho.notebook.editorsdk.interfaces.EditorListener
import note.model.GeoLocation
import note.model.Note
import note.model.NoteCard
import note.model.NoteMeta
import note.model.NoteType
import logging.ErrorLogger
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup

import java.io.File
import java.io.IOException
import java.io.StringReader
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements NoteOptionListener so both toolbar adapters call back into it, and
 * View.OnClickListener for the close button of the style row and for the buttons of the table
 * sheet.
 */
class NoteEditorView(context: Context) : FrameLayout(context), NoteOptionListener, View.OnClickListener
{
    // Returns the listener passed to setEditorListener, or null before that call.
    fun getMEditorListener(): EditorListener?
    {
        return editorListener
    }

    // Assigned in initViews, which the init block calls, so every other method can rely on it.
    private lateinit var mBinding: WebEditorBinding

    // Holds the most recent table-insertion sheet, so onClick can read the row and column chosen
    // in it.
    private var tableSheet: TableBottomSheet? = null
    // Adapter for the main toolbar, built in initOptionsToolbar when the listener is set.
    private var optionsAdapter: EditorToolbarAdapter? = null
    // Adapter for the text-format row, built lazily on the first showFormatToolbar call; until
    // then, state updates for it are dropped.
    private var formatAdapter: EditorToolbarAdapter? = null
    private var rootView: View? = null
    var activity: FragmentActivity? = null
    // The note being edited, filled by setZNML or created with defaults by getNote.
    private var note: Note? = null
    private var editorListener: EditorListener? = null
    // Display HTML that was last loaded. requestContent compares fresh content against it to
    // decide contentChanged.
    private var html = ""
    // The adapter shares this list, so refreshOptions filters it in place instead of replacing it.
    private var optionItems = ArrayList<EditorOption>()
    // Action codes that refreshOptions keeps. It starts empty, so a refresh before
    // setEditorOptions leaves no items.
    private var allowedOptions = ArrayList<Int>()
    private var theme = ThemeMode.light()
    // Note color as a hex string. New notes and the color picker start from this value.
    private var color = "#FFFFFF"
    // Ids of the image elements in the loaded HTML, used as the baseline for collectImages.
    private var imageSources = ArrayList<String>()
    // Filled by collectImages on each fetch and passed to onNoteFetched together with
    // removedImages.
    private var addedImages = ArrayList<String>()
    private var removedImages = ArrayList<String>()

    // While false, setToolbarVisibility keeps the toolbar hidden whatever is requested.
    private var showToolbar = true

    init {
        initViews()
    }

    // Compares the ids of img elements in the given HTML with imageSources. Ids that are new go
    // into addedImages and ids that disappeared go into removedImages. For example, with sources
    // [a, b] and HTML holding b and c, added is [c] and removed is [a]. Images without an id are
    // ignored. Empty input skips the clear, so both lists keep their previous contents.
    // imageSources is not updated here, so every fetch is compared with the set from load time.
    private fun collectImages(html: String?) {
        if (TextHelper.isNotEmpty(html)) {
            addedImages.clear()
            removedImages.clear()
            val newImages = ArrayList<String>()

            val newHtml = Jsoup.parse(html!!)
            val images = newHtml.getElementsByTag("img")
            for (node in images) {
                if (TextHelper.isNotEmpty(node.id()))
                    newImages.add(node.id())
            }
            addedImages.addAll(newImages.filter { !imageSources.contains(it) })
            removedImages.addAll(imageSources.filter { !newImages.contains(it) })
        }
    }

    // Rebuilds the baseline from the ids of all img elements that have a non-empty id. Empty input
    // leaves the old baseline in place.
    private fun collectImageSources(html: String?) {
        if (TextHelper.isNotEmpty(html)) {
            imageSources.clear()
            val document = Jsoup.parse(html!!)
            val images = document.getElementsByTag("img")
            for(node in images)
            {
                if(TextHelper.isNotEmpty(node.id()))
                    imageSources.add(node.id())
            }
        }
    }

    // Returns the current note. When none was loaded, it first creates one with default metadata:
    // version "1", the default type, a placeholder location, the current color and an empty title.
    // An existing note only has its modified date refreshed. The title, city and coordinate
    // setters all go through here, so calling them before setZNML creates a default note that
    // setZNML later replaces.
    private fun getNote() :Note {
        if(note == null) {
            note = Note()
            val meta = NoteMeta()
            meta.createdDate = DateFormatter.formatIso8601(Date())
            meta.modifiedDate = DateFormatter.formatIso8601(Date())
            meta.title = ""
            val type = NoteType()
            type.version = "1"
            type.name = NoteTypes.defaultName()
            val location = GeoLocation()
            location.longitude = "0.0"
            location.latitude = "0.0"
            location.city = "Unknown"
            meta.location = location
            meta.type = type
            meta.noteColor = color
            note?.meta = meta
            note?.version = "1"
        } else
            note?.meta?.modifiedDate = DateFormatter.formatIso8601(Date())
        // A missing or blank title is stored as an empty string.
        if(!TextHelper.isNotEmpty(note?.meta?.title))
            note?.meta?.title = ""
        return note!!
    }

    // Shows the toolbar and tells the listener that write mode started, then makes the web view
    // focusable. Focusability has to be set before requestFocus, because a view that cannot take
    // focus rejects the request.
    private fun focusEditor() {

        setToolbarVisibility(true)

        editorListener?.onWriteModeEnabled()

        val editor = mBinding.editor
        editor.enterWriteMode()
        editor.isFocusable = true
        editor.isFocusableInTouchMode = true
        editor.requestFocus()
    }

    // Dispatches a toolbar action code. Special codes query the page or open UI first, and every
    // other code goes straight to runEditorOption. The state argument is not read.
    override fun onOptionStateChanged(action: Int, state: Int) {

        when (action) {
            // text alignment: left, center, right, justify
            5, 6, 7, 26 -> {
                // The other alignment buttons are switched off before the action runs, so only the
                // tapped alignment looks selected.
                updateFormatToolbar(action)
                mBinding.editor.runEditorOption(action)
                return
            }
            // insert image
            11 -> {
                // The page answers asynchronously with a JSON string. An answer that cannot be
                // parsed becomes an empty object, which counts as not allowed.
                mBinding.editor.evaluateScript("isImageAllowed()") { isImageAllowedResult ->

                    val json = try {
                        JSONObject(decodeJsString(isImageAllowedResult))
                    } catch (e: JSONException) {
                        ErrorLogger.logError(e)
                        JSONObject()
                    }

                    // Values of the wrong type fall back to false and to an empty string instead
                    // of throwing.
                    val isAllowed = if (json.has("isAllowed")) { json["isAllowed"] as? Boolean ?: false } else { false }
                    val element = if (json.has("element")) { json["element"] as? String ?: "" } else { "" }

                    if(isAllowed){
                        editorListener?.onAddImage()
                    }else{
                        val elementName = context.getString(StringResourceIds.GENERAL_TEXT_IMAGE)
                        // Names the block that blocks the insert. An unknown name gives an empty
                        // word in the message.
                        val elementWord = when(element){
                            "Blockquotes" -> context.getString(StringResourceIds.blockquotes)
                            "List" -> context.getString(StringResourceIds.lists)
                            "Codeblocks" -> context.getString(StringResourceIds.codeblocks)
                            else -> ""
                        }
                        val toastMsg = context.getString(StringResourceIds.resource_insert_alert)
                        // The alert string takes two arguments: the localized word for image, then
                        // the block name.
                        Toast.makeText(context, String.format(toastMsg, elementName, elementWord), Toast.LENGTH_SHORT).show()
                    }
                }
                return
            }
            // link
            13 -> {
                requestLinkOptions()
                return
            }
            // text formatting toolbar
            18 -> {
                showFormatToolbar()
                return
            }
            // table
            32 -> {
                requestTableAllowed()
                return
            }
            // date
            27 -> {
                openDatePicker()
                return
            }
            // remove formatting
            34 -> {
                // Asks for confirmation first. On OK, the current contents are read back, cleaned
                // and reloaded through setHtml, which also resets the baseline for contentChanged.
                val builder = AlertDialog.Builder(context)
                builder.setMessage(builder.context.getString(StringResourceIds.remove_format_alert))
                builder.setPositiveButton(builder.context.getString(StringResourceIds.COM_NOTEBOOK_OK)) { _, _ ->
                    mBinding.editor.evaluateScript("getEditorContents()") { html ->
                        setHtml(HtmlConverter.cleanHtml(HtmlConverter.unwrapJsonString(html)))
                    }
                }

                builder.setNegativeButton(builder.context.getString(StringResourceIds.COM_NOTEBOOK_CANCEL)) { _, _ ->
                }

                builder.setOnDismissListener {
                }
                val alter = builder.create()
                alter.show()
                return
            }
            // undo
            35 -> {
                mBinding.editor.undo()
                return
            }
            // redo
            36 -> {
                mBinding.editor.redo()
                return
            }
            // note color
            37 -> {
                showColorPicker()
                return
            }
            else -> {
                mBinding.editor.runEditorOption(action)
                return
            }
        }
    }

    // Only one alignment option stays selected at a time
    private fun updateFormatToolbar(action: Int) {
        // Only the other three buttons are set to 0; the tapped button's own state is not changed
        // here.
        when(action) {
            5 -> {
                formatAdapter?.apply {
                    setActionState(7, 0)
                    setActionState(6, 0)
                    setActionState(26, 0)
                }
            }
            6 -> {
                formatAdapter?.apply {
                    setActionState(5, 0)
                    setActionState(7, 0)
                    setActionState(26, 0)
                }
            }
            7 -> {
                formatAdapter?.apply {
                    setActionState(5, 0)
                    setActionState(6, 0)
                    setActionState(26, 0)
                }
            }
            26 -> {
                formatAdapter?.apply {
                    setActionState(5, 0)
                    setActionState(6, 0)
                    setActionState(7, 0)
                }
            }
        }
    }

    private fun hideStyleOptions() {
        mBinding.styleOptionsList.visibility = View.GONE
        mBinding.closeStyleOptionsButton.visibility = View.GONE
    }

    // Builds the format row the first time it is needed, and scrolls it back to its first item
    // each time it is shown.
    private fun showFormatToolbar() {
        if (formatAdapter == null) {
            initFormatToolbar()
        }
        mBinding.styleOptionsList.scrollToPosition(0)

        mBinding.styleOptionsList.visibility = View.VISIBLE
        mBinding.closeStyleOptionsButton.visibility = View.VISIBLE
    }

    // Builds the format row once. Its icon color follows the theme at build time, and later
    // setTheme calls update only the main toolbar, so this row keeps its original colors. The same
    // divider object is added three times.
    private fun initFormatToolbar() {
        if(formatAdapter == null) {
            val options = ArrayList<EditorOption>()

            val iconColor = if(theme == ThemeMode.light()) Color.BLACK else Color.WHITE

            options.add(EditorOption(DrawableResources.ic_baseline_format_bold_24, DrawableResources.ic_baseline_format_bold_24, 2, 0, iconColor))

            options.add(EditorOption(DrawableResources.ic_baseline_format_italic_24, DrawableResources.ic_baseline_format_italic_24, 3, 0, iconColor))

            options.add(EditorOption(DrawableResources.ic_baseline_format_underlined_24, DrawableResources.ic_baseline_format_underlined_24, 4, 0, iconColor))

            options.add(EditorOption(DrawableResources.ic_baseline_strikethrough_s_24, DrawableResources.ic_baseline_strikethrough_s_24, 22, 0, iconColor))

            // divider
            val divider = EditorOption(3)
            options.add(divider)

            options.add(EditorOption(DrawableResources.ic_baseline_remove_24, DrawableResources.ic_baseline_remove_24, 19, 1, iconColor))

            options.add(divider)

            options.add(EditorOption(DrawableResources.ic_baseline_format_indent_increase_24, DrawableResources.ic_baseline_format_indent_increase_24, 24, 1, iconColor))
            options.add(EditorOption(DrawableResources.ic_baseline_format_indent_decrease_24, DrawableResources.ic_baseline_format_indent_decrease_24, 25, 1, iconColor))

            options.add(divider)

            options.add(EditorOption(DrawableResources.ic_baseline_format_align_left_24, DrawableResources.ic_baseline_format_align_left_24, 5, 0, 1, iconColor, 1))
            options.add(EditorOption(DrawableResources.ic_baseline_format_align_center_24, DrawableResources.ic_baseline_format_align_center_24, 6, 0, 1, iconColor, 0))
            options.add(EditorOption(DrawableResources.ic_baseline_format_align_right_24, DrawableResources.ic_baseline_format_align_right_24, 7, 0, 1, iconColor, 0))
            options.add(EditorOption(DrawableResources.ic_baseline_format_align_justify_24, DrawableResources.ic_baseline_format_align_justify_24, 26, 0, 1, iconColor, 0))


            formatAdapter = EditorToolbarAdapter(context, options, this)

            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            mBinding.styleOptionsList.layoutManager = linearLayoutManager
            mBinding.styleOptionsList.adapter = formatAdapter
        }
    }

    // Inflates the layout, sends every touch on the editor through a gesture detector, registers
    // this view as the editor's tool listener and adds the inflated root as the only child.
    private fun initViews() {
        val layoutInflater = LayoutInflater.from(context)
        mBinding = WebEditorBinding.inflate(layoutInflater, null, false)

        val listener = EditorGestureListener()

        val gestureDetector = GestureDetector(context, listener)
        gestureDetector.setOnDoubleTapListener(listener)

        // The touched view is stored before the detector runs, so a single tap hit-tests the view
        // that was touched. Every listener callback returns false, so the touch is not reported as
        // handled and the web view still processes it.
        mBinding.editor.setOnTouchListener { v, event ->
            listener.setTarget(v)
            gestureDetector.onTouchEvent(event)
        }


        mBinding.closeStyleOptionsButton.setOnClickListener(this)

        mBinding.editor.editorToolListener = this

        mBinding.editor.setBackgroundColor(ContextCompat.getColor(context, ColorRes2.transparent))

        rootView = mBinding.root
        addView(rootView)
    }

    // Called from the delayed runnables in onClick, after a table sheet closes.
    private fun showKeyboardForEditorDelayed() {
        showSoftKeyboard(context, mBinding.editor)
    }

    // SHOW_IMPLICIT asks for the keyboard without forcing it. If the service cannot be obtained,
    // the call is skipped.
    private fun showSoftKeyboard(context: Context, view: View) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the view's context is not an
    // Activity.
    private fun openUri(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Back in the editor: the edited note goes to the listener (which saves it) and write mode ends. */
    fun onBackPressed() {
        requestContent()
        disableWriteMode()
    }

    // Reverses focusEditor: hides the toolbar, returns the page to read mode and drops focus. It
    // does not notify the listener.
    fun disableWriteMode() {
        setToolbarVisibility(false)

        val editor = mBinding.editor
        editor.enterReadMode()
        editor.isFocusable = false
        editor.isFocusableInTouchMode = false
        editor.clearFocus()
    }

    // Script results arrive as JSON literals. A lenient JsonReader unwraps a top-level string, so
    // a quoted result like "<p>a</p>" becomes <p>a</p>. Any other token, such as null or an
    // object, leaves the input as it is, so a missing result stays the four-letter text null. Null
    // or empty input returns an empty string. The text then goes through a UTF-8 URL encode and
    // decode, and if that throws, the result is empty.
    private fun decodeJsString(html: String?): String {
        if (html.isNullOrEmpty()) {
            return ""
        }
        var decodedHtml: String? = html
        val reader = JsonReader(StringReader(html))
        reader.isLenient = true
        try {
            if (reader.peek() == JsonToken.STRING) {
                decodedHtml = reader.nextString()
            }
        } catch (e: IOException) {
            ErrorLogger.logError(e)
        } finally {
            try {
                reader.close()
            } catch (e: IOException) {
                ErrorLogger.logWarning(e)
            }
        }
        var unicodeDecodedHtml = ""
        try {
            unicodeDecodedHtml = if (decodedHtml != null) {
                URLDecoder.decode(URLEncoder.encode(decodedHtml, "UTF-8"), "UTF-8")
            } else {
                ""
            }
        } catch (exception: Exception) {
        }
        return unicodeDecodedHtml
    }

    // Rebuilds the main toolbar with twelve feature buttons, removes those whose codes are in
    // optionsToBeHide, and then appends a divider, undo and redo. Codes that match no button are
    // ignored. Asking to hide 35, 36 or 21 throws IllegalArgumentException. optionItems is
    // replaced with a fresh list that the new adapter shares.
    private fun initOptionsToolbar(optionsToBeHide: ArrayList<Int>?) {
        // Setting the adapter to the recycler view
        // LayoutManager decides how we want to layout those items in the viewGroup i.e recycler view

        optionItems = ArrayList()
        val iconColor = if(theme == ThemeMode.light()) Color.BLACK else Color.WHITE

        val options = ArrayList<EditorOption>()

        val image = EditorOption(DrawableResources.ic_baseline_photo_camera_24, DrawableResources.ic_baseline_photo_camera_24, 11, 1, iconColor)
        options.add(image)

        val styles = EditorOption(DrawableResources.ic_baseline_text_format_24, DrawableResources.ic_baseline_text_format_24, 18, 1, iconColor)
        options.add(styles)

        val list = EditorOption(DrawableResources.ic_baseline_format_list_bulleted_24, DrawableResources.ic_baseline_format_list_bulleted_24, 9, 1, iconColor)
        options.add(list)

        val numberList = EditorOption(DrawableResources.ic_baseline_format_list_numbered_24, DrawableResources.ic_baseline_format_list_numbered_24, 10, 1, iconColor)
        options.add(numberList)

        val checkList = EditorOption(DrawableResources.ic_baseline_check_box_24, DrawableResources.ic_baseline_check_box_24, 8, 1, iconColor)
        options.add(checkList)

        val table = EditorOption(DrawableResources.ic_baseline_grid_on_24, DrawableResources.ic_baseline_grid_on_24, 32, 1, iconColor)
        options.add(table)

        val quote = EditorOption(DrawableResources.ic_baseline_format_quote_24, DrawableResources.ic_baseline_format_quote_24, 30, 1, iconColor)
        options.add(quote)

        val code = EditorOption(DrawableResources.ic_code_block_24px, DrawableResources.ic_code_block_24px, 31, 1, iconColor)
        options.add(code)

        val link = EditorOption(DrawableResources.ic_baseline_insert_link_24, DrawableResources.ic_baseline_insert_link_24, 13, 1, iconColor)
        options.add(link)

        val date = EditorOption(DrawableResources.ic_baseline_date_range_24, DrawableResources.ic_baseline_date_range_24, 27, 1, iconColor)
        options.add(date)

        val removeFormat = EditorOption(DrawableResources.ic_remove_formatting_24px, DrawableResources.ic_remove_formatting_24px, 34, 1, iconColor)
        options.add(removeFormat)

        val color = EditorOption(DrawableResources.ic_baseline_color_lens_24, DrawableResources.ic_baseline_color_lens_24, 37, 1, iconColor)
        options.add(color)

        val explicitDivider = EditorOption(3)
        val undo = EditorOption(DrawableResources.ic_baseline_undo_24, DrawableResources.ic_baseline_undo_24, 35, 1, iconColor)
        val redo = EditorOption(DrawableResources.ic_baseline_redo_24, DrawableResources.ic_baseline_redo_24, 36, 1, iconColor)


        // Maps each code that can be hidden to its button, so removal goes by the button object
        // itself.
        val toShowOption = mapOf(11 to image, 18 to styles, 9 to list, 10 to numberList, 8 to checkList, 32 to table, 30 to quote, 31 to code, 13 to link, 27 to date, 34 to removeFormat, 37 to color)

        optionsToBeHide?.forEach {
            if(it == 35 || it == 36 || it == 21) {
                throw IllegalArgumentException("Undo, Redo options are not allowed to be hidden")
            }
            if(toShowOption.containsKey(it)) {
                options.remove(toShowOption[it])
            }
        }
        // These are appended after the hide loop, so it can never remove them.
        options.add(explicitDivider)
        options.add(undo)
        options.add(redo)

        optionItems.addAll(options)

        optionsAdapter = EditorToolbarAdapter(context, optionItems, this)

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        mBinding.toolbar.layoutManager = linearLayoutManager
        mBinding.toolbar.adapter = optionsAdapter
    }

    // Recolors every main toolbar item for the current theme and keeps only items whose action is
    // in allowedOptions, then notifies the adapter. The filtering only removes items: a removed
    // item comes back only when initOptionsToolbar rebuilds the list. Undo and redo are also
    // dropped unless 35 and 36 are allowed.
    private fun refreshOptions() {
        val newList = ArrayList<EditorOption>()
        for(opt in optionItems) {
            if (theme == ThemeMode.light()) {
                opt.color = Color.BLACK
            } else {
                opt.color = Color.WHITE
            }
            if(allowedOptions.contains(opt.action))
                newList.add(opt)
        }
        optionItems.clear()
        optionItems.addAll(newList)
        optionsAdapter?.notifyDataSetChanged()
    }

    // The page calls this to report state. Work moves to the UI thread through activity, so
    // nothing happens while activity is null. Codes 35 and 36 enable or disable main toolbar
    // buttons. Every other code sets the selected state in the format row, which has no effect
    // until that row is built.
    override fun onOptionChecked(action: Int, isActive: Boolean) {
        activity?.runOnUiThread {
            when(action) {
                // undo, redo
                35, 36 -> {
                    optionsAdapter?.setActionEnabled(action, isActive)
                    return@runOnUiThread
                }
                else -> {
                    formatAdapter?.setActionState(action, if(isActive) 1 else 0)
                    return@runOnUiThread
                }
            }
        }
    }

    // Reads the page contents asynchronously and delivers the note to onNoteFetched; nothing is
    // returned directly. The content is converted to note markup and its first content wrapper is
    // stripped. That text and the HTML from load time are then formatted for display the same way,
    // so contentChanged compares like with like. Image changes are taken from the raw page HTML.
    // The listener must be set, because it is dereferenced with !!.
    fun requestContent(serialize: Boolean = false) {
        mBinding.editor.evaluateScript("getEditorContents()") { evaluateResult ->
            val decodedHtml = decodeJsString(evaluateResult)
            val note = getNote()
            note.content = HtmlConverter.toNoteHtml(decodedHtml, editorListener!!, serialize)
            var pureText = note.content?.replaceFirst("<content>", "")
            pureText = pureText?.replaceFirst("</content>", "")
            TextHelper.htmlToText(pureText)

            val oldDecodedHtml = HtmlConverter.formatForDisplay(html, true, context, editorListener!!)
            val newDecodedHtml = if(pureText != null) HtmlConverter.formatForDisplay(pureText, true, context, editorListener!!) else null
            val contentChanged = newDecodedHtml != oldDecodedHtml
            collectImages(decodedHtml)
            editorListener?.onNoteFetched(note, addedImages, removedImages, contentChanged)
        }
    }

    // Asks the page whether a table can be inserted at the caret. If it can, the insert sheet
    // opens. If not, the table edit sheet opens with the reported indices, which stay -1 when the
    // page leaves them out. A parse failure keeps the defaults, so the insert sheet opens.
    fun requestTableAllowed() {
        mBinding.editor.evaluateScript("isTableAllowed()") { isTableAllowedResult ->

            val decodedResult = decodeJsString(isTableAllowedResult)
            var rowIndex = -1
            var cellIndex = -1
            var isTableAllowed = true
            try {
                val json = JSONObject(decodedResult)
                if (json.has("cellIndex")) {
                    cellIndex = json.getInt("cellIndex")
                }
                if (json.has("isAllowed")) {
                    isTableAllowed = json.getBoolean("isAllowed")
                }
                if (json.has("rowIndex")) {
                    rowIndex = json.getInt("rowIndex")
                }
            } catch (e: Throwable) {
                ErrorLogger.logError(e)
            }
            activity?.runOnUiThread {
                if(isTableAllowed) {
                    showTableSheet()
                } else {
                    openTableOptions(rowIndex, cellIndex)
                }
            }
        }
    }

    // Keeps the sheet in tableSheet so that onClick can read its chosen size when insertCaption is
    // tapped.
    private fun showTableSheet() {
        tableSheet = TableBottomSheet.newInstance(null)

        tableSheet?.setClickListener(this)
        tableSheet?.show(editorListener!!.getFragmentManager()!!, tableSheet?.tag)
    }

    // Uses the plain text of the selected HTML as the sheet's default text. An empty selection, or
    // one that decodes to the text null, gives an empty default. The sheet's callback inserts the
    // chosen URL and title.
    private fun requestLinkOptions() {
        mBinding.editor.evaluateScript("getHTMLOfSelection()") { linkCode ->
            val html = decodeJsString(linkCode)
            val text = if(TextHelper.isNotEmpty(html) && html != "null"){
                Jsoup.parse(html).text()
            } else {
                ""
            }

            val sheet = LinkOptionsBottomSheet.create(text, "") { link ->
                mBinding.editor.insertLink(link.url, link.title)
            }
            sheet.show(editorListener!!.getFragmentManager()!!, sheet.tag)
        }
    }

    // Turns each edit choice into an editor call at the caret's indices. Left and above use the
    // index itself, and right and below use index + 1. For example, with cellIndex 2, adding a
    // column on the left inserts at 2 and on the right inserts at 3.
    private fun showTableOptions(rowIndex: Int, cellIndex: Int) {
        val sheet = TableOptionsBottomSheet.newInstance { editOption ->
            when(editOption) {
                TableEditOption.ADD_COLUMN_LEFT -> {
                    mBinding.editor.addTableColumn(cellIndex)
                }
                TableEditOption.ADD_COLUMN_RIGHT -> {
                    mBinding.editor.addTableColumn(cellIndex+1)
                }
                TableEditOption.DELETE_COLUMN -> {
                    mBinding.editor.deleteColumn(cellIndex)
                }
                TableEditOption.ADD_ROW_ABOVE -> {
                    mBinding.editor.addTableRow(rowIndex)
                }
                TableEditOption.ADD_ROW_BELOW -> {
                    mBinding.editor.addTableRow(rowIndex+1)
                }
                TableEditOption.DELETE_ROW -> {
                    mBinding.editor.deleteRow(rowIndex)
                }
                TableEditOption.DELETE_TABLE -> {
                    mBinding.editor.deleteTable()
                }
                else -> {
                }
            }
        }
        sheet.show(editorListener!!.getFragmentManager()!!, sheet.tag)
    }

    // Opens the color sheet with the current color and the stock color list. A chosen color is
    // applied through setColor(String).
    fun showColorPicker(){
        val noteColors = context.resources.getStringArray(ColorResources.stock_note_colors)
        val colors = noteColors.toList()

        val colorPicker = ColorPickerBottomSheet.create(
            color,
            colors,
            {
                    val recentColors = noteColors.toMutableList()
                    if(recentColors.contains(it)){
                        recentColors.remove(it)
                        recentColors.add(0, it)
                    } else{
                        recentColors.add(0, it)
                    }

                    // After a color is put at the front, the last entry is dropped once the list
                    // holds RECENT_COLOR_LIMIT or more.
                    if(recentColors.size >= RECENT_COLOR_LIMIT){
                        recentColors.removeAt(recentColors.lastIndex)
                    }
                },
            { colorHex ->
                setColor(colorHex)
            })
        colorPicker.show(editorListener!!.getFragmentManager()!!, colorPicker.tag)
    }

    private fun openDatePicker(){
        editorListener?.onDatePicker()
    }

    @Throws(JSONException::class)
    fun insertImage(image: NoteCard) {
        mBinding.editor.insertImage(image)
    }

    // Handles the close button of the format row and the two buttons of the table sheet. On
    // insert, the sheet is dismissed and its selected row and column are read; both must be
    // non-null, or the !! throws. In both table cases, the keyboard is requested 50 ms later, so
    // the request runs after the dismissal.
    override fun onClick(v: View?)  {
        when (v?.id) {
            ViewIds.closeStyleOptionsBtn ->
                hideStyleOptions()
            ViewIds.insertCaption -> {
                tableSheet?.dismiss()
                mBinding.editor.insertTable(tableSheet?.selectedRow!!, tableSheet?.selectedColumn!!)
                mBinding.editor.postDelayed({
                    showKeyboardForEditorDelayed()
                }, 50)
            }
            ViewIds.cancelCaption -> {
                tableSheet?.dismiss()
                mBinding.editor.postDelayed({
                    showKeyboardForEditorDelayed()
                }, 50)
            }
        }
    }

    // Returns nothing directly. The decoded page HTML goes to getHtmlFromEditor without conversion
    // to note markup.
    fun getHtml() {
        mBinding.editor.evaluateScript("getEditorContents()") { evaluateResult ->
            val decodedHtml = decodeJsString(evaluateResult)
            editorListener?.getHtmlFromEditor(decodedHtml)
        }
    }

    // Goes through getNote, so it may create a default note and it refreshes the modified date.
    fun setCity(city: String) {
        getNote().meta?.location?.apply { this.city = city }
    }

    // Stores the color as hex, chooses page theme 0 for a light color and 1 for a dark one, and
    // applies the color to the page, the listener and the container background.
    fun setColor(color: Int) {
        val hexColor = ColorUtil2.toHex(color)
        this.color = hexColor
        val themeNum = if (ColorUtil2.isLightColor(color)) 0 else 1
        mBinding.editor.setTheme(themeNum, hexColor)
        editorListener?.onSetColor(hexColor)
        mBinding.container.setBackgroundColor(color)
    }

    // Does the same as the Int version but starts from a hex string. parseColorOrDefault supplies
    // the int used for the light check and the background.
    fun setColor(colorHex: String) {
        this.color = colorHex
        val intColor = ColorUtil2.parseColorOrDefault(colorHex)
        val themeNum = if (ColorUtil2.isLightColor(intColor)) 0 else 1
        mBinding.editor.setTheme(themeNum, colorHex)
        editorListener?.onSetColor(colorHex)
        mBinding.container.setBackgroundColor(intColor)
    }

    // Call this first. It builds the main toolbar from the listener's hide list, using the current
    // theme for icon colors, and later paths dereference the listener with !!.
    fun setEditorListener(editorListener: EditorListener) {
        this.editorListener = editorListener
        mBinding.editor.mEditorListener = editorListener
        initOptionsToolbar(this.editorListener?.toolbarOptionsToBeHide())
    }

    // Replaces the allowed codes and filters the current main toolbar at once.
    fun setEditorOptions(allowedEditorOptions: ArrayList<Int>) {
        this.allowedOptions = allowedEditorOptions
        refreshOptions()
    }

    // Does nothing until a listener is set. The formatted HTML becomes the baseline for
    // contentChanged, but not for image changes, because imageSources is left as it was.
    fun setHtml(html: String) {
        editorListener?.let {
            this.html = HtmlConverter.formatForDisplay(html, true, context, it)
            mBinding.editor.setEditorContents(this.html)
        }
    }

    fun setLatitude(latitude: String) {
        getNote().meta?.location?.apply { this.latitude = latitude }
    }

    fun setLongitude(longitude: String) {
        getNote().meta?.location?.apply { this.longitude = longitude }
    }

    // Passes the theme to the main toolbar adapter and recolors its items. Because refreshOptions
    // also runs, this filters by allowedOptions as well.
    fun setTheme(theme: Int) {
        this.theme = theme
        optionsAdapter?.setThemeMode(theme)
        refreshOptions()
    }

    fun setTitle(title: String) {
        getNote().meta?.title = title
    }

    fun setToolbarBackgroundColor(color: Int) {
        mBinding.toolbar.setBackgroundColor(color)
    }

    // Parses the markup into note and converts it to HTML, passing whether the note color is
    // light. It then makes that HTML the baseline for both contentChanged and image changes before
    // loading it. A listener is required.
    fun setZNML(znml: String) {
        note = NoteSerializer.parseNote(znml)
        val html = HtmlConverter.convertNoteToHtml(context, znml, editorListener!!, ColorUtil2.isLightHex(note?.meta?.noteColor))
        this.html = html

        collectImageSources(this.html)
        mBinding.editor.setEditorContents(html)
    }

    // Works like the string version, but reads the file off the main thread and then continues on
    // the main thread. A missing file does nothing. The work finishes later, so calls made right
    // after this one may still see the old content.
    fun setZNML(file: File) {
        if(FileUtils.isExisting(file)) {
            CoroutineScope(Dispatchers.Main).launch {
                // withContext with the IO scope's context runs only the file read on
                // Dispatchers.IO.
                val znml = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) { file.readText() }
                this@NoteEditorView.note = NoteSerializer.parseNote(znml)
                val html = HtmlConverter.convertNoteToHtml(context, znml, editorListener!!, ColorUtil2.isLightHex(note?.meta?.noteColor))
                this@NoteEditorView.html = html
                collectImageSources(this@NoteEditorView.html)
                mBinding.editor.setEditorContents(html)
            }
        }
    }

    // Enabling shows the toolbar at once and enters write mode 20 ms later through the editor's
    // own focusEditor. Unlike enterWriteMode, it does not call onWriteModeEnabled.
    fun setWriteMode(writeMode: Boolean) {
        if (writeMode) {
            setToolbarVisibility(true)

            mBinding.editor.postDelayed({
                val editor = mBinding.editor
                editor.enterWriteMode()
                editor.isFocusable = true
                editor.isFocusableInTouchMode = true
                editor.focusEditor()
            }, 20)
        } else {
            disableWriteMode()
        }
    }

    // Takes effect only on the next setToolbarVisibility call.
    fun setShowToolbar(showToolbar: Boolean) {
        this.showToolbar = showToolbar
    }

    fun setToolbarVisibility(visible: Boolean) {
        mBinding.toolbar.visibility = if (showToolbar && visible) VISIBLE else GONE
    }

    fun enterWriteMode() {
        focusEditor()
    }

    // Decides what a single tap on the editor does. A tap on an image reports the clicked element
    // id to the listener 30 ms later. A tap on an email, phone or link target opens it through an
    // ACTION_VIEW intent. Any other tap, or a tap with no target, enters write mode. For example,
    // tapping a phone number whose extra is 5551234 opens tel:5551234 and does not enter write
    // mode.
    private fun handleHitTest(view: View?) {
        var imageElementClicked = false
        if (view != null) {
            // The target comes from the editor's own touch listener, so it is the editor view.
            val result = (view as WebEditor).hitTestResult
            when (result.type) {
                WebView.HitTestResult.IMAGE_TYPE, WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                    postDelayed({ editorListener!!.onImageClicked(view.clickedElementId.toString()) }, 30)
                    imageElementClicked = true
                }
            }

            if(!imageElementClicked) {
                var handled = false
                val data = result.extra
                if (!TextUtils.isEmpty(data)) {
                    when (result.type) {
                        WebView.HitTestResult.EMAIL_TYPE -> {
                            openUri("mailto:$data")
                            handled = true
                        }
                        WebView.HitTestResult.PHONE_TYPE -> {
                            openUri("tel:$data")
                            handled = true
                        }
                        WebView.HitTestResult.SRC_ANCHOR_TYPE -> {
                            // Links open 50 ms later, while email and phone targets open right
                            // away.
                            postDelayed({ openUri(data!!) }, 50)
                            handled = true
                        }
                    }
                }

                if (!handled) {
                    enterWriteMode()
                }
            }
        } else {
            enterWriteMode()
        }
    }

    //Table helper methods
    fun openTableOptions(rowIndex: Int, cellIndex: Int) {
        showTableOptions(rowIndex, cellIndex)
    }

    // Only onSingleTapUp does any work. Every callback returns false.
    inner class EditorGestureListener : GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
        private var target: View? = null

        fun setTarget(view: View?) {
            this.target = view
        }

        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {

        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            handleHitTest(target)
            return false
        }

        override fun onScroll(e: MotionEvent?, e1: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {

        }

        override fun onFling(e: MotionEvent?, e1: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return false
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return false
        }
    }

    companion object {
        /**
         * The size at which the recent-color list in showColorPicker drops its last entry.
         */
        const val RECENT_COLOR_LIMIT = 8
    }
}
