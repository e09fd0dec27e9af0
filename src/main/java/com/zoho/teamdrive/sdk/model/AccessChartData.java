/*
 * JSON:API resource of type "accesschartdata" holding one bucket of access counts: a date, an
 * action type with its name, and how many times that action occurred. accessChartId identifies the
 * bucket and alone decides equality.
 */
package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

import java.io.Serializable;

@Type("accesschartdata")
public class AccessChartData extends BaseModel implements Serializable {

	private static final long serialVersionUID = -7654777883623565968L;

	@Id
	private String accessChartId;

	private String accessedDate;

	private Integer actionType;

	private String actionTypeName;

	private Long count;

	/**
	 * Two instances are equal only when both have the same non-null accessChartId, so an instance
	 * with a null id equals only itself.
	 */
	@Override
	public boolean equals(Object o) {
		return (o == this) || ((o instanceof AccessChartData) && (accessChartId != null) && (accessChartId
				.equals(((AccessChartData) o).getAccessChartId())));
	}

	public String getAccessChartId() {
		return accessChartId;
	}

	public String getAccessedDate() {
		return accessedDate;
	}

	public Integer getActionType() {
		return actionType;
	}

	public String getActionTypeName() {
		return actionTypeName;
	}

	public Long getCount() {
		return count;
	}

	/**
	 * Every instance hashes to 0, so objects that equals treats as equal always share a hash,
	 * whatever their ids.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	public void setAccessChartId(String accessChartId) {
		this.accessChartId = accessChartId;
	}

	public void setAccessedDate(String accessedDate) {
		this.accessedDate = accessedDate;
	}

	public void setActionType(Integer actionType) {
		this.actionType = actionType;
	}

	public void setActionTypeName(String actionTypeName) {
		this.actionTypeName = actionTypeName;
	}

	public void setCount(Long count) {
		this.count = count;
	}

}
