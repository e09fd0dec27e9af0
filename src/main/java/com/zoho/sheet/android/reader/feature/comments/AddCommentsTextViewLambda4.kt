/*
 * A no-argument callback whose invoke does nothing when it is called.
 */
package com.zoho.sheet.android.reader.feature.comments

internal object AddCommentsTextViewLambda4 : Function0<Unit> {
    override fun invoke() {
    }
}
