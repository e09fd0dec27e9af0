package com.zoho.sheet.android.utils.idlingresource

import androidx.test.espresso.IdlingResource
import androidx.test.espresso.idling.CountingIdlingResource

/*
 * Class wrote this class for simple Idling Resource that
 * which helps to sync between the ZS code & Espresso automation test.
 * */

class SimpleIdlingResource : IdlingResource {


    /*
     * GLOBAL is a constant name of Idling resource.
     * */
    companion object {
        private const val RESOURCE = "GLOBAL"

        // Name is for debugging purposes
        @JvmField
        var countingIdlingResource: CountingIdlingResource = CountingIdlingResource(RESOURCE)
    }

    /**
     * Returns the companion's shared counter, so every SimpleIdlingResource instance reports the
     * same one.
     */
    fun increment(tag:String) {
    }

    fun decrement(tag:String) {
    }

    fun getIdlingResource(): CountingIdlingResource {
        return countingIdlingResource
    }

    override fun getName(): String {
        return countingIdlingResource.name
    }

    /**
     * Idle state comes from the shared counter, which is idle only while its count is zero.
     */
    override fun isIdleNow(): Boolean {
        return countingIdlingResource.isIdleNow()
    }

    override fun registerIdleTransitionCallback(resourceCallback: IdlingResource.ResourceCallback?) {

    }

}
