/*
 * Holds a snapshot of the feedback form (message, account lists, selected index, log and
 * diagnostics toggles, attachments) and turns it into a JSON string and back. toJsonString and
 * fromJsonString must agree on the same keys, so a key renamed in one has to be renamed in the
 * other. Attachments go through IZAFeedbackAttachment.ImageAttachment's own string form, nested
 * inside this object's JSON.
 */
package com.zoho.apptics.feedback

import com.zoho.apptics.feedback.data.IZAFeedbackAttachment
import org.json.JSONArray
import org.json.JSONObject

internal class IZFeedbackState(
    val feedbackMessage: String,
    val accounts: List<String>,
    val guestAccounts: List<String>,
    val selectedIndex: Int,
    val isLogsEnabled: Boolean,
    val isDiagnosticsEnabled: Boolean,
    val attachments: List<IZAFeedbackAttachment>
) {
    /**
     * Writes every field under a fixed key; the order of the put calls does not matter because
     * JSONObject is keyed by name.
     */
    fun toJsonString(): String{
        val outputJson = JSONObject()
        outputJson.put("feedbackMessage", feedbackMessage)
        outputJson.put("isLogsEnabled", isLogsEnabled)
        outputJson.put("isDiagnosticsEnabled", isDiagnosticsEnabled)

        val jsonArrayForAccounts = JSONArray()

        accounts.forEach {
            jsonArrayForAccounts.put(it)
        }

        val jsonArrayForGuestAccounts = JSONArray()
        guestAccounts.forEach {
            jsonArrayForGuestAccounts.put(it)
        }

        val jsonArrayForAttachments = JSONArray()
        attachments.forEach {
            // Only ImageAttachment entries are written; any other attachment kind is dropped, so
            // it will not come back after a round trip.
            when(it){
                is IZAFeedbackAttachment.ImageAttachment -> {
                    // Each image is stored as a JSON string inside the array rather than as a
                    // nested object, which is why fromJsonString reads it back with getString.
                    jsonArrayForAttachments.put(it.toJsonString())
                }
                else -> {

                }
            }
        }
        outputJson.put("attachments", jsonArrayForAttachments)
        outputJson.put("accounts", jsonArrayForAccounts)
        outputJson.put("guestAccounts", jsonArrayForGuestAccounts)
        outputJson.put("selectedIndex", selectedIndex)
        return outputJson.toString()
    }

    companion object{
        /**
         * Uses org.json's strict getters, so a missing key or a value of the wrong type throws
         * JSONException instead of falling back to a default. selectedIndex is restored as stored,
         * with no check against the size of either account list.
         */
        fun fromJsonString(jsonString: String): IZFeedbackState?{
            // Throws JSONException if the input is not a valid JSON object.
            val outputJson = JSONObject(jsonString)
            val feedbackMessage = outputJson.getString("feedbackMessage")
            val isLogsEnabled = outputJson.getBoolean("isLogsEnabled")
            val isDiagnosticsEnabled = outputJson.getBoolean("isDiagnosticsEnabled")
            val jsonArrayForAccounts = outputJson.getJSONArray("accounts")
            val jsonArrayForGuestAccounts = outputJson.getJSONArray("guestAccounts")
            val jsonArrayForAttachment = outputJson.getJSONArray("attachments")
            val selectedIndex = outputJson.getInt("selectedIndex")
            val accounts = buildList {
                for (i in 0 until jsonArrayForAccounts.length()) add(jsonArrayForAccounts.getString(i))
            }
            val guestAccounts = buildList {
                for (i in 0 until jsonArrayForGuestAccounts.length()) add(
                    jsonArrayForGuestAccounts.getString(
                        i
                    )
                )
            }

            // Attachments that cannot be parsed as images are skipped
            val attachments  = mutableListOf<IZAFeedbackAttachment>()
            for (i in 0 until jsonArrayForAttachment.length()){
                val feedbackAttachment = IZAFeedbackAttachment.ImageAttachment.fromJsonString(jsonArrayForAttachment.getString(i))
                if(feedbackAttachment!=null){
                    attachments.add(feedbackAttachment)
                }
            }


            return IZFeedbackState(feedbackMessage, accounts, guestAccounts, selectedIndex, isLogsEnabled, isDiagnosticsEnabled, attachments )
        }
    }


}
