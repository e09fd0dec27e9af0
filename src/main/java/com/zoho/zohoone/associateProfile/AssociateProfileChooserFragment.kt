package com.zoho.zohoone.associateProfile

/**
 * File-private key, so other files using the same key declare their own copy.
 */
private const val DEVICE_ID = "device_id"
