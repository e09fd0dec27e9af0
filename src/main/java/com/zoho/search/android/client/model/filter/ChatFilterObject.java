/*
 * Builds the cliq search filter from a portal, a list of modules sent as one type-2 condition, and
 * the shared date choice.
 */
package com.zoho.search.android.client.model.filter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.search.util.FilterJson;

public class ChatFilterObject extends AbstractFilter {
	private List<ChildFilterObject> moduleList;

	public ChatFilterObject() {
		super("cliq");
        moduleList = new ArrayList<ChildFilterObject>();
	}
	

	public void clearModuleList() {
		moduleList.clear();
	}

	@Override
	public JSONArray toJSONArray() throws JSONException {
		JSONArray filterObject = new JSONArray();
		if ((this.portalObject != null) && ((this.portalObject.getId() != -1L) && (this.portalObject.getId() != 0L))) {
			filterObject.put(FilterJson.longFilter("accounts_list", this.portalObject.getId()));
		}
		if ((this.moduleList != null) && (this.moduleList.size() > 0)) {
			filterObject.put(FilterJson.typedArrayFilter("module", FilterJson.collectIdentifiers(this.moduleList), 2));
		}
		addDateFilter(filterObject);
		return filterObject;
	}

	@Override
	public ChatFilterObject clone() throws CloneNotSupportedException {
		ChatFilterObject filter = (ChatFilterObject) super.clone();
		filter.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(portalObject);
		// New list, same ChildFilterObject entries as the original.
		filter.moduleList = new ArrayList(moduleList);
		return filter;
	}

	@Override
	public boolean isEmpty2() {
		return moduleList.size() <= 0 && isAllDays();
	}

	/**
	 * Returns the held list, so callers can edit the selection in place.
	 */
	public List getModuleList() {
		return moduleList;
	}

	public void setModuleList(List moduleList) {
		this.moduleList = moduleList;
	}
}
