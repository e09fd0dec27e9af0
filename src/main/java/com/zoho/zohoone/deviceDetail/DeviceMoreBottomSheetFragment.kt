package com.zoho.zohoone.deviceDetail

/**
 * File-private, so this key is visible only within this file.
 */
private const val SUPPORTED_ACTIONS = "supported_actions"
