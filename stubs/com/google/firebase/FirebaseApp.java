package com.google.firebase;

/**
 * Stand-in for Firebase's app object (push messaging is not served by any registry): one default
 * app whose options carry no sender id, since no push project stands behind it.
 */
public class FirebaseApp {

    private static final FirebaseApp DEFAULT = new FirebaseApp();
    private final FirebaseOptions options = new FirebaseOptions(null);

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
