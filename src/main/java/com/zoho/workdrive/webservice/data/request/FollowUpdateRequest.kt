/*
 * Models the body for updating follow settings on several items: each entry holds an id, a type
 * defaulting to "files", and attributes nesting a watch preference with bell, email and watch
 * flags.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName

data class FollowUpdateRequest(
    @SerializedName("data")
    var data: List<FollowUpdate>? = null
) {
    data class FollowUpdate(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("type")
        var type: String? = "files",
        @SerializedName("attributes")
        var attributes: Attributes? = null
    ) {
        data class Attributes(
            @SerializedName("watch_preference")
            var watchPreference: WatchPreference? = null
        ) {
            /**
             * All three flags are nullable; Gson omits null fields by default, so unset flags are
             * not sent.
             */
            data class WatchPreference(
                @SerializedName("notifybell")
                var notifybell: Boolean? = null,
                @SerializedName("notifyemail")
                var notifyemail: Boolean? = null,
                @SerializedName("watch")
                var watch: Boolean? = null
            )
        }
    }
}
