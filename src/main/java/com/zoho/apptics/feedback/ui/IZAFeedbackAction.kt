/*
 * Declares the feedback state screens share: account lists, the selected account position, and
 * attachments with a separately observable count.
 */
package com.zoho.apptics.feedback.ui

import androidx.lifecycle.MutableLiveData
import com.zoho.apptics.feedback.data.IZAFeedbackAttachment

interface IZAFeedbackAction {
    val accountsList: ArrayList<String>
    val guestMamsList: ArrayList<String>
    var currentSelectedAccountPosition: Int
    val attachmentsCount: MutableLiveData<Int>
    val attachments: ArrayList<IZAFeedbackAttachment>
}
