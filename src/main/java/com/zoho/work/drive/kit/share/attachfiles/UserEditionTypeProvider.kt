/*
 * Supplies SharedPref's organization type as a zero-argument Int function, read again on each
 * call.
 */
package com.zoho.work.drive.kit.share.attachfiles

import com.zoho.work.drive.kit.core.data.SharedPref

internal object UserEditionTypeProvider : () -> Int {
    override fun invoke(): Int {
        return SharedPref.organizationType
    }
}
