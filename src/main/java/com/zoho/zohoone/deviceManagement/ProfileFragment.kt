/*
 * Declares the argument key under which a device id is stored.
 */
package com.zoho.zohoone.deviceManagement

private const val DEVICE_ID = "device_id"
