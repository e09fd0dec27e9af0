/*
 * Holds a mutable key string, "profile_id", that only this file can see.
 */
package com.zoho.zohoone.deviceManagement

private var PROFILE_ID = "profile_id"
