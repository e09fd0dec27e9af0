/*
 * Metadata for the website service that keeps its own portal ID along with opening and rendering
 * domains.
 */
package com.zoho.search.android.client.model.search.metadata;

public class WebsiteMetaData extends MetaDataObject {

    private String openingDomain;
    /**
     * Both overridden accessors use this field, so for these objects the base class portal ID
     * stays null and no caller can reach it.
     */
    private String portalID;
    private String renderingDomain;

    public WebsiteMetaData() {
        super("website");
    }

    @Override
    public String getPortalID() {
        return portalID;
    }

    @Override
    public void setPortalID(String portalID) {
        this.portalID = portalID;
    }

    public String getOpeningDomain() {
        return openingDomain;
    }

    public String getRenderingDomain() {
        return renderingDomain;
    }

    public void setOpeningDomain(String openingDomain) {
        this.openingDomain = openingDomain;
    }

    public void setRenderingDomain(String renderingDomain) {
        this.renderingDomain = renderingDomain;
    }
}
