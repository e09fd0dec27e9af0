/*
 * Makes a text view that works both as an editable text box and as a renderer for text animated by
 * para, word and character, with bullets, masks, stroke-drawing progress and text shadows. In
 * CUSTOM_DRAW mode, calculateTextPosition splits the text on newlines and fills parallel per-para,
 * per-word and per-char arrays of positions, paints, transforms, alpha and progress values; onDraw
 * reads them and draws each glyph cluster under nested para, word and char canvas transforms. The
 * animate and set methods write single entries of those arrays and invalidate this view and three
 * ancestors. The calculated flag ties the parts together: setText, getEditableText and updateText
 * clear it, and readers recalculate or return early while it is false. Editing starts with
 * makeEditable, which installs the view as its own input filter and gesture listener; filter
 * queues each local edit, and afterTextChanged forwards the queued edits to the listener once the
 * text matches.
 */
package com.zoho.shapes.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.Layout
import android.text.Selection
import android.text.Spanned
import android.text.TextPaint
import android.text.method.ArrowKeyMovementMethod
import android.text.method.MovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.ActionMode
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.zoho.collaboration.CollaborationProtos
import com.zoho.common.HorizontalAlignTypeProtos
import com.zoho.shapes.AnimationPathUtils
import com.zoho.shapes.ColorTweaksProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.editor.TextAction
import com.zoho.shapes.editor.perceiver.EditTextActionListener
import com.zoho.shapes.editor.renderer.TextUpdateType
import com.zoho.shapes.text.FilterData
import com.zoho.shapes.text.spans.CharBulletSpan
import com.zoho.shapes.text.spans.FontTypefaceSpan
import com.zoho.shapes.text.spans.PatternFillSpan
import com.zoho.shapes.util.DiffMatchPatch
import com.zoho.shapes.util.ProtoMigrationUtil
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.view.data.CollabText
import com.zoho.shapes.view.text.CursorEditor

import app.ui.res.IdRes
import app.ui.res.StyleRes2

/**
 * Customised EditText
 */
class ShapeEditText : AppCompatTextView, InputFilter, GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {

    /**
     * Set by getSpan when a SubscriptSpan covers the portion; setShadow reads it for that portion
     * and resets it to false.
     */
    var subscript = false

    /**
     * Set by getSpan when a SuperscriptSpan covers the portion; setShadow reads it for that
     * portion and resets it to false.
     */
    var superscript = false

    /**
     * Half the ascent of the portion's paint, written by getSpan. Font ascent is negative, so the
     * value is zero or below; an ascent of -20 gives -10, which setShadow subtracts for subscript
     * and adds for superscript.
     */
    var relativeDx = 0

    /**
     * Selects the mask shape and its parameters for getAnimationPath. animationTypeValue is passed
     * to the wheel, split, peek, wipe and geometric shapes; ordinal and animationVariant are read
     * only for GEOMETRIC.
     */
    class MaskAnimDetails(
        var maskType: MaskType,
        var animationTypeValue: Int = 0,
        var animationVariant: Boolean = false,
        var ordinal: Int = 0
    )

    // Shadow

    private var textEffectShadow = false

    /**
     * Slide show will not allow editing slide text
     */
    private var isSlideShow: Boolean = false
    /**
     * Receives selection changes, queued text edits, cut, copy, paste, format and comment actions
     * and supplies the editor scale. Each use checks for null, so after removeTextFocus clears it
     * these calls are skipped.
     */
    var editTextActionListener: EditTextActionListener? = null

    /**
     * Fixed at construction. CUSTOM_DRAW turns on the per-glyph drawing in onDraw and the clearing
     * xfermode on paint; any other value uses the stock TextView drawing plus the cursor editor.
     */
    val textDraw: ShapeView.TextDraw
    /**
     * Checks if a text position calculation get called already.
     */
    var calculated: Boolean = false

    /**
     * Used only by updateText to compute the edit steps between the current buffer and the
     * incoming text.
     */
    private val diffMatchPatch = DiffMatchPatch()

    /**
     * Filter events waiting for the matching text change.
     */
    private var filterDataList = ArrayList<FilterData>()

    /**
     * Line bounds reused while measuring and drawing the paras.
     */
    internal var lineDim = Rect()

    /**
     * For cursor movement
     */
    private var gestureDetector: GestureDetector? = null

    private var allSpans = HashMap<Pair<Int, Int>, ArrayList<String>>()

    /**
     * Shadow portions built by setShadow and drawn first in onDraw; clearShadow and the start of
     * setShadow empty the list.
     */
    private var portionPaints = ArrayList<TextEffectsPaint>()

    /**
     * One shadow portion: the string plus the x (textEffectDx) and baseline y (textEffectDy) that
     * onDraw passes to Canvas.drawText with textEffectPaint.
     */
    class TextEffectsPaint {
        var textEffectString = ""
        var textEffectDx = 0f
        var textEffectDy = 0f
        var textEffectPaint: Paint = Paint()

    }

    /**
     * Proto color tweaks of each para.
     */
    private var paraColorTweaks = ArrayList<ColorTweaksProtos.ColorTweaks?>()

    /**
     * To check number of characters present in the particular para.
     */
    var paraSize = IntArray(0)

    /**
     * Bullet details for the paras
     */
    private var hasBullet = ArrayList<Boolean>()
    /**
     * Bullet string per para, empty when the para has no CharBulletSpan; appended by
     * getBulletPaint in para order.
     */
    private var bullet = ArrayList<String>()
    /**
     * The bullet transform arrays are written by animateBullet; onDraw translates first, then
     * rotates and scales around a pivot half the bullet's width from the line's left bound.
     */
    private var bulletRotate: FloatArray? = null
    var bulletSize: FloatArray? = null
    /**
     * Bullet x from getBulletX, which depends on the para's horizontal alignment.
     */
    private var bulletX: FloatArray? = null
    /**
     * Baseline of the line that holds the para's first character.
     */
    private var bulletY: FloatArray? = null
    private var bulletTransX: FloatArray? = null
    private var bulletTransY: FloatArray? = null
    private var bulletScaleY: FloatArray? = null
    private var bulletScaleX: FloatArray? = null

    /**
     * Multiplied by the para alpha when the bullet paint alpha is set, so a para alpha of 0.5 and
     * a bullet alpha of 0.8 give 0.4, drawn as 102 of 255.
     */
    private var bulletAlpha: FloatArray? = null

    /**
     * Mask progress of the bullet, passed to getAnimationPath when the char or word mask of the
     * para is on.
     */
    private var bulletValue: FloatArray? = null
    /**
     * Stroke-draw progress of the bullet, read only when the para draw flag is off and
     * bulletDrawAnim is on; 1.0 draws the bullet filled.
     */
    private var bulletDrawValue: FloatArray? = null

    /**
     * Para animation details
     */

    private var paraTransX: FloatArray? = null
    /**
     * Para transforms set by animatePara. onDraw translates by them and then rotates and scales
     * around the centre of the box that spans all lines of the para.
     */
    private var paraTransY: FloatArray? = null
    private var paraRotate: FloatArray? = null
    private var paraScaleX: FloatArray? = null
    private var paraScaleY: FloatArray? = null
    private var paraAlpha: FloatArray? = null
    /**
     * Para mask progress, passed to getAnimationPath for the para-level mask.
     */
    private var paraValue: FloatArray? = null
    /**
     * Para draw progress; when paraDrawAnim is set it overrides the word, char and bullet draw
     * values of every glyph in the para.
     */
    private var paraDrawValue: FloatArray? = null

    /**
     * Mask and draw animation flags of each para.
     */
    private var paraMaskAnim: BooleanArray? = null
    /**
     * The mask and draw flags are reallocated only when the para count changes, so a flag set for
     * para 2 survives a recalculation that keeps the same number of paras.
     */
    private var charMaskAnim: BooleanArray? = null
    private var wordMaskAnim: BooleanArray? = null
    private var paraDrawAnim: BooleanArray? = null
    private var bulletDrawAnim: BooleanArray? = null
    private var charDrawAnim: BooleanArray? = null
    private var wordDrawAnim: BooleanArray? = null

    /**
     * Combining signs of Indic scripts, drawn together with the character before them.
     */
    private var tamilChar = listOf(
        // Tamil
        '\u0bcd', '\u0bbe', '\u0bbf', '\u0bc0', '\u0bc1', '\u0bc2', '\u0bc6', '\u0bc7', '\u0bc8', '\u0bca', '\u0bcb',
        '\u0bd7', '\u0bcc',
        // Gujarati
        '\u0abe', '\u0abf', '\u0ac0', '\u0ac1', '\u0ac2', '\u0ac3', '\u0ac4', '\u0ac5', '\u0ac7', '\u0ac8', '\u0ac9',
        '\u0acb', '\u0acc', '\u0a81', '\u0a82', '\u0a83', '\u0acd',
        // Devanagari
        '\u093e', '\u093f', '\u0940', '\u0941', '\u0942', '\u0943', '\u0944', '\u0945', '\u0946', '\u0947', '\u0948',
        '\u0949', '\u094a', '\u094b', '\u094c', '\u094d', '\u0900', '\u0901', '\u0902', '\u0903', '\u094d',
        // Bengali
        '\u0980', '\u0981', '\u0982', '\u0983', '\u09be', '\u09bf', '\u09c0', '\u09c1', '\u09c2', '\u09c3', '\u09c4',
        '\u09c7', '\u09c8', '\u09cd', '\u09c8',
        // Malayalam
        '\u0d3f', '\u0d40', '\u0d41', '\u0d42', '\u0d43', '\u0d44', '\u0d46', '\u0d47', '\u0d48', '\u0d4a', '\u0d4b',
        '\u0d4c',
        // Telugu
        '\u0c3e', '\u0c3f', '\u0c40', '\u0c41', '\u0c42', '\u0c43', '\u0c44', '\u0c46', '\u0c47', '\u0c48', '\u0c4a',
        '\u0c4b', '\u0c4c', '\u0c4d', '\u0c03', '\u0c01', '\u0c02', '\u0c4d', '\u0c55', '\u0c56',
        // Kannada
        '\u0c82', '\u0c83', '\u0cbc', '\u0cbe', '\u0cbf', '\u0cc0', '\u0cc1', '\u0cc2', '\u0cc3', '\u0cc4', '\u0cc6',
        '\u0cc7', '\u0cc8', '\u0cca', '\u0ccb', '\u0ccc', '\u0ccd', '\u0cd5', '\u0cd6'
    )

    /**
     * Virama characters.
     */
    private var viramaChar = listOf(
            '\u094d', '\u0c4d', '\u0ccd', '\u0acd', '\u09cd'
    )

