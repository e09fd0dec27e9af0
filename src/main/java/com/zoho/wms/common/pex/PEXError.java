package com.zoho.wms.common.pex;

/**
 * A failed task: the status the server (or the dropped socket, -1) gave and its message.
 */
public class PEXError {

    private final PEXBaseTask task;
    private final int status;
    private final Object message;

    public PEXError(PEXBaseTask task, int status, Object message) {
        this.task = task;
        this.status = status;
        this.message = message;
    }

    public PEXBaseTask getTask() {
        return task;
    }

    public int getStatus() {
        return status;
    }

    public Object getMessage() {
        return message;
    }
}
