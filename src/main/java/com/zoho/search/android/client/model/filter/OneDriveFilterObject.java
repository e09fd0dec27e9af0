/*
 * Builds the JSON filter list for the "onedrive" source from a selected portal, an app id, an
 * ownership choice and a list of file types, and decides whether the current choice is the default
 * one. The setters fill the fields. toJSONArray turns each field that is set into one entry, and
 * isEmpty2 checks the same fields against their default values. clone gives the copy its own file
 * type list, so adding to or clearing one filter's list leaves the other's list unchanged.
 */
package com.zoho.search.android.client.model.filter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;

import app.search.util.FilterJson;

public class OneDriveFilterObject extends AbstractFilter {
    private List<ChildFilterObject> fileTypeList = new ArrayList<>();
    private String appID;
    private ChildFilterObject ownerShipObject;

    public OneDriveFilterObject() {
        super("onedrive");
    }

    @Override
    public OneDriveFilterObject clone() throws CloneNotSupportedException {
        OneDriveFilterObject clone = (OneDriveFilterObject) super.clone();
        clone.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(this.portalObject);
        clone.fileTypeList = new ArrayList<>(this.fileTypeList);
        return clone;
    }

    public ParentFilterObject getPortal() {
        return (ParentFilterObject) FilterJson.unwrapFilter(this.portalObject);
    }

    public void setPortal(ParentFilterObject portalObject) {
        setPortalObject(portalObject);
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    @Override
    public JSONArray toJSONArray() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (this.portalObject != null) {
            long sp = this.portalObject.getId();
            // A portal id of -1 or 0 adds no account entry. A portal with id 42 adds accounts_list
            // 42.
            if (sp != -1 && sp != 0) {
                jsonArray.put(FilterJson.longFilter("accounts_list", sp));
            }
        }
        if (this.appID != null) {
            jsonArray.put(FilterJson.stringFilter("app_id", this.appID));
        }
        // The ownership name "allfiles" means no category restriction, so it is left out of the
        // request.
        if (this.ownerShipObject != null && !this.ownerShipObject.getName().equals("allfiles")) {
            jsonArray.put(FilterJson.stringFilter("category", this.ownerShipObject.getName()));
        }
        if (this.fileTypeList != null && !this.fileTypeList.isEmpty()) {
            JSONObject filters = FilterJson.typedArrayFilter("searchin", FilterJson.collectIdentifiers(this.fileTypeList), 2);
            jsonArray.put(filters);
        }
        return jsonArray;
    }

    @Override
    public boolean isEmpty2() {
        // Example: ownership "allfiles" with file types ["all"] keeps the flag true, so the result
        // is isAllDays(). Two or more file types give false whatever the ownership is.
        boolean isDefaultFilter = true;
        if (this.ownerShipObject != null) {
            isDefaultFilter = this.ownerShipObject.getName().equals("allfiles");
        }
        // a file type selection, when present, replaces the ownership result
        if (fileTypeList.size() > 1) {
            isDefaultFilter = false;
        } else if (fileTypeList.size() == 1) {
            isDefaultFilter = fileTypeList.get(0).getName().equals("all");
        }
        return isDefaultFilter && isAllDays();
    }
}
