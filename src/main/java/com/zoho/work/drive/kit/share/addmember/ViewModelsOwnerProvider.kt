/*
 * Narrows an untyped owner producer; if the result is not a ViewModelStoreOwner, the cast throws
 * ClassCastException.
 */
package com.zoho.work.drive.kit.share.addmember

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProvider(private val ownerProducer: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
