/*
 * Metadata for the connect service that parses account and network IDs from text into longs.
 */
package com.zoho.search.android.client.model.search.metadata;

public class ConnectMetaData extends MetaDataObject {

    private long accountId;
    private long networkId;

    public ConnectMetaData() {
        super("connect");
    }

    public long getNetworkId() {
        return networkId;
    }

    public void setAccountId(String accountId) {
        // Long.parseLong throws NumberFormatException on null, empty or non-numeric text.
        this.accountId = Long.parseLong(accountId);
    }

    public void setNetworkId(String networkId) {
        // Null or blank input leaves the earlier value in place (0 by default) rather than
        // throwing.
        if (networkId != null && !networkId.trim().isEmpty()) {
            this.networkId = Long.parseLong(networkId);
        }
    }
}
