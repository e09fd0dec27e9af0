package com.zoho.wms.common.pex;

import java.util.Hashtable;

/**
 * A request sent over the PEX socket: its type, its parameters and the handler told of its
 * progress. The time is stamped when the task is sent and is what the time-out listener measures.
 */
public abstract class PEXBaseTask {

    private final int type;
    private final Hashtable params;
    private PEXEventHandler eventHandler;
    private long time;

    public PEXBaseTask(int type, Hashtable params) {
        this.type = type;
        this.params = params;
    }

    /**
     * The command key that the server dispatches on.
     */
    protected abstract String getKey();

    public int getType() {
        return type;
    }

    public Hashtable getParams() {
        return params;
    }

    public void setEventHandler(PEXEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public PEXEventHandler getEventHandler() {
        return eventHandler;
    }

    public long getTime() {
        return time;
    }

    void setTime(long time) {
        this.time = time;
    }

    String key() {
        return getKey();
    }
}
