package com.zoho.search.android.client.model.widgetdata.helppage;

/**
 * A help-page portal that search can look in.
 */
public class HelpPageService {

    private String portalCode;
    private String displayName;
    private String portalName;

    public HelpPageService(String portalCode) {
        this.portalCode = portalCode;
    }

    public String getPortalCode() {
        return portalCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPortalName() {
        return portalName;
    }

    public void setPortalName(String portalName) {
        this.portalName = portalName;
    }

    /** The help center's portal (organisation) this service belongs to. */
    public String getOrgID() {
        return portalCode;
    }

    /** The service's key ("pN"). */
    public String getServiceKey() {
        return portalName;
    }

    /** The service's display name ("dN"). */
    public String getServiceName() {
        return displayName;
    }
}
