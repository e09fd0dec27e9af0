/*
 * JSON:API resource of type "devices" for one registered device: app device id, app type and
 * version info, device name, OS and status codes, the owning user, the registration time as a
 * string and as a Long, the last access time and a self link. id is the resource id and alone
 * decides equality. Each field has a plain getter and setter with no other logic.
 */
package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Links;
import com.github.jasminb.jsonapi.annotations.Type;

import java.io.Serializable;

@Type("devices")
public class Devices extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1570071809672976511L;
	private String appDeviceId;
	private Integer appType;
	private String appVersionInfo;
	private String deviceName;
	@Id
	private String id;
	/**
	 * Its accessors are getlastAccessedTimeInMillis and setlastAccessedTimeInMillis, with a
	 * lowercase "l", unlike the other accessors; calls must keep that spelling.
	 */
	private Long lastAccessedTimeInMillis;
	private Integer osType;
	private String registeredTime;
	private Long registeredTimeInMillis;
	@Links
	private com.github.jasminb.jsonapi.Links selfLinks;
	private Integer status;
	private String userId;

	/**
	 * True for the same object, or when both ids are non-null and equal; a device with a null id
	 * equals only itself.
	 */
	@Override
	public boolean equals(Object o) {
		return (o == this) || ((o instanceof Devices) && (id != null) && (id.equals(((Devices) o).getId())));
	}

	public String getAppDeviceId() {
		return appDeviceId;
	}

	public Integer getAppType() {
		return appType;
	}

	public String getAppVersionInfo() {
		return appVersionInfo;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getId() {
		return id;
	}

	public Integer getOsType() {
		return osType;
	}

	public String getRegisteredTime() {
		return registeredTime;
	}

	public Long getRegisteredTimeInMillis() {
		return registeredTimeInMillis;
	}

	public com.github.jasminb.jsonapi.Links getSelfLinks() {
		return selfLinks;
	}

	public Integer getStatus() {
		return status;
	}

	public String getUserId() {
		return userId;
	}

	public Long getlastAccessedTimeInMillis() {
		return lastAccessedTimeInMillis;
	}

	/**
	 * Every instance hashes to 0, so devices that equals treats as equal always share a hash, and
	 * hash-based collections settle each lookup through equals.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	public void setAppDeviceId(String appDeviceId) {
		this.appDeviceId = appDeviceId;
	}

	public void setAppType(Integer appType) {
		this.appType = appType;
	}

	public void setAppVersionInfo(String appVersionInfo) {
		this.appVersionInfo = appVersionInfo;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setlastAccessedTimeInMillis(Long lastAccessedTimeInMillis) {
		this.lastAccessedTimeInMillis = lastAccessedTimeInMillis;
	}

	public void setOsType(Integer osType) {
		this.osType = osType;
	}

	public void setRegisteredTime(String registeredTime) {
		this.registeredTime = registeredTime;
	}

	public void setRegisteredTimeInMillis(Long registeredTimeInMillis) {
		this.registeredTimeInMillis = registeredTimeInMillis;
	}

	public void setSelfLinks(com.github.jasminb.jsonapi.Links selfLinks) {
		this.selfLinks = selfLinks;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
