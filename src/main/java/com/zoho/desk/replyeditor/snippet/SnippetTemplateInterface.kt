/*
 * Callbacks the snippet grid adapter uses to report its item state and a chosen snippet id.
 */
package com.zoho.desk.replyeditor.snippet

internal interface SnippetTemplateInterface {
    fun changedAdapter(isSnippet: Boolean)
    fun setSnippet(snippetId: String)
}
