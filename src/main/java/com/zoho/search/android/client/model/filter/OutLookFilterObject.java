/*
 * Holds the "o365mail" filter state, which is a portal and a list of folders, and turns it into a
 * JSON filter array that ends with the shared date filter. The folder list is a live reference:
 * getFolderObjectList returns it and setFolderObjectList stores the caller's list as given.
 * clearFolders, reset and a portal change with id 0 therefore all empty whatever list was last
 * set. clone gives the copy a fresh list with the same folder entries.
 */
package com.zoho.search.android.client.model.filter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.search.util.FilterJson;

public class OutLookFilterObject extends AbstractFilter {
    List<ChildFilterObject> folderObjectList = new ArrayList();
    private String appid;

    public OutLookFilterObject() {
        super("o365mail");
    }

    public void clearFolders() {
        this.folderObjectList.clear();
    }

    @Override
    public OutLookFilterObject clone() throws CloneNotSupportedException {
        OutLookFilterObject clone = (OutLookFilterObject) super.clone();
        clone.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(this.portalObject);
        List<ChildFilterObject> folderList = this.folderObjectList;
        // The copy gets a new ArrayList with the same entries, so clearing folders on one filter
        // leaves the other's list unchanged.
        if (folderList != null) {
            clone.setFolderObjectList(new ArrayList(folderList));
        }
        return clone;
    }

    public ParentFilterObject getPortal() {
        return (ParentFilterObject) FilterJson.unwrapFilter(this.portalObject);
    }

    public List getFolderObjectList() {
        return this.folderObjectList;
    }

    public void setPortal(ParentFilterObject portalObject) {
        setPortalObject(portalObject);
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setFolderObjectList(List folderObjectList) {
        this.folderObjectList = folderObjectList;
    }

    /**
     * The base state is reset first, then the folder selection is emptied in place.
     */
    @Override // com.zoho.search.android.client.model.filter.AbstractFilter
    public void reset() {
        super.reset();
        this.folderObjectList.clear();
    }

    @Override // com.zoho.search.android.client.model.filter.AbstractFilter
    public JSONArray toJSONArray() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (this.portalObject != null) {
            long sp = this.portalObject.getId();
            if (sp != -1 && sp != 0) {
                jsonArray.put(FilterJson.longFilter("accounts_list", sp));
            }
        }
        List<ChildFilterObject> folderList = this.folderObjectList;
        if (folderList != null && folderList.size() > 0) {
            // All selected folders go into one folderId entry, built from their labels by
            // FilterJson.collectLabels.
            jsonArray.put(FilterJson.arrayFilter("folderId", FilterJson.collectLabels(this.folderObjectList)));
        }
        addDateFilter(jsonArray);
        return jsonArray;
    }

    @Override // com.zoho.search.android.client.model.filter.AbstractFilter
    public boolean isEmpty2() {
        // No folders, or exactly one folder whose id is 0, counts as no folder restriction, and
        // the result is then isAllDays(). Example: one folder with id 0 gives isAllDays(), while
        // one folder with id 12, or any two folders, gives false.
        return this.folderObjectList.size() <= 1 && (this.folderObjectList.size() != 1 || this.folderObjectList.get(0).getId() == 0) && isAllDays();
    }

    @Override // com.zoho.search.android.client.model.filter.AbstractFilter
    public void setPortalObject(ParentFilterObject portalObject) {
        super.setPortalObject(portalObject);
        // Folders are cleared only for a non-null portal with id 0, the same id that toJSONArray
        // leaves out. A null portal or any other id keeps the current folders.
        if (portalObject != null && portalObject.getId() == 0) {
            clearFolders();
        }
    }
}
