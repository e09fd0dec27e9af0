/*
 * Accumulates streamed text and converts a subset of Markdown into an Android
 * SpannableStringBuilder, removing the markup and attaching style, size, bullet, margin, quote,
 * monospace and link spans. Callers append fragments with appendStreamedCharacter, then call
 * getFormattedSpannable, which parses the whole buffer from scratch; parseMarkdown also works
 * directly on a string. Each pass collects every match first, then edits from the last match
 * backward so earlier recorded offsets stay valid. The passes run in a fixed order, so later
 * patterns see text already stripped by earlier ones.
 */
package com.zoho.searchsdk.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import java.util.regex.Pattern

class MarkdownParser {

    /**
     * Nothing in this class clears the buffer, so each getFormattedSpannable call reparses
     * everything appended so far.
     */
    private val textBuffer = StringBuilder()
    private var lastHeadingLevel = 0

    fun appendStreamedCharacter(text: String) {
        textBuffer.append(text)
    }

    fun getFormattedSpannable(): SpannableStringBuilder {
        val preProcessedText = textBuffer.toString()
        val reconstructed = reconstructMarkdown(preProcessedText)
        return parseMarkdown(reconstructed)
    }

    /**
     * Turns the sequence "# #" into "## ", so a level-two marker that arrived with a space inside
     * it still becomes a heading.
     */
    private fun reconstructMarkdown(text: String): String {
        return text
            .replace("\n", "\n")
            .replace("# #", "## ")
    }

    fun parseMarkdown(markdown: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(markdown)

        // Triple asterisks must be handled before double and single ones; otherwise the ** pass
        // would consume part of ***x*** and leave stray asterisks behind.
        applySpan(spannable, Pattern.compile("\\*\\*\\*(.+?)\\*\\*\\*")) {
            StyleSpan(Typeface.BOLD_ITALIC)
        }

        applySpan(spannable, Pattern.compile("\\*\\*(.+?)\\*\\*")) {
            StyleSpan(Typeface.BOLD)
        }

        applySpan(spannable, Pattern.compile("\\*(.+?)\\*")) {
            StyleSpan(Typeface.ITALIC)
        }

        val headingPattern = Pattern.compile("^(#+) (.+)", Pattern.MULTILINE).matcher(spannable)
        val replacements = mutableListOf<Triple<Int, Int, Int>>()

        while (headingPattern.find()) {
            val start = headingPattern.start()
            val end = headingPattern.end()
            val hashes = headingPattern.group(1)?.length ?: 0
            val title = headingPattern.group(2) ?: ""

            // Level-two headings become bold, while every other level, including a single #, is
            // enlarged 1.3 times.
            val span = when (hashes) {
                2 -> StyleSpan(Typeface.BOLD)
                else -> RelativeSizeSpan(1.3f)
            }
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            replacements.add(Triple(start, end, title.length))
        }

        // Keep only the heading title, dropping the leading hashes and space
        for (i in replacements.indices.reversed()) {
            val (start, end, titleLength) = replacements[i]
            // For "## Intro" at offset 0, end is 8 and the title length is 5, so the range 0..8 is
            // replaced by the subsequence 3..8, which is "Intro".
            spannable.replace(start, end, spannable.subSequence(start + (end - start - titleLength), end))
        }

        // For bullets, numbered items and quotes, the "- ", "1. " or "> " marker is removed, and
        // the span covers the rest of that line.
        applySpan(spannable, Pattern.compile("^- (.+)", Pattern.MULTILINE)) {
            BulletSpan(10)
        }

        applySpan(spannable, Pattern.compile("^\\d+\\. (.+)", Pattern.MULTILINE)) {
            LeadingMarginSpan.Standard(30)
        }

        applySpan(spannable, Pattern.compile("^> (.+)", Pattern.MULTILINE)) {
            QuoteSpan()
        }

        // DOTALL lets a fenced block cover several lines. Because this pass runs after the
        // emphasis passes, asterisks inside a block have already been turned into styles.
        applySpan(spannable, Pattern.compile("```(.+?)```", Pattern.DOTALL)) {
            TypefaceSpan("monospace")
        }

        // Handling markdown links
        val matcher = Pattern.compile("\\[(.+?)\\]\\((.+?)\\)").matcher(spannable)
        // Link text and URLs are kept in parallel lists, so linkSpans[i] belongs to
        // linkReplacements[i].
        val linkReplacements = mutableListOf<Triple<Int, Int, String>>()
        val linkSpans = mutableListOf<URLSpan>()
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val text = matcher.group(1) ?: ""
            val url = matcher.group(2) ?: ""
            val link = URLSpan(url)
            linkSpans.add(link)
            linkReplacements.add(Triple(start, end, text))
        }

        // Example: "[docs](u)" at 0..9 becomes "docs", and its URLSpan covers 0..4.
        for (i in linkReplacements.indices.reversed()) {
            val (start, end, text) = linkReplacements[i]
            spannable.replace(start, end, text)
            spannable.setSpan(linkSpans[i], start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    /**
     * Shared pass for patterns whose group 1 is the visible content: each whole match is replaced
     * by that group. spanProvider is called once per match because setting the same span object
     * again would move it rather than add a second one.
     */
    private fun applySpan(
        spannable: SpannableStringBuilder,
        pattern: Pattern,
        spanProvider: () -> Any
    ) {
        val matcher = pattern.matcher(spannable)
        val replacements = mutableListOf<Triple<Int, Int, String>>()
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // A match without group 1 is skipped, and its markup is left in place.
            val content = matcher.group(1) ?: continue

            replacements.add(Triple(start, end, content))
        }

        // Example: for "*a* *b*", the matches are 0..3 and 4..7. Editing 4..7 first yields "*a*
        // b", so 0..3 is still correct and the result is "a b".
        for (i in replacements.indices.reversed()) {
            val (start, end, content) = replacements[i]
            val span = spanProvider()
            spannable.replace(start, end, content)
            spannable.setSpan(span, start, start + content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
