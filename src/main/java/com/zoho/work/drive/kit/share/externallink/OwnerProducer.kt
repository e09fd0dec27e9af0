/*
 * Adapts an owner-producing function into a function object and calls it afresh on each
 * invocation, without caching the owner.
 */
package com.zoho.work.drive.kit.share.externallink

internal class OwnerProducer(
    private val ownerProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner>,
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStoreOwner> {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner = ownerProducer()
}
