/*
 * Gives a base URL through an interface, with a companion that returns one shared default whose
 * base URL is a fixed constant.
 */
package com.zoho.workdrive.webservice.api

interface WDWebServiceURLProvider {
    val baseUrl: String

    companion object {
        private val defaultProvider = object : WDWebServiceURLProvider {
            override val baseUrl: String
                get() = "https://api.example"
        }

        fun getDefaultProvider(): WDWebServiceURLProvider {
            return defaultProvider
        }
    }
}
