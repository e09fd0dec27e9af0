/*
 * Base holder for per-service search metadata: a service name, a result count, a portal ID, a
 * display name and a cursor. Subclasses pass the service name to one of the two constructors. The
 * other fields are read and written only through plain accessors, and some subclasses override the
 * count or portal accessors with fields of their own.
 */
package com.zoho.search.android.client.model.search.metadata;

import java.io.Serializable;

/**
 * Base MetaData bean class
 */
public class MetaDataObject implements Serializable {

    private String cursor;
    private String displayablePortalName;
    private int noOfResults;
    private String portalID;
    /**
     * Set only by the constructors; no method shown here changes it.
     */
    private String serviceName;

    /**
     * Sets the service name and the result count together.
     */
    public MetaDataObject(String serviceName, int noOfResults) {
        this.serviceName = serviceName;
        this.noOfResults = noOfResults;
    }

    /**
     * Leaves the result count at 0 until setNoOfResults is called.
     */
    public MetaDataObject(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCursor() {
        return cursor;
    }

    public String getDisplayablePortalName() {
        return displayablePortalName;
    }

    /**
     * When a subclass overrides this getter and its setter with its own field, as BooksMetaData
     * does, the base field stays at its constructor value.
     */
    public int getNoOfResults() {
        return noOfResults;
    }

    public String getPortalID() {
        return portalID;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setDisplayablePortalName(String displayablePortalName) {
        this.displayablePortalName = displayablePortalName;
    }

    public void setNoOfResults(int noOfResults) {
        this.noOfResults = noOfResults;
    }

    /**
     * WebsiteMetaData overrides this setter, so calling it on such an object never changes the
     * base field.
     */
    public void setPortalID(String portalID) {
        this.portalID = portalID;
    }
}
