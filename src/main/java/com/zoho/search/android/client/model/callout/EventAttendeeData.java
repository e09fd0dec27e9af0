package com.zoho.search.android.client.model.callout;

import java.io.Serializable;

/**
 * Holds event attendee information
 */
public class EventAttendeeData implements Serializable {

	/**
	 * The class is Serializable, so every field must stay a serializable type. At present all are
	 * primitives or Strings.
	 */
	private String attendeeName;
	
	private String email;
	
	/**
	 * groupName and grpId apply only to group attendees. For an individual attendee, grpId stays 0
	 * and groupName stays null unless they are set.
	 */
	private String groupName;
	
	private long zuid;
	
	private boolean isGrpAttendee;

	private long grpId;
	
	/**
	 * Raw status code, stored without mapping or range checks. It is 0 until setInvitationStatus
	 * runs.
	 */
	private int invitationStatus;
	
	/**
	 * false until setSameOrg runs.
	 */
	private boolean isSameOrg;

	/** Getter for attendee name
	 * @return  name of attendee
	 */
	public String getAttendeeName() {
		return attendeeName;
	}
	/**Getter for attendee email
	 * @return email of attendee
	 */
	public String getEmail() {
		return email;
	}
	/** Getter for group name
	 * @return group name if the event attendee is corresponding to a group
	 */
	public String getGroupName() {
		return groupName;
	}
	/** Getter for group id
	 * @return group id if the event attendee is corresponding to a group
	 */
	public long getGrpId() {
		return grpId;
	}
	/**Getter to yield status of invitation
	 * @return invitation status
	 */
	public int getInvitationStatus() {
		return invitationStatus;
	}
	/**Getter for attendee id
	 * @return id of event attendee
	 */
	public long getZuid() {
		return zuid;
	}
	/** Checks if attendee is corresponding to a group
	 * @return isGrpAttendee
	 */
	public boolean isGrpAttendee() {
		return isGrpAttendee;
	}
	/** set attendee name
	 * @param attendeeName name of attendee to set
	 */
	public void setAttendeeName(String attendeeName) {
		this.attendeeName = attendeeName;
	}
	/** set email id of attendee
	 * @param email email of attendee to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	/** set name of the group in which attendee belongs to
	 * @param groupName group name to set
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	/**set group attendee flag
	 * @param isGrpAttendee flag on group attendee status
	 */
	public void setGrpAttendee(boolean isGrpAttendee) {
		this.isGrpAttendee = isGrpAttendee;
	}
	/**set group id which the attendee belongs to.
	 * @param grpId group id of attendee
	 */
	public void setGrpId(long grpId) {
		this.grpId = grpId;
	}
	/** sets status of invitation
	 * @param invitationStatus invitation status
	 */
	public void setInvitationStatus(int invitationStatus) {
		this.invitationStatus = invitationStatus;
	}
	/**
	 * @param isSameOrg the isSameOrg to set
	 */
	public void setSameOrg(boolean isSameOrg) {
		this.isSameOrg = isSameOrg;
	}
	/** setter for zuid
	 * @param zuid zuid
	 */
	public void setZuid(long zuid) {
		this.zuid = zuid;
	}
}
