/*
 * Base for the per-service search filters. It holds the service name, sort name, a portal,
 * multi-portal flags and a date choice. The date is either an explicit from/to range or a relative
 * value, type and unit. Each subclass builds its request JSON in toJSONArray and decides in
 * isEmpty2 whether it narrows the search. Subclasses that filter by date call addDateFilter from
 * toJSONArray to append the shared date condition.
 */
package com.zoho.search.android.client.model.filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.search.util.FilterJson;

public abstract class AbstractFilter implements Cloneable {
	
	public AbstractFilter(String serviceName) {
		this.serviceName = serviceName;
		// -1 marks that no relative date is chosen; addDateFilter tests for it.
		this.dateType = -1;
	}
	
	protected String serviceName;
	private String sortName;
	private String fromDate;
	private String toDate;
	private int dateValue;
	private int dateType;
	private int timeUnit;
	protected ChildFilterObject dateFilterObject;
	protected ParentFilterObject portalObject;

	/**
	 * An explicit range wins over a relative date. When fromDate is set, a range condition (type
	 * 3, operator 2) is appended, padded to whole days: fromDate D1 and toDate D2 give ["D1
	 * 00:00:00", "D2 23:59:59"]. Otherwise, when dateType is not -1, one relative condition (type
	 * 4, operator 0) carrying datevalue, datetype and timeunit is appended. With neither, the
	 * array is left unchanged.
	 */
	void addDateFilter(JSONArray filterArray) throws JSONException {
		if (getFromDate() != null) {
			filterArray.put(new JSONObject().put("name", "date").put("value", new JSONArray().put(getFromDate() + " 00:00:00").put(getToDate() + " 23:59:59")).put("type", 3).put("operator", 2)); // RANGE...
		} else if (getDateType() != -1) {
			filterArray.put(new JSONObject().put("name", "date").put("value", new JSONArray().put(new JSONObject().put("datevalue", dateValue).put("datetype", dateType).put("timeunit", timeUnit))).put("type", 4).put("operator", 0));
		}
	}

	public abstract boolean isEmpty2();

	public abstract JSONArray toJSONArray() throws JSONException;

	public void setSortName(String sortName) {
		this.sortName = sortName;
	}

	public void setTimeUnit(int timeUnit) {
		this.timeUnit = timeUnit;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	/**
	 * Clears the sort and both date forms, and sets the numeric date fields to -1 so addDateFilter
	 * then appends nothing. Portal, date filter object and service name are kept.
	 */
	public void reset() {
		sortName = null;
		fromDate = null;
		toDate = null;
		dateValue = -1;
		dateType = -1;
		timeUnit=-1;
	}

	@Override
	public AbstractFilter clone() throws CloneNotSupportedException {
		AbstractFilter filter = (AbstractFilter) super.clone();
		if (portalObject != null) {
			filter.portalObject = portalObject.copy();
		}
		if (dateFilterObject != null) {
			filter.dateFilterObject = dateFilterObject.copy();
		}
		return filter;
	}

	public ChildFilterObject getDateFilterObject() {
		return dateFilterObject;
	}

	public int getDateType() {
		return dateType;
	}

	public int getDateValue() {
		return dateValue;
	}

	public String getFromDate() {
		return fromDate;
	}

	/**
	 * -1 stands for no portal selected.
	 */
	public long getPortalId() {
		return portalObject != null ? portalObject.getId() : -1;
	}
	public ParentFilterObject getPortalObject() {
		return portalObject;
	}
	public String getSortName() {
		return sortName;
	}

	public int getTimeUnit() {
		return timeUnit;
	}
	public String getToDate() {
		return toDate;
	}
	/**
	 * With no date filter object the filter counts as all days; otherwise only the name alldays
	 * does.
	 */
	boolean isAllDays() {
		return dateFilterObject != null ? dateFilterObject.getName().equals("alldays") : true;
	}
	
	public boolean isHasMultiPortal() {
		return hasMultiPortal;
	}
	public void setDateFilterObject(ChildFilterObject dateFilterObject) {
		this.dateFilterObject = dateFilterObject;
	}
	public void setDateType(int dateType) {
		this.dateType = dateType;
	}

	public void setDateValue(int dateValue) {
		this.dateValue = dateValue;
	}
	
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public void setHasMultiPortal(boolean hasMultiPortal) {
		this.hasMultiPortal = hasMultiPortal;
	}
	public void setMultiPortalSearch(boolean isMultiPortalSearch) {
		this.isMultiPortalSearch = isMultiPortalSearch;
	}
	public void setPortalObject(ParentFilterObject portalObject) {
		// Stores the result of FilterJson.unwrapFilter on the argument, cast to
		// ParentFilterObject, rather than the argument itself.
		this.portalObject = (ParentFilterObject) FilterJson.unwrapFilter(portalObject);
	}
	private boolean isMultiPortalSearch;
	private boolean hasMultiPortal;
	private boolean noWidgetData;
}
