/*
 * Groups the two-factor mode counts and configuration status. With no annotations, they map to the
 * JSON keys "mode" and "status".
 */
package com.zoho.welvevel.admin.models;

public class TfaSummary {
    private TfaMode mode;
    private TfaStatus status;

    public TfaMode getMode() {
        return mode;
    }

    public TfaStatus getStatus() {
        return status;
    }

    public void setMode(TfaMode mode) {
        this.mode = mode;
    }

    public void setStatus(TfaStatus status) {
        this.status = status;
    }
}
