/*
 * Request body nesting an UpdateGroup under the JSON key "groups", which carries department_head,
 * group_description and group_name as strings.
 */
package com.zoho.welvevel.admin.models.response;

import com.google.gson.annotations.SerializedName;

public class UpdateGroupRequest {

    /**
     * Public, so callers can set it directly as well as through the setter.
     */
    @SerializedName("groups")
    public UpdateGroup updateGroup;

    public UpdateGroup getUpdateGroup() {
        return updateGroup;
    }

    public void setUpdateGroup(UpdateGroup updateGroup) {
        this.updateGroup = updateGroup;
    }

    /**
     * A static nested class, so it can be built without an outer instance, as in new
     * UpdateGroupRequest.UpdateGroup().
     */
    public static class UpdateGroup {

        /**
         * A default Gson instance leaves null fields out of the JSON, so only the fields that were
         * set are sent.
         */
        @SerializedName("department_head")
        public String departmentHead;

        /**
         * The Java name is description, but the JSON key is "group_description".
         */
        @SerializedName("group_description")
        public String description;

        @SerializedName("group_name")
        public String groupName;

        public String getDepartmentHead() {
            return departmentHead;
        }

        public String getDescription() {
            return description;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setDepartmentHead(String departmentHead) {
            this.departmentHead = departmentHead;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
