/*
 * Holds the agent, team and other-recipient ID lists for a blueprint action. Only agentIds is
 * non-nullable; the other two lists are declared nullable.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintActionOwners {
        @SerializedName("agentIds")
        var agentIds: List<String> = arrayListOf()

        @SerializedName("otherRecpts")
        var otherRecpts: List<String>? = arrayListOf()

        @SerializedName("teamIds")
        var teamIds: List<String>? = arrayListOf()
    }
