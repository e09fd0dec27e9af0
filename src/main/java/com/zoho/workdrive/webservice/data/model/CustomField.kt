/*
 * Models a custom field record as nested immutable data classes: an id with optional type,
 * attributes and links, where the attributes hold a template id and a list of entries, each with
 * optional properties and choices.
 */
package com.zoho.workdrive.webservice.data.model

import com.zoho.workdrive.webservice.data.Links

data class CustomField(
    val id: String,
    val type: String? = null,
    val attributes: Attributes? = null,
    val links: Links? = null
) {
    /**
     * Only dataTemplateId is required; customData defaults to an empty list, and both flags are
     * nullable but default to false.
     */
    data class Attributes(
        val dataTemplateId: String,
        val name: String? = null,
        val description: String? = null,
        val resourceId: String? = null,
        val customData: List<CustomDatum> = emptyList(),
        val isAssociatedWithoutCf: Boolean? = false,
        val status: Boolean? = false
    ) {
        /**
         * Every property has a default, so an entry can be built with no arguments.
         */
        data class CustomDatum(
            val customFieldId: String? = null,
            val displayName: String? = null,
            val type: String? = null,
            val columnName: String? = null,
            val fieldProperties: FieldProperties? = null,
            val value: String? = null,
            val index: Long? = null,
            val options: List<String> = emptyList(),
            val choices: List<Choice> = emptyList()
        ) {
            data class Choice(val key: String)
            /**
             * isMandatory is non-null and defaults to true, and the value limits are stored as
             * strings.
             */
            data class FieldProperties(
                val description: String? = null,
                val isMandatory: Boolean = true,
                val defaultValue: String? = null,
                val maxValue: String? = null,
                val minValue: String? = null,
                val maxCharLength: String? = null,
            )
        }
    }
}
