package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessaging;

/** Stand-in for Firebase's older instance-id API: the same registration token as FirebaseMessaging. */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return FirebaseMessaging.getInstance().getToken().getResult();
    }

    public String getToken(String senderId, String scope) {
        return getToken();
    }
}