    /**
     * Enum class for mask type
     */
    enum class MaskType {
        // NONE still yields a path: getAnimationPath draws a wheel with type value 2 for it.
        NONE, WHEEL_ANIMATION, CHECKERS_HOR_ANIMATION, CHECKERS_VER_ANIMATION, WEDGE_ANIMATION, SPLIT, BLINDS_HOR, BLINDS_VER, PEEK, GEOMETRIC, WIPE
    }

    /**
     * Word Level animation
     */
    private var wordTransX = ArrayList<FloatArray>()
    /**
     * Word arrays are indexed by para and by the offset of the word's first character inside the
     * para, not by word number; entries at other offsets are never read by onDraw.
     */
    private var wordValue = ArrayList<FloatArray>()
    private var wordDrawValue = ArrayList<FloatArray>()
    private var wordTransY = ArrayList<FloatArray>()
    private var wordRotate = ArrayList<FloatArray>()
    private var wordScaleX = ArrayList<FloatArray>()
    private var wordScaleY = ArrayList<FloatArray>()
    private var wordAlpha = ArrayList<FloatArray>()
    /**
     * At each word start holds the length of that word or line part of a wrapped word, and 0
     * elsewhere; onDraw begins a word only at non-zero entries.
     */
    private var wordSize = ArrayList<IntArray>()

    /**
     * Paint of each character in each para
     */
    var textPaints = ArrayList<ArrayList<TextPaint>>()

    /**
     * Bullet paint for the para
     */
    var bulletPaint = ArrayList<TextPaint>()

    /**
     * Char Level animation
     */
    private var charTransX = ArrayList<FloatArray>()
    /**
     * Char arrays are indexed by para and by character offset inside the para, so index 0 is the
     * first character after the previous newline.
     */
    private var charTransY = ArrayList<FloatArray>()
    private var charValue = ArrayList<FloatArray>()
    private var charDrawValue = ArrayList<FloatArray>()
    private var charRotate = ArrayList<FloatArray>()
    private var charScaleX = ArrayList<FloatArray>()
    private var charScaleY = ArrayList<FloatArray>()
    private var charAlpha = ArrayList<FloatArray>()
    /**
     * Horizontal layout position of the character plus the left padding.
     */
    private var charXPos = ArrayList<FloatArray>()
    /**
     * Cluster length for drawing: 1 for a lone character, 1 + n for a character followed by n
     * joined signs, and 0 for a joined sign, which onDraw skips because its base character draws
     * it.
     */
    var charSize = ArrayList<IntArray>()
    /**
     * Line baseline plus the paint's baselineShift, so subscript glyphs sit lower and superscript
     * glyphs higher.
     */
    private var charYPos = ArrayList<FloatArray>()

    // Paints for masking
    var paint: Paint = Paint()
    /**
     * textPath, clipPath and pathMeasure are reused for every partial stroke drawing in onDraw;
     * each use resets the paths before filling them.
     */
    var textPath = Path()
    var clipPath = Path()
    var pathMeasure = PathMeasure()

    /**
     * Mask animation details for char, word and para level animation.
     */
    var charMaskAnimDetails = ArrayList<MaskAnimDetails?>()
    /**
     * Each list holds one entry per para, reset to null on every calculation; a mask is drawn only
     * when its flag is on and the entry is non-null.
     */
    var wordMaskAnimDetails = ArrayList<MaskAnimDetails?>()
    var paraMaskAnimDetails = ArrayList<MaskAnimDetails?>()

    /**
     * Created lazily by setFocusAt or updateTextSelection, so it is null until one of them runs
     * and every use checks for null.
     */
    private var cursorEditor: CursorEditor? = null

    /**
     * Span boundaries of the styled text, used for the text shadow.
     */
    var allSpanArray = ArrayList<Int>()

    /**
     * Consecutive span boundaries as (start, end) pairs.
     */
    var arrayPair = ArrayList<Pair<Int, Int>>()

    /**
     * Input connection whose editable is the view's own editable text, so input method edits land
     * in the view's buffer.
     */
    class CustomInputConnection(private val view: TextView, fullEditor: Boolean) : BaseInputConnection(view, fullEditor) {

        override fun getEditable(): Editable {
            return view.editableText
        }
    }

    /**
     * Constructor for Shape Edit Text
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     * @param textDraw
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
                textDraw: ShapeView.TextDraw) : super(context, attrs, defStyleAttr) {
        // Assigned before init runs because init reads it to choose the mask paint mode.
        this.textDraw = textDraw

        init()
    }

    /**
     * Initialize variables
     */
    private fun init() {
        // With CLEAR, every mask path drawn with paint erases the pixels under it, which hides
        // text outside the mask shape.
        if (textDraw === ShapeView.TextDraw.CUSTOM_DRAW)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // Replaces any other ime options with the flag that keeps the soft keyboard from opening
        // its fullscreen extract view.
        imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

        // Both menus send item clicks to optionsItemSelected; the selection menu and the insertion
        // menu differ only in which items they remove.
        customSelectionActionModeCallback = ContextMenuSelectionCallback()
        customInsertionActionModeCallback = ContextMenuInsertCallback()
        setTextIsSelectable(true)
    }

    /**
     * Cursor position from the cursor editor, or null without a layout
     */
    val cursorPosition: Array<Float>?
        get() = layout?.let { cursorEditor?.getCursorPosition(it) }


