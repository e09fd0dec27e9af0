/*
 * Holds one organization's data for three paths. Gson fills it from JSON, with the @SerializedName
 * keys mapping is-prefixed names onto shorter properties. Room stores it as an entity keyed by id
 * and skips every @Ignore field. A Parcel carries the scalar and flag fields between Android
 * components. The parcel constructor reads values in exactly the order writeToParcel writes them,
 * so the two must change together. Nested models, links, logos, capabilities and storageInfo are
 * never parceled, so they are null on any copy built from a parcel.
 */
package com.zoho.work.drive.kit.core.data.db.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zoho.teamdrive.sdk.client.ZTeamDriveNetworkStore
import com.zoho.teamdrive.sdk.model.AccessChartData
import com.zoho.teamdrive.sdk.model.AutoComplete
import com.zoho.teamdrive.sdk.model.DataTemplates
import com.zoho.teamdrive.sdk.model.Event
import com.zoho.teamdrive.sdk.model.Files
import com.zoho.teamdrive.sdk.model.Groups
import com.zoho.teamdrive.sdk.model.Libraries
import com.zoho.teamdrive.sdk.model.License
import com.zoho.teamdrive.sdk.model.Organization
import com.zoho.teamdrive.sdk.model.Settings
import com.zoho.teamdrive.sdk.model.Team
import com.zoho.teamdrive.sdk.model.Timeline
import com.zoho.teamdrive.sdk.model.User
import com.zoho.teamdrive.sdk.util.Capabilities
import com.zoho.teamdrive.sdk.util.StorageInfo
import com.zoho.workdrive.webservice.data.Links

@Entity
class OrganizationDto() : Parcelable {
    /**
     * The default lets the no-argument constructor, which Room, Gson and the parcel constructor
     * all start from, build an instance before the key is assigned.
     */
    @PrimaryKey
    var id: String = ""
    var name: String? = null
    var description: String? = null
    var createdTime: String? = null
    var modifiedTime: String? = null
    /**
     * Written as 0 when null and read back as a non-null Long, so null becomes 0L after a parcel
     * round trip. Every Long? and Int? field below behaves the same way.
     */
    var createdTimeInMillisecond: Long? = null
    var modifiedTimeInMillisecond: Long? = null
    var color: String? = null
    var sharedStatus: String? = null
    /**
     * Gson reads the JSON key isPreferred into this property. The other is-prefixed flags follow
     * the same pattern.
     */
    @ColumnInfo
    @SerializedName("isPreferred")
    var preferred: Boolean? = false
    @ColumnInfo
    @SerializedName("isLastViewed")
    var lastViewed: Boolean? = false
    @ColumnInfo
    @SerializedName("isCurrentUserAdmin")
    var currentUserAdmin: Boolean? = false
    var roleId: Int? = null
    var memberStatus: Int? = null
    /**
     * Room skips this field and writeToParcel leaves it out, so only instances filled from JSON
     * carry a user here.
     */
    @Ignore
    var currentuser: User? = null
    var superadminContact: String? = null
    @ColumnInfo
    @SerializedName("isCurrentUserSuperAdmin")
    var currentUserSuperAdmin: Boolean? = false
    @ColumnInfo
    @SerializedName("isNewNotification")
    var newNotification: Boolean? = false
    var notificationCount: Long? = null
    var planType: Int? = null
    var license_status: Int? = null
    var linkStartCharacters: String? = null
    var createdTimeI18: String? = null
    var modifiedTimeI18: String? = null
    var unreadCount: Long? = null
    @ColumnInfo
    @SerializedName("isPartOf")
    var partof: Boolean? = false
    @ColumnInfo
    @SerializedName("isDiscoverable")
    var discoverable: Boolean? = false
    var userCount: Int? = null
    @ColumnInfo
    @SerializedName("isDirectoryEnabled")
    var directoryEnabled: Boolean? = false
    @ColumnInfo
    var unread: Boolean? = false
    var invitedBy: String? = null
    var parentId: String? = null
    var productType: Int? = null
    var owner: String? = null
    /**
     * No annotation, so the JSON key must match this property name exactly, underscores included.
     */
    var allow_create_builtin_ws: Boolean? = false
    var enableMyspaceStorageRestriction: Boolean? = false
    @ColumnInfo
    @SerializedName("isGuestUser")
    var guestUser: Boolean? = false
    var memberType: Int? = null
    var organizationType: Int? = null

    var capabilities: Capabilities? = null
    var storageInfo: StorageInfo? = null


    @Ignore
    var users: List<User>? = null

    @Ignore
    var records: List<Files>?  = null

    @Ignore
    var teams: List<Team>?  = null

    @Ignore
    var libraries: Libraries? =null

    @Ignore
    var accessChartData: List<AccessChartData>? =null

    @Ignore
    var groups: Groups? = null

    @Ignore
    var timeline: List<Timeline>? = null

    @Ignore
    var dataTemplate: DataTemplates? = null

    @Ignore
    var recordsuggestions: List<AutoComplete>? = null

    @Ignore
    var license: License? = null

    @Ignore
    var events: List<Event>? = null

