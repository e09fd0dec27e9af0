package com.zoho.searchsdk.zia.compose

import com.zoho.searchsdk.zia.markdown.ZiaMarkDown

private val headingMarkerRegex = Regex("(?m)^[ \\t]*#{1,6}[ \\t]*")
/**
 * The backreference requires one repeated character, so "---" matches but "-*-" does not.
 */
private val horizontalRuleRegex = Regex("(?m)^[ \\t]*([-*=_])\\1{2,}[ \\t]*$")
private val mdLinkRegex = Regex("\\[([^\\]]+)]\\([^)]+\\)")
private val inlineCodeRegex = Regex("`([^`]+)`")
private val codeFenceRegex = Regex("(?m)^[ \\t]*```\\w*[ \\t]*$")
private val collapseBlankLinesRegex = Regex("\\n{3,}")

/**
 * Strips markdown from bot response text so it can be shown as plain text.
 */
internal fun String.toDisplayText(): String {
    // A null result from ZiaMarkDown falls back to the unstripped text rather than failing.
    val stripped = ZiaMarkDown.removeAllMarkdown(this, false) ?: this
    // Blank-line collapsing runs last because removed rules and fences leave empty lines behind.
    return stripped
        // Convert [text](url) → text (remove link markup, keep visible label)
        .replace(mdLinkRegex, "$1")
        // Remove heading markers (# to ###### at line start)
        .replace(headingMarkerRegex, "")
        // Remove horizontal rules (three or more of -, *, = or _ alone on a line)
        .replace(horizontalRuleRegex, "")
        // Remove code fences (``` at line start with optional language tag)
        .replace(codeFenceRegex, "")
        // Convert inline code `text` → text
        .replace(inlineCodeRegex, "$1")
        // Collapse 3+ consecutive newlines to 2
        .replace(collapseBlankLinesRegex, "\n\n")
        .trim()
}
