/*
 * Value holder for a preview target: portal, service and entity IDs are set once in the
 * constructor, and optional JSON extras can be set later.
 */
package com.zoho.searchsdk;

import org.json.JSONObject;

public class ServicePreviewObject {

    private String portalId;
    private String serviceName;
    private String entityId;
    /**
     * Stays null unless setAdditionalFields is called; the setter stores the given reference.
     */
    private JSONObject additionalFields;

    public ServicePreviewObject(String portalId, String serviceName, String entityId) {
        this.portalId = portalId;
        this.serviceName = serviceName;
        this.entityId = entityId;
    }

    public JSONObject getAdditionalFields() {
        return additionalFields;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getPortalId() {
        return portalId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setAdditionalFields(JSONObject additionalFields) {
        this.additionalFields = additionalFields;
    }

    @Override
    public String toString() {
        // Multi-line debug text in which null fields print as null, e.g. additionalFields=null
        // when extras were never set.
        return "ServicePreviewObject{\n" +
                "portalId='" + portalId + '\'' + ", \n" +
                "serviceName='" + serviceName + '\'' + ", \n" +
                "entityId='" + entityId + '\'' + ", \n" +
                "additionalFields=" + additionalFields +
                '}';
    }
}
