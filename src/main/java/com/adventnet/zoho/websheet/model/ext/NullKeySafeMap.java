package com.adventnet.zoho.websheet.model.ext;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A {@linkplain ConcurrentHashMap} that doesn't throws any exceptions while
 * trying to access a null key
 *
 */
public class NullKeySafeMap extends ConcurrentHashMap {

    @Override
    public Object get(Object key) {
        // ConcurrentHashMap.get throws NullPointerException on a null key; this returns null
        // instead. Only get is covered, so put and containsKey still throw.
        if (key == null) {
            return null;
        }
        return super.get(key);
    }
}
