/*
 * Represents a file or folder record that Gson fills from JSON, Room stores as a table row and
 * Parcelize passes between Android components. The nested attribute, relationship, link, offline
 * and share objects are embedded, so their fields become columns of this one table. Fields marked
 * @Ignore are kept in memory and in parcels but are never stored.
 */
package com.zoho.workdrive.webservice.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.Offline
import com.zoho.workdrive.webservice.data.Relationships
import com.zoho.workdrive.webservice.data.ShareData
import com.zoho.workdrive.webservice.data.attributes.FileAttributes
import kotlinx.parcelize.Parcelize

/**
 * Room flattens each embedded object's columns into this table, so those objects must not share a
 * column name. resourceId is the primary key, so inserting two rows with the same id, including
 * the empty default, collides.
 */
@Entity
@Parcelize
data class FileInfo(
        @SerializedName("id")
        @PrimaryKey
        var resourceId: String = "",

        @SerializedName("type")
        var type: String? = null,

        @SerializedName("attributes")
        @Embedded
        var fileAttributes: FileAttributes? = null,

        @SerializedName("relationships")
        @Embedded
        var relationships: Relationships? = null,

        @SerializedName("links")
        @Embedded
        var links: Links? = null,

        @Embedded
        var offlineData: Offline? = null,

        @Embedded
        var sharedData: ShareData? = null,

        var filteredLabelId:String? = null,

        @Ignore
        var isSelected: Boolean? = false,

        @Ignore
        var position: Int? = null,

        @Ignore
        var teamId:String? = null,

        var offset:Int? = null,

        @ColumnInfo
        var labeled:Boolean? = false,

        @ColumnInfo
        var isThumbGenerated:Boolean = false,
):Parcelable{
        /**
         * Takes exactly the stored columns, so Room can build rows through it. It sets the ignored
         * fields to false, -1 and an empty string, not the primary constructor's null defaults.
         */
        constructor(resourceId: String, type: String?, fileAttributes: FileAttributes?, relationships: Relationships?, links: Links?, offlineData: Offline?,
                    sharedData: ShareData?, filteredLabelId: String?, offset:Int?, labeled:Boolean?, isThumbGenerated:Boolean) : this(
                resourceId, type, fileAttributes, relationships, links, offlineData, sharedData, filteredLabelId, false, -1,"", offset, labeled, isThumbGenerated)

        companion object{
                // resourceId keeps its empty default and type stays null. parentId is stored as
                // the attributes' parentId. isSelected and labeled are null here, not the false
                // defaults.
                fun createFolder(name:String,parentId:String):FileInfo{
                        // All other fields keep the primary constructor defaults, so position and
                        // teamId stay null rather than the -1 and empty string set when Room
                        // builds the object.
                        return FileInfo(
                                fileAttributes = FileAttributes(parentId = parentId, name = name),
                                isSelected = null,
                                labeled = null)
                }
        }
}
