/*
 * Splits markdown into an ordered list of plain-text and table segments. splitMarkdownByTables
 * finds pipe tables with a regex and hands each match to parseTable, which splits every row with
 * parsePipeRow. The text between matches is kept as Text segments.
 */
package com.zoho.searchsdk.zia.markdown

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Each row must start and end with a pipe, and the last body row may end at the end of input
 * instead of a newline.
 */
private val TABLE_PATTERN = Pattern.compile(
    // header row + separator (|---...) + at least one body row
    "(\\|[^\\n]+\\|[ \\t]*\\n\\|[-| :\\t]+\\|[ \\t]*\\n(?:\\|[^\\n]+\\|[ \\t]*(?:\\n|$))+)"
)

/**
 * Outer pipes are stripped once, so "| a | b |" yields ["a", "b"].
 */
private fun parsePipeRow(line: String): List<String> =
    line.trim().removePrefix("|").removeSuffix("|").split("|").map { it.trim() }

private fun parseTable(tableText: String): ParsedTable? {
    val lines = tableText.trim().split("\n")
    if (lines.size < 3) return null
    val headers = parsePipeRow(lines[0])
    // lines[1] is the separator row, skip it
    val rows = lines.drop(2).filter { it.trim().isNotEmpty() }.map { parsePipeRow(it) }
    if (headers.isEmpty() || rows.isEmpty()) return null
    return ParsedTable(headers, rows)
}

fun splitMarkdownByTables(content: String): List<MarkdownSegment> {
    if (content.isEmpty()) return listOf(MarkdownSegment.Text(content))
    val segments = mutableListOf<MarkdownSegment>()
    val matcher: Matcher = TABLE_PATTERN.matcher(content)
    var lastIndex = 0
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        if (start > lastIndex) {
            segments.add(MarkdownSegment.Text(content.substring(lastIndex, start)))
        }
        // A match that fails parsing is kept as raw text, so no input characters are lost.
        val table = parseTable(matcher.group(0) ?: "")
        if (table != null) {
            segments.add(MarkdownSegment.Table(table))
        } else {
            segments.add(MarkdownSegment.Text(matcher.group(0) ?: ""))
        }
        lastIndex = end
    }
    if (lastIndex < content.length) {
        segments.add(MarkdownSegment.Text(content.substring(lastIndex)))
    }
    if (segments.isEmpty()) {
        segments.add(MarkdownSegment.Text(content))
    }
    return segments
}
