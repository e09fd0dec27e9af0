package com.zoho.messenger.api.handler;

import auth.TokenRefresher;

/**
 * Interface used by the user to update Oauth tokens. {@link #register(OauthTokenListener)}
 */

public interface OauthUpdateHandler {

    /**
     * Registers the listener whose {@link OauthTokenListener#onTokenRefreshed(String, TokenRefresher)}
     * callback is to be called.
     * @param listener  Listener object to which the {@link OauthTokenListener#onTokenRefreshed(String, TokenRefresher)}
     *  callback is to be returned.
     */


    void register(OauthTokenListener listener);

    /**
     * A nested interface is implicitly public and static, so implementers need no instance of
     * OauthUpdateHandler.
     */
    public interface OauthTokenListener {

        /**
         *
         * @param oldToken token that needs to be updated.
         * @param refresher Interface for getting back the new token to the library.
         */
        public void onTokenRefreshed(String oldToken, TokenRefresher refresher);
    }

}
