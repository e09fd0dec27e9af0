package com.zoho.graphikos.slideshow.api

import app.slideshow.AuthCredentials

interface ShowOAuthHelper {

    /**
     * Delivers the credential through the callback instead of returning it.
     */
    fun getOAuthToken(authCredentials: (AuthCredentials) -> Unit)
}