    @Ignore
    var settings: Settings? = null

    @Ignore
    var logo: Map<String,String>? = null

    @Ignore
    var orgLogo:Map< String,String>? = null

    @Ignore
    var orgStore: ZTeamDriveNetworkStore<Organization>? = null

    @Ignore
    var orgLinks: Links? = null

    @Ignore
    var librariesLink: Links? = null

    @Ignore
    var accessChartDataLinks: Links? = null

    @Ignore
    var groupsLinks: Links? = null

    @Ignore
    var recordsLinks: Links? = null

    @Ignore
    var usersLinks: Links? = null

    @Ignore
    var timelineLinks: Links? = null

    @Ignore
    var teamsLink: Links? = null

    @Ignore
    var dataTemplatesLinks: Links? = null

    @Ignore
    var recordsuggestionsLinks: Links? = null

    @Ignore
    var licenseLinks: Links? = null

    @Ignore
    var eventsLinks: Links? = null

    @Ignore
    var settingsLinks: Links? = null

    @Ignore
    var currentuserLinks: Links? = null

    @Ignore
    var workspacesLinks: Links? = null

    /**
     * Writes 38 values in a fixed sequence that the parcel constructor mirrors one by one. Adding,
     * removing or reordering a write without the matching read shifts every later value onto the
     * wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Numbers are always written, since the reading side reads them unconditionally
        dest.run {
            writeString(id)
            writeString(name)
            writeString(description)
            writeString(createdTime)
            writeString(modifiedTime)
            writeLong(createdTimeInMillisecond ?: 0L)
            writeLong(modifiedTimeInMillisecond ?: 0L)
            writeString(color)
            writeString(sharedStatus)
            // writeValue tags the value with its type, so a null Boolean comes back as null rather
            // than false.
            writeValue(preferred)
            writeValue(currentUserAdmin)
            writeInt(roleId ?: 0)
            writeInt(memberStatus ?: 0)
            writeString(superadminContact)
            writeValue(currentUserSuperAdmin)
            writeValue(newNotification)
            writeLong(notificationCount ?: 0L)
            writeInt(planType ?: 0)
            writeInt(license_status ?: 0)
            writeString(linkStartCharacters)
            writeString(createdTimeI18)
            writeString(modifiedTimeI18)
            writeLong(unreadCount ?: 0L)
            writeValue(partof)
            writeValue(discoverable)
            writeInt(userCount ?: 0)
            writeValue(directoryEnabled)
            writeValue(unread)
            writeString(invitedBy)
            writeString(parentId)
            writeInt(productType ?: 0)
            writeString(owner)
            writeValue(allow_create_builtin_ws)
            writeValue(enableMyspaceStorageRestriction)
            writeValue(guestUser)
            writeInt(memberType ?: 0)
            writeInt(organizationType ?: 0)
            // lastViewed is declared near the top but written last, and the constructor reads it
            // last as well. Its position here must stay in step with the read side.
            writeValue(lastViewed)

        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Rebuilds an instance by reading values in writeToParcel's order. For example, roleId null
     * and planType 3 are written as the ints 0 and 3, so this sets roleId = 0 and planType = 3.
     */
    constructor(parcel: Parcel) : this() {
        // Falls back to the property's own default when the parcel holds a null string, which
        // keeps the non-null key type.
        id = parcel.readString() ?: ""
        name = parcel.readString()
        description = parcel.readString()
        createdTime = parcel.readString()
        modifiedTime = parcel.readString()
        createdTimeInMillisecond = parcel.readLong()
        modifiedTimeInMillisecond = parcel.readLong()
        color = parcel.readString()
        sharedStatus = parcel.readString()
        // readValue returns Any?, so the cast keeps a written null as null and a written flag as
        // its Boolean.
        preferred = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        currentUserAdmin = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        roleId = parcel.readInt()
        memberStatus = parcel.readInt()
        superadminContact = parcel.readString()
        currentUserSuperAdmin = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        newNotification = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        notificationCount = parcel.readLong()
        planType = parcel.readInt()
        license_status = parcel.readInt()
        linkStartCharacters = parcel.readString()
        createdTimeI18 = parcel.readString()
        modifiedTimeI18 = parcel.readString()
        unreadCount = parcel.readLong()
        partof = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        discoverable = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        userCount = parcel.readInt()
        directoryEnabled = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        unread = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        invitedBy = parcel.readString()
        parentId = parcel.readString()
        productType = parcel.readInt()
        owner = parcel.readString()
        allow_create_builtin_ws = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        enableMyspaceStorageRestriction = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        guestUser = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        memberType = parcel.readInt()
        organizationType = parcel.readInt()
        lastViewed = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    /**
     * As a companion named CREATOR, this compiles to a static CREATOR field that Android's
     * Parcelable machinery looks up on the class.
     */
    companion object CREATOR : Parcelable.Creator<OrganizationDto> {

        /**
         * Delegates to the secondary constructor, so all field order rules live there.
         */
        override fun createFromParcel(parcel: Parcel): OrganizationDto {
            return OrganizationDto(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<OrganizationDto?> {
            return arrayOfNulls(size)
        }
    }

}
