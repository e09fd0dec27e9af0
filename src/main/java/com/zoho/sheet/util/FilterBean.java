/*
 * Holds the outcome of one filter operation and turns it into one JSON object through
 * getClientInfo. Four flags and the row details come in through the constructor. The other JSON
 * parts, the action code and the icon flag are filled in by setters afterwards. Of the four flags,
 * only isFilterCreated has a setter, so the others are fixed once the object is built.
 */
package com.zoho.sheet.util;

import net.sf.json.JSONObject;

public class FilterBean {

	/**
	 * These JSON parts stay null until a setter fills them; rowsDetails can also come from the
	 * constructor.
	 */
	private JSONObject rowsDetails= null;
	private JSONObject filterRange=null;
	private JSONObject outputInfo =null;
	private JSONObject affectedCharts = null;
	/**
	 * Stays 0 unless setActualAction is called; getClientInfo reports it under the key "aa".
	 */
	private int actualAction;
	
	private boolean isFilterCreated;
	private boolean isFilterRemoved;
	private boolean isCriteriaTouched;
	private boolean isFilterRangeUpdated;
	
	public FilterBean(boolean isFilterCreated,boolean isFilterRemoved,boolean isCriteriaTouched,boolean isFilterRangeUpdated, JSONObject rowsDetails){
		this.isFilterCreated=isFilterCreated;
		this.isFilterRemoved=isFilterRemoved;
		this.isCriteriaTouched=isCriteriaTouched;
		this.isFilterRangeUpdated = isFilterRangeUpdated;
		this.rowsDetails = rowsDetails;
	}
	
	public int getActualAction() {
		return actualAction;
	}

	public JSONObject getAffectedCharts() {
		return affectedCharts;
	}
	
	/**
	 * Builds a new object on every call and reads each field through its getter, so a setter
	 * called afterwards changes what the next call returns.
	 */
	public JSONObject getClientInfo(){
		JSONObject object = new JSONObject();
		// Filter flags are keyed by their numeric action ids
		object.put(String.valueOf(260), isFilterCreated());
		object.put(String.valueOf(262), isFilterRemoved());
		object.put(String.valueOf(261), isCriteriaTouched());
		object.put(String.valueOf(264), isFilterRangeUpdated());
		// Unlike the four flags above, this one is not set by the constructor and is false until
		// its setter runs.
		object.put(String.valueOf(267),getReconstructFilterIcon());
		object.put("rowsInfo", getRowsDetails());
		object.put("filterInfo", getFilterRange());
		object.put("outputInfo", getOutputInfo());
		object.put("chartList", getAffectedCharts());
		object.put("aa",getActualAction());
		return object;
	}

	public JSONObject getFilterRange() {
		return filterRange;
	}

	public JSONObject getOutputInfo() {
		return outputInfo;
	}

	public boolean getReconstructFilterIcon() {
		return reconstructFilterIcon;
	}

	public JSONObject getRowsDetails() {
		return rowsDetails;
	}

	public boolean isCriteriaTouched() {
		return isCriteriaTouched;
	}

	public boolean isFilterCreated() {
		return isFilterCreated;
	}
	
	public boolean isFilterRangeUpdated() {
		return isFilterRangeUpdated;
	}
	
	public boolean isFilterRemoved() {
		return isFilterRemoved;
	}
	
	public void setActualAction(int actualAction) {
		this.actualAction = actualAction;
	}
	
	public void setAffectedCharts(JSONObject affectedCharts) {
		this.affectedCharts = affectedCharts;
	}
	public void setFilterCreated(boolean isFilterCreated) {
		this.isFilterCreated = isFilterCreated;
	}

	public void setFilterRange(JSONObject filterRange) {
		this.filterRange = filterRange;
	}

	public void setOutputInfo(JSONObject outputInfo) {
		this.outputInfo = outputInfo;
	}

	/**
	 * Declared apart from the other flags, but it is still part of the output built by
	 * getClientInfo.
	 */
	private boolean reconstructFilterIcon;

	public void setReconstructFilterIcon(boolean reconstructFilterIcon) {
		this.reconstructFilterIcon = reconstructFilterIcon;
	}

	public void setRowsDetails(JSONObject rowsDetails) {
		this.rowsDetails = rowsDetails;
	}
}
