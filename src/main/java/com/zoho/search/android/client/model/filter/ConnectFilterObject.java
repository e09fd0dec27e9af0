/*
 * Builds the connect search filter from a portal, one module chosen by name, and the shared date
 * choice. No module, or the module named all, adds no module condition.
 */
package com.zoho.search.android.client.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.search.util.FilterJson;

public class ConnectFilterObject extends AbstractFilter {
	
	public ConnectFilterObject() {
		super("connect");
	}

	private ChildFilterObject moduleObject;

	@Override
	public JSONArray toJSONArray() throws JSONException {
		JSONArray filterObject = new JSONArray();
		if ((this.portalObject != null) && ((this.portalObject.getId() != -1L) && (this.portalObject.getId() != 0L))) {
			filterObject.put(FilterJson.longFilter("accounts_list", this.portalObject.getId()));
		}
		// The module is sent by name, not id, as a one-element type-2 array with operator 0; a
		// module named m1 gives value ["m1"].
		if ((this.moduleObject != null) && (!this.moduleObject.getName().equals("all"))) {
			filterObject.put(new JSONObject().put("name", "module").put("value", new JSONArray().put(this.moduleObject.getName())).put("type", 2).put("operator", 0));
		}
		addDateFilter(filterObject);
		return filterObject;
	}

	@Override
	public ConnectFilterObject clone() throws CloneNotSupportedException {
		ConnectFilterObject filter = (ConnectFilterObject) super.clone();
		filter.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(portalObject);
		// Unlike the accessors below, clone passes the module through FilterJson.unwrapFilter.
		filter.moduleObject = (ChildFilterObject) FilterJson.unwrapFilter(moduleObject);
		return filter;
	}

	@Override
	public boolean isEmpty2() {
		return (moduleObject != null ? moduleObject.getName().equals("all") : true) && isAllDays();
	}

	public ParentFilterObject getPortalObject4() {
		return (ParentFilterObject) FilterJson.unwrapFilter(portalObject);
	}

	public ChildFilterObject getModuleObject() {
		// Returns and stores the module object as given, with no unwrapping or copying.
		return moduleObject;
	}

	public void setModuleObject(ChildFilterObject moduleObject) {
		this.moduleObject = moduleObject;
	}
}
