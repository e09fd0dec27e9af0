/*
 * Holds one group member as Gson reads it from the JSON keys on each field, with role codes kept
 * as int constants. Equality and hashing use userId when it is set and fall back to object
 * identity otherwise. A member without a userId therefore matches only itself. The name helpers
 * trim their parts and replace a null first name with the empty string.
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class GroupMember
{
    @SerializedName("zuid")
    private String zuid;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("primary_email")
    private String primaryEmail;

    /**
     * Kept as an int. isModerator treats any non-zero value as a moderator.
     */
    @SerializedName("is_moderator")
    private int isModeratorRole;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("user_status")
    private String userStatus;
    @SerializedName("member_role")
    private int memberRole;
    /**
     * Codes for memberRole. isModerator reads isModeratorRole, not memberRole.
     */
    public static final int FOLLOWER= 3;
    public static final int MODERATOR= 2;
    public static final int SMART_GROUP_MEMBER= 1;
    public static final int MEMBER= 0;

    public GroupMember()
    {

    }

    /**
     * When obj is a GroupMember and this userId is non-null, it compares userIds, so a null userId
     * on the other side gives false. In every other case it falls back to Object identity.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj instanceof GroupMember && getUserId() != null){
            GroupMember member= (GroupMember) obj;
            return getUserId().equals(member.getUserId());
        }
        return super.equals(obj);
    }

    /**
     * A null first name becomes the empty string, so callers can chain string calls on the result.
     */
    public String getFirstName()
    {
        return firstName != null ? firstName : "";
    }

    /**
     * Joins the trimmed first and last names with one space. When lastName is null, the trim call
     * throws, and the catch returns the trimmed first name alone. For first "Ann " and last " Lee"
     * the result is "Ann Lee". With a null first name and last "Lee" it is " Lee", with a leading
     * space.
     */
    public String getFullName() {
        try {
            return getFirstName().trim().concat(" ").concat(lastName.trim());
        } catch (NullPointerException e) {
            return getFirstName().trim();
        }
    }

    public int getIsModeratorRole() {
        return isModeratorRole;
    }

    public String getLastName()
    {
        return lastName;
    }

    public int getMemberRole() {
        return memberRole;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserType() {
        return userType;
    }

    public String getZuid() {
        return zuid;
    }

    /**
     * Mirrors equals: the hash of userId when it is set, else the identity hash.
     */
    @Override
    public int hashCode()
    {
        return userId != null ? userId.hashCode() : super.hashCode();
    }

    public boolean isModerator() {
        return isModeratorRole == 0? false : true;
    }

    /**
     * Inactive only when userStatus is exactly the string "0"; a null status counts as active.
     */
    public boolean isUserInActive() {
        return "0".equals(getUserStatus());
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setIsModeratorRole(int isModeratorRole) {
        this.isModeratorRole = isModeratorRole;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setMemberRole(int memberRole) {
        this.memberRole = memberRole;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }
}
