/*
 * Holds the "website" filter state, which is a portal, a list of department entries and a list of
 * categories, and turns it into a JSON filter array. clone gives the copy its own two lists. The
 * getters return the live lists, and the setters store the caller's lists as given. The emptiness
 * check depends only on the category list.
 */
package com.zoho.search.android.client.model.filter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;

import app.search.util.FilterJson;

public class WebsiteFilterObject extends AbstractFilter {
    private List<ParentFilterObject> deptList = new ArrayList();
    private List<ChildFilterObject> categoryList = new ArrayList();

    public WebsiteFilterObject() {
        super("website");
    }

    public void clearCategories() {
        this.categoryList.clear();
    }

    public void clearDepts() {
        this.deptList.clear();
    }

    @Override
    public WebsiteFilterObject clone() throws CloneNotSupportedException {
        WebsiteFilterObject clone = (WebsiteFilterObject) super.clone();
        clone.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(this.portalObject);
        // Both lists are copied into new ArrayLists, so clearing one filter's departments or
        // categories leaves the other filter's lists unchanged.
        clone.setDeptList(new ArrayList(this.deptList));
        clone.setCategoryList(new ArrayList(this.categoryList));
        return clone;
    }

    public List getCategoryList() {
        return this.categoryList;
    }

    public List getDeptList() {
        return this.deptList;
    }

    public void setCategoryList(List categoryList) {
        this.categoryList = categoryList;
    }

    public void setDeptList(List deptList) {
        this.deptList = deptList;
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
        List<ParentFilterObject> depts = this.deptList;
        if (depts != null && !depts.isEmpty()) {
            // Departments go into one cI entry built from FilterJson.collectCodes, with 2 as the
            // third argument.
            JSONObject filters = FilterJson.typedArrayFilter("cI", FilterJson.collectCodes(this.deptList), 2);
            jsonArray.put(filters);
        }
        List<ChildFilterObject> categories = this.categoryList;
        if (categories != null && !categories.isEmpty()) {
            // Categories go into a separate pT entry built from FilterJson.collectIdentifiers.
            // That entry is appended after the department entry.
            JSONObject categoryFilters = FilterJson.typedArrayFilter("pT", FilterJson.collectIdentifiers(this.categoryList), 2);
            jsonArray.put(categoryFilters);
        }
        return jsonArray;
    }

    @Override // com.zoho.search.android.client.model.filter.AbstractFilter
    public boolean isEmpty2() {
        if (this.deptList.size() <= 1 && this.deptList.size() == 1) {
            this.deptList.get(0).getId();
        }
        // The result depends only on the categories: any category gives false and none gives true,
        // whatever departments or portal are chosen.
        return this.categoryList.size() <= 0;
    }
}
