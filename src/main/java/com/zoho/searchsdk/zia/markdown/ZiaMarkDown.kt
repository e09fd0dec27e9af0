/*
 * Converts a small markdown dialect into Android spans on a SpannableStringBuilder, and strips the
 * same syntax from plain strings. applyMarkDown runs two phases over one builder that it mutates
 * in place and returns: applyOnce handles links, summary links, literal "\n" escapes, horizontal
 * rules, block quotes, headings, tables, code fences and inline quotes, then applyRecursive
 * handles emphasis and bullets. Most passes follow one loop: find a match, replace the marked-up
 * text with its inner text, attach a span at the new offsets, and reset the matcher to rescan from
 * the start, since every edit shifts later offsets. Emphasis, code-fence and block-quote passes
 * re-enter applyRecursive after each edit, so nested markers are styled as well. removeAllMarkdown
 * mirrors this on a StringBuilder through removeMarkdownRecursive, sharing the same regex
 * constants and TABLE_PATTERN.
 */
package com.zoho.searchsdk.zia.markdown

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ui.CustomQuoteSpan
import com.zoho.searchsdk.ui.CustomTypefaceSpan
import com.zoho.searchsdk.util.CustomBulletSpan
import com.zoho.searchsdk.util.FontUtil
import com.zoho.searchsdk.util.UnitUtils
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object ZiaMarkDown {

    /**
     * Matches a whole table: a pipe-delimited header line, a separator line made only of '-', '|',
     * ':', spaces or tabs, then one or more pipe rows, the last of which may end at end of input.
     * For example "|a|b|\n|-|-|\n|1|2|" matches as one block.
     */
    private val TABLE_PATTERN: Pattern = Pattern.compile(
        "(\\|[^\\n]+\\|[ \\t]*\\n\\|[-| :\\t]+\\|[ \\t]*\\n(?:\\|[^\\n]+\\|[ \\t]*(?:\\n|$))+)",
    )


    /**
     * Group 1 is the visible link text and group 2 the qids list (digits, commas, whitespace and
     * dots). For example "S::L(Pricing){qids:[12, 14]}" yields text "Pricing" and qids "12, 14".
     */
    const val REGEX_CUSTOM_LINK = "(?:summary::link|S::L)\\((.*?)\\)\\{qids:\\[([\\d,\\s.]*)\\]\\}" // S::L()
    private const val REGEX_LINK = "(^|\\s|<br>)\\[((?:(?!\\]\\(.+?\\)).)+?)\\]\\(((https?:\\/\\/(?:www\\.)?|www\\.).*?)\\)(?=$|\\s|\\.|\\,|\\n|<br>|<span)"
    /**
     * Group 1 is the boundary kept in the output and group 2 the inner text, which must start and
     * end with a non-space character; the closing marker must be followed by end, whitespace, or
     * punctuation that is itself followed by end or whitespace.
     */
    private const val REGEX_DOUBLE_BOLD = "(^|\\s|[{\\[])\\*{2}(\\S(?:.*?\\S)? *)\\*{2}(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))" // **Text**
    /**
     * Group 2 is optional and needs at least two characters, so it is null when the two markers
     * are adjacent ("**"); callers skip that case.
     */
    private const val REGEX_BOLD = "(^|\\s|[{\\[])\\*(\\S.*?\\S *)?\\*(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))" //*Text*
    /**
     * Same boundary rules as bold; group 2 is null for an adjacent pair of backticks.
     */
    private const val REGEX_QUOTE = "(^|\\s|[{\\[])\\`(.*?\\S *)?\\`(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))" //`Text`
    private const val REGEX_ITALIC = "(^|\\s|[{\\[])\\_(.*?\\S *)?\\_(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))" //_Text_
    /**
     * Double-underscore form; applyRecursive runs it before the single-underscore italic pass so
     * "__x__" is not taken as italic wrapped around "_x_".
     */
    private const val REGEX_UNDERLINE = "(^|\\s|[{\\[])\\_{2}(.*?\\S *)?\\_{2}(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))" //__Text__
    /**
     * Group 2 is everything between the two triple-backtick fences and may span several lines;
     * each fence must sit at the start or follow whitespace, and the closing one must be followed
     * by end or whitespace.
     */
    private const val REGEX_CODEBLOCK = "(^|\\s)`{3}((?:(?:.*?$)\\n)?(?:[\\s\\S]*?))`{3}(?=$|\\s)" //```Text```
    /**
     * A line that begins with '!'; group 1 includes the '!' and group 2 is the rest of the line.
     */
    private const val REGEX_BLOCKQUOTE = "(?:^|\\n)(!(.+?))(?:\\n|$)" // !Text
    private const val REGEX_STRIKE = "(^|\\s|[{\\[])\\~(.*?\\S *)?\\~(?=$|\\s|[\\.,\\?:;\\-}\\]](?:$|\\s))" // ~Text~
    /**
     * Group 2 is the run of one to six '#' characters and group 3 the heading text after the
     * single space.
     */
    private const val REGEX_HEADING = "(?:^|\\n)((#{1,6}) (.*?\\S *))(?:\\n|$)" //# Text
    /**
     * Group 3 is the '*' or '-' marker, group 4 the item text after the space, and group 2 spans
     * marker through text.
     */
    private const val REGEX_BULLET = "(^\\s|\\n|^)(([*\\-]) ((.*?\\S *)*))" // - Text or * Text
    /**
     * Group 2 is a run of three or more '*' or '-' that fills its line; group 1 is the preceding
     * newline or the start of input.
     */
    private const val REGEX_LINEBREAK= "(^|[\\n])(\\*{3,}|\\-{3,})(?=$|[\\n])(.*)" // - --- or ***
    /**
     * Replaces horizontal-rule lines with a line of box-drawing characters.
     * */
    @JvmStatic
    fun applyLineMarkDown(msg :String?) : String? {
        // Only "---" is checked here, so a message whose only rules are "***" runs is returned
        // unchanged even though the regex would match it.
        return if (msg?.contains("---") == true) {
            // The match includes the preceding newline (or the start of input), so the replacement
            // begins with "\n"; a rule on the first line therefore gains a leading newline.
            msg.replace(Regex(REGEX_LINEBREAK), "\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500") // only runs of 3 or more '-' or '*' on their own line are replaced
        } else {
            msg
        }
    }

    /**
     * True only when the message contains "---" and has no character other than '-': "----" gives
     * true, "--- " gives false because the space remains; with isParseHtml set the result is
     * always false.
     */
    @JvmStatic
    fun isLineMarkDown(msg: String?, isParseHtml : Boolean) : Boolean {
        return if(isParseHtml){
            false
        }else{
            msg?.contains("---") == true && msg.replace("-","").isEmpty()
        }
    }

    /**
     * Runs the single-pass block and link handling first, then the recursive inline passes on the
     * result; the builder passed in is edited in place. ignoreSize skips heading size spans, and a
     * null summaryLinkListener leaves summary links underlined but inert on click.
     */
    @JvmStatic
    fun applyMarkDown(context: Context, msg : SpannableStringBuilder, linkColor : Int, quoteColor : Int, bulletColor : Int, ignoreSize : Boolean,summaryLinkListener: ZiaSummaryLinkListener?): SpannableStringBuilder {
        return applyRecursive(context, applyOnce(context, msg, linkColor, quoteColor, bulletColor, ignoreSize,summaryLinkListener), bulletColor)
    }

    /**
     * Order matters: links are resolved first so their URLs leave the text before emphasis passes
     * could see '*' or '_' in them, and literal "\n" escapes become real newlines before the rule,
     * block-quote, heading and table patterns, which all rely on actual line breaks.
     */
    private fun applyOnce(
        context: Context,
        appliedMsg: SpannableStringBuilder,
        linkColor: Int,
        quoteColor: Int,
        bulletColor: Int,
        ignoreSize: Boolean,
        summaryLinkListener: ZiaSummaryLinkListener?,
    ): SpannableStringBuilder {
        var msg = appliedMsg
        msg = matchAndReplaceLink(context, linkColor, msg)
        msg = matchAndReplaceSummaryLink(context, linkColor, msg,summaryLinkListener)
        msg = matchAndReplaceNewline(msg)
        msg = matchAndReplaceHorizontalRule(context, msg)
        msg = matchAndReplaceBlockQuote(context, quoteColor, msg, bulletColor)
        msg = matchAndReplaceHeading(msg, ignoreSize)
        msg = matchAndReplaceTable(context, msg)
        msg = matchAndReplaceCodeBlock(context, msg, bulletColor)
        msg = matchAndReplaceQuote(context, msg)
        return msg
    }

    /**
     * Double bold runs before single bold so "**" pairs are consumed first; each emphasis pass
     * calls back into this method after every replacement, so the whole chain reruns on the edited
     * text until no pass finds a match. Bullets are handled last.
     */
    private fun applyRecursive(context: Context, applyMsg: SpannableStringBuilder, bulletColor: Int): SpannableStringBuilder {
        var msg = applyMsg
        msg = matchAndReplaceDoubleBold(context, msg, bulletColor)
        msg = matchAndReplaceBold(context, msg, bulletColor)
        msg = matchAndReplaceUnderLine(context, msg, bulletColor)
        msg = matchAndReplaceItalic(context, msg, bulletColor)
        msg = matchAndReplaceStrike(context, msg, bulletColor)
        msg = matchAndReplaceBullet(context, bulletColor, msg)
        return msg
    }

    @JvmStatic
    fun matchAndReplaceLink(context: Context, linkColor: Int, msg : SpannableStringBuilder) : SpannableStringBuilder{
        val pattern = Pattern.compile(REGEX_LINK)
        val matcher = pattern.matcher(msg)
        while (matcher.find()) {
            val httpLink =  if(matcher.group(4) == "www.") "http://" + matcher.group(3) else matcher.group(3)!!

            // trim() drops leading whitespace captured by group 1, so start skips past it and that
            // whitespace stays in the text.
            val spaces = matcher.group().length - matcher.group().trim().length
            val start = matcher.start() + spaces
            msg.replace(start, matcher.end(), matcher.group(2)!!)
            val end = start + matcher.group(2)!!.length

            val clickable : ClickableSpan = object : ClickableSpan() {
                // The URL is opened only when some activity resolves the ACTION_VIEW intent;
                // otherwise a short Snackbar with the no-applications message appears on the
                // clicked view.
                override fun onClick(view: View) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(httpLink));
                    val mgr = context.packageManager
                    val list = mgr.queryIntentActivities(intent, 0)

                    if(list.isNotEmpty()) {
                        intent.data = Uri.parse(httpLink);
                        context.startActivity(intent);
                    }else
                        Snackbar.make(view, R.string.searchsdk_no_applications_found, Snackbar.LENGTH_SHORT).show()
                }
            }
            msg.setSpan(clickable, start , end,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The replace shifted later offsets, so matching restarts from the beginning; replaced
            // text no longer has bracket syntax and is not matched again.
            matcher.reset(msg)
        }
        return msg
    }
    /**
     * Replaces each summary link with its text and attaches a ClickableSpan that reports a qid to
     * the listener.
     */
    @JvmStatic
    fun matchAndReplaceSummaryLink(context: Context, linkColor: Int, msg : SpannableStringBuilder, summaryLinkListener: ZiaSummaryLinkListener?) : SpannableStringBuilder{
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.searchsdk_clickableColor, typedValue, true)
        val pattern = Pattern.compile(REGEX_CUSTOM_LINK)
        var matcher = pattern.matcher(msg)
        while (matcher.find()) {
            val text = matcher.group(1)!!
            val linkId = matcher.group(2)!!
            val start = matcher.start()
            msg.replace(start, matcher.end(), text)
            val end = start + text.length

            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    if ((summaryLinkListener != null) && (linkId.trim().isNotEmpty())) {
                        // Only the first qid is used and anything after a '.' is dropped: "12.5,
                        // 14" reports [12]; an entry that does not parse as an integer reports
                        // nothing.
                        val qid = linkId.split(",").firstOrNull()?.trim()?.substringBefore('.')?.toIntOrNull()
                        qid?.let {
                            summaryLinkListener.onLinkClicked(listOf(it))
                        }
                    }
                }

                // Overriding without calling super keeps the text's own colour and only adds the
                // underline, instead of the default link colour.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }
            msg.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A fresh matcher over the edited builder has the same effect as reset: scanning
            // restarts from the start.
            matcher = pattern.matcher(msg)
        }
        return msg
    }
    /**
     * Turns each two-character sequence of a backslash followed by 'n' into a real newline
     * character.
     */
    @JvmStatic
    fun matchAndReplaceNewline(msg : SpannableStringBuilder) : SpannableStringBuilder{
        var pattern = Pattern.compile("\\\\n")
        var matcher = pattern.matcher(msg)
        while (matcher.find()) {
            msg.replace(matcher.start(), matcher.end(), "\n")
            matcher = pattern.matcher(msg)
        }
        return msg
    }

    /**
     * MULTILINE lets a rule match on any line; each rule run is collapsed to one space that
     * carries a ZiaHorizontalRuleSpan, so the span is anchored to a single character.
     */
    private fun matchAndReplaceHorizontalRule(context: Context, applyMsg : SpannableStringBuilder) : SpannableStringBuilder{
        var msg = applyMsg
        val pattern = Pattern.compile(REGEX_LINEBREAK, Pattern.MULTILINE)
        val matcher = pattern.matcher(msg)
        while (matcher.find()) {
            val hrColor = context.resources.getColor(R.color.searchsdk_zia_hr_color)
            val start = matcher.start(2)
            // Only group 2 is replaced, so the newline before the rule and the line break after it
            // remain.
            msg.replace(start, matcher.end(2), " ")
            msg.setSpan(ZiaHorizontalRuleSpan(hrColor), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            matcher.reset(msg)
        }
        return msg
    }


    /**
     * Removes "**" pairs and applies a medium typeface; if the text already carries an italic or
     * medium-italic CustomTypefaceSpan, the first such span found leads to medium italic instead,
     * so whichever of bold and italic is applied second combines both.
     */
    private fun matchAndReplaceDoubleBold(context: Context, applyMsg: SpannableStringBuilder, bulletColor: Int) : SpannableStringBuilder {
        val pattern = Pattern.compile(REGEX_DOUBLE_BOLD)
        var msg = applyMsg
        var matcher = pattern.matcher(msg)
        while(matcher.find()) {
            // Group 1 is the boundary character (or empty at the start), so adding its length
            // keeps it in the text and only the markers and inner text are replaced.
            val spaces = matcher.group(1).length
            val start = matcher.start() + spaces
            if (matcher.group(2) != null) {
                msg.replace(start, matcher.end(), matcher.group(2))
                val end = start + matcher.group(2).length
                var typeface: Typeface? = FontUtil.getTypeface("Roboto-Medium")
                val spans: Array<CustomTypefaceSpan> =
                    msg.getSpans(start, end, CustomTypefaceSpan::class.java)
                if (spans.isNotEmpty()) {
                    val currentTypeface = spans[0].typeface
                    if (currentTypeface == FontUtil.getTypeface("Roboto-Italic") || currentTypeface == FontUtil.getTypeface(
                            "Roboto-MediumItalic"
                        )
                    ) {
                        typeface = FontUtil.getTypeface("Roboto-MediumItalic")
                    }
                }
                msg.setSpan(
                    CustomTypefaceSpan(typeface),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The recursive call may edit text anywhere, so the matcher is reset on the
                // returned builder before continuing; a null group 2 skips without reset and the
                // search continues after that match.
                msg = applyRecursive(context, msg, bulletColor)
                matcher.reset(msg)
            }
        }
        return msg
    }

    /**
     * Same flow as matchAndReplaceDoubleBold for single '*' markers, including the medium-italic
     * combination with an existing italic span.
     */
    private fun matchAndReplaceBold(context: Context, applyMsg: SpannableStringBuilder, bulletColor: Int) : SpannableStringBuilder{
        var msg= applyMsg
        var pattern = Pattern.compile(REGEX_BOLD)
        var matcher = pattern.matcher(msg)
        while(matcher.find()) {
            val spaces = matcher.group(1).length
            val start = matcher.start() + spaces
            if (matcher.group(2) != null) {
                msg.replace(start, matcher.end(), matcher.group(2))
                val end = start + matcher.group(2).length
                var newTypeface : Typeface? = FontUtil.getTypeface("Roboto-Medium")
                var spans : Array<CustomTypefaceSpan> = msg.getSpans(start, end, CustomTypefaceSpan::class.java)
                if(spans.isNotEmpty()){
                    val currentType = spans[0].typeface
                    if(currentType == FontUtil.getTypeface("Roboto-Italic") || currentType == FontUtil.getTypeface("Roboto-MediumItalic")) {
                        newTypeface = FontUtil.getTypeface("Roboto-MediumItalic")
                    }
                }

                msg.setSpan(CustomTypefaceSpan(newTypeface), start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                msg =applyRecursive(context, msg, bulletColor)
                matcher.reset(msg)
            }
        }
        return msg
    }

    /**
     * Replaces "__text__" with its text under an UnderlineSpan; an adjacent pair "____" leaves
     * group 2 null and is skipped with its markers kept.
     */
    private fun matchAndReplaceUnderLine(context: Context, applyMsg: SpannableStringBuilder, bulletColor: Int) : SpannableStringBuilder{
        var msg= applyMsg
        var pattern = Pattern.compile(REGEX_UNDERLINE)
        var matcher = pattern.matcher(msg)
        while(matcher.find()) {
            val spaces = matcher.group(1).length
            val start = matcher.start() + spaces
            if (matcher.group(2) == null) continue
            msg.replace(start, matcher.end(), matcher.group(2)!!)
            val end = start + matcher.group(2)!!.length
            msg.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            msg = applyRecursive(context, msg, bulletColor)
            matcher.reset(msg)
        }
        return msg
    }

    /**
     * Mirror of the bold passes: italic by default, upgraded to medium italic when the first
     * typeface span already on the range is medium or medium italic.
     */
    private fun matchAndReplaceItalic(context: Context, applyMsg: SpannableStringBuilder, bulletColor: Int) : SpannableStringBuilder{
        var msg = applyMsg
        var pattern = Pattern.compile(REGEX_ITALIC)
        var matcher = pattern.matcher(msg)
        while(matcher.find()) {
            val spaces = matcher.group(1).length
            val start = matcher.start() + spaces
            if (matcher.group(2) != null) {
                msg.replace(start, matcher.end(), matcher.group(2))
                val end = start + matcher.group(2).length

                var typeface : Typeface? = FontUtil.getTypeface("Roboto-Italic")
                val spans: Array<CustomTypefaceSpan> = msg.getSpans(start, end, CustomTypefaceSpan::class.java)
                if(spans.isNotEmpty()){
                    val currentTypeface = spans[0].typeface
                    if(currentTypeface == FontUtil.getTypeface("Roboto-Medium") || currentTypeface == FontUtil.getTypeface("Roboto-MediumItalic")) {
                        typeface = FontUtil.getTypeface("Roboto-MediumItalic")
                    }
                }
                msg.setSpan(CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                msg =applyRecursive(context, msg, bulletColor)
                matcher.reset(msg)
            }
        }
        return msg
    }
    /**
     * Replaces "~text~" with its text under a StrikethroughSpan, then re-runs the inline passes;
     * an adjacent "~~" pair is skipped.
     */
    private fun matchAndReplaceStrike(context: Context, applyMsg: SpannableStringBuilder, bulletColor: Int) : SpannableStringBuilder{
        var msg= applyMsg
        var pattern = Pattern.compile(REGEX_STRIKE)
        var matcher = pattern.matcher(msg)
        while(matcher.find()) {
            val spaces = matcher.group(1).length
            val start = matcher.start() + spaces
            if (matcher.group(2) == null) continue
            msg.replace(start, matcher.end(), matcher.group(2)!!)
            val end = start + matcher.group(2)!!.length
            msg.setSpan(StrikethroughSpan() , start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            msg = applyRecursive(context, msg, bulletColor)
            matcher.reset(msg)
        }
        return msg
    }

    /**
     * Backtick text is wrapped in curly quotes and coloured with the searchsdk_red resource; this
     * pass runs after matchAndReplaceCodeBlock, so triple fences are consumed first. It does not
     * recurse into the quoted text.
     */
    private fun matchAndReplaceQuote(context: Context, applyMsg : SpannableStringBuilder) : SpannableStringBuilder {
        var msg = applyMsg
        var pattern = Pattern.compile(REGEX_QUOTE, Pattern.MULTILINE)
        var matcher = pattern.matcher(msg)
        while(matcher.find()) {
            val spaces = matcher.group(1).length
            val start = matcher.start() + spaces

            // An empty pair of backticks still becomes a pair of quote marks. For "`x`" the
            // replacement is three characters and the colour span covers all three.
            val quote = "\u201C" + (matcher.group(2) ?: "") + "\u201D"
            msg.replace(start, matcher.end(), quote)
            val end = start + quote.length
            msg.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.searchsdk_red)) , start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            matcher.reset(msg)
        }
        return msg
    }

    /**
     * Replaces a fenced block with its inner text in a monospace typeface; the inline emphasis
     * passes then run again, so markers inside the block are styled too.
     */
    private fun matchAndReplaceCodeBlock(context: Context, applyMsg : SpannableStringBuilder, bulletColor: Int) : SpannableStringBuilder {
        var msg = applyMsg
        var pattern = Pattern.compile(REGEX_CODEBLOCK)
        var matcher = pattern.matcher(msg)

        while(matcher.find()) {
            // Like the link pass, counts leading whitespace through trim() so the boundary
            // whitespace stays ahead of the code text.
            val spaces = matcher.group().length - matcher.group().trim().length
            val start = matcher.start() + spaces
            val end = matcher.end()

            msg.replace(start, end, matcher.group(2)!!)
            val newEnd = start + matcher.group(2)!!.length
            msg.setSpan(CustomTypefaceSpan(FontUtil.getTypeface("RobotoMono-Regular")), start,newEnd , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            msg = applyRecursive(context, msg, bulletColor)
            matcher.reset(msg)
        }
        return msg
    }


    /**
     * Any line starting with '!' becomes a quoted line. The '!' text is replaced by the text plus
     * a newline while the line's own terminator remains: "!note\nnext" becomes "note\n\nnext",
     * with the quote span over "note\n".
     */
    private fun matchAndReplaceBlockQuote(context: Context, quoteColor: Int, applyMsg : SpannableStringBuilder, bulletColor: Int) : SpannableStringBuilder{
        var msg =applyMsg
        var pattern = Pattern.compile(REGEX_BLOCKQUOTE, Pattern.MULTILINE)
        var matcher = pattern.matcher(msg)
        while (matcher.find()) { //!text

            val builder = StringBuilder(matcher.group(2)!!)
            builder.append("\n")
            // start and end are read from the matcher's stored group offsets from before the
            // replace; the new text begins at that same start.
            msg.replace(matcher.start(1), matcher.end(1), builder)

            val start = matcher.start(1)
            val end = matcher.start(1) + builder.length
            // A quoteColor of 0 turns off the quote span but still strips the '!' and adds the
            // newline; the dash width equals the 3dp padding and the gap is 8dp.
            if(quoteColor != 0) {
                val linePadding = UnitUtils.dpToPx(3f,context)
                val dashWidth = linePadding // dash width equals the line padding
                val dashGap = UnitUtils.dpToPx(8f,context)
                msg.setSpan(CustomQuoteSpan(quoteColor, dashWidth, dashGap), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            msg = applyRecursive(context, msg,  bulletColor)
            matcher.reset(msg)
        }
        return msg
    }
    /**
     * Replaces "# Title" lines with their text in a medium typeface and, unless ignoreSize is set,
     * an absolute size picked by the number of '#' characters.
     */
    private fun matchAndReplaceHeading(applyMsg : SpannableStringBuilder, ignoreSize : Boolean) : SpannableStringBuilder {
        var msg = applyMsg
        var pattern = Pattern.compile(REGEX_HEADING, Pattern.MULTILINE)
        var matcher = pattern.matcher(msg)
        val sizes = intArrayOf(28, 26, 24, 22, 20, 18) //sp
        while (matcher.find()) {

            // Trailing whitespace is stripped before counting leading spaces; group 1 always
            // starts with '#', so start is matcher.start(1).
            val text: String = matcher.group(1)!!.replaceFirst("\\s++$".toRegex(), "")
            val spaces = text.length - text.trim().length
            val start = matcher.start(1) + spaces
            // subSequence of the builder, rather than the group string, keeps any spans already
            // inside the heading text.
            msg.replace(start, matcher.end(1), msg.subSequence(matcher.start(3), matcher.end(3)))
            val end = start + matcher.group(3)!!.length

            msg.setSpan(CustomTypefaceSpan(FontUtil.getTypeface("Roboto-Medium")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (!ignoreSize) {
                // The '#' count picks the size: "### Title" gives index 2, so 24sp; the regex
                // limits the count to six, which keeps the index inside the six-entry table.
                val textSizeIndex: Int = matcher.group(2)!!.length - 1
                msg.setSpan(AbsoluteSizeSpan(sizes[textSizeIndex], true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            matcher.reset(msg)
        }

        return msg
    }
    /**
     * Removes "- " or "* " markers at line starts and puts a CustomBulletSpan (6dp and 3dp values,
     * bulletColor) over each item's text.
     */
    private fun matchAndReplaceBullet(context: Context, bulletColor: Int, applyMsg : SpannableStringBuilder) : SpannableStringBuilder{
        var msg = applyMsg
        // A message made only of whitespace, '*' and '-' (such as "---" or "* *") is returned
        // untouched, so rule-like text is not turned into bullets.
        val testMsg = msg.toString().replace("\\s".toRegex(), "").replace("[*\\-]".toRegex(), "")
        if (testMsg.isEmpty()) return msg

        val pattern = Pattern.compile(REGEX_BULLET, Pattern.MULTILINE)
        val matcher = pattern.matcher(msg)
        if (matcher.find()) {
            do {
                val start = matcher.start(2)
                // Deleting from group 2's start to group 4's start removes the marker and the
                // following space: "- milk" becomes "milk" with the span covering 0 to 4.
                val end = matcher.start(4)

                val groupFourLength = matcher.group(4)!!.length
                msg.delete(start, end)

                msg.setSpan(
                    CustomBulletSpan(
                        UnitUtils.dpToPx(6f, context),
                        UnitUtils.dpToPx(3f, context),
                        bulletColor
                    ),
                    start,
                    groupFourLength + start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                matcher.reset(msg)
            } while (matcher.find())
        }

        return msg
    }

    /**
     * Finds markdown tables in the message and redraws each one with padded columns and
     * box-drawing separators, using a bold monospace typeface for the header row and a
     * regular monospace typeface for the rest.
     */
    private fun matchAndReplaceTable(context: Context, applyMsg: SpannableStringBuilder): SpannableStringBuilder {
        /**
         * Data holder for a parsed markdown table — header row plus data rows,
         * with enough positional info to replace the match in the source string.
         */
        data class TableMatch(
            val start: Int,
            val end: Int,
            val headers: List<String>,
            val rows: List<List<String>>
        )

        // All tables are collected before any edit; they are then rewritten from last to first so
        // each earlier table's start and end still point at the original text.
        val matcher = TABLE_PATTERN.matcher(applyMsg)
        val matches = mutableListOf<TableMatch>()

        while (matcher.find()) {
            val rawTable = matcher.group(0)!!
            val rows = rawTable.trim().split("\n")
            if (rows.size < 3) continue

            val headers = parsePipeRow(rows[0])
            val dataRows = rows.drop(2).filter { it.trim().isNotEmpty() }.map { parsePipeRow(it) }
            matches.add(TableMatch(matcher.start(), matcher.end(), headers, dataRows))
        }

        // Process from end to start so match positions stay valid
        for (tableMatch in matches.reversed()) {
            val columnCount = tableMatch.headers.size

            // Preprocessing: compute max width per column (header vs data, min length 3)
            val colWidths = IntArray(columnCount) { col ->
                val headerLen = tableMatch.headers.getOrElse(col) { "" }.length
                // Column width is the longest of the header cell, every data cell in that column,
                // and 3. For headers "Name","Qty" and one row "Tea","12" the widths are 4 and 3.
                val maxDataLen = tableMatch.rows.maxOfOrNull { row -> row.getOrElse(col) { "" }.length } ?: 0
                maxOf(headerLen, maxDataLen, 3)
            }

            // Join cells with box-drawing chars, padding cell text to its column width
            val formattedHeader = tableMatch.headers
                .mapIndexed { i, cell -> cell.padEnd(colWidths.getOrElse(i) { cell.length }) }
                .joinToString(" \u2502 ")
            // Each column contributes width '─' characters, joined by "─┼─", so widths 4 and 3
            // give "─────┼────", lining up with the " │ " cell separators. Cells past the header
            // count get no padding.
            val separator = colWidths.joinToString("\u2500\u253C\u2500") { "\u2500".repeat(it) }
            val formattedDataRows = tableMatch.rows.map { row ->
                row.mapIndexed { i, cell -> cell.padEnd(colWidths.getOrElse(i) { cell.length }) }
                    .joinToString(" \u2502 ")
            }

            // trimEnd drops the last row's padding and trailing newline; a newline is added back
            // only if the matched table ended with one. That character is still original text
            // because only later tables were replaced so far.
            val newTable = buildString {
                append(formattedHeader)
                append("\n")
                append(separator)
                append("\n")
                for (dataRow in formattedDataRows) {
                    append(dataRow)
                    append("\n")
                }
            }.trimEnd() + (if (applyMsg[tableMatch.end - 1] == '\n') "\n" else "")
            applyMsg.replace(tableMatch.start, tableMatch.end, newTable)

            // The header span ends after the header line; the regular monospace span then covers
            // the newline, separator and all data rows.
            val headerEnd = tableMatch.start + formattedHeader.length
            val tableEnd = tableMatch.start + newTable.length

            // Monospace typeface across the whole table, bold for the header row
            applyMsg.setSpan(
                CustomTypefaceSpan(FontUtil.getTypeface("RobotoMono-Bold")),
                tableMatch.start,
                headerEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            applyMsg.setSpan(
                CustomTypefaceSpan(FontUtil.getTypeface("RobotoMono-Regular")),
                headerEnd,
                tableEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
        return applyMsg
    }

    /**
     * Splits one table line into trimmed cells: "| a | b |" gives ["a", "b"], and an empty cell
     * between pipes stays as "".
     */
    private fun parsePipeRow(row: String): List<String> {
        return row.trim()
            .removePrefix("|")
            .removeSuffix("|")
            .split("|")
            .map { it.trim() }
    }

    /**
     * Strips markdown syntax from [msg], keeping its text.
     * */
    @JvmStatic
    fun removeAllMarkdown(msg: String?, isParseHtml: Boolean) : String? {
        // Null input returns null; otherwise a StringBuilder copy is cleaned and returned as a
        // String.
        msg?: return null
        val removedMsg = StringBuilder(msg)
        return removeMarkdownRecursive(removedMsg).toString()
    }

    /**
     * Replaces summary links with their link text.
     * */
    private fun removeSummaryLinkMarkdown(msg: StringBuilder): StringBuilder {
        var removedMsg = msg
        val pattern = Pattern.compile(REGEX_CUSTOM_LINK)
        var matcher = pattern.matcher(removedMsg)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()

            // Only the visible text is kept; the qids part is dropped with the rest of the match.
            val text = matcher.group(1)!!

            removedMsg.replace(start, end, text)
            matcher = pattern.matcher(removedMsg)
        }
        return removedMsg
    }

    /**
     * Without MULTILINE, '^' only matches at the very start, but the "\n" alternative lets
     * headings on later lines match; group 1 becomes group 3, so the hashes and the space go and
     * the surrounding newlines stay.
     */
    private fun removeHeadingMarkDown(msg: StringBuilder): StringBuilder {
        var removedMsg = msg
        var pattern = Pattern.compile(REGEX_HEADING)
        var matcher = pattern.matcher(removedMsg)
        while (matcher.find()) {
            // Each replacement re-enters removeMarkdownRecursive, so markup inside the heading
            // text is stripped as well before the matcher is reset.
            matcher.group(3)?.let { text ->
                val start = matcher.start(1)
                val end = matcher.end(1)

                removedMsg.replace(start, end, text)
                removedMsg = removeMarkdownRecursive(removedMsg)
                matcher.reset(removedMsg)
            }
        }
        return removedMsg
    }

    /**
     * Keeps the boundary character and replaces "__text__" with its text; an adjacent "____" is
     * skipped.
     */
    private fun removeUnderLineMarkdown(msg: StringBuilder): StringBuilder {
        var removedMsg = msg
        var pattern = Pattern.compile(REGEX_UNDERLINE)
        var matcher = pattern.matcher(removedMsg)
        while (matcher.find()) {
            val spaces = matcher.group(1).length
            val start = matcher.start() + spaces
            if (matcher.group(2) == null) continue
            val end = matcher.end()

            removedMsg.replace(start,end,matcher.group(2)!!)
            removedMsg = removeMarkdownRecursive(removedMsg)
            matcher.reset(removedMsg)
        }
        return removedMsg
    }

    /**
     * Same boundary handling as the span passes; each stripped pair triggers a full recursive
     * strip before rescanning.
     */
    private fun removeBoldMarkdown(msg: StringBuilder): StringBuilder {
        var removedMsg = msg
        val pattern = Pattern.compile(REGEX_BOLD)
        val matcher = pattern.matcher(removedMsg)
        while(matcher.find()) {
            val spaces = matcher.group(1).length
            val start = matcher.start() + spaces

            if (matcher.group(2) != null) {
                removedMsg.replace(start, matcher.end(), matcher.group(2))
                removedMsg = removeMarkdownRecursive(removedMsg)
                matcher.reset(removedMsg)
            }
        }
        return removedMsg
    }

    /**
     * Runs before removeBoldMarkdown in the recursive chain so "**" pairs are not taken as two
     * single '*' markers.
     */
    private fun removeDoubleBoldMarkdown(msg: StringBuilder): StringBuilder {
        var removedMsg = msg
        val pattern = Pattern.compile(REGEX_DOUBLE_BOLD)
        val matcher = pattern.matcher(removedMsg)
        while(matcher.find()) {
            val spaces = matcher.group(1).length
            val start = matcher.start() + spaces

            if (matcher.group(2) != null) {
                removedMsg.replace(start, matcher.end(), matcher.group(2))
                removedMsg = removeMarkdownRecursive(removedMsg)
                matcher.reset(removedMsg)
            }
        }
        return removedMsg
    }

    /**
     * The let block runs only when group 2 is present, so adjacent "__" markers are left as they
     * are.
     */
    private fun removeItalicMarkdown(msg: StringBuilder): StringBuilder {
        var removedMsg = msg
        var pattern = Pattern.compile(REGEX_ITALIC)
        var matcher = pattern.matcher(removedMsg)
        while(matcher.find()) {
            val spaces = matcher.group(1).length
            val start = matcher.start() + spaces

            matcher.group(2)?.let { text ->
                removedMsg.replace(start, matcher.end(), text)
                removedMsg = removeMarkdownRecursive(removedMsg)
                matcher.reset(removedMsg)
            }
        }
        return removedMsg
    }

    /**
     * Same guard as matchAndReplaceBullet: text made only of whitespace, '*' and '-' is left
     * alone.
     */
    private fun removeBulletMarkdown(msg: StringBuilder): StringBuilder {
        var removedMsg = msg
        val testMsg = removedMsg.toString().replace("\\s".toRegex(), "").replace("[*\\-]".toRegex(),"")
        if (testMsg.isEmpty()) {
            return removedMsg
        }

        var pattern = Pattern.compile(REGEX_BULLET, Pattern.MULTILINE)
        var matcher = pattern.matcher(removedMsg)

        if (matcher.find()) {
            do {
                val start = matcher.start(2)
                val end = matcher.end(2)
                // Group 2 covers marker and text, so replacing it with group 4 drops only "- " or
                // "* ": "* milk" becomes "milk".
                removedMsg.replace(start,end,matcher.group(4)!!)
                matcher.reset(removedMsg)
            } while (matcher.find())
        }
        return removedMsg
    }

    /**
     * Only the first rule is handled, and it is rewritten as "---" rather than removed, so "*****"
     * becomes "---".
     */
    private fun removeLineMarkdown(msg: StringBuilder): StringBuilder {
        var removedMsg = msg
        var pattern = Pattern.compile(REGEX_LINEBREAK)
        var matcher = pattern.matcher(removedMsg)
        if (matcher.find()) {
            val start = matcher.start(2)
            removedMsg.replace(start, matcher.end(2), "---")
        }
        return removedMsg
    }

    /**
     * Strips "~text~" to its text, keeping the boundary, and re-runs the whole removal chain after
     * each edit.
     */
    private fun removeStrikeMarkdown(msg: StringBuilder): StringBuilder {
        var removedMsg = msg
        var pattern = Pattern.compile(REGEX_STRIKE)
        var matcher = pattern.matcher(removedMsg)
        while(matcher.find()) {
            val spaces = matcher.group(1).length
            val start = matcher.start() + spaces
            if (matcher.group(2) == null) continue
            removedMsg.replace(start, matcher.end(), matcher.group(2)!!)
            removedMsg = removeMarkdownRecursive(removedMsg)
            matcher.reset(removedMsg)
        }
        return removedMsg
    }
    /**
     * The removal covers summary links, tables, bold, headings, underline, italic, strike, bullets
     * and rules, in this order; most of these passes call back into this method after each edit,
     * so nested markers are stripped from the inside out.
     */
    private fun removeMarkdownRecursive(msg: StringBuilder): StringBuilder {
        var removedMsg = msg
        removedMsg = removeSummaryLinkMarkdown(removedMsg)
        removedMsg = removeTableMarkdown(removedMsg)
        removedMsg = removeDoubleBoldMarkdown(removedMsg)
        removedMsg = removeBoldMarkdown(removedMsg)
        removedMsg = removeHeadingMarkDown(removedMsg)
        removedMsg = removeUnderLineMarkdown(removedMsg)
        removedMsg = removeItalicMarkdown(removedMsg)
        removedMsg = removeStrikeMarkdown(removedMsg)
        removedMsg = removeBulletMarkdown(removedMsg)
        removedMsg = removeLineMarkdown(removedMsg)
        return removedMsg
    }


    /**
     * Rewrites each markdown table as plain lines: the header cells and then each data row,
     * joined with ", ". The separator row is dropped.
     */
    private fun removeTableMarkdown(msg: StringBuilder): StringBuilder {
        val matcher = TABLE_PATTERN.matcher(msg)

        while (matcher.find()) {
            val rawTable = matcher.group(0)!!
            val rows = rawTable.trim().split("\n")
            if (rows.size < 3) continue

            val headers = parsePipeRow(rows[0])
            val dataRows = rows.drop(2).filter { it.trim().isNotEmpty() }.map { parsePipeRow(it) }

            val rebuilt = buildString {
                append(headers.joinToString(", "))
                dataRows.forEach { append("\n").append(it.joinToString(", ")) }
                // Read before the replace, while matcher.end() still points into the original
                // table, so a table that ended with a newline keeps one.
                if (msg[matcher.end() - 1] == '\n') append("\n")
            }
            msg.replace(matcher.start(), matcher.end(), rebuilt)
            matcher.reset(msg)
        }
        return msg
    }
}
