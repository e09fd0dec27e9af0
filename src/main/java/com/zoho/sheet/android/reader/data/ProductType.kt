package com.zoho.sheet.android.reader.data

/**
 * Marks the product type that the user has.
 *
 * Used on @param userProduct in [ZSUserAccount]
 *
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductType
