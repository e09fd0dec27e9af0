/*
 * Host-provided settings that SheetReader.init reads; only the OAuth listener and application ID
 * must be supplied.
 */
package com.zoho.sheet.android.integration

import com.zoho.sheet.android.iam.IAMOAuthSDKListener

abstract class SheetReaderHelper {

    abstract fun regOAuthHelper(): IAMOAuthSDKListener

    open fun regProductSetup() : SheetReaderFlavor {
        return SheetReaderFlavor.ZOHO
    }

    abstract fun applicationId() : String

    /**
     * Returning null leaves ReaderContainer.BASE_DOMAIN unchanged in init.
     */
    open fun baseHost() : String? {
        return null
    }
}
