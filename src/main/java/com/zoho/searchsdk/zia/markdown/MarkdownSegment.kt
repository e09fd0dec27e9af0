package com.zoho.searchsdk.zia.markdown

/**
 * Sealed class to represent different types of markdown content segments
 */
sealed class MarkdownSegment {
    /**
     * Holds plain markdown outside tables, and table text that failed to parse.
     */
    data class Text(val text: String) : MarkdownSegment()
    data class Table(val table: ParsedTable) : MarkdownSegment()
}
