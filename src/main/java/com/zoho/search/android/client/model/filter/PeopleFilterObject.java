/*
 * Holds the "people" filter state, which is a portal and a list of department entries, and turns
 * it into a JSON filter array. clone gives the copy its own department list.
 * getDepartmentObjectList returns the live list, and setDepartmentObjectList stores the caller's
 * list as given. Neither toJSONArray nor isEmpty2 looks at the date range.
 */
package com.zoho.search.android.client.model.filter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.search.util.FilterJson;

public class PeopleFilterObject extends AbstractFilter {
    List<ParentFilterObject> departmentObjectList = new ArrayList();

    public PeopleFilterObject() {
        super("people");
    }

    public void clearDepartments() {
        this.departmentObjectList.clear();
    }

    @Override
    public PeopleFilterObject clone() throws CloneNotSupportedException {
        PeopleFilterObject clone = (PeopleFilterObject) super.clone();
        clone.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(this.portalObject);
        clone.setDepartmentObjectList(new ArrayList(this.departmentObjectList));
        return clone;
    }

    public List getDepartmentObjectList() {
        return this.departmentObjectList;
    }

    public void setDepartmentObjectList(List departmentObjectList) {
        this.departmentObjectList = departmentObjectList;
    }

    @Override // com.zoho.search.android.client.model.filter.AbstractFilter
    public JSONArray toJSONArray() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        List<ParentFilterObject> departmentList = this.departmentObjectList;
        if (departmentList != null && departmentList.size() > 0) {
            // All departments go into one department entry built by FilterJson.collectTitles. That
            // entry comes before the account entry.
            jsonArray.put(FilterJson.arrayFilter("department", FilterJson.collectTitles(this.departmentObjectList)));
        }
        if (this.portalObject != null) {
            long sp = this.portalObject.getId();
            // A portal id of -1 or 0 adds no account entry.
            if (sp != -1 && sp != 0) {
                jsonArray.put(FilterJson.longFilter("accounts_list", sp));
            }
        }
        return jsonArray;
    }

    @Override // com.zoho.search.android.client.model.filter.AbstractFilter
    public boolean isEmpty2() {
        // Example: no departments gives true, one department with id 0 gives true, one with id 9
        // gives false, and any two give false.
        if (this.departmentObjectList.size() > 1) {
            return false;
        }
        if (this.departmentObjectList.size() == 1) {
            return this.departmentObjectList.get(0).getId() == 0;
        }
        return true;
    }
}
