/*
 * Builds the snippet screen's view model from the fragment's arguments bundle.
 */
package com.zoho.desk.replyeditor.snippet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class SnippetViewModelFactory(private val fragment: ZDSnippetFragment) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this factory only ever yields a ZDSnippetViewModel. The keys
        // match the constants ZDSnippetFragment.newInstance writes, and a missing bundle or key
        // becomes "".
        return ZDSnippetViewModel(
            fragment.arguments?.getString("ORG_ID") ?: "",
            fragment.arguments?.getString("DEPARTMENT_ID") ?: "",
            fragment.arguments?.getString("TICKET_ID") ?: ""
        ) as T
    }
}
