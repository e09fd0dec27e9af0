/*
 * Records when each instance is made; clone gives the copy the time of cloning instead.
 */
package com.adventnet.zoho.websheet.model;

public abstract class TimestampedObject {

    private long creationTime = System.currentTimeMillis();

    @Override
    public Object clone() throws CloneNotSupportedException {
        final TimestampedObject obj = (TimestampedObject) super.clone();
        obj.creationTime = System.currentTimeMillis();
        return obj;
    }
}
