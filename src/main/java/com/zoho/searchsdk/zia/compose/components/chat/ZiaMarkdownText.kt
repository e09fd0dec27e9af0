/*
 * Renders a markdown string in Compose by splitting it into text and table segments, then drawing
 * text segments as Android TextViews hosted in AndroidView and tables as Compose rows and columns
 * whose cells are again TextViews. Non-HTML text and every table cell are turned into styled spans
 * by Linkify for web URLs followed by ZiaMarkDown.applyMarkDown. A ZiaSummaryLinkListener wraps
 * the caller's onClick so tapped query references arrive as lists of query ids. Text segments that
 * contain HTML tags are parsed by HtmlCompat instead and get no such listener.
 */
package com.zoho.searchsdk.zia.compose.components.chat

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.zoho.searchsdk.zia.compose.ziaColors
import com.zoho.searchsdk.zia.markdown.MarkdownSegment
import com.zoho.searchsdk.zia.markdown.ParsedTable
import com.zoho.searchsdk.zia.markdown.ZiaMarkDown
import com.zoho.searchsdk.zia.markdown.ZiaSummaryLinkListener
import com.zoho.searchsdk.zia.markdown.splitMarkdownByTables

/**
 * Main Markdown composable. Splits [markdownContent] into text and table segments,
 * then renders each segment separately:
 * - Text segments → [MarkdownTextBlock] (TextView with markdown rendering)
 * - Table segments → [MarkdownTable] (Compose Row/Column table)
 *
 * Supports: Markdown, HTML, links, **tables**, query references.
 *
 * @param markdownContent The Markdown string.
 * @param modifier Modifier for the root container.
 * @param onClick Optional callback for clickable query reference links.
 */
@Composable
fun ZiaMarkdownText(
    markdownContent: String,
    modifier: Modifier = Modifier,
    onClick: ((qIds: List<Int>) -> Unit)? = null
) {
    // Keyed on markdownContent, so the split runs again only when the string itself changes, not
    // on every recomposition.
    val segments = remember(markdownContent) { splitMarkdownByTables(markdownContent) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        segments.forEach { segment ->
            when (segment) {
                is MarkdownSegment.Text -> {
                    // Whitespace-only text segments create no TextView at all.
                    if (segment.text.isNotBlank()) {
                        MarkdownTextBlock(
                            text = segment.text,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onClick
                        )
                    }
                }

                is MarkdownSegment.Table -> {
                    // Each table gets 4 dp of space above and below to set it apart from the
                    // surrounding text blocks.
                    MarkdownTable(
                        table = segment.table,
                        onClick = onClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                    )
                }
            }
        }
    }
}

// ── Markdown text block (TextView-based) ────────────────────────────

