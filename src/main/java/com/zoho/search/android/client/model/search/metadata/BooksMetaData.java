/*
 * Books metadata built with a service name supplied by the caller, which keeps its own result
 * count.
 */
package com.zoho.search.android.client.model.search.metadata;

public class BooksMetaData extends MetaDataObject {

    private String module;
    private int noOfResults;
    private String serviceName;

    public BooksMetaData(String serviceName) {
        super(serviceName);
        this.serviceName = serviceName;
    }

    /**
     * Reads this class's own count field, which only the overriding setter writes, so the base
     * class count is not seen here.
     */
    @Override
    public int getNoOfResults() {
        return noOfResults;
    }

    /**
     * Returns the base class portal ID unchanged.
     */
    public String getPortalID2() {
        return  super.getPortalID();
    }

    public void setModule(String module) {
        this.module = module;
    }

    @Override
    public void setNoOfResults(int noOfResults) {
        this.noOfResults = noOfResults;
    }
}
