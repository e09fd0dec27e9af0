/*
 * Callbacks for picking a template by id and for reporting adapter content changes.
 */
package com.zoho.desk.replyeditor.template

interface TemplateInterface {
    fun setTemplate(templateId: String)
    fun changedAdapter()
}
