/*
 * Topic kinds, each with a type string equal to its constant name.
 */
package com.zoho.desk.replyeditor

enum class ZDTopic(val type: String) {

    IDEA("IDEA"),

    PROBLEM("PROBLEM"),

    QUESTION("QUESTION")
}
