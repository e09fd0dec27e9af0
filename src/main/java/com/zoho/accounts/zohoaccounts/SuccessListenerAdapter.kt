/*
 * Adapts a Kotlin function to OnSuccessListener, passing each task result straight through.
 */
package com.zoho.accounts.zohoaccounts

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListenerAdapter(private val function: (Any?) -> Unit): OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = function(result)
}
