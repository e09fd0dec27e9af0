/*
 * Base type for every callout result here, holding the fields they share: entity ID, portal ID,
 * service name and title. The fields are private, so subclasses go through these accessors.
 * CalendarCallout overrides the title pair to use its own field instead.
 */
package com.zoho.search.android.client.model.callout;

import java.util.Map;

public class AbstractCalloutResult {
    private String  entityID;
    private String portalID;
    private String serviceName;
    private Map<String,String> extraFields;
    private String title;

    public String getEntityID() {
        return entityID;
    }

    public String getPortalID() {
        return portalID;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTitle() {
        return title;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public void setPortalID(String portalID) {
        this.portalID = portalID;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
