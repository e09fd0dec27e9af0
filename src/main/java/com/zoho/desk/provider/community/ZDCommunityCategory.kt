package com.zoho.desk.provider.community

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Holds community category details
 */

open class ZDCommunityCategory() : Parcelable {
	/**
	 * ID of a topic category
	 */
	@SerializedName("id")
	var id: String = ""
	
	/**
	 * Name of a topic category
	 */
	@SerializedName("name")
	var name: String = ""

	/**
	 * Status of a topic category
	 */
	@SerializedName("status")
	var status: String = ""

	/**
	 * Description about topic category
	 */
	@SerializedName("description")
	var description: String = ""

	/**
	 * Position of a category
	 */
	@SerializedName("position")
	var position: String = ""

	/**
	 * Permalink of a topic category i.e it is a url to a topic category in which it is created
	 */
	@SerializedName("permalink")
	var permalink: String = ""

	/**
	 * Child count of a topic category
	 */
	@SerializedName("childCount")
	var childCount: String = ""

	/**
	 * It shows the department ID with which the category has been associated.
	 */
	@SerializedName("departmentId")
	var departmentId: String = ""

	/**
	 * It shows the child of topic category i.e category of category
	 */
	@SerializedName("child")
	var child: ArrayList<ZDCommunityCategory> = arrayListOf()
	/**
	 * Holds a logo url of a category
	 */
	@SerializedName("photoUrl")
	var photoUrl: String? = null

	/**
	 * Android finds this companion through the static CREATOR field when it unparcels a category.
	 */
	companion object CREATOR : Parcelable.Creator<ZDCommunityCategory> {
        override fun createFromParcel(parcel: Parcel): ZDCommunityCategory {
            return ZDCommunityCategory(parcel)
        }

        override fun newArray(size: Int): Array<ZDCommunityCategory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reading must follow writeToParcel field for field. photoUrl comes before departmentId and
     * keeps its null, while every other null string is read back as empty.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        status = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        position = parcel.readString() ?: ""
        permalink = parcel.readString() ?: ""
        childCount = parcel.readString() ?: ""
        photoUrl = parcel.readString()
        departmentId = parcel.readString() ?: ""
        parcel.readTypedList(child, CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any new field must be added here and in the parcel constructor at the same position.
     * Otherwise every later field is read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(description)
        parcel.writeString(position)
        parcel.writeString(permalink)
        parcel.writeString(childCount)
        parcel.writeString(photoUrl)
        parcel.writeString(departmentId)
        parcel.writeTypedList(child)
    }

}
