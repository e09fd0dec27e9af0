package com.zoho.sheet.android.reader.data

/**
 * Marks the product type of the current login.
 *
 * Used on @param currentUserProduct in [ZSUserAccount]
 *
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DiscreteProductType
