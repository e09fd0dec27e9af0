package com.zoho.graphikos.slideshow.api

interface ShowOAuthHelper {

    /**
     * Delivers the credential through the callback instead of returning it.
     */
    fun getOAuthToken(authCredentials: (AuthCredential) -> Unit)
}
