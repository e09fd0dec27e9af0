/*
 * Bundles four Int fields and a string key, defaulting to zero and empty.
 */
package com.zoho.welvevel.admin.models

data class OnBoardSlide(
    val resources: Int = 0,
    val title: Int = 0,
    val description: Int = 0,
    val cta: Int = 0,
    val key: String = ""
)
