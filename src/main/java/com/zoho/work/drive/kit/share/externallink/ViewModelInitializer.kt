/*
 * Builds the share-link view model from the fragment's arguments, falling back to an empty bundle
 * when none were set.
 */
package com.zoho.work.drive.kit.share.externallink

import android.os.Bundle

internal class ViewModelInitializer(private val fragment: ShareExternalLinkFragment) :
    kotlin.jvm.functions.Function0<ShareExternalLinkViewModel> {
    override fun invoke(): ShareExternalLinkViewModel =
        ShareExternalLinkViewModel(fragment.arguments ?: Bundle())
}
