/*
 * Gson model of a blueprint's descriptive fields plus lists of connections, transitions and
 * states, each defaulting to an empty list. Ids, ZUIDs and created and modified times are kept as
 * strings just as received, while active and orderNumber fall back to false and 0 when their keys
 * are absent.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

class ZDBluePrintMetaData {

    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("id")
    var id: String = ""

    @SerializedName("createdUserZUID")
    var createdUserZUID: String = ""

    @SerializedName("modifiedTime")
    var modifiedTime: String = ""

    @SerializedName("orderNumber")
    var orderNumber: Int = 0

    @SerializedName("departmentId")
    var departmentId: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("module")
    var module: String = ""

    @SerializedName("modifiedUserZUID")
    var modifiedUserZUID: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("layoutId")
    var layoutId: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("createdTime")
    var createdTime: String = ""

    @SerializedName("fieldLabel")
    var fieldLabel: String = ""

    @SerializedName("i18nFieldLabel")
    var i18nFieldLabel: String =""

    @SerializedName("fieldId")
    var fieldId: String =""

    /**
     * Connections, transitions and states are separate lists here; nothing in this class links
     * their entries to each other.
     */
    @SerializedName("connections")
    var connections: List<ZDBlueprintConnection> = arrayListOf()

    @SerializedName("transitions")
    var transitions: List<ZDBlueprintTransitionMetaData> = arrayListOf()

    @SerializedName("states")
    var states: List<ZDBlueprintTransitionState> = arrayListOf()


}
