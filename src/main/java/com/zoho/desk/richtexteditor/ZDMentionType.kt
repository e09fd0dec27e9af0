/*
 * Lists mention kinds; parseAtMentions matches each value against a tag's type-attr.
 */
package com.zoho.desk.richtexteditor

enum class ZDMentionType(val value: String) {
    AGENT("AGENT"),
    TEAM("TEAM"),
    TICKET("TICKET"),
}
