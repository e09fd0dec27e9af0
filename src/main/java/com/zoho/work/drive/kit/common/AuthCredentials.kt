/*
 * Bundles a zUid, OAuth token and optional string map, empty by default.
 */
package com.zoho.work.drive.kit.common

data class AuthCredentials(
    val zUid: String,
    val oAuthToken: String,
    val iamHashMap: HashMap<String, String> = hashMapOf()
)
