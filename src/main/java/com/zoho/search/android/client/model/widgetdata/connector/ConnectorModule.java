/*
 * Holds a connector module's id, display name and portal code, all set through setters;
 * getConnectorID and getConnectorName return the same values as getConnectorId and getDisplayName.
 */
package com.zoho.search.android.client.model.widgetdata.connector;

/**
 * A module of an external connector organisation.
 */
public class ConnectorModule {

    private String connectorId;
    private String displayName;
    /**
     * Unlike the other two fields, portalCode has no second getter and is read only through
     * getPortalCode.
     */
    private String portalCode;

    public String getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPortalCode() {
        return portalCode;
    }

    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public String getConnectorID() {
        return connectorId;
    }

    public String getConnectorName() {
        return displayName;
    }
}
