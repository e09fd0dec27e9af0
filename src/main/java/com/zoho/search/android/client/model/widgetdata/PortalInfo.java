/*
 * Holds one portal of a service: the service and portal codes are fixed by the constructor, and
 * the other fields are filled later through setters. Several getters are second names for the same
 * field: getPortalId reads portalCode, getPortalName reads name, and getServicePortalID reads
 * workdriveId.
 */
package com.zoho.search.android.client.model.widgetdata;

/**
 * One portal (account, organisation) of a service as the settings answer gives it.
 */
public class PortalInfo {

    /**
     * serviceCode and portalCode have no setters, so both keep the values the constructor
     * received.
     */
    private String serviceCode;
    private String portalCode;
    private String name;
    /**
     * Kept as the string given; nothing here parses it as a time.
     */
    private String addedTime;
    private String workdriveId;
    private boolean enabled;
    private boolean authError;

    /**
     * The only constructor; name, addedTime and workdriveId start null and enabled starts false
     * until their setters run.
     */
    public PortalInfo(String serviceCode, String portalCode) {
        this.serviceCode = serviceCode;
        this.portalCode = portalCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getPortalCode() {
        return portalCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(String addedTime) {
        this.addedTime = addedTime;
    }

    public String getWorkdriveId() {
        return workdriveId;
    }

    public void setWorkdriveId(String workdriveId) {
        this.workdriveId = workdriveId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAuthError() {
        return authError;
    }

    public String getPortalId() {
        return portalCode;
    }

    public String getPortalName() {
        return name;
    }

    /** The portal's id in its own service (the WorkDrive team id for WorkDrive portals). */
    public String getServicePortalID() {
        return workdriveId;
    }
}
