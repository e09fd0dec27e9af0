package com.zoho.zohoone.deviceDetail

private const val ARG_PARAM2 = "param2";
/**
 * Same string as the intent extra DeviceInfoActivity reads.
 */
private const val DEVICE_DETAIL = "device_detail";
