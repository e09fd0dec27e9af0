/*
 * Holds one ticket interaction and renders it as "#id subject" with the hash and id in bold.
 */
package com.zoho.search.android.client.model.callout

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

class UserInteraction(
    val customStatus: String,
    val externalURL: String,
    val id: String,
    private val status: String,
    val subject: String,
    val updatedTime: String
) {
    fun buildDisplayText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append("#$id $subject")
        // The span runs from 0 to id.length + 1, covering the "#" plus the id; for id "42" it
        // bolds "#42", which is indices 0 to 3. Because the span is exclusive at both ends, text
        // inserted at its edges is not bolded.
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            id.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return builder
    }

}
