/*
 * Wraps one ChangeLicense as its only field, under the property changelicense.
 */
package com.zoho.welvevel.admin.models

data class UpdateLicenseRequest(val changelicense: ChangeLicense)
