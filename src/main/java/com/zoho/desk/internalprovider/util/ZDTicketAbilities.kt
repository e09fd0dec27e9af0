/*
 * Extends the provider's ticket abilities with strict-mode lists and extra flags, and answers
 * whether fields and actions stay usable. The list versions of each check map every name to the
 * single-name check. Parceling carries the three flags as one byte each.
 */
package com.zoho.desk.internalprovider.util

import android.os.Parcel
import android.os.Parcelable

class ZDTicketAbilities(): com.zoho.desk.provider.utils.ZDTicketAbilities(), Parcelable {

    /**
     * Names of fields that strict mode restricts; empty by default, so no field is restricted.
     */
    var strictModeFields: List<String> = ArrayList()
    var strictModeActions: List<String> = ArrayList()
    var resolutionEdit = false
    var bluePrintStrictMode = false
    var editProperties = false

    constructor(parcel: Parcel) : this() {
        resolutionEdit = parcel.readByte() != 0.toByte()
        bluePrintStrictMode = parcel.readByte() != 0.toByte()
        editProperties = parcel.readByte() != 0.toByte()
    }

    /**
     * Uses the inherited edit flag. When edit is true and no actions are restricted, the result is
     * true. Otherwise an action is enabled only when it is absent from strictModeActions. Example:
     * with ["Close"] listed, "Close" gives false and "Reply" gives true. An empty list gives true
     * either way.
     */
    fun isActionEnabledInStrictMode(fieldName: String): Boolean {
        return if (edit && strictModeActions.isEmpty()) true else !strictModeActions.contains(fieldName)
    }

    fun isFieldEditableInStrictMode(fieldName: String): Boolean {
        return if (edit && strictModeFields.isEmpty()) true else !strictModeFields.contains(fieldName)
    }

    /**
     * Duplicate names collapse into one key with the same value, and toMap keeps first-appearance
     * order.
     */
    fun isActionEnabledInStrictMode(actionNames: List<String>): Map<String, Boolean> {
        return actionNames.map { Pair(it, isActionEnabledInStrictMode(it)) }.toMap()
    }

    fun isFieldEditableInStrictMode(fieldNames: List<String>): Map<String, Boolean> {
        return fieldNames.map { Pair(it, isFieldEditableInStrictMode(it)) }.toMap()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeByte(if (resolutionEdit) 1 else 0)
        parcel.writeByte(if (bluePrintStrictMode) 1 else 0)
        parcel.writeByte(if (editProperties) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class TicketAbilitiesParcelCreator : Parcelable.Creator<ZDTicketAbilities> {
        override fun createFromParcel(parcel: Parcel): ZDTicketAbilities {
            return ZDTicketAbilities(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketAbilities?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZDTicketAbilities> = TicketAbilitiesParcelCreator()
    }
}
