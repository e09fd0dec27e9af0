/*
 * Holds a network's id, name and default and enabled flags, set through setters. getPortalID and
 * getPortalName return networkId and name, so a network can be read through portal-style getter
 * names.
 */
package com.zoho.search.android.client.model.widgetdata.connect;

/**
 * A Connect network that search can look in.
 */
public class ConnectNetwork {

    private String networkId;
    private String name;
    /**
     * Both flags start false, and nothing in this class ties them together: a network can be
     * marked default without being enabled.
     */
    private boolean isDefault;
    private boolean isEnabled;

    public String getNetworkId() {
        return networkId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public String getPortalID() {
        return networkId;
    }

    public String getPortalName() {
        return name;
    }
}
