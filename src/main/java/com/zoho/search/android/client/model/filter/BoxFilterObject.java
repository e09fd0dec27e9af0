/*
 * Builds the box search filter from a portal and an optional app id, with no date condition.
 */
package com.zoho.search.android.client.model.filter;

import org.json.JSONArray;
import org.json.JSONException;

import app.search.util.FilterJson;

public class BoxFilterObject extends AbstractFilter {
	
	public BoxFilterObject() {
		super("box");
	}
	
	private String appID;
	
	@Override
	public JSONArray toJSONArray() throws JSONException {
		JSONArray filterObject = new JSONArray();
		if ((this.portalObject != null) && ((this.portalObject.getId() != -1L) && (this.portalObject.getId() != 0L))) {
			filterObject.put(FilterJson.longFilter("accounts_list", this.portalObject.getId()));
		}
		
		// app_id is sent only after setAppId has stored a non-null value.
		if (appID != null) {
			filterObject.put(FilterJson.stringFilter("app_id",appID));
		}
		return filterObject;
	}

	@Override
	public boolean isEmpty2() {
		if (portalObject.getId() == 0) {
			return true;
		}
		return !isHasMultiPortal();
	}
	public ParentFilterObject getPortalObject3() {
		return (ParentFilterObject) FilterJson.unwrapFilter(portalObject);
	}

	public void setPortalObject3(ParentFilterObject portalObject) {
		this.setPortalObject(portalObject);
	}
	
	public void setAppId(String appId) {
		this.appID = appId;
	}
}
