/*
 * Groups five string properties that describe a flavor, with an EMPTY implementation whose getters
 * all return blank strings.
 */
package com.zoho.work.drive.kit.common

interface Flavor {
    val domain: String
    val company: String
    val writer: String
    val sheet: String
    val show: String

    companion object {
        val EMPTY = object : Flavor {
            override val domain: String
                get() = ""
            override val company: String
                get() = ""
            override val writer: String
                get() = ""
            override val sheet: String
                get() = ""
            override val show: String
                get() = ""

        }
    }
}
