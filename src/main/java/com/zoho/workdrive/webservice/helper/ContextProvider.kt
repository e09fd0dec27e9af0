package com.zoho.workdrive.webservice.helper

import android.content.Context

/**
 * An interface used to get the context.
 **/
fun interface ContextProvider {
    /**
     * Supplies an Android Context to code that holds none itself.
     */
    fun getContext(): Context
}
