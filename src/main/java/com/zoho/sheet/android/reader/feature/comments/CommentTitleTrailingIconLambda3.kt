/*
 * A no-argument callback that performs no action when it is invoked.
 */
package com.zoho.sheet.android.reader.feature.comments

internal object CommentTitleTrailingIconLambda3 : Function0<Unit> {
    override fun invoke() {
    }
}