    /**
     * Calculate text position
     *
     * @param layout
     */
    private fun calculateTextPosition(layout: Layout?) {
        // Runs only outside a layout pass and with a layout, otherwise calculated stays false and
        // callers get whatever the arrays held before. With empty text nothing is rebuilt, yet
        // calculated is still set.
        if (!isInLayout && layout != null) {
            if (text.isNotEmpty()) {

                    // Split keeps empty parts, so "a\n\nb" gives three paras of lengths 1, 0 and
                    // 1, and a trailing newline adds an empty last para.
                    val paragraphArray: List<String> = text.toString().split("\n")
                    // Per-para arrays are allocated again whenever the para count changes, so their
                    // length matches the current text. Other passes refill them in place.
                    if (paraSize.size != paragraphArray.size) {

                        // Initialize paras
                        paraSize = IntArray(paragraphArray.size)

                        paraRotate = FloatArray(paragraphArray.size)
                        paraScaleX = FloatArray(paragraphArray.size)
                        paraScaleY = FloatArray(paragraphArray.size)
                        paraTransX = FloatArray(paragraphArray.size)
                        paraAlpha = FloatArray(paragraphArray.size)
                        paraTransY = FloatArray(paragraphArray.size)
                        paraValue = FloatArray(paragraphArray.size)
                        paraDrawValue = FloatArray(paragraphArray.size)

                        bulletAlpha = FloatArray(paragraphArray.size)
                        bulletRotate = FloatArray(paragraphArray.size)
                        bulletScaleX = FloatArray(paragraphArray.size)
                        bulletScaleY = FloatArray(paragraphArray.size)
                        bulletTransX = FloatArray(paragraphArray.size)
                        bulletTransY = FloatArray(paragraphArray.size)
                        bulletSize = FloatArray(paragraphArray.size)
                        bulletX = FloatArray(paragraphArray.size)
                        bulletY = FloatArray(paragraphArray.size)
                        bulletValue = FloatArray(paragraphArray.size)
                        bulletDrawValue = FloatArray(paragraphArray.size)

                        paraMaskAnim = BooleanArray(paragraphArray.size)
                        charMaskAnim = BooleanArray(paragraphArray.size)
                        wordMaskAnim = BooleanArray(paragraphArray.size)
                        paraDrawAnim = BooleanArray(paragraphArray.size)
                        bulletDrawAnim = BooleanArray(paragraphArray.size)
                        charDrawAnim = BooleanArray(paragraphArray.size)
                        wordDrawAnim = BooleanArray(paragraphArray.size)
                    }

                    // These lists are cleared and refilled in para order, so each add(para, x)
                    // appends and list index equals para index.
                    listOf<MutableList<*>>(bulletPaint, hasBullet, bullet, paraColorTweaks, textPaints,
                        charXPos, charSize, charYPos, charTransX, charTransY, charValue, charDrawValue,
                        charScaleX, charScaleY, charAlpha, charRotate, wordSize, wordRotate, wordScaleX,
                        wordValue, wordDrawValue, wordScaleY, wordAlpha, wordTransX, wordTransY,
                        charMaskAnimDetails, wordMaskAnimDetails, paraMaskAnimDetails).forEach { it.clear() }

                    // Offset in the text of the current para's first character; it moves past each
                    // para and its newline.
                    var paraStart = 0
                    for (para in paragraphArray.indices) {
                        // getBulletPaint also appends hasBullet and bullet and writes bulletX and
                        // bulletY for this para.
                        bulletPaint.add(getBulletPaint(paraStart, para, layout))
                        paraSize[para] = paragraphArray[para].length
                        // Colour tweaks are reset on every calculation, so values from
                        // setParaColorTweaks last only until the next one.
                        paraColorTweaks.add(para, null)
                        // Only scale and alpha are reset here; when the para count is unchanged,
                        // translation, rotation, mask and draw values keep what the arrays held.
                        paraScaleX!![para] = 1.0f
                        paraAlpha!![para] = 1.0f
                        paraScaleY!![para] = 1.0f
                        bulletAlpha!![para] = 1.0f
                        bulletScaleX!![para] = 1.0f
                        bulletScaleY!![para] = 1.0f
                        // Char and word arrays are new on each pass, so translations, rotations
                        // and progress values start at zero for every character.
                        charXPos.add(para, FloatArray(paraSize[para]))
                        charSize.add(para, IntArray(paraSize[para]))
                        val textPaints = ArrayList<TextPaint>()
                        charYPos.add(para, FloatArray(paraSize[para]))
                        charTransX.add(para, FloatArray(paraSize[para]))
                        charTransY.add(para, FloatArray(paraSize[para]))
                        charValue.add(para, FloatArray(paraSize[para]))
                        charDrawValue.add(para, FloatArray(paraSize[para]))
                        charScaleX.add(para, FloatArray(paraSize[para]))
                        charScaleY.add(para, FloatArray(paraSize[para]))
                        charAlpha.add(para, FloatArray(paraSize[para]))
                        charRotate.add(para, FloatArray(paraSize[para]))
                        wordSize.add(para, IntArray(paraSize[para]))
                        wordRotate.add(para, FloatArray(paraSize[para]))
                        wordScaleX.add(para, FloatArray(paraSize[para]))
                        wordValue.add(para, FloatArray(paraSize[para]))
                        wordDrawValue.add(para, FloatArray(paraSize[para]))
                        wordScaleY.add(para, FloatArray(paraSize[para]))
                        wordAlpha.add(para, FloatArray(paraSize[para]))
                        wordTransX.add(para, FloatArray(paraSize[para]))
                        wordTransY.add(para, FloatArray(paraSize[para]))
                        charMaskAnimDetails.add(para, null)
                        wordMaskAnimDetails.add(para, null)
                        paraMaskAnimDetails.add(para, null)

                        val size = paraSize[para]
                        // An empty para gets an empty paint list and no char or word entries, and
                        // paraStart moves only past its newline.
                        if (paragraphArray[para].isNotEmpty() && size > 0) {
                            for (ch in 0 until size) {
                                val charIndex = paraStart + ch
                                // Paint built from the spans covering this one character.
                                textPaints.add(ch, getCharPaint(charIndex))
                                val line = layout.getLineForOffset(charIndex)
                                layout.getLineBounds(line, Rect())

                                // Count the combining signs joined to this character; a sign itself gets size 0
                                var charIsNotTamil = 1
                                // Counts the signs that follow the character: a char in tamilChar,
                                // or any char right after a virama, joins the cluster. For base B,
                                // virama V and consonant C, B gets 3 and V and C get 0 below.
                                for (i in ch + 1 until paraSize[para]) {
                                    if (tamilChar.contains(text[paraStart + i]) || ((paraStart + i) > 0 && (viramaChar.contains(text[paraStart + i - 1])))) {
                                        charIsNotTamil += 1
                                    } else {
                                        break
                                    }
                                }
                                // A joined sign, or a character right after a virama, is drawn by
                                // its base, so its own size is 0.
                                if (tamilChar.contains(text[charIndex]) || (charIndex > 0 && (viramaChar.contains(text[charIndex - 1])))) {
                                    charIsNotTamil = 0
                                }

                                val position = layout.getPrimaryHorizontal(charIndex)
                                layout.getOffsetForHorizontal(line, position)
                                charSize[para][ch] = charIsNotTamil
                                // Layout positions are relative to the text area, so the left
                                // padding is added for drawing on the view canvas.
                                charXPos[para][ch] = position + paddingLeft
                                charScaleX[para][ch] = 1.0f
                                charAlpha[para][ch] = 1.0f
                                charScaleY[para][ch] = 1.0f
                                // Draw progress 1.0 means the glyph is drawn filled, not stroked
                                // in part.
                                charDrawValue[para][ch] = 1.0f
                                // The paint for this character is read from the local list, whose
                                // index equals the char offset.
                                charYPos[para][ch] = (layout.getLineBaseline(line) + textPaints[ch].baselineShift).toFloat()
                            }
                            this.textPaints.add(para, textPaints)

                            // Calculate word size
                            val wordList = paragraphArray[para].split("\\s".toRegex())
                            // Offset of the newline that ends this para, or the text length for
                            // the last para.
                            val nextRefPos = paraSize[para] + paraStart
                            var selectedWord = 0
                            var c = paraStart
                            // Walks word starts: after a word, c advances by its length and the
                            // c++ below skips the separator. For "ab cd", c = 0 sets wordSize[0] =
                            // 2, then c = 3 sets wordSize[3] = 2.
                            while (c < paragraphArray[para].length + paraStart) {
                                if (selectedWord < wordList.size) {
                                    // True when the word's first and last characters are on the
                                    // same layout line.
                                    val checkWordLine = layout.getLineForOffset(c) == layout.getLineForOffset(c + wordList[selectedWord].length - 1)

                                    if (checkWordLine) {
                                        wordSize[para][c - paraStart] = wordList[selectedWord].length
                                        wordScaleX[para][c - paraStart] = 1.0f
                                        wordAlpha[para][c - paraStart] = 1.0f
                                        wordScaleY[para][c - paraStart] = 1.0f
                                    } else {
                                        // The word wraps: every line part is a word of its own
                                        var lastBreak = 0
                                        // A wrapped word is cut at each line change. For "abcdef"
                                        // wrapping after "abc", size 3 goes to offset 0 and the
                                        // tail step below gives size 3 to offset 3.
                                        for (wordLength in wordList[selectedWord].indices) {
                                            if (layout.getLineForOffset(c + lastBreak) != layout.getLineForOffset(c + wordLength)) {
                                                wordSize[para][c - paraStart + lastBreak] = wordLength - lastBreak
                                                wordScaleX[para][c - paraStart + lastBreak] = 1.0f
                                                wordAlpha[para][c - paraStart + lastBreak] = 1.0f
                                                wordScaleY[para][c - paraStart + lastBreak] = 1.0f

                                                lastBreak = wordLength
                                            }
                                        }
                                        // Records the last line part, from the last break to the
                                        // end of the word.
                                        if (lastBreak <= wordList[selectedWord].length - 1) {
                                            wordSize[para][c - paraStart + lastBreak] = wordList[selectedWord].length - lastBreak
                                            wordScaleX[para][c - paraStart + lastBreak] = 1.0f
                                            wordAlpha[para][c - paraStart + lastBreak] = 1.0f
                                            wordScaleY[para][c - paraStart + lastBreak] = 1.0f
                                        }
                                    }

                                    if (selectedWord < wordList.size) {
                                        c += wordList[selectedWord].length
                                    }
                                    selectedWord++
                                }
                                c++
                            }

                            // Moves past this para's newline to the next para's first character.
                            paraStart = nextRefPos + 1
                        } else {
                            this.textPaints.add(para, textPaints)
                            paraStart++
                        }
                    }
                }
                // Set last, after the span reads above that go through getEditableText and clear
                // the flag, so a finished calculation leaves it true.
                calculated = true
            }

    }