@Composable
private fun MarkdownTextBlock(
    text: String,
    modifier: Modifier = Modifier,
    onClick: ((qIds: List<Int>) -> Unit)? = null
) {
    val context = LocalContext.current
    val zia = ziaColors()
    // Theme colors are turned into ARGB ints because the TextView APIs take packed colors, not
    // Compose Color values.
    val defaultColor = zia.textDark.toArgb()
    val linkColor = MaterialTheme.colorScheme.primary.toArgb()
    val unSelectableColor = zia.textMedium.toArgb()
    // Reading this State inside the update block lets a new onClick reach the listener without
    // making onClick a remember key, since AndroidView reruns update when state it reads changes.
    val currentOnClick by rememberUpdatedState(onClick)

    // The factory sets initial styling only; update applies the text and link colors again every
    // time it runs.
    val factory = remember(linkColor, defaultColor) {
        { ctx: Context ->
            TextView(ctx).apply {
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(linkColor)
                setTextColor(defaultColor)
                // The TextView textSize setter takes scaled pixels, so this is 15 sp.
                textSize = 15f
                // setLineSpacing(extra, mult) — extra is an absolute pixel delta added per line (~5 dp).
                setLineSpacing(5f * ctx.resources.displayMetrics.density, 1f)
                // The padding is 2 × density truncated to whole pixels, e.g. 6 px at density 3.0,
                // applied to all four sides.
                val fourDp = (2 * ctx.resources.displayMetrics.density).toInt()
                setPadding(fourDp, fourDp, fourDp, fourDp)
            }
        }
    }

    // The keys cover every value the lambda captures directly, so a changed color, text or context
    // builds a new update lambda.
    val update = remember(text, defaultColor, linkColor, context, unSelectableColor) {
        { textView: TextView ->
            textView.setTextColor(defaultColor)
            textView.setLinkTextColor(linkColor)

            // The cheap contains check runs first, and the regex then requires a letter or slash
            // after "<" and a closing ">". For example, "a < b" stays markdown while "<b>x</b>"
            // counts as HTML.
            val isHtml = text.contains("<") &&
                    Regex("<[a-zA-Z/][^>]*>").containsMatchIn(text)

            if (isHtml) {
                // HTML text skips Linkify and applyMarkDown, so query-reference links inside HTML
                // never call onClick.
                textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else {
                val spannable = SpannableStringBuilder().append(text)
                // URL spans are added before markdown styling so that applyMarkDown receives text
                // that already has web links marked.
                Linkify.addLinks(spannable, Linkify.WEB_URLS)

                // The handler is read once per update run, and the anonymous listener captures
                // that value.
                val clickHandler = currentOnClick
                val listener = if (clickHandler != null) {
                    object : ZiaSummaryLinkListener {
                        override fun onLinkClicked(queryIds: List<Int>) {
                            clickHandler(queryIds)
                        }
                    }
                } else null

                // This passes false for the flag in this position, while table cells pass true.
                textView.text = ZiaMarkDown.applyMarkDown(
                    context, spannable, linkColor, unSelectableColor, defaultColor, false, listener
                )
            }

            // Set again after the text is replaced so that the link spans in the new text respond
            // to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    AndroidView(factory = factory, modifier = modifier, update = update)
}

// ── Compose table ───────────────────────────────────────────────────

@Composable
private fun MarkdownTable(
    table: ParsedTable,
    onClick: ((qIds: List<Int>) -> Unit)?,
    modifier: Modifier = Modifier
) {
    val zia = ziaColors()
    // The column count is the widest of the header and all rows. For example, 2 headers and rows
    // of 3 and 1 cells give 3 columns, and the shorter rows are padded.
    val columnCount = maxOf(
        table.headers.size,
        table.rows.maxOfOrNull { it.size } ?: 0
    )

    // When there are no headers and no cells, nothing is drawn, not even the border.
    if (columnCount == 0) return

    val borderColor = zia.lineSeparator
    val headerBg = zia.suggestionChipFill
    val evenRowBg = zia.resultCardBackground
    val headerTextColor = zia.textDark
    val cellTextColor = zia.textMedium
    val cornerShape = RoundedCornerShape(8.dp)

    // Clip and border use the same 8 dp shape, so row backgrounds do not spill past the rounded
    // corners.
    Column(
        modifier = modifier
            .clip(cornerShape)
            .border(1.dp, borderColor, cornerShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header row
        TableRow(
            cells = table.headers,
            columnCount = columnCount,
            backgroundColor = headerBg,
            textColor = headerTextColor,
            fontWeight = FontWeight.Bold,
            separatorColor = borderColor,
            onClick = onClick
        )

        // A single 1 dp line separates the bold header row from the data rows.
        HorizontalDivider(thickness = 1.dp, color = borderColor)

        // Data rows
        table.rows.forEachIndexed { index, row ->
            TableRow(
                cells = row,
                columnCount = columnCount,
                backgroundColor = evenRowBg,
                textColor = cellTextColor,
                fontWeight = FontWeight.Normal,
                separatorColor = borderColor,
                onClick = onClick
            )
            // Dividers go only between data rows, because the outer border already closes off the
            // bottom edge.
            if (index < table.rows.lastIndex) {
                HorizontalDivider(thickness = 1.dp, color = borderColor)
            }
        }
    }
}

/**
 * Lays out exactly columnCount equal-width cells in one row with vertical separators between them,
 * so every row of a table lines up whatever its own cell count.
 */
@Composable
private fun TableRow(
    cells: List<String>,
    columnCount: Int,
    backgroundColor: Color,
    textColor: Color,
    fontWeight: FontWeight,
    separatorColor: Color,
    onClick: ((qIds: List<Int>) -> Unit)?
) {
    // IntrinsicSize.Min makes the row as tall as its tallest cell, which lets the separator
    // Spacers fill that full height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        for (i in 0 until columnCount) {
            // A separator goes before every column except the first, so n columns get n − 1
            // separators.
            if (i > 0) {
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(separatorColor)
                )
            }
            // Cells missing from short rows render as empty text, which keeps the column grid
            // intact.
            val cellText = cells.getOrNull(i) ?: ""
            MarkdownTableCell(
                text = cellText,
                color = textColor,
                fontWeight = fontWeight,
                onClick = onClick,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 10.dp, vertical = 8.dp)
            )
        }
    }
}

// ── Table cell (TextView-based for markdown / link support) ─────────

@Composable
private fun MarkdownTableCell(
    text: String,
    color: Color,
    fontWeight: FontWeight,
    onClick: ((qIds: List<Int>) -> Unit)?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val zia = ziaColors()
    val textArgb = color.toArgb()
    val linkColor = MaterialTheme.colorScheme.primary.toArgb()
    val unSelectableColor = zia.textMedium.toArgb()
    val defaultColor = zia.textDark.toArgb()
    // Any weight of Bold (700) or heavier selects the bold typeface, and anything lighter is drawn
    // normal.
    val isBold = fontWeight >= FontWeight.Bold
    val currentOnClick by rememberUpdatedState(onClick)

    // Keyed only on linkColor, because text color, typeface and content are all applied in update.
    val factory = remember(linkColor) {
        { ctx: Context ->
            TextView(ctx).apply {
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(linkColor)
                textSize = 14f
            }
        }
    }

    val update = remember(textArgb, linkColor, isBold, text, context, unSelectableColor, defaultColor) {
        { textView: TextView ->
            textView.setTextColor(textArgb)
            textView.setLinkTextColor(linkColor)
            // This derives the style from the view's current typeface, so repeated updates switch
            // between bold and normal on the same family.
            textView.typeface = Typeface.create(
                textView.typeface,
                if (isBold) Typeface.BOLD else Typeface.NORMAL
            )

            val clickHandler = currentOnClick
            val listener = if (clickHandler != null) {
                object : ZiaSummaryLinkListener {
                    override fun onLinkClicked(queryIds: List<Int>) {
                        clickHandler(queryIds)
                    }
                }
            } else null

            // Cells skip HTML detection and always go through Linkify and applyMarkDown, so query
            // links in tables can reach onClick.
            val spannable = SpannableStringBuilder().append(text)
            Linkify.addLinks(spannable, Linkify.WEB_URLS)

            textView.text = ZiaMarkDown.applyMarkDown(
                context, spannable, linkColor, unSelectableColor, defaultColor, true, listener
            )
            // Set again after the text changes, as in the text block, so that tapping links in the
            // cell works.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    AndroidView(factory = factory, modifier = modifier, update = update)
}
