/*
 * Wraps a fragment as a zero-argument function that returns that same instance on every call.
 */
package com.zoho.work.drive.kit.share.externallink

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) :
    kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
