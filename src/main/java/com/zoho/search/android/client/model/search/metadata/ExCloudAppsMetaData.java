/*
 * Metadata whose service name is supplied by the caller, adding no fields of its own.
 */
package com.zoho.search.android.client.model.search.metadata;

public class ExCloudAppsMetaData extends MetaDataObject {
    public ExCloudAppsMetaData(String serviceName) {
        super(serviceName);
    }
}
