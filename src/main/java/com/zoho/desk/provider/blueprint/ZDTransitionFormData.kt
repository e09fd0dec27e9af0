/*
 * Gson model of the form returned for a blueprint transition. formActions holds each action with
 * optional content and field details. continuousTransitions and isContinuousTransition describe
 * follow-on transitions that chain after this one, each identified by id and name.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

open class ZDTransitionFormData {

    /**
     * Nullable with a null default, so an absent key stays null, unlike formActions, which starts
     * as an empty list.
     */
    @SerializedName("continuousTransitions")
    var continuousTransitions: ArrayList<ZDContinuousTransition>? = null

    /**
     * The JSON key isContinuousBlueprint is bound to a property with a different name, so renaming
     * it must keep this annotation.
     */
    @SerializedName("isContinuousBlueprint")
    var isContinuousTransition: Boolean = false

    @SerializedName("formActions")
    var formActions: List<ZDFormAction> = ArrayList()

    open class ZDContinuousTransition{

        @SerializedName("transitionId")
        var transitionId: String = ""

        @SerializedName("transitionName")
        var transitionName: String = ""
    }

    open class ZDFormAction {
        @SerializedName("content")
        var content: String? = null

        /**
         * Kept as a raw JsonObject rather than ZDFieldDetails, so callers must convert it
         * themselves, for example with Gson's fromJson.
         */
        @SerializedName("fieldDetails")
        var fieldDetails: JsonObject? = null

        @SerializedName("actionType")
        var actionType: String = ""

        open class ZDFieldDetails {
            @SerializedName("isCustomField")
            var isCustomField: Boolean = false

            @SerializedName("isMandatory")
            var isMandatory: Boolean = false

            @SerializedName("isRemovable")
            var isRemovable: Boolean = false

            @SerializedName("isSystemMandatory")
            var isSystemMandatory: Boolean = false

            @SerializedName("maxLength")
            var maxLength: Int = 0

            @SerializedName("displayLabel")
            var displayLabel: String = ""

            @SerializedName("name")
            var name: String = ""

            @SerializedName("i18NLabel")
            var i18NLabel: String = ""

            @SerializedName("id")
            var id: String = ""

            @SerializedName("type")
            var type: String = ""
        }
    }
}
