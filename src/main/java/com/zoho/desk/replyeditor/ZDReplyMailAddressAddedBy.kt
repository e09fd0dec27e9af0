/*
 * Marks how a recipient was added; FromAddressChipAdder tags parsed from-addresses with FROM.
 */
package com.zoho.desk.replyeditor

enum class ZDReplyMailAddressAddedBy {
    DEFAULT, USER, FROM
}
