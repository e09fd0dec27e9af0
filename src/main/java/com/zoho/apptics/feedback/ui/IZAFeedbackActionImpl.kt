/*
 * Starts feedback state empty: no accounts, no attachments and no selected account.
 */
package com.zoho.apptics.feedback.ui

import androidx.lifecycle.MutableLiveData
import com.zoho.apptics.feedback.data.IZAFeedbackAttachment

internal class IZAFeedbackActionImpl: IZAFeedbackAction {
    override val accountsList: ArrayList<String> = arrayListOf()
    override val guestMamsList: ArrayList<String> = arrayListOf()
    /**
     * -1 means no account is selected yet.
     */
    override var currentSelectedAccountPosition: Int = -1
    override val attachments: ArrayList<IZAFeedbackAttachment> = arrayListOf()
    /**
     * Starts at 0 to match the empty attachments list; nothing here updates it when attachments
     * changes.
     */
    override val attachmentsCount: MutableLiveData<Int> = MutableLiveData(0)
}
