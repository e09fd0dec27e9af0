/*
 * Callback reporting a successful filter choice with its name, items and value.
 */
package com.zoho.zohoone.advanceFilter

interface ResetPasswordFilterListener {
    fun onSuccess(filterName: String, item: List<*>?, filter: String?)
}
