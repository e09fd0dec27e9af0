package com.zoho.sheet.android.reader.data

/**
 * Marks the edition type of the current login.
 *
 * Used on @param edition in [ZSUserAccount]
 *
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ProductEdition
