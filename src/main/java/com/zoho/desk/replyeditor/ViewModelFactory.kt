/*
 * Builds a ZDReplyViewModel from the fragment's arguments, whatever modelClass is requested.
 * Missing strings, or missing arguments, become empty. A missing action becomes TICKET_REPLY_ALL,
 * the thread id stays null, and the configuration becomes a default ZDReplyConfig.
 */
package com.zoho.desk.replyeditor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.desk.provider.utils.ZDReplyAction

internal class ViewModelFactory(private val fragment: ZDReplyFragment) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked, so this is only valid when modelClass is ZDReplyViewModel or a
     * supertype of it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = (ZDReplyViewModel(
        fragment.arguments?.getString("ORG_ID") ?: "",
        fragment.arguments?.getString("DEPARTMENT_ID") ?: "",
        fragment.arguments?.getString("TICKET_ID") ?: "",
        fragment.arguments?.getString("CURRENT_AGENT_NAME") ?: "",
        fragment.arguments?.getSerializable("ACTION_TYPE") as ZDReplyAction? ?: ZDReplyAction.TICKET_REPLY_ALL,
        fragment.arguments?.getString("THREAD_ID"), fragment.arguments?.getParcelable<ZDReplyConfig>("CONFIGURATION")
            ?: ZDReplyConfig()
    ) as T)
}
