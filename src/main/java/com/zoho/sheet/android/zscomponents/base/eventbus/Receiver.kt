/*
 * Marks the handler methods that Carrier.register finds at runtime, so the annotation needs
 * runtime retention.
 */
package com.zoho.sheet.android.zscomponents.base.eventbus

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
)
@Retention(AnnotationRetention.RUNTIME)
annotation class Receiver
