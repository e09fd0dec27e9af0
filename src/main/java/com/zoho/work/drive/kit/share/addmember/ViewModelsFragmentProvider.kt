/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.zoho.work.drive.kit.share.addmember

import androidx.fragment.app.Fragment

@PublishedApi
internal class ViewModelsFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
