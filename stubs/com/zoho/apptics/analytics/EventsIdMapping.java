package com.zoho.apptics.analytics;

import java.util.HashMap;

/**
 * Stand-in (analytics SDK, outside code): the base of an app's table from event keys to the
 * ids the analytics server knows them by; init fills the table, then calls setUpMapping.
 */
public abstract class EventsIdMapping {

    protected final HashMap<String, String> eventIdStringMapping = new HashMap<>();

    private boolean ready;

    public abstract long getIdForEvent(String event, String screen);

    public abstract long getIdForEvent(String event);

    public abstract long getGroupIdForEvent(String event, String screen);

    public abstract long getGroupIdForEvent(String event);

    public abstract void init();

    /** Marks the table as filled. */
    protected void setUpMapping() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}
