/*
 * Argument key shared by the installed-apps fragment's factory and its onCreate.
 */
@file:JvmName("InstalledAppsFragmentKt")

package com.zoho.zohoone.deviceManagement

internal const val DEVICE_ID = "device_id"
