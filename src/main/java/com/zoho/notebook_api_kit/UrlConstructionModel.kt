/*
 * Holds the plain values from which the request host URL is built.
 */
package com.zoho.notebook_api_kit

data class UrlConstructionModel(
    val baseDomain: String,
    val isPrefixed: Boolean,
    val location: String,
    val apiMode: String,
    val buildType: String
)
