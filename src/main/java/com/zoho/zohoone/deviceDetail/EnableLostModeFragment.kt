/*
 * Declares the bundle key "device_id" for passing a device's id as an argument.
 */
package com.zoho.zohoone.deviceDetail

private const val DEVICE_ID = "device_id"
