/*
 * Supplies fixed values for one Flavor: a company name, a domain and three app identifiers, each
 * returned as a constant string.
 */
package com.zoho.work.drive.kit.zoho

import com.zoho.work.drive.kit.common.Flavor

/**
 * Declared as an object, so callers share one instance and never construct it.
 */
object FlavorImpl : Flavor {
    override val company: String
        get() = "Zoho"
    override val domain: String
        get() = "workdrive.zoho.com"

    override val sheet: String
        get() = "com.zoho.sheet.android"
    override val writer: String
        get() = "com.zoho.writer"
    override val show: String
        get() = "com.zoho.show.app"
}
