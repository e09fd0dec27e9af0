/*
 * JSON:API resource of type "accessdata" describing one access event: who acted and when, and from
 * which browser, device, OS, country and IP address. eventId is the resource id and alone decides
 * equality, and a getter and setter pair exists for each field.
 */
package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

import java.io.Serializable;
import java.util.logging.Logger;

@Type("accessdata")
public class AccessData extends BaseModel implements Serializable {

	private static final long serialVersionUID = -7277733323180075614L;
	private static final Logger LOGGER = Logger
			.getLogger(AccessData.class.getName());
	private String accessTime;
	private Integer actionType;
	private String browser;
	private String country;
	private String device;
	private String eventByUser;
	@Id
	private String eventId;
	private String eventTime;
	private String ipAddress;
	private String os;

	/**
	 * Equal only when both share the same non-null eventId, so two events with null ids never
	 * match unless they are the same object.
	 */
	@Override
	public boolean equals(Object o) {
		return (o == this) || ((o instanceof AccessData) && (eventId != null) && (eventId
				.equals(((AccessData) o).getEventId())));
	}

	public String getAccessTime() {
		return accessTime;
	}

	public Integer getActionType() {
		return actionType;
	}

	public String getBrowser() {
		return browser;
	}

	public String getCountry() {
		return country;
	}

	public String getDevice() {
		return device;
	}

	public String getEventByUser() {
		return eventByUser;
	}

	public String getEventId() {
		return eventId;
	}

	public String getEventTime() {
		return eventTime;
	}

	/**
	 * The IP accessors are spelled "Ipaddress" while the field is ipAddress, so callers must use
	 * that spelling.
	 */
	public String getIpaddress() {
		return ipAddress;
	}

	public String getOs() {
		return os;
	}

	/**
	 * A constant hash of 0 stays consistent with the id-based equals for every instance.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	public void setAccessTime(String accessTime) {
		this.accessTime = accessTime;
	}

	public void setActionType(Integer actionType) {
		this.actionType = actionType;
	}

	public void setBrowser(String browser) {
		this.browser = browser;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setEventByUser(String eventByUser) {
		this.eventByUser = eventByUser;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setIpaddress(String ipaddress) {
		ipAddress = ipaddress;
	}

	public void setOs(String os) {
		this.os = os;
	}

	/**
	 * This is the write side of getEventTime; it is named setTime, not setEventTime.
	 */
	public void setTime(String time) {
		eventTime = time;
	}

}
