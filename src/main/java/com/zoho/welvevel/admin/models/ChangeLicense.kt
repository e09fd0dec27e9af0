/*
 * Carries a nullable list of licenses that defaults to null when omitted.
 */
package com.zoho.welvevel.admin.models

data class ChangeLicense (var licenses: List<License>? = null)
