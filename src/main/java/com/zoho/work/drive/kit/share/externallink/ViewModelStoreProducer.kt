/*
 * Returns the view model store of the lazily resolved owner, which is created on the first call
 * and reused on later calls.
 */
package com.zoho.work.drive.kit.share.externallink

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) :
    kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore =
        ownerDelegate.value.viewModelStore
}
