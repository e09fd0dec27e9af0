/*
 * Declares two argument key constants that only this file can see.
 */
package com.zoho.zohoone.deviceManagement

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