    /**
     * Animate Bullet
     *
     * @param para  Current Paragraph
     * @param transX
     * @param transY
     * @param rotate
     * @param scaleX
     * @param scaleY
     * @param alpha
     */
    fun animateBullet(para: Int, transX: Float, transY: Float, rotate: Float,
                      scaleX: Float, scaleY: Float, alpha: Float) {
        // Ignored until positions are calculated; para must be below the para count of the last
        // calculation.
        if (para >= 0 && calculated) {
            bulletTransX!![para] = transX
            bulletTransY!![para] = transY
            bulletRotate!![para] = rotate
            bulletScaleX!![para] = scaleX
            bulletScaleY!![para] = scaleY
            bulletAlpha!![para] = alpha

            // The invalidation chain casts the parent, grandparent and great-grandparent to
            // TextContainer, CapsuleView and ShapeView, so this view must sit in exactly that
            // hierarchy.
            invalidate()
            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * Animate Character
     *
     * @param index  Iterate Character
     * @param para  current Paragraph
     * @param transX
     * @param transY
     * @param rotate
     * @param scaleX
     * @param scaleY
     * @param alpha
     */
    fun animateChar(index: Int, para: Int, transX: Float, transY: Float, rotate: Float,
                    scaleX: Float, scaleY: Float, alpha: Float) {
        // index is the char offset inside the para; the values apply around the character's
        // centre, and setting them on a joined sign has no visible effect because signs are not
        // drawn on their own.
        if (para >= 0 && calculated) {
            charTransX[para][index] = transX
            charTransY[para][index] = transY
            charRotate[para][index] = rotate
            charScaleX[para][index] = scaleX
            charScaleY[para][index] = scaleY
            charAlpha[para][index] = alpha

            invalidate()

            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * Animate Paragraph
     *
     * @param para  Current Paragraph
     * @param transX
     * @param transY
     * @param rotate
     * @param scaleX
     * @param scaleY
     * @param alpha
     */
    fun animatePara(para: Int, transX: Float, transY: Float, rotate: Float,
                    scaleX: Float, scaleY: Float, alpha: Float) {
        // These values apply to the whole para, bullet included, around the para box centre.
        if (para >= 0 && calculated) {
            paraTransX!![para] = transX
            paraTransY!![para] = transY
            paraRotate!![para] = rotate
            paraScaleX!![para] = scaleX
            paraScaleY!![para] = scaleY
            paraAlpha!![para] = alpha

            invalidate()

            (parent as ShapeView.TextContainer).invalidate()

            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * Animate Word
     *
     * @param index Iterate word
     * @param para  current Paragraph
     * @param transX
     * @param transY
     * @param rotate
     * @param scaleX
     * @param scaleY
     * @param alpha
     */
    fun animateWord(index: Int, para: Int, transX: Float, transY: Float, rotate: Float,
                    scaleX: Float, scaleY: Float, alpha: Float) {
        // index must be the offset of a word's first character, where wordSize is non-zero; onDraw
        // reads no other word entries.
        if (para >= 0 && calculated) {
            wordTransX[para][index] = transX
            wordTransY[para][index] = transY
            wordRotate[para][index] = rotate
            wordScaleX[para][index] = scaleX
            wordScaleY[para][index] = scaleY
            wordAlpha[para][index] = alpha

            invalidate()
            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * prepare for the char level animation
     */
    fun calculateForCharLevelAnim() {
        // Calculates only if needed; without a layout the calculation is skipped and calculated
        // stays false.
        if (!calculated) {
            calculateTextPosition(layout)
        }
    }

    /**
     * Number of paras, calculating the text positions first when needed.
     *
     * @return
     */
    fun getPreParaSize(): Int {
        // Counts paras as split on newlines, so three newlines give four paras.
        if (!calculated) {
            calculateTextPosition(layout)
        }
        return paraSize.size
    }

    /**
     * Word sizes of the para, calculating the text positions first when needed.
     *
     * @param para
     * @return
     */
    fun getWordSize(para: Int): IntArray {
        // Returns the live array; entries are word lengths at word start offsets and 0 elsewhere.
        if (!calculated) {
            calculateTextPosition(layout)
        }
        return wordSize[para]
    }

    /**
     * Get bullet paint
     *
     * @param paraStart
     * @param para
     * @param layout
     * @return
     */
    private fun getBulletPaint(paraStart: Int, para: Int, layout: Layout): TextPaint {
        // Reads the spans covering the para's first character; if several CharBulletSpans are
        // found, the last one wins.
        val paint = TextPaint()
        val sp = editableText.getSpans(paraStart, paraStart + 1, Any::class.java)
        var bulletPresent = false
        var charCode = ""
        for (span in sp) {
            if (span is CharBulletSpan) {
                val span1 = span
                paint.textSize = span1.bulletSize
                paint.color = span1.bulletColor
                charCode = span1.charCode

                // bulletX and bulletY are written only for paras with a bullet span and keep their
                // previous values otherwise.
                bulletX!![para] = getBulletX(layout, paraStart, span1).toFloat()
                bulletY!![para] = layout.getLineBaseline(layout.getLineForOffset(paraStart)).toFloat()

                bulletPresent = true
                paint.setTypeface(span1.typeface)
            }
        }
        // Appends one entry per call, so hasBullet and bullet stay aligned with the para index.
        hasBullet.add(bulletPresent)
        bullet.add(charCode)
        return paint
    }

    /**
     * Get the bullet left margin
     *
     * @param layout
     * @param paraStart
     * @param charBulletSpan
     * @return
     */
    private fun getBulletX(layout: Layout, paraStart: Int, charBulletSpan: CharBulletSpan): Int {
        val left: Int
        val lineNumber = layout.getLineForOffset(paraStart)
        val lineLeft = layout.getLineLeft(lineNumber)
        val leadingMargin = charBulletSpan.getLeadingMargin(true)

        // A para style without horizontal alignment is treated as left aligned.
        val hAlignType = if (ProtoMigrationUtil.hasHalign(charBulletSpan.paraStyle)) {
            charBulletSpan.paraStyle.halign
        } else
            HorizontalAlignTypeProtos.HorizontalAlignType.LEFT

        when (hAlignType) {

            HorizontalAlignTypeProtos.HorizontalAlignType.RIGHT -> {

                // Right alignment adds the line's left edge to the paragraph left and removes the
                // bullet margin.
                left = lineLeft.toInt() + layout.getParagraphLeft(lineNumber) - leadingMargin

            }
            HorizontalAlignTypeProtos.HorizontalAlignType.CENTER -> {

                // Centred text places the bullet one margin to the left of the line's left edge.
                left = lineLeft.toInt() - leadingMargin

            }
            else -> {
                // Left and other alignments start from the paragraph left; a paragraph left of 60
                // and a margin of 40 put the bullet at 20.
                left = layout.getParagraphLeft(lineNumber) - leadingMargin
            }
        }

        return left

    }

    /**
     * Get paint for the text layout
     *
     * @param spanStartPosition
     * @return
     */
    private fun getCharPaint(spanStartPosition: Int): TextPaint {
        val paint = TextPaint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.typeface = this.typeface
        // Spans are applied in the order getSpans returns them, so a RelativeSizeSpan scales only
        // the size already set: 20 then 1.5 gives 30, while the reverse order ends at 20.
        val sp = this.editableText.getSpans(spanStartPosition, spanStartPosition + 1, Any::class.java)
        for (span in sp) {
            if (span is AbsoluteSizeSpan) {
                val sizeSpan = span
                paint.textSize = sizeSpan.size.toFloat()
            } else if (span is FontTypefaceSpan) {
                paint.typeface = span.newType
            } else if (span is ForegroundColorSpan) {
                paint.color = span.foregroundColor
            } else if (span is StyleSpan) {
                // Only plain BOLD and ITALIC change this paint; any other style, BOLD_ITALIC
                // included, changes nothing here.
                if (span.style == Typeface.BOLD) {
                    paint.isFakeBoldText = true
                } else if (span.style == Typeface.ITALIC) {
                    paint.typeface = Typeface.create(paint.typeface, Typeface.ITALIC)
                }
            } else if (span is UnderlineSpan) {
                paint.isUnderlineText = true
            } else if (span is StrikethroughSpan) {
                paint.isStrikeThruText = true
            } else if (span is SubscriptSpan) {
                // Ascent is negative, so subtracting half of it lowers the glyph: an ascent of -20
                // adds 10 to the baseline shift, and superscript subtracts 10.
                paint.baselineShift = paint.baselineShift - (paint.fontMetrics.ascent / 2).toInt()
            } else if (span is SuperscriptSpan) {
                paint.baselineShift = paint.baselineShift + (paint.fontMetrics.ascent / 2).toInt()
            } else if (span is RelativeSizeSpan) {
                paint.textSize = paint.textSize * span.sizeChange
            } else if (span is PatternFillSpan) {
                // Pattern fill copies the shader, colour and colour filter of the span's own paint
                // and forces fill style.
                paint.shader = span.paint.shader
                paint.color = span.paint.color
                paint.colorFilter = span.paint.colorFilter
                paint.style = Paint.Style.FILL
            }
        }
        return paint
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    /*This method calls On detach window and stop drawing the cursor*/

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes open action menus, stops cursor pre-draw updates and hides the cursor so nothing
        // outlives the window.
        if (cursorEditor != null)
            cursorEditor!!.dismissActionModes()
        if (cursorEditor != null)
            cursorEditor!!.removePreDrawListener()
        if (cursorEditor != null)
            cursorEditor!!.hide()
    }


    /**
     * Reporting true lets the input method attach to this view even though it extends a text view.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }


    override fun getEditableText(): Editable {
        // The text may change, so the positions have to be calculated again
        calculated = false
        return super.getEditableText()
    }

    /**
     * Arrow keys move the cursor and selection inside the editable text.
     */
    override fun getDefaultMovementMethod(): MovementMethod {
        return ArrowKeyMovementMethod.getInstance()
    }

    /**
     * Draw it for character level animation
     *
     * @param canvas pass by caller
     */
    override fun onDraw(canvas: Canvas) {
        // Draws nothing during a layout pass or before a layout exists.
        if (isInLayout || layout == null) {
            return
        }
        // Shadow portions are drawn before the text so they lie under it.
        if (!portionPaints.isEmpty()) {
            for (textEffectsPaint in portionPaints) {
                canvas.drawText(textEffectsPaint.textEffectString, textEffectsPaint.textEffectDx, textEffectsPaint.textEffectDy, textEffectsPaint.textEffectPaint)
            }
            textEffectShadow = false
        }

        // Custom drawing replaces the stock text drawing, and the cursor editor does not draw in
        // this branch.
        if (textDraw === ShapeView.TextDraw.CUSTOM_DRAW) {
            val layout = layout

            // Calculate text position to navigate the text edit view
            if (!calculated) {
                calculateTextPosition(layout)
            }

            if (text.isNotEmpty()) {

                var parStart = 0
                // Paras are drawn in order, and parStart tracks each para's first offset in the
                // text.
                for (currentPara in paraSize.indices) {

                    // Offset of the newline that ends the para, or the text length for the last
                    // para.
                    val parEnd = parStart + paraSize[currentPara]
                    layout.getLineBounds(layout.getLineForOffset(parStart), lineDim)
                    val top = lineDim.top
                    var right = layout.getLineRight(layout.getLineForOffset(parStart))
                    var left = layout.getLineLeft(layout.getLineForOffset(parStart))
                    layout.getLineBounds(layout.getLineForOffset(parEnd), lineDim)
                    // The para box takes the widest left and right over all its lines; lines
                    // spanning 10..200 and 0..150 give left 0, right 200 and a centre of 100.
                    for (i in layout.getLineForOffset(parStart)..layout.getLineForOffset(parEnd)) {
                        if (right < layout.getLineRight(i)) {
                            right = layout.getLineRight(i)
                        }
                        if (left > layout.getLineLeft(i)) {
                            left = layout.getLineLeft(i)
                        }
                    }

                    // Top comes from the first line and bottom from the line holding parEnd; the
                    // centre uses integer division.
                    val height = lineDim.bottom - top
                    val transY = top + height / 2

                    val width = right - left
                    val transX = left + width / 2

                    canvas.save()

                    // Para transforms wrap everything drawn for the para and are undone by the
                    // restore at the end of the loop.
                    canvas.translate(paraTransX!![currentPara], paraTransY!![currentPara])
                    canvas.rotate(paraRotate!![currentPara], transX.toFloat(), transY.toFloat())
                    canvas.scale(paraScaleX!![currentPara], paraScaleY!![currentPara], transX.toFloat(),
                            transY.toFloat())

                    var value: Float
                    // Runs at least once so an empty para still draws its bullet.
                    for (index in 0 until maxOf(paraSize[currentPara], 1)) {

                        if (hasBullet[currentPara] && index == 0) {
                            // Get bullet X
                            canvas.save()
                            // Bullet dimension
                            layout.getLineBounds(layout.getLineForOffset(parStart), lineDim)
                            canvas.translate(bulletTransX!![currentPara], bulletTransY!![currentPara])
                            val bulletWidth = bulletPaint[currentPara].measureText(bullet[currentPara])
                            val bulletTransX = lineDim.left + bulletWidth / 2
                            // Bullet alpha and para alpha are multiplied; 0.5 and 0.8 give 102 of
                            // 255.
                            bulletPaint[currentPara].setAlpha((bulletAlpha!![currentPara] * paraAlpha!![currentPara] * 255).toInt())
                            canvas.rotate(bulletRotate!![currentPara], bulletTransX, transY.toFloat())
                            canvas.scale(bulletScaleX!![currentPara], bulletScaleY!![currentPara], bulletTransX,
                                    transY.toFloat())

                            // Para draw progress takes precedence over bullet draw progress; with
                            // neither flag set the bullet is drawn filled.
                            if (paraDrawAnim!![currentPara]) {
                                value = paraDrawValue!![currentPara]
                            } else if (bulletDrawAnim!![currentPara]) {
                                value = bulletDrawValue!![currentPara]
                            } else {
                                value = 1.0f
                            }
                            if (value == 1.0f) {
                                canvas.drawText(bullet[currentPara], bulletX!![currentPara], bulletY!![currentPara], bulletPaint[currentPara])
                            } else {
                                // Partial drawing takes the bullet's outline, keeps the first
                                // value fraction of each contour and strokes it; at 0.25 each
                                // contour shows its first quarter.
                                textPath.reset()
                                bulletPaint[currentPara].getTextPath(bullet[currentPara], 0, bullet[currentPara].length,
                                        bulletX!![currentPara], bulletY!![currentPara], textPath)
                                // The paint is shared, so it is set to stroke for this drawing and
                                // set back to fill afterwards.
                                bulletPaint[currentPara].style = Paint.Style.STROKE
                                pathMeasure.setPath(textPath, false)
                                clipPath.reset()
                                do {
                                    pathMeasure.getSegment(0.0f, pathMeasure.length * value, clipPath, true)
                                } while ((pathMeasure.nextContour()))

                                canvas.drawPath(clipPath, bulletPaint[currentPara])
                                bulletPaint[currentPara].style = Paint.Style.FILL
                            }
                            // The bullet uses the char mask, or else the word mask, with
                            // bulletValue as progress, over a box from bulletX across the bullet
                            // width and line height.
                            if (charMaskAnim!![currentPara] && charMaskAnimDetails[currentPara] != null) {

                                val top = lineDim.top.toFloat()
                                val height = lineDim.height().toFloat()
                                val left = bulletX!![currentPara]
                                val intermediatePath = Path()
                                intermediatePath.moveTo(left, top)
                                intermediatePath.lineTo(left, top + height)
                                intermediatePath.lineTo(left + bulletWidth, top + height)
                                intermediatePath.lineTo(left + bulletWidth, top)
                                intermediatePath.lineTo(left, top)
                                intermediatePath.close()
                                val path = getAnimationPath(charMaskAnimDetails[currentPara]!!, bulletValue!![currentPara],
                                        left, top, bulletWidth, height)
                                // REVERSE_DIFFERENCE leaves the box minus the mask shape; drawing
                                // that with the clearing paint erases everything outside the
                                // shape.
                                path.op(intermediatePath, Path.Op.REVERSE_DIFFERENCE)
                                canvas.drawPath(path, paint)
                            } else if (wordMaskAnim!![currentPara] && wordMaskAnimDetails[currentPara] != null) {
                                val top = lineDim.top.toFloat()
                                val height = lineDim.height().toFloat()
                                val left = bulletX!![currentPara]
                                val intermediatePath = Path()
                                intermediatePath.moveTo(left, top)
                                intermediatePath.lineTo(left, top + height)
                                intermediatePath.lineTo(left + bulletWidth, top + height)
                                intermediatePath.lineTo(left + bulletWidth, top)
                                intermediatePath.lineTo(left, top)
                                intermediatePath.close()
                                val path = getAnimationPath(wordMaskAnimDetails[currentPara]!!, bulletValue!![currentPara],
                                        left, top, bulletWidth, height)
                                path.op(intermediatePath, Path.Op.REVERSE_DIFFERENCE)
                                canvas.drawPath(path, paint)
                            }
                            canvas.restore()
                        }


                        // Words are drawn when the loop reaches their first character; offsets
                        // inside a word and joined signs have size 0 and are skipped here.
                        if (index < paraSize[currentPara] && wordSize[currentPara][index] != 0) {
                            val curCharPos = parStart + index
                            // lineDim now holds the bounds of the line that holds the word's
                            // start.
                            layout.getLineBounds(layout.getLineForOffset(curCharPos), lineDim)

                            val top = lineDim.top
                            val height = lineDim.bottom - top
                            val transY = top + height / 2

                            // Word width runs from the first character's x to the last character's
                            // x plus its width; x values 10 and 40 and a width of 8 give 38, so
                            // the pivot is at 29.
                            val width = charXPos[currentPara][index + wordSize[currentPara][index] - 1] +
                                    textPaints[currentPara][index + wordSize[currentPara][index] - 1].measureText(text[curCharPos + wordSize[currentPara][index] - 1].toString()) -
                                    charXPos[currentPara][index]
                            val transX = charXPos[currentPara][index] + (width / 2.0f)

                            canvas.save()
                            // Word transforms are nested inside the para transforms and apply
                            // around the word's centre.
                            canvas.translate(wordTransX[currentPara][index], wordTransY[currentPara][index])
                            canvas.rotate(wordRotate[currentPara][index], transX, transY.toFloat())
                            canvas.scale(wordScaleX[currentPara][index], wordScaleY[currentPara][index],
                                    transX, transY.toFloat())
                            for (i in 0 until wordSize[currentPara][index]) {
                                // Joined signs have size 0 and are drawn within their base
                                // character's cluster.
                                if (charSize[currentPara][index + i] != 0) {
                                    // Final glyph alpha is para × word × char alpha; 1.0, 0.5 and
                                    // 0.5 give 63 of 255.
                                    textPaints[currentPara][index + i].setAlpha((paraAlpha!![currentPara] *
                                            wordAlpha[currentPara][index] *
                                            charAlpha[currentPara][index + i] * 255).toInt())
                                    // Measures only the single character, not its whole cluster,
                                    // for the pivot and the mask box.
                                    val charWidth = textPaints[currentPara][index + i].measureText(text[curCharPos + i].toString())
                                    val transX = charXPos[currentPara][index + i] + (charWidth / 2.0f)

                                    canvas.save()
                                    canvas.translate(charTransX[currentPara][index + i], charTransY[currentPara][index + i])
                                    canvas.rotate(charRotate[currentPara][index + i], transX, transY.toFloat())
                                    canvas.scale(charScaleX[currentPara][index + i], charScaleY[currentPara][index + i],
                                            transX, transY.toFloat())
                                    val value: Float
                                    // Draw progress precedence is para, then word at the word's
                                    // start offset, then char; with no flag the glyph is drawn
                                    // filled.
                                    if (paraDrawAnim!![currentPara]) {
                                        value = paraDrawValue!![currentPara]
                                    } else if (wordDrawAnim!![currentPara]) {
                                        value = wordDrawValue[currentPara][index]
                                    } else if (charDrawAnim!![currentPara]) {
                                        value = charDrawValue[currentPara][index + i]
                                    } else
                                        value = 1.0f

                                    if (value == 1.0f)
                                        // Draws the whole cluster, so a base with two signs draws
                                        // three characters from its x position.
                                        canvas.drawText(text.subSequence(curCharPos + i, curCharPos + i + charSize[currentPara][index + i]).toString(), charXPos[currentPara][index + i], charYPos[currentPara][index + i], textPaints[currentPara][index + i])
                                    else {
                                        textPath.reset()
                                        // Same partial stroke drawing as for the bullet, over the
                                        // cluster's outline.
                                        textPaints[currentPara][index + i].getTextPath(text.subSequence(curCharPos + i, curCharPos + i + charSize[currentPara][index + i]).toString(),
                                                0, charSize[currentPara][index + i],
                                                charXPos[currentPara][index + i], charYPos[currentPara][index + i], textPath)
                                        textPaints[currentPara][index + i].style = Paint.Style.STROKE
                                        pathMeasure.setPath(textPath, false)
                                        clipPath.reset()
                                        do {
                                            pathMeasure.getSegment(0.0f, pathMeasure.length * value, clipPath, true)
                                        } while ((pathMeasure.nextContour()))

                                        canvas.drawPath(clipPath, textPaints[currentPara][index + i])
                                        textPaints[currentPara][index + i].style = Paint.Style.FILL
                                    }
                                    // Char masks erase the part of the character box outside the
                                    // shape at that character's progress.
                                    if (charMaskAnim!![currentPara] && charMaskAnimDetails[currentPara] != null) {
                                        /*Char Level mask*/
                                        val top = lineDim.top.toFloat()
                                        val height = lineDim.height().toFloat()
                                        val left = charXPos[currentPara][index + i]
                                        val intermediatePath = Path()
                                        intermediatePath.moveTo(left, top)
                                        intermediatePath.lineTo(left, top + height)
                                        intermediatePath.lineTo(left + charWidth, top + height)
                                        intermediatePath.lineTo(left + charWidth, top)
                                        intermediatePath.lineTo(left, top)
                                        intermediatePath.close()
                                        val path = getAnimationPath(charMaskAnimDetails[currentPara]!!, charValue[currentPara][index + i],
                                                left, top, charWidth, height)
                                        path.op(intermediatePath, Path.Op.REVERSE_DIFFERENCE)
                                        canvas.drawPath(path, paint)
                                    }
                                    canvas.restore()
                                }
                            }

                            // Word mask over the word box with the progress stored at the word's
                            // first offset.
                            if (wordMaskAnim!![currentPara] && wordMaskAnimDetails[currentPara] != null) {
                                /*Word Level mask*/
                                val top = lineDim.top.toFloat()
                                val height = lineDim.height().toFloat()
                                val left = charXPos[currentPara][index]
                                val intermediatePath = Path()
                                intermediatePath.moveTo(left, top)
                                intermediatePath.lineTo(left, top + height)
                                intermediatePath.lineTo(left + width, top + height)
                                intermediatePath.lineTo(left + width, top)
                                intermediatePath.lineTo(left, top)
                                intermediatePath.close()
                                val path = getAnimationPath(wordMaskAnimDetails[currentPara]!!, wordValue[currentPara][index],
                                        left, top, width, height)
                                path.op(intermediatePath, Path.Op.REVERSE_DIFFERENCE)
                                canvas.drawPath(path, paint)
                            }
                            canvas.restore()
                        }

                    }
                    // Para mask over the para box found above, with the para's own mask progress.
                    if (paraMaskAnim!![currentPara] && paraMaskAnimDetails[currentPara] != null) {
                        /*Para Level mask*/
                        val top = top.toFloat()
                        val height = height.toFloat()
                        val left = left.toFloat()
                        val intermediatePath = Path()
                        intermediatePath.moveTo(left, top)
                        intermediatePath.lineTo(left, top + height)
                        intermediatePath.lineTo(left + width, top + height)
                        intermediatePath.lineTo(left + width, top)
                        intermediatePath.lineTo(left, top)
                        intermediatePath.close()
                        val path = getAnimationPath(paraMaskAnimDetails[currentPara]!!, paraValue!![currentPara],
                                left, top, width.toFloat(), height)
                        path.op(intermediatePath, Path.Op.REVERSE_DIFFERENCE)
                        canvas.drawPath(path, paint)
                    }

                    // Skips the newline so the next para starts at its first character.
                    parStart = parEnd + 1
                    canvas.restore()
                }
            }
        } else {
            // Stock drawing handles text, selection and spans; the cursor editor then draws the
            // cursor on top.
            super.onDraw(canvas)
            // Draw the cursor
            cursorEditor?.onDraw(canvas)
        }
    }

    /**
     * Get the char level path using the dimensions.
     *
     * @param animationDetails
     * @param value
     * @param left
     * @param top
     * @param width  value from the shape
     * @param height value from the shape
     * @return
     */
    private fun getAnimationPath(animationDetails: MaskAnimDetails, value: Float, left: Float,
                                 top: Float, width: Float, height: Float): Path {
        val path: Path
        // value is the mask progress, passed to the AnimationPathUtils builder chosen by the mask
        // type with the box given by left, top, width and height.
        when (animationDetails.maskType) {
            ShapeEditText.MaskType.NONE -> path = AnimationPathUtils.makeWheel(value, 2, left,
                    top,
                    width,
                    height)
            ShapeEditText.MaskType.WHEEL_ANIMATION -> path = AnimationPathUtils.makeWheel(value,
                    animationDetails.animationTypeValue,
                    left, top,
                    width, height)
            ShapeEditText.MaskType.CHECKERS_HOR_ANIMATION -> path = AnimationPathUtils.makeHorizontalCheckers(value,
                    left, top,
                    width,
                    height)
            ShapeEditText.MaskType.CHECKERS_VER_ANIMATION -> path = AnimationPathUtils.makeVerticalCheckers(value,
                    left, top,
                    width,
                    height)
            ShapeEditText.MaskType.WEDGE_ANIMATION -> path = AnimationPathUtils.makeWedge(value,
                    left, top,
                    width,
                    height)
            ShapeEditText.MaskType.SPLIT -> path = AnimationPathUtils.makeSplit(value,
                    animationDetails.animationTypeValue,
                    left, top,
                    width, height)
            ShapeEditText.MaskType.BLINDS_HOR -> path = AnimationPathUtils.makeHorizontalBlinds(value,
                    left, top,
                    width,
                    height)
            ShapeEditText.MaskType.BLINDS_VER -> path = AnimationPathUtils.makeVerticalBlinds(value,
                    left, top,
                    width,
                    height)
            ShapeEditText.MaskType.PEEK -> path = AnimationPathUtils.makePeek(value,
                    animationDetails.animationTypeValue,
                    left, top, width,
                    height)
            ShapeEditText.MaskType.GEOMETRIC -> path = AnimationPathUtils.makeGeometricPath(value,
                    animationDetails.animationTypeValue,
                    animationDetails.ordinal,
                    animationDetails.animationVariant,
                    left, top,
                    width, height)
            ShapeEditText.MaskType.WIPE -> {
                // Wipe builds a peek at inverted progress, so 0.3 gives a peek at 0.7, and returns
                // the box minus it.
                path = AnimationPathUtils.makePeek(1 - value, animationDetails.animationTypeValue, left,
                        top, width,
                        height)
                val path1 = Path()
                path1.moveTo(left, top)
                path1.lineTo(left, top + height)
                path1.lineTo(left + width, top + height)
                path1.lineTo(left + width, top)
                path1.lineTo(left, top)
                path1.close()
                // Because onDraw subtracts this result from the box again, the area it erases for
                // a wipe is the peek shape at 1 - value itself.
                path.op(path1, Path.Op.REVERSE_DIFFERENCE)

            }
        }
        return path
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // During a slide show the stock touch handling runs but the event is always consumed.
        if (isSlideShow) {
            super.onTouchEvent(event)
            return true
        } else if (isCursorVisible) {
            // While editing, ancestors may not take over the gesture, and taps reach the gesture
            // detector that makeEditable creates.
            parent.requestDisallowInterceptTouchEvent(true)

            if (gestureDetector != null) {
                gestureDetector!!.onTouchEvent(event)
            }
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                // Lifting the finger asks for the soft keyboard again with no flags.
                showKeyboard(0)
            }
            return true
        }
        // When neither showing nor editing, touches pass on to the parent.
        return false
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Selection changes are forwarded only while the view is focusable, that is between
        // makeEditable and removeTextFocus.
        if (isFocusable) {
            editTextActionListener?.onSelectionChanged(selStart, selEnd)
        }
    }

    /**
     * To be called when menu inflated to intimate the cursor editor then it wont in animate cursor.
     */
    fun menuInflated() {
        if (cursorEditor != null) {
            cursorEditor!!.menuInflated()
        }
    }

    /**
     * To be called when menu deflated to start animating cursor.
     */
    fun menuDeflated() {
        if (cursorEditor != null) {
            cursorEditor!!.menuDeflated()
        }
    }

    override fun getDefaultEditable(): Boolean {
        // Keeps an Editable buffer behind the view, which editableText and the input filter rely
        // on.
        return true
    }

    /**
     * Get shape of the view
     *
     * @return
     */
    fun getParentShapeView(view: View): ShapeView {

        // Walks up the parents until one is a ShapeView; the view must sit inside a ShapeView, or
        // the cast of a non-view parent throws.
        return if (view.parent is ShapeView) {
            view.parent as ShapeView
        } else
            getParentShapeView(view.parent as View)
    }

    /**
     * Get the color tweaks of the para
     *
     * @param index
     * @return the color tweaks, or null when the positions are not calculated
     */
    fun getParaColorTweaks(index: Int): ColorTweaksProtos.ColorTweaks? {
        // Returns null while positions are uncalculated; after a calculation the entry is null
        // until setParaColorTweaks sets it.
        if (index < 0 || !calculated) return null

        return paraColorTweaks[index]
    }

    /**
     * Get the toggle value of the bullet
     *
     * @param para
     * @return
     */
    fun hasBullet(para: Int): Boolean {

        // A negative para returns false only once positions are calculated; otherwise the method
        // calculates first and indexes the list directly.
        if (para >= 0 && calculated)
            return hasBullet[para]
        else if (!calculated) {
            calculateTextPosition(layout)
            return hasBullet[para]
        } else return false
    }


    /**
     * Double-tap sequence events are consumed so they do not reach the stock handling.
     */
    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {

        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        // A single tap moves the cursor through the cursor editor.
        if (cursorEditor != null) {
            cursorEditor!!.onSingeTap(event)
        }
        invalidate()
        return true
    }

    /**
     * Scroll and fling are not consumed here.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(event: MotionEvent) {
        // A long press selects text at the touch point.
        if (cursorEditor != null) {
            cursorEditor!!.selectTextOnEvent(event)
        }
        invalidate()

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        // A double tap selects text at the touch point, as a long press does.
        if (cursorEditor != null) {
            cursorEditor!!.selectTextOnEvent(event)
        }
        invalidate()
        return true
    }

    /**
     * Set slide show to not allow editing text in slide show
     *
     * @param isSlideShow
     */
    fun isSlideShow(isSlideShow: Boolean) {
        this.isSlideShow = isSlideShow
    }

    /**
     * Set true if this shapeEdittext acts as a Editable one.
     *
     * @param keyboardFlag Flags used to display the keyboard for this Editview.
     */
    fun makeEditable(keyboardFlag: Int) {
        // Enables focus and the cursor so the view can take input.
        isEnabled = true
        isFocusable = true
        isFocusableInTouchMode = true
        isCursorVisible = true

        this.requestFocus()

        val filter = this

        // Replaces any existing filters with this view alone, so every edit passes through filter
        // below.
        filters = arrayOf<InputFilter>(filter)
        showKeyboard(keyboardFlag)
        // Created last; onTouchEvent forwards taps to it only while the cursor is visible.
        gestureDetector = GestureDetector(context, this)

    }

    /**
     * Show keyboard
     */
    private fun showKeyboard(showKeyBoard: Int) {
        val iMM = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        // Does nothing if the service is not an InputMethodManager.
        val inputManager: InputMethodManager? = if (iMM is InputMethodManager) iMM else null
        inputManager?.showSoftInput(this, showKeyBoard)
    }

    override fun filter(charSequence: CharSequence, start: Int, end: Int, spanned: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Edits made through CollabText, which updateText uses, are not queued, so they are never
        // passed to the listener.
        if (charSequence !is CollabText)
            filterDataList.add(FilterData(charSequence, start, end, spanned.toString(), dstart, dend))
        if (cursorEditor != null)
            cursorEditor!!.dismissActionModes()
        // Returning null accepts the edit unchanged.
        return null
    }

    /**
     * Should trigger the filter
     *
     * @param filterData
     */
    private fun throwTextEvent(filterData: FilterData) {
        // Requires the view to sit inside a ShapeView, which is passed to the listener with the
        // edit.
        val shapeView = getParentShapeView(this)
        if (editTextActionListener != null)
            editTextActionListener!!.filter(shapeView, filterData)
    }

    fun afterTextChanged(text: Editable) {
        // Finds the first queued edit whose final string matches the text, then sends that edit
        // and all earlier ones, oldest first. With queue A, B, C matching B, A and B are sent and
        // C stays.
        var onFilterRemove = -1

        for ((i, f) in filterDataList.withIndex()) {
            if (f.obtainFinalString() == text.toString()) {
                onFilterRemove = i
                break
            }
        }
        // With no match nothing is sent and the queue keeps its entries.
        if (onFilterRemove != -1 && filterDataList.size > 0) {
            for (i in onFilterRemove.downTo(0)) {
                if (filterDataList.size > 0) {
                    val inProcessFilterForShapeEdit = filterDataList.removeAt(0)
                    throwTextEvent(inProcessFilterForShapeEdit)
                }
            }
        }

    }

    /**
     * get the scale factor.
     *
     * @return
     */
    fun getEditorScale(): Float {
        // Falls back to 1 when no listener is set.
        return if (editTextActionListener != null)
            editTextActionListener!!.editorScale
        else
            1f
    }

    /**
     * Paint for the spans of the range, used for the text shadow
     */
    private fun getSpan(startIndex: Int, endIndex: Int): Paint {
        // Paint for one shadow portion, built from all spans over the range; sizes are multiplied
        // by the view's horizontal scale.
        val paint = Paint()

        paint.isAntiAlias = true
        paint.isDither = true
        paint.typeface = this.typeface


        val spans = this.editableText.getSpans(startIndex, endIndex, Any::class.java)

        for (span in spans) {
            if (span is AbsoluteSizeSpan) {
                val sizeSpan = span
                paint.textSize = sizeSpan.size * scaleX
            } else if (span is StyleSpan) {
                // Unlike getCharPaint, bold-italic here gets a bold-italic typeface.
                when {
                    span.style == Typeface.BOLD_ITALIC -> paint.typeface = Typeface.create(paint.typeface, Typeface.BOLD_ITALIC)
                    span.style == Typeface.ITALIC -> paint.typeface = Typeface.create(paint.typeface, Typeface.ITALIC)
                    span.style == Typeface.BOLD -> paint.isFakeBoldText = true
                }
            } else if (span is FontTypefaceSpan) {
                paint.typeface = span.newType
            } else if (span is UnderlineSpan) {
                paint.isUnderlineText = true
            } else if (span is StrikethroughSpan) {
                paint.isStrikeThruText = true
            } else if (span is SubscriptSpan) {
                // Sub and superscript only set flags and relativeDx here; the offset is applied by
                // setShadow.
                subscript = true
                relativeDx = 0
                relativeDx = (paint.fontMetrics.ascent / 2).toInt()
            } else if (span is SuperscriptSpan) {
                superscript = true
                relativeDx = 0
                relativeDx = (paint.fontMetrics.ascent / 2).toInt()
            } else if (span is RelativeSizeSpan) {
                paint.textSize = paint.textSize * span.sizeChange
            }

        }
        return paint
    }

    private fun setData(layout: Layout) {

        // Collects span boundaries line by line for size, underline, bold, italic, bold-italic,
        // strikethrough, superscript and subscript spans.
        for (lineNum in 0 until layout.lineCount) {

            val lineStart = layout.getLineStart(lineNum)
            val lineEnd = layout.getLineEnd(lineNum)
            val spans = this.editableText.getSpans(lineStart, lineEnd, AbsoluteSizeSpan::class.java)
            if (spans.isNotEmpty()) {
                val list = ArrayList<Int>()
                for (span in spans) {
                    val start = this.editableText.getSpanStart(span)
                    val end = this.editableText.getSpanEnd(span)

                    if (start > lineStart) {
                        list.add(lineStart)
                    } else {
                        list.add(start)
                    }
                    if (end > lineEnd) {
                        list.add(lineEnd)
                    } else {
                        list.add(end)
                    }

                }
                if (list.isNotEmpty())
                    allSpanArray.addAll(list)

            }
            val spans1 = this.editableText.getSpans(lineStart, lineEnd, UnderlineSpan::class.java)
            if (spans1.isNotEmpty()) {
                val list = ArrayList<Int>()
                for (span in spans1) {
                    val start = this.editableText.getSpanStart(span)
                    val end = this.editableText.getSpanEnd(span)

                    if (start > lineStart) {
                        list.add(lineStart)
                    } else {
                        list.add(start)
                    }
                    if (end > lineEnd) {
                        list.add(lineEnd)
                    } else {
                        list.add(end)
                    }
                }
                if (list.isNotEmpty())
                    allSpanArray.addAll(list)
            }
            val spans2 = this.editableText.getSpans(lineStart, lineEnd, StyleSpan::class.java)
            if (spans2.isNotEmpty()) {
                val listBold = ArrayList<Int>()
                val listItalic = ArrayList<Int>()
                val listBoldItalic = ArrayList<Int>()
                for (span in spans2) {
                    if (span.style == Typeface.BOLD) {
                        // start after line start and end before line end.
                        val start = this.editableText.getSpanStart(span)
                        val end = this.editableText.getSpanEnd(span)
                        if (start > lineStart) {
                            listBold.add(lineStart)
                        } else {
                            listBold.add(start)
                        }
                        if (end > lineEnd) {
                            listBold.add(lineEnd)
                        } else {
                            listBold.add(end)
                        }
                    }

                    if (span.style == Typeface.ITALIC) {
                        val start = this.editableText.getSpanStart(span)
                        val end = this.editableText.getSpanEnd(span)
                        if (start > lineStart) {
                            listItalic.add(lineStart)
                        } else {
                            listItalic.add(start)
                        }
                        if (end > lineEnd) {
                            listItalic.add(lineEnd)
                        } else {
                            listItalic.add(end)
                        }
                    }

                    if (span.style == Typeface.BOLD_ITALIC) {
                        val start = this.editableText.getSpanStart(span)
                        val end = this.editableText.getSpanEnd(span)
                        if (start > lineStart) {
                            listBoldItalic.add(lineStart)
                        } else {
                            listBoldItalic.add(start)
                        }
                        if (end > lineEnd) {
                            listBoldItalic.add(lineEnd)
                        } else {
                            listBoldItalic.add(end)
                        }
                    }

                }

                if (listBold.isNotEmpty())
                    allSpanArray.addAll(listBold)
                if (listItalic.isNotEmpty())
                    allSpanArray.addAll(listItalic)
                if (listBoldItalic.isNotEmpty())
                    allSpanArray.addAll(listBoldItalic)
            }

            val spans3 = this.editableText.getSpans(lineStart, lineEnd, StrikethroughSpan::class.java)
            if (spans3.isNotEmpty()) {
                val list = ArrayList<Int>()
                for (span in spans3) {
                    val start = this.editableText.getSpanStart(span)
                    val end = this.editableText.getSpanEnd(span)
                    if (start > lineStart) {
                        list.add(lineStart)
                    } else {
                        list.add(start)
                    }
                    if (end > lineEnd) {
                        list.add(lineEnd)
                    } else {
                        list.add(end)
                    }
                }
                if (list.isNotEmpty())
                    allSpanArray.addAll(list)
            }
            val spans4 = this.editableText.getSpans(lineStart, lineEnd, SuperscriptSpan::class.java)
            if (spans4.isNotEmpty()) {
                val list = ArrayList<Int>()
                for (span in spans4) {
                    val start = this.editableText.getSpanStart(span)
                    val end = this.editableText.getSpanEnd(span)
                    if (start > lineStart) {
                        list.add(lineStart)
                    } else {
                        list.add(start)
                    }
                    if (end > lineEnd) {
                        list.add(lineEnd)
                    } else {
                        list.add(end)
                    }
                }
                if (list.isNotEmpty())
                    allSpanArray.addAll(list)
            }
            val spans5 = this.editableText.getSpans(lineStart, lineEnd, SubscriptSpan::class.java)
            if (spans5.isNotEmpty()) {
                val list = ArrayList<Int>()
                for (span in spans5) {
                    val start = this.editableText.getSpanStart(span)
                    val end = this.editableText.getSpanEnd(span)
                    if (start > lineStart) {
                        list.add(lineStart)
                    } else {
                        list.add(start)
                    }
                    if (end > lineEnd) {
                        list.add(lineEnd)
                    } else {
                        list.add(end)
                    }
                }
                if (list.isNotEmpty())
                    allSpanArray.addAll(list)
            }

        }
        allSpanArray.sort()
        allSpanArray.distinct()
        arrayPair.clear()
        // Pairs consecutive distinct boundaries: sorted 0, 0, 10, 20 gives (0, 10) and (10, 20).
        for (index in 0 until allSpanArray.distinct().size - 1) {
            arrayPair.add(Pair(allSpanArray.distinct()[index], allSpanArray.distinct()[index + 1]))
        }

    }

    /*Builds the shadow paints for the styled portions of the text*/
    fun setShadow(shadowColor: Int, shadowAlpha: Int, dx: Float, dy: Float, layout: Layout, shadowSize: Float) {

        // Old portions are dropped first so each call rebuilds the full set.
        portionPaints.clear()
        invalidate()

        textEffectShadow = true
        val lineCount = layout.lineCount
        var start1 = 0

        // setData fills arrayPair with the portions to shadow.
        setData(layout)

        for (lineNum in 0 until lineCount) {
            val lineStart = layout.getLineStart(lineNum)
            val lineEnd = layout.getLineEnd(lineNum)
            val lineLeft = layout.getLineLeft(lineNum)
            // Shadow baseline is the line baseline moved down by dy.
            val lineBaseLine: Float = layout.getLineBaseline(lineNum) + dy


            for (pair in arrayPair) {
                if (pair.second <= lineEnd && pair.first >= start1) {
                    val selectedString = this.editableText.subSequence(pair.first, pair.second)
                    val textEffectsPaint = TextEffectsPaint()
                    textEffectsPaint.textEffectString = selectedString.toString()
                    textEffectsPaint.textEffectDy = lineBaseLine
                    // getSpan sets the sub and superscript flags read just below, so it must run
                    // before them.
                    val spans = getSpan(pair.first, pair.second)
                    if (subscript) {
                        //Apply subscript
                        textEffectsPaint.textEffectDy = textEffectsPaint.textEffectDy - relativeDx
                        subscript = false
                    }
                    if (superscript) {
                        //Apply superscript
                        textEffectsPaint.textEffectDy = textEffectsPaint.textEffectDy + relativeDx
                        superscript = false
                    }
                    textEffectsPaint.textEffectPaint = spans

                    // Shadow x is the layout position of the portion's first character plus dx.
                    val selectionStartPosition = layout.getPrimaryHorizontal(pair.first)

                    val selectedWidth = selectionStartPosition + dx

                    // Alpha is set after colour because setting a colour also replaces the paint
                    // alpha.
                    textEffectsPaint.textEffectPaint.color = shadowColor
                    textEffectsPaint.textEffectPaint.shader = null
                    textEffectsPaint.textEffectPaint.alpha = shadowAlpha

                    textEffectsPaint.textEffectDx = selectedWidth
                    portionPaints.add(textEffectsPaint)

                }
            }
            // Portions on later lines must start at or after this line's end.
            start1 = lineEnd
        }
        invalidate()
    }

    /**
     * Clear the shadow for the text edit.
     */
    fun clearShadow() {
        portionPaints.clear()
        invalidate()

    }

    /**
     * Places the cursor at the given raw position, creating the cursor editor when needed.
     */
    fun setFocusAt(x: Float, y: Float) {
        // Creates the cursor editor on first use and registers its pre-draw listener before
        // placing the cursor.
        if (cursorEditor == null)
            cursorEditor = CursorEditor(this)
        if (cursorEditor != null)
            cursorEditor!!.addPreDrawListener()
        if (cursorEditor != null)
            cursorEditor!!.setFocusAt(x, y)
    }

    /**
     * Invoke the custom text edit callback to notify the external listener for ui updates.
     *
     * @param actionMode the text action mode.
     * @param menuItem the item clicked.
     */
    fun optionsItemSelected(actionMode: ActionMode, menuItem: MenuItem): Boolean {

        val itemId = menuItem.itemId

        // Format and comment only notify the listener and return false, leaving the action mode
        // open.
        if (itemId == IdRes.format) {
            if (editTextActionListener != null)
                editTextActionListener!!.textFormat()
        } else if (itemId == IdRes.comment) {
            if (editTextActionListener != null)
                editTextActionListener!!.addComment()
        } else if (itemId == IdRes.cut) {

            // Cut wraps the parent shape in a shape object to get its auto-fit type and sends the
            // selection as a delete action; the listener receives it and this method deletes
            // nothing itself.
            val shape = getParentShapeView(this).shape
            val shapeObject = ShapeObjectProtos.ShapeObject.newBuilder()
            shapeObject.type = ShapeNodeTypeProtos.ShapeNodeType.SHAPE
            shapeObject.shape = shape

            val fitWidth = ShapeObjectUtil.getAutoFitType(shapeObject.build())

            val textAction = TextAction(
                    selectionStart, selectionEnd,
                    text?.subSequence(selectionStart, selectionEnd).toString(),
                    CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, fitWidth, shapeObject.build()
            )

            if (editTextActionListener != null) {
                editTextActionListener!!.onTextCut(textAction)

            }
            if (cursorEditor != null)
                cursorEditor!!.hide()
            actionMode.finish()
            return true
        } else if (itemId == IdRes.copy) {
            // Copy passes only the selection range to the listener.
            val selectionStart = selectionStart
            val selectionEnd = selectionEnd
            if (editTextActionListener != null) {
                editTextActionListener!!.onTextCopy(selectionStart, selectionEnd)
            }
            actionMode.finish()
            return true
        } else if (itemId == IdRes.paste) {

            // Paste passes the selection range and the parent shape to the listener, then
            // collapses the selection to its end.
            val shape = getParentShapeView(this)
            val textStart = selectionStart
            val textEnd = selectionEnd

            if (editTextActionListener != null) {
                editTextActionListener!!.onTextPaste(textStart, textEnd, shape)
            }
            Selection.setSelection(editableText, Selection.getSelectionEnd(editableText))
            if (cursorEditor != null)
                cursorEditor!!.hide()
            actionMode.finish()
            return true
        } else if (itemId == IdRes.selectall) {
            // Select all keeps the action mode open.
            Selection.selectAll(editableText)
            return true
        }

        return false
    }

    /**
     * Sets the alpha of a para, calculating the text positions first when needed.
     */
    fun paraAlpha(para: Int, alpha: Float) {
        // Unlike the other setters, this one calculates the positions when needed instead of
        // ignoring the call.
        if (para >= 0) {
            if (!calculated) calculateTextPosition(layout)

            paraAlpha!![para] = alpha
            invalidate()

            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * Remove the focus and cursor from the text.
     */
    fun removeTextFocus() {
        // Hides the keyboard only if the view was editable, then undoes the focus and cursor state
        // set by makeEditable.
        if (isFocusable) {
            val inputManager: InputMethodManager?
            val iMM = context.getSystemService(Context.INPUT_METHOD_SERVICE)
            inputManager = if (iMM is InputMethodManager) iMM else null
            inputManager?.hideSoftInputFromWindow(windowToken, 0)
        }
        isFocusable = false
        isFocusableInTouchMode = false
        isCursorVisible = false
        clearFocus()
        if (cursorEditor != null)
            cursorEditor!!.dismissActionModes()
        if (cursorEditor != null)
            cursorEditor!!.removePreDrawListener()
        if (cursorEditor != null)
            cursorEditor!!.hide()
        // The listener is dropped, so it must be set again before the next editing session.
        editTextActionListener = null

    }

    /**
     * Selection menu: the inflated menu without format and comment.
     */
    inner class ContextMenuSelectionCallback : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            val inflater = mode.menuInflater
            inflater.inflate(StyleRes2.style, menu)
            menu.removeItem(IdRes.format)
            menu.removeItem(IdRes.comment)
            return true
        }


        /**
         * Returning false reports that the menu was not changed.
         */
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {

            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {

            return optionsItemSelected(mode, item)
        }

        override fun onDestroyActionMode(mode: ActionMode) {}
    }

    /**
     * Insertion menu: the inflated menu without cut, copy, format and comment.
     */
    inner class ContextMenuInsertCallback : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {

            val inflater = mode.menuInflater
            inflater.inflate(StyleRes2.style, menu)

            menu.removeItem(IdRes.cut)
            menu.removeItem(IdRes.copy)
            menu.removeItem(IdRes.format)
            menu.removeItem(IdRes.comment)
            return true
        }


        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {

            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {

            return optionsItemSelected(mode, item)
        }

        override fun onDestroyActionMode(mode: ActionMode) {}
    }

    /**
     * A proto value to render color tweaks.
     *
     * @param para
     * @param colorTweaks
     */
    fun setParaColorTweaks(para: Int, colorTweaks: ColorTweaksProtos.ColorTweaks) {
        // Stored for getParaColorTweaks; onDraw does not read it, and the next calculation resets
        // it to null.
        if (para >= 0 && calculated) {
            paraColorTweaks[para] = colorTweaks
            invalidate()

            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * Bullet level draw value
     *
     * @param para
     * @param value
     */
    fun setBulletDrawValue(para: Int, value: Float) {
        // Read in onDraw only when the para draw flag is off and the bullet draw flag is on.
        if (para >= 0 && calculated) {
            bulletDrawValue!![para] = value
            invalidate()

            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * Bullet level mask value
     *
     * @param para
     * @param value
     */
    fun setBulletMaskValue(para: Int, value: Float) {
        // Used as the bullet's progress under the char or word mask.
        if (para >= 0 && calculated) {
            bulletValue!![para] = value
            invalidate()

            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * Enable or disable the char level draw animation of the para
     *
     * @param enable
     * @param para
     */
    fun setCharDrawAnim(enable: Boolean, para: Int) {
        // Flags do not invalidate; the next redraw picks them up.
        if (para >= 0 && calculated && charDrawAnim != null)
            charDrawAnim!![para] = enable
    }

    /**
     * Char level draw value
     *
     * @param character
     * @param para
     * @param value
     */
    fun setCharDrawValue(character: Int, para: Int, value: Float) {
        // character is the char offset inside the para; read when para and word draw flags are off
        // and the char flag is on.
        if (para >= 0 && calculated) {
            charDrawValue[para][character] = value
            invalidate()

            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * call char level mask animations
     *
     * @param enable Boolean check enable char level mask anim or not
     * @param para   iterate para
     */
    fun setCharMaskAnim(enable: Boolean, para: Int) {
        // Enables the char mask for every character and the bullet of the para.
        if (para >= 0 && calculated && charMaskAnim != null)
            charMaskAnim!![para] = enable
    }

    /**
     * Char level mask value
     *
     * @param character
     * @param para
     * @param value
     */
    fun setCharMaskValue(character: Int, para: Int, value: Float) {
        // Progress of one character's mask, indexed by char offset inside the para.
        if (para >= 0 && calculated) {
            charValue[para][character] = value
            invalidate()

            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * Para level draw value
     *
     * @param para
     * @param value
     */
    fun setParaDrawValue(para: Int, value: Float) {
        // Overrides every bullet, word and char draw value of the para while paraDrawAnim is on.
        if (para >= 0 && calculated) {
            paraDrawValue!![para] = value
            invalidate()

            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * Enable or disable the para level draw animation
     *
     * @param enable
     * @param para
     */
    fun setParaDrawAnim(enable: Boolean, para: Int) {
        // Para draw progress takes precedence over bullet, word and char draw progress.
        if (para >= 0 && calculated && paraDrawAnim != null)
            paraDrawAnim!![para] = enable
    }

    /**
     * Para style level mask
     *
     * @param para para
     * @param enable
     */
    fun setParaMaskAnim(enable: Boolean, para: Int) {
        // Enables the mask over the whole para box.
        if (para >= 0 && calculated && paraMaskAnim != null)
            paraMaskAnim!![para] = enable
    }

    /**
     * Para style level mask value
     *
     * @param para para
     * @param value
     */
    fun setParaMaskValue(para: Int, value: Float) {
        // Progress for the para box mask.
        if (para >= 0 && calculated) {
            paraValue!![para] = value
            invalidate()

            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Always stores an editable buffer, whatever type the caller asks for, so editableText and
        // the input filter work.
        super.setText(text, TextView.BufferType.EDITABLE)
        calculated = false
    }

    /**
     * Enable or disable the word level draw animation of the para
     *
     * @param enable
     * @param para
     */
    fun setWordDrawAnim(enable: Boolean, para: Int) {
        // Word draw progress applies when the para draw flag is off.
        if (para >= 0 && calculated && wordDrawAnim != null)
            wordDrawAnim!![para] = enable
    }

    /**
     * Word level draw value
     *
     * @param word
     * @param para
     * @param value
     */
    fun setWordDrawValue(word: Int, para: Int, value: Float) {
        // word is the offset of the word's first character inside the para.
        if (para >= 0 && calculated) {
            wordDrawValue[para][word] = value
            invalidate()


            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * call word level mask animations
     *
     * @param enable Boolean check enable
     */
    fun setWordMaskAnim(enable: Boolean, para: Int) {
        // Enables the word mask for each word and for the bullet, unless the char mask is also on.
        if (para >= 0 && calculated && wordMaskAnim != null)
            wordMaskAnim!![para] = enable
    }

    /**
     * Word level mask value
     *
     * @param word
     * @param para
     * @param value
     */
    fun setWordMaskValue(word: Int, para: Int, value: Float) {
        // word is the offset of the word's first character inside the para.
        if (para >= 0 && calculated) {
            wordValue[para][word] = value
            invalidate()


            (parent as ShapeView.TextContainer).invalidate()
            (parent.parent as CapsuleView).invalidate()
            (parent.parent.parent as ShapeView).invalidate()
        }
    }

    /**
     * Called from the external source to update the text.
     */
    fun updateText(start: Int, end: Int, text: CharSequence, textUpdateType: TextUpdateType) {

        // Only UPDATE_TEXT_DIFF_MATCH changes the text; every type clears calculated.
        calculated = false

        var pos = start

        val before = editableText.toString()
        // The diff runs from the whole current buffer to the incoming text.
        val diff = diffMatchPatch.diff_main(before, text.toString())

        if (textUpdateType === TextUpdateType.UPDATE_TEXT_DIFF_MATCH) {

            for (c in diff) {
                when (c.operation) {
                    // Equal text only advances the position; a deletion keeps it, since the
                    // removed text is gone.
                    DiffMatchPatch.Operation.EQUAL -> pos += c.text.length
                    DiffMatchPatch.Operation.DELETE -> {
                        val e = pos + c.text.length
                        try {
                            // Replacements use CollabText so filter does not queue them; a failing
                            // step is printed and the loop goes on.
                            editableText.replace(pos, e, CollabText(""))
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                    }
                    DiffMatchPatch.Operation.INSERT -> {
                        val e1 = pos + c.text.length
                        try {

                            // Inserted text is read from the incoming text at pos; from "cat" to
                            // "cart" with start 0, pos reaches 2, "r" is inserted there, and pos
                            // moves to 3.
                            editableText.replace(pos, pos, CollabText(text.subSequence(pos, e1)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        pos = e1
                    }
                }
            }
        }
    }

    /**
     * Keep the cursor at the updated position.
     *
     * @param startPosition
     * @param endPosition
     */
    fun updateTextSelection(startPosition: Int, endPosition: Int) {

        // If either position is past the end, the cursor collapses to the end of the text; with
        // length 5, (3, 9) becomes (5, 5).
        if (startPosition <= this.editableText.length && endPosition <= this.editableText.length) {
            Selection.setSelection(editableText, startPosition, endPosition)
        } else {
            Selection.setSelection(editableText, this.editableText.length, this.editableText.length)
        }
        // The first call creates the cursor editor and registers its pre-draw listener.
        if (cursorEditor == null) {
            val editor = CursorEditor(this)
            cursorEditor = editor
            editor.addPreDrawListener()
        }
    }

}
