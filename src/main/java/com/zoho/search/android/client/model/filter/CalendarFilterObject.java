/*
 * Builds the calendar search filter from a portal, an event type, a list of chosen calendars and
 * the shared date choice. getEventType and toJSONArray both fall back to EVENT_TYPE_UPCOMING when
 * no event type is set, so the JSON always carries an eventTypeId condition.
 */
package com.zoho.search.android.client.model.filter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.search.util.FilterJson;

public class CalendarFilterObject extends AbstractFilter {
	
	private String eventType;
	/**
	 * Event type values sent as eventTypeId: 1 for upcoming and -1 for completed.
	 */
	public static final String EVENT_TYPE_UPCOMING = "1";
	public static final String EVENT_TYPE_COMPLETED = "-1";
	
	public CalendarFilterObject() {
		super("calendar");
	}
	
	List<ParentFilterObject> serviceList;
	
	{
		this.serviceList = new ArrayList<ParentFilterObject>();
	}
	
	public void clearServiceList() {
		serviceList.clear();
	}

	@Override
	public JSONArray toJSONArray() throws JSONException {
		JSONArray filterObject = new JSONArray();
		if ((this.portalObject != null) && ((this.portalObject.getId() != -1L) && (this.portalObject.getId() != 0L))) {
			filterObject.put(FilterJson.longFilter("accounts_list", this.portalObject.getId()));
		}
		if(this.eventType != null)
		filterObject.put(FilterJson.stringFilter("eventTypeId", this.eventType));
		else
			filterObject.put(FilterJson.stringFilter("eventTypeId", EVENT_TYPE_UPCOMING));
		if ((this.serviceList != null) && (this.serviceList.size() > 0)) {
			// Calendars are sent by title through FilterJson.collectTitles, not by id.
			filterObject.put(FilterJson.arrayFilter("category",  FilterJson.collectTitles(this.serviceList)));
		}
		// The date condition is appended last, after portal, event type and category.
		addDateFilter(filterObject);
		return filterObject;
	}

	@Override
	public CalendarFilterObject clone() throws CloneNotSupportedException {
		CalendarFilterObject filter = (CalendarFilterObject) super.clone();
		filter.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(portalObject);
		// New list, same ParentFilterObject entries as the original.
		filter.serviceList = new ArrayList(serviceList);
		return filter;
	}

	@Override
	public boolean isEmpty2() {
		return serviceList.size() <= 1 && (serviceList.size() != 1 || serviceList.get(0).getId() == 0) // Contains All
				&& isAllDays();
	}

	public String getEventType() {
		if(this.eventType != null)
		return this.eventType;
		else
		return EVENT_TYPE_UPCOMING;
	}

	public List getServiceList() {
		return serviceList;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	
	public void setServiceList(List serviceList) {
		this.serviceList = serviceList;
	}
}
