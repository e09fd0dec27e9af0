/*
 * Metadata for the campaigns service that passes its result count to the base constructor and also
 * holds a module ID.
 */
package com.zoho.search.android.client.model.search.metadata;

public class CampaignMetaData extends MetaDataObject {

    public CampaignMetaData(int noOfResults) {
        super("campaigns", noOfResults);
    }

    private String moduleID;

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }
}
