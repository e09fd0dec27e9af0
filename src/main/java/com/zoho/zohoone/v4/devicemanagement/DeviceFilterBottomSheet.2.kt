package com.zoho.zohoone.v4.devicemanagement

/**
 * File-private keys; only code in this file can read them.
 */
private val ARG_PARAM1 = "param1"

private val ARG_PARAM2 = "param2"
