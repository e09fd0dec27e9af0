/*
 * Holds the "wiki" filter state, which is a portal plus the date range kept by AbstractFilter, and
 * turns it into a JSON filter array. PortalType names three wiki scopes. clone passes the portal
 * through FilterJson.unwrapFilter, as getPortal does.
 */
package com.zoho.search.android.client.model.filter;

import org.json.JSONArray;
import org.json.JSONException;

import app.search.util.FilterJson;

public class WikiFilterObject extends AbstractFilter {
    private PortalType wikiType;

    public enum PortalType {
        All_WIKI,
        MY_WIKI,
        SUBSCRIBED_WIKI
    }

    public WikiFilterObject() {
        super("wiki");
    }

    @Override
    public WikiFilterObject clone() throws CloneNotSupportedException {
        WikiFilterObject clone = (WikiFilterObject) super.clone();
        clone.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(this.portalObject);
        return clone;
    }

    public ParentFilterObject getPortal() {
        return (ParentFilterObject) FilterJson.unwrapFilter(this.portalObject);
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
        // The date filter is appended after the account entry, which is present only for a portal
        // id other than -1 or 0.
        addDateFilter(jsonArray);
        return jsonArray;
    }

    @Override // com.zoho.search.android.client.model.filter.AbstractFilter
    public boolean isEmpty2() {
        // With no list fields here, the filter is the default exactly when isAllDays() is true.
        // The portal choice does not count.
        return isAllDays();
    }
}
