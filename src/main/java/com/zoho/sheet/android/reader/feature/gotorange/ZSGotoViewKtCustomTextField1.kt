/*
 * Callback object with an empty body, so invoking it does nothing.
 */
package com.zoho.sheet.android.reader.feature.gotorange

internal object ZSGotoViewKtCustomTextField1 : () -> Unit {
    override operator fun invoke() {}
}
