/*
 * Metadata for the reports service, adding no fields of its own.
 */
package com.zoho.search.android.client.model.search.metadata;

public class ReportsMetaData extends MetaDataObject {
    public ReportsMetaData() {
        super("reports");
    }
}
