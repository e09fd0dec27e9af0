/*
 * Builds the campaigns search filter from a portal and at most one module, with no date condition.
 */
package com.zoho.search.android.client.model.filter;

import org.json.JSONArray;
import org.json.JSONException;

import app.search.util.FilterJson;

public class CampaignFilterObject extends AbstractFilter {
	
	public CampaignFilterObject() {
		super("campaigns");
	}
	
	private ChildFilterObject moduleObject;
	
	@Override
	public JSONArray toJSONArray() throws JSONException {
		JSONArray filterObject = new JSONArray();
		if ((this.portalObject != null) && ((this.portalObject.getId() != -1L) && (this.portalObject.getId() != 0L))) {
			filterObject.put(FilterJson.longFilter("accounts_list", this.portalObject.getId()));
		}
		if ((this.moduleObject != null) && ((this.moduleObject.getId() != -1L) && (this.moduleObject.getId() != 0L))) {
			// The module id is sent as a string; id 12 becomes "12". Ids -1 and 0 send no module
			// condition.
			filterObject.put(FilterJson.stringFilter("module", String.valueOf(this.moduleObject.getId())));
		}
		return filterObject;
	}

	@Override
	public CampaignFilterObject clone() throws CloneNotSupportedException {
		CampaignFilterObject filter = (CampaignFilterObject) super.clone();
		filter.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(portalObject);
		filter.moduleObject = (ChildFilterObject) FilterJson.unwrapFilter(moduleObject);
		return filter;
	}

	@Override
	public boolean isEmpty2() {
		return moduleObject != null ? moduleObject.getId() == 0 : true;
	}

	public ChildFilterObject getModuleObject() {
		// With no module set, returns a fresh All Modules placeholder with id 0 that is not
		// stored, so edits to it never reach this filter.
		if (moduleObject != null) {
			return (ChildFilterObject) FilterJson.unwrapFilter(moduleObject);
		}
		ChildFilterObject allModules = new ChildFilterObject();
		allModules.setId(0L);
		allModules.setDisplayName2("All Modules");
		return allModules;
	}

	public void setModuleObject(ChildFilterObject moduleObject) {
		// Stores the object returned by FilterJson.unwrapFilter, not the argument itself.
		this.moduleObject = (ChildFilterObject) FilterJson.unwrapFilter(moduleObject);
	}
}
