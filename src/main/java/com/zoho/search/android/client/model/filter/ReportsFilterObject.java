/*
 * Holds the "reports" filter state, which is a portal and a list of view types, and turns it into
 * a JSON filter array of at most two entries. clone gives the copy its own view type list. The
 * list getter returns the live list, and the setter stores the caller's list as given. isEmpty2
 * depends only on the view types, and the date range is not sent.
 */
package com.zoho.search.android.client.model.filter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;

import app.search.util.FilterJson;

public class ReportsFilterObject extends AbstractFilter {
    private List<ChildFilterObject> viewTypeList = new ArrayList();

    public ReportsFilterObject() {
        super("reports");
    }

    public void clearViewTypes() {
        this.viewTypeList.clear();
    }

    @Override
    public ReportsFilterObject clone() throws CloneNotSupportedException {
        ReportsFilterObject clone = (ReportsFilterObject) super.clone();
        clone.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(this.portalObject);
        clone.setViewTypeList(new ArrayList(this.viewTypeList));
        return clone;
    }

    public List getViewTypeList() {
        return this.viewTypeList;
    }

    public ParentFilterObject getPortal() {
        return (ParentFilterObject) FilterJson.unwrapFilter(this.portalObject);
    }

    public void setViewTypeList(List viewTypeList) {
        this.viewTypeList = viewTypeList;
    }

    @Override // com.zoho.search.android.client.model.filter.AbstractFilter
    public JSONArray toJSONArray() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (this.portalObject != null) {
            long sp = this.portalObject.getId();
            // A portal id of -1 or 0 adds no account entry. Any other id adds accounts_list with
            // that id.
            if (sp != -1 && sp != 0) {
                jsonArray.put(FilterJson.longFilter("accounts_list", sp));
            }
        }
        List<ChildFilterObject> viewTypes = this.viewTypeList;
        if (viewTypes != null && !viewTypes.isEmpty()) {
            // All view types go into one category entry, built from FilterJson.collectIdentifiers
            // with 2 as the third argument, the same call used for the OneDrive file types.
            JSONObject filters = FilterJson.typedArrayFilter("category", FilterJson.collectIdentifiers(this.viewTypeList), 2);
            jsonArray.put(filters);
        }
        return jsonArray;
    }

    @Override // com.zoho.search.android.client.model.filter.AbstractFilter
    public boolean isEmpty2() {
        // Even a single view type counts as a selection, so one entry gives false and an empty
        // list gives true. The portal is not considered.
        return this.viewTypeList.size() <= 0;
    }
}
