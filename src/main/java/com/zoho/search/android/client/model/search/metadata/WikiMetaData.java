/*
 * Metadata for the wiki service, adding no fields of its own.
 */
package com.zoho.search.android.client.model.search.metadata;

public class WikiMetaData extends MetaDataObject {

    public WikiMetaData() {
        super("wiki");
    }

}
