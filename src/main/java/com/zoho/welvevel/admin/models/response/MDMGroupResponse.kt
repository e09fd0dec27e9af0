/*
 * Models a response that lists groups. Gson fills each group's counts, versions, status and
 * platform from snake_case keys, and any key missing from the JSON leaves its field null.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

public class MDMGroupResponse : CommonResponse() {

    @SerializedName("groups")
    public var groups: List<MDMGroup>? = null

    public class MDMGroup {

        /**
         * Counts and versions arrive as text, so parse them before comparing or adding.
         */
        @SerializedName("device_count")
        public var deviceCount: String? = null

        @SerializedName("distributed_version")
        public var distributedVersion: String? = null

        @SerializedName("execution_status")
        public var executionStatus: String? = null

        @SerializedName("group_name")
        public var groupName: String? = null

        @SerializedName("latest_version")
        public var latestVersion: String? = null

        @SerializedName("zgid")
        public var zgId: String? = null

        @SerializedName("platform_type")
        public var platformType: String? = null

    }
}
