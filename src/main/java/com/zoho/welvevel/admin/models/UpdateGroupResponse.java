/*
 * Response type that adds a nested object under "groups" to CommonResponse. That object carries
 * the group, read from "group_json", and its identifier, read from "zgid".
 */
package com.zoho.welvevel.admin.models;

import com.google.gson.annotations.SerializedName;

public class UpdateGroupResponse extends CommonResponse {

    @SerializedName("groups")
    public UpdateGroupResponseObject response;


    public UpdateGroupResponseObject getResponse() {
        return response;
    }

    public void setResponse(UpdateGroupResponseObject response) {
        this.response = response;
    }



    /**
     * Static nested class, so Gson can build it without an enclosing UpdateGroupResponse instance.
     */
    public static class UpdateGroupResponseObject {

        /**
         * Fields are public and also have accessors, so both ways of access reach the same values.
         */
        @SerializedName("group_json")
        public Group groups;

        @SerializedName("zgid")
        public String zgId;

        public Group getGroups() {
            return groups;
        }

        public String getZgId() {
            return zgId;
        }

        public void setGroups(Group groups) {
            this.groups = groups;
        }

        public void setZgId(String zgId) {
            this.zgId = zgId;
        }
    }
}
