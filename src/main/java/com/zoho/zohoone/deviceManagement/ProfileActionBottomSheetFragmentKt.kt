/*
 * Argument key for the profile's JSON, written by newInstance and read by onCreate.
 */
@file:JvmName("ProfileActionBottomSheetFragmentKt")

package com.zoho.zohoone.deviceManagement

internal const val MDM_PROFILE = "mdm_profile"
