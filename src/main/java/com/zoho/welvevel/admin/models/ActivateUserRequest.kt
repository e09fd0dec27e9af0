/*
 * Wraps one Activate value as its only field, nesting it a level deeper.
 */
package com.zoho.welvevel.admin.models

data class ActivateUserRequest(val activate: Activate)
