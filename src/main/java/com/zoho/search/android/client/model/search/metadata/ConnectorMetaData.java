/*
 * Connector metadata that returns the inherited portal ID as the connector's source name.
 */
package com.zoho.search.android.client.model.search.metadata;

public class ConnectorMetaData extends MetaDataObject {

	public ConnectorMetaData(int noOfResults) {
		super("connector", noOfResults);
	}

	public String getSourceName() {
		return getPortalID();
	}

}
