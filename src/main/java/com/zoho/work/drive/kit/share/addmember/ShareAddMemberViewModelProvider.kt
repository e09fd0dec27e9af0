/*
 * Builds the add-member view model from the fragment's arguments, or from an empty Bundle when
 * none are set, with a new search repository.
 */
package com.zoho.work.drive.kit.share.addmember

import android.os.Bundle

/**
 * Creates the ShareAddMemberViewModel from the fragment arguments.
 */
internal class ShareAddMemberViewModelProvider(private val fragment: ShareAddMemberFragment) :
    () -> ShareAddMemberViewModel {
    override fun invoke(): ShareAddMemberViewModel {
        return ShareAddMemberViewModel(fragment.arguments?: Bundle(), SearchAddMemberRepository())
    }

}
