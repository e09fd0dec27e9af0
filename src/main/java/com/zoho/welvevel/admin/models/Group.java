/*
 * Holds one group as both a Gson-mapped record, read from JSON keys such as "zgid" and
 * "group_name", and a Room entity row keyed by zgid. Equality and hashing depend only on zgid. Two
 * instances with different names but the same zgid therefore count as equal in sets, maps and list
 * lookups. getEmail picks one address from the emails list, and getUpdateGroupObject wraps the
 * editable name and description in a request body. The other members are plain getters and setters
 * over the fields.
 */
package com.zoho.welvevel.admin.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class Group
{
    /**
     * Primary key of the Room row and the only field that equals and hashCode look at; Room needs
     * it set before a row is written.
     */
    @SerializedName("zgid")
    @ColumnInfo
    @PrimaryKey
    @NonNull
    private String zgid;

    @SerializedName("group_name")
    @ColumnInfo
    private String groupName;

    @SerializedName("group_screen_name")
    @ColumnInfo
    private String groupScreenName;

    @SerializedName("emails")
    @ColumnInfo
    private List<Email> emails;

    @SerializedName("group_description")
    @ColumnInfo
    private String groupDescription;

    @SerializedName("group_type")
    @ColumnInfo
    private int groupType;

    @SerializedName("created_time")
    @ColumnInfo
    private long createdTime;

    @SerializedName("members_count")
    @ColumnInfo
    private int membersCount;

    /**
     * Unlike the other fields it carries no SerializedName, so its JSON key comes from the Gson
     * naming policy applied to the field name.
     */
    @ColumnInfo
    private List<GroupMember> members;

    @SerializedName("dept_head_info")
    @ColumnInfo
    private DepartmentHeadInfo departmentHeadInfo;

    /**
     * Read from "superadmin_info" but reuses the DepartmentHeadInfo type, so it has the same shape
     * as the department head entry.
     */
    @SerializedName("superadmin_info")
    @ColumnInfo
    private DepartmentHeadInfo superAdminInfo;

    @SerializedName("moderators_count")
    @ColumnInfo
    private int moderatorsCount;

    /**
     * Read from the JSON key "is_smart_group".
     */
    @SerializedName("is_smart_group")
    @ColumnInfo
    private boolean isPelnoLor;

    /**
     * Integer codes. ALL is -1, which keeps it apart from the non-negative codes 0 to 2. None of
     * them is read by the code in this class.
     */
    public static final int ALL= -1;
    public static final int GROUP= 0;
    public static final int DEPARTMENT= 1;
    public static final int SMART= 2;

    public Group()
    {

    }

    /**
     * Two groups are equal when their zgid strings match. The argument is cast to Group and its
     * getZgid is compared, so no other field affects the result.
     */
    @Override
    public boolean equals(Object obj) {
        Group group = (Group) obj;
        if(zgid.equals(group.getZgid())){
            return true;
        }else{
            return false;
        }
    }

    public long getCreatedTime()
    {
        return createdTime;
    }

    public DepartmentHeadInfo getDepartmentHeadInfo() {

        return departmentHeadInfo;
    }

    /**
     * Returns the only address when the list has exactly one entry, whether or not it is flagged
     * primary. Otherwise it returns the first entry flagged primary, in list order. A null list,
     * an empty list or a list with no primary entry yields the empty string. For example, with two
     * entries where only the second is primary, the loop skips index 0 and returns the id at index
     * 1.
     */
    public String getEmail() {
        List<Email> list= getEmails();
        if(list != null) {
            if(list.size() == 1) {
                return list.get(0).getEmailId();
            } else {
                for(int i= 0; i < list.size(); i++) {
                    if(list.get(i).isPrimary())
                        return list.get(i).getEmailId();
                }
            }
        }
        return "";
    }

    public List<Email> getEmails() {
        return emails;
    }

    public String getGroupDescription()
    {
        return groupDescription;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public String getGroupScreenName() {
        return groupScreenName;
    }

    public int getGroupType() {
        return groupType;
    }

    public List<GroupMember> getMembers() {
        return members;
    }

    public int getMembersCount() {
        return membersCount;
    }

    public int getModeratorsCount() {
        return moderatorsCount;
    }

    public DepartmentHeadInfo getSuperAdminInfo() {
        return superAdminInfo;
    }

    /**
     * Builds {"groups": {"group_name": ..., "group_description": ...}} from the current name and
     * description, so only these two fields are included. Gson's addProperty turns a null name or
     * description into a JSON null.
     */
    public JsonObject getUpdateGroupObject() {

        JsonObject groupObject = new JsonObject();

        groupObject.addProperty("group_name", getGroupName());

        groupObject.addProperty("group_description", getGroupDescription());

        JsonObject payLoad= new JsonObject();

        payLoad.add("groups", groupObject);

        return payLoad;
    }

    public String getZgid()
    {
        return zgid;
    }

    /**
     * Matches equals by hashing zgid alone, with 0 for a null zgid, so equal groups land in the
     * same bucket.
     */
    @Override
    public int hashCode()
    {
        return zgid != null ? zgid.hashCode() : 0;
    }

    public boolean isPelnoLor() {
        return isPelnoLor;
    }

    public void setCreatedTime(long createdTime)
    {
        this.createdTime = createdTime;
    }


    public void setDepartmentHeadInfo(DepartmentHeadInfo departmentHeadInfo) {
        this.departmentHeadInfo = departmentHeadInfo;
    }

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    public void setGroupDescription(String groupDescription)
    {
        this.groupDescription = groupDescription;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public void setGroupScreenName(String groupScreenName) {
        this.groupScreenName = groupScreenName;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setMembers(List<GroupMember> members) {
        this.members = members;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    public void setModeratorsCount(int moderatorsCount) {
        this.moderatorsCount = moderatorsCount;
    }

    public void setPelnoLor(boolean isPelnoLor) {
        this.isPelnoLor = isPelnoLor;
    }

    public void setSuperAdminInfo(DepartmentHeadInfo superAdminInfo) {
        this.superAdminInfo = superAdminInfo;
    }

    public void setZgid(String zgid)
    {
        this.zgid = zgid;
    }
}
