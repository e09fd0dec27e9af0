package com.zoho.sheet.android.data.workbook.range

import android.os.Parcel
import android.os.Parcelable

/**
 * Implementation of a range that includes a [sheetId] to identify 
 * which sheet the range belongs to.
 * 
 * @param T Type of property stored in the range.
 * @property sheetId The identifier for the sheet this range belongs to.
 */
class WRangeImpl<T> : RangeImpl<T>, WRange<T> {
    /**
     * Nullable because the Parcel constructor fills it with readString, which may return null.
     */
    override var sheetId: String? = null

    /**
     * Creates a WRange with a sheetId and exact coordinates.
     */
    constructor(sheetId: String, startRow: Int, startCol: Int, endRow: Int, endCol: Int) : super(
        startRow,
        startCol,
        endRow,
        endCol
    ) {
        this.sheetId = sheetId
    }

    // --- Parcelable Implementation ---
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order must match the Parcel constructor: the base range fields first, then sheetId
        // last.
        super.writeToParcel(dest, flags)
        dest.writeString(sheetId)
    }

    constructor(parcel: Parcel) : super(parcel) {
        sheetId = parcel.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WRangeImpl<Any?>> = object : Parcelable.Creator<WRangeImpl<Any?>> {
            override fun createFromParcel(parcel: Parcel): WRangeImpl<Any?> = WRangeImpl(parcel)

            override fun newArray(size: Int): Array<WRangeImpl<Any?>?> = arrayOfNulls(size)
        }
    }
}
