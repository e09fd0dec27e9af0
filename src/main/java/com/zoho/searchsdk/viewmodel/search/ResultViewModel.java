/*
 * Base for every search result view model. The constructor copies the entity id, service name,
 * portal id and position index from the result, and the setters change only these copies, not the
 * result. Subclasses keep their own typed reference to the result and supply the actions, deep
 * link, detail fragment, title and contact details.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;

import java.util.List;

public abstract class ResultViewModel {

    private String entityID;
    private String portalID;
    private int positionIndex;
    private String serviceName;

    public ResultViewModel(AbstractSearchResult searchResult) {
        this.entityID = searchResult.getEntityID();
        this.serviceName = searchResult.getServiceName();
        this.portalID = searchResult.getPortalID();
        this.positionIndex = searchResult.getPositionIndex();
    }

    /**
     * Returns a raw List, which the subclasses here fill with ResultActionUtil constants and
     * action objects in the order they are added.
     */
    public abstract List getActionList();

    public abstract Uri getDeepLinkingURI();

    public abstract boolean isDeepLinkingSupported();

    public abstract Fragment getDetailFragment();

    public String getEntityID() {
        return entityID;
    }

    public String getPortalID() {
        return portalID;
    }

    public int getPositionIndex() {
        return positionIndex;
    }

    public abstract String getEmailID();

    public abstract String getMobileNumber();

    public String getServiceName() {
        return serviceName;
    }

    public abstract String getTitle();

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public void setPortalID(String portalID) {
        this.portalID = portalID;
    }

    public void setPositionIndex(int positionIndex) {
        this.positionIndex = positionIndex;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @SuppressWarnings("unused")
    protected static boolean isNotEmpty(String str) {
        return str != null && !str.trim().isEmpty();
    }

    private ResultViewModel(Parcel parcel) {
        entityID = parcel.readString();
        positionIndex = parcel.readInt();
        serviceName = parcel.readString();
    }
}
