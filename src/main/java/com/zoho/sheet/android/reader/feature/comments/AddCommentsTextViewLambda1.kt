/*
 * A no-op callback that takes a hint string and ignores it.
 */
package com.zoho.sheet.android.reader.feature.comments

internal object AddCommentsTextViewLambda1 : Function1<String, Unit> {
    override fun invoke(hintString: String) {
    }
}
