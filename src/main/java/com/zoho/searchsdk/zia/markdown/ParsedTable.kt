package com.zoho.searchsdk.zia.markdown

/**
 * Parsed table representation */
data class ParsedTable(
    val headers: List<String>,
    val rows: List<List<String>>
)
