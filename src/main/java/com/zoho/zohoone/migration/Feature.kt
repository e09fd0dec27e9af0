/*
 * Holds a feature's icon resource id, title and description as a value.
 */
package com.zoho.zohoone.migration

data class Feature(val iconRes: Int, val title: String, val description: String)
