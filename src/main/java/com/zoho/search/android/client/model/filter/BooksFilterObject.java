/*
 * Builds the books search filter from an optional portal and a list of chosen modules. It adds no
 * date condition, so the inherited date fields never reach its JSON.
 */
package com.zoho.search.android.client.model.filter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.search.util.FilterJson;

public class BooksFilterObject extends AbstractFilter {
	
	public BooksFilterObject(String serviceName) {
		super(serviceName);
		this.serviceName = serviceName;
		this.moduleObjectList = new ArrayList<ChildFilterObject>();
	}
	
	List<ChildFilterObject> moduleObjectList;
	
	public void clearModuleObjectList() {
		moduleObjectList.clear();
	}

	@Override
	public JSONArray toJSONArray() throws JSONException {
		JSONArray filterObject = new JSONArray();
		// Portal ids -1 and 0 both send no account condition; any other id is sent as
		// accounts_list.
		if ((this.portalObject != null) && ((this.portalObject.getId() != -1L) && (this.portalObject.getId() != 0L))) {
			filterObject.put(FilterJson.longFilter("accounts_list", this.portalObject.getId()));
		}
		if ((this.moduleObjectList != null) && (this.moduleObjectList.size() > 0)) {
			// All chosen modules go into one type-2 condition built from their identifiers by
			// FilterJson.collectIdentifiers.
			filterObject.put(FilterJson.typedArrayFilter("module", FilterJson.collectIdentifiers(this.moduleObjectList), 2));
		}
		return filterObject;
	}

	@Override
	public BooksFilterObject clone() throws CloneNotSupportedException {
		// Copies the module list into a new ArrayList so adding or removing modules on the clone
		// leaves the original alone. Both lists still hold the same ChildFilterObject instances.
		BooksFilterObject filter = (BooksFilterObject) super.clone();
		filter.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(portalObject);
		filter.moduleObjectList = new ArrayList(moduleObjectList);
		return filter;
	}

	@Override
	public boolean isEmpty2() {
		if (moduleObjectList.size() <= 1 && moduleObjectList.size() == 1) {
			moduleObjectList.get(0).getId();
		}
		return moduleObjectList.isEmpty();
	}

	/**
	 * Returns the held list, so callers can edit the selection in place.
	 */
	public List getModuleObjectList() {
		return moduleObjectList;
	}

	public ParentFilterObject getPortalObject2() {
		return (ParentFilterObject) FilterJson.unwrapFilter(portalObject);
	}

	public void setModuleObjectList(List moduleObjectList) {
		this.moduleObjectList = moduleObjectList;
	}

	public void setPortalObject2(ParentFilterObject portalObject) {
		this.setPortalObject(portalObject);
	}
}
