/*
 * Holds the lock state of one item, as a JSON:API resource of type "lockinfos": whether it is
 * locked, who locked it, when, the version, and the check-in notes. Instances compare equal by id
 * alone, and all of them share one hash code.
 */
package com.zoho.teamdrive.sdk.model;

import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

import java.io.Serializable;
import java.util.logging.Logger;

@Type(value = "lockinfos")
public class LockInfo implements Serializable {
	private static final long serialVersionUID = -7277733323180075614L;
	private static final Logger LOGGER = Logger.getLogger(LockInfo.class.getName());
	private String checkinNotes;
	/**
	 * The JSON:API id, and the only field that equals compares.
	 */
	@Id
	private String id;
	private Boolean isLocked;
	private String lockedBy;
	private String lockedByZuid;
	private String lockedTime;
	private String version;
	
	@Override
	public boolean equals(Object obj) {
		// An instance always equals itself. Otherwise it equals another LockInfo only when its own
		// id is non-null and equal to the other's id. So two distinct objects whose ids are both
		// null are not equal.
		return (obj == this) || ((obj instanceof LockInfo) && (this.id != null) && (this.id.equals(((LockInfo)obj).getId())));
	}
	
	public String getCheckinNotes() {
		return checkinNotes;
	}

	public String getId() {
		return id;
	}
	
	public Boolean getIsLocked() {
		return isLocked;
	}

	public String getLockedBy() {
		return lockedBy;
	}
	
	public String getLockedByZuid() {
		return lockedByZuid;
	}

	public String getLockedTime() {
		return lockedTime;
	}
	
	public String getVersion() {
		return version;
	}

	@Override
	public int hashCode() {
		// A constant result keeps hashCode consistent with the id-based equals, because equal
		// objects always share it. As a result, every instance falls into the same hash bucket.
		return 0;
	}
	
	public void setCheckinNotes(String checkinNotes) {
		this.checkinNotes = checkinNotes;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public void setIsLocked(Boolean isLocked) {
		this.isLocked = isLocked;
	}
	
	public void setLockedBy(String lockedBy) {
		this.lockedBy = lockedBy;
	}
	
	public void setLockedByZuid(String lockedByZuid) {
		this.lockedByZuid = lockedByZuid;
	}
	
	public void setLockedTime(String lockedTime) {
		this.lockedTime = lockedTime;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
}
