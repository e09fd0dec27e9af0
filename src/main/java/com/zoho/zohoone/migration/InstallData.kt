/*
 * Holds the package name and install URL that the banner uses.
 */
package com.zoho.zohoone.migration

data class InstallData(val packageName: String, val appUrl: String)
