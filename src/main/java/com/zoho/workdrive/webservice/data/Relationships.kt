/*
 * Holds a set of named Link values read from a JSON object whose keys match each property's
 * SerializedName, so Gson fills a property only when its key is present and leaves the others
 * null. Each property is marked Embedded, so when this type is stored through Room, the columns of
 * each non-null Link are flattened into the row of whatever entity embeds this class rather than
 * kept in a table of their own. Parcelize generates the Parcelable code, which lets a whole
 * instance travel between Android components in one Bundle or Intent extra. Being a data class,
 * two instances with equal Links compare equal, and copy can replace single entries.
 */
package com.zoho.workdrive.webservice.data

import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter defaults to null, so Kotlin also emits a no-argument constructor,
 * which Gson can call before setting fields. For example, a payload that carries only "files" and
 * "folders" yields an object where those two properties are set and every other property, such as
 * tasks or comments, stays null. Callers therefore need a null check before reading any entry.
 * Property names follow the JSON keys, except that currentUser reads the key currentuser.
 */
@Parcelize
data class Relationships(

	@SerializedName("privatespace")
	@Embedded val privatespace: Link? = null,

	@SerializedName("teams")
	@Embedded val teams: Link? = null,

	@SerializedName("devices")
	@Embedded val devices: Link? = null,

	@SerializedName("records")
	@Embedded val records: Link? = null,

	@SerializedName("enterprise")
	@Embedded val enterprise: Link? = null,

	@SerializedName("libraries")
	@Embedded val libraries: Link? = null,

	@SerializedName("favoritedfiles")
	@Embedded val favoritedfiles: Link? = null,

	@SerializedName("groups")
	@Embedded val groups: Link? = null,

	@SerializedName("recentfiles")
	@Embedded val recentfiles: Link? = null,

	@SerializedName("license")
	@Embedded val license: Link? = null,

	@SerializedName("recordsuggestions")
	@Embedded val recordsuggestions: Link? = null,

	@SerializedName("organization")
	@Embedded val organization: Link? = null,

	@SerializedName("collaborators")
	@Embedded val collaborators: Link? = null,

	@SerializedName("unreadfiles")
	@Embedded val unreadfiles: Link? = null,

	@SerializedName("notifications")
	@Embedded val notifications: Link? = null,

	@SerializedName("contacts")
	@Embedded val contacts: Link? = null,

	@SerializedName("apps")
	@Embedded val apps: Link? = null,

	@SerializedName("folders")
	@Embedded val folders: Link? = null,

	@SerializedName("workspaces")
	@Embedded val workspaces: Link? = null,

	@SerializedName("users")
	@Embedded val users: Link? = null,

	@SerializedName("events")
	@Embedded val events: Link? = null,

	@SerializedName("currentuser")
	@Embedded val currentUser: Link? = null,

	@SerializedName("settings")
	@Embedded val settings: Link? = null,

	@SerializedName("deletedfiles")
	@Embedded val deletedfiles: Link? = null,

	@SerializedName("incomingfiles")
	@Embedded val incomingfiles: Link? = null,

	@SerializedName("files")
	@Embedded val files: Link? = null,

	@SerializedName("links")
	@Embedded val links: Link? = null,

	@SerializedName("trashedfiles")
	@Embedded val trashedfiles: Link? = null,

	@SerializedName("incomingfolders")
	@Embedded val incomingfolders: Link? = null,

	@SerializedName("copy")
	@Embedded val copy: Link? = null,

	@SerializedName("outgoingfiles")
	@Embedded val outgoingfiles: Link? = null,

	@SerializedName("unzip")
	@Embedded val unzip: Link? = null,

	@SerializedName("accesschartdata")
	@Embedded val accesschartdata: Link? = null,

	@SerializedName("resourceproperty")
	@Embedded val resourceproperty: Link? = null,

	@SerializedName("shortcut")
	@Embedded val shortcut: Link? = null,

	@SerializedName("importfile")
	@Embedded val importfile: Link? = null,

	@SerializedName("previewzip")
	@Embedded val previewzip: Link? = null,

	@SerializedName("tasks")
	@Embedded val tasks: Link? = null,

	@SerializedName("custommetadata")
	@Embedded val custommetadata: Link? = null,

	@SerializedName("comments")
	@Embedded val comments: Link? = null,

	@SerializedName("previewinfo")
	@Embedded val previewinfo: Link? = null,

	@SerializedName("publiclink")
	@Embedded val publiclink: Link? = null,

	@SerializedName("parentfolders")
	@Embedded val parentfolders: Link? = null,

	@SerializedName("versions")
	@Embedded val versions: Link? = null,

	@SerializedName("supportshare")
	@Embedded val supportshare: Link? = null,

	@SerializedName("timeline")
	@Embedded val timeline: Link? = null,

	@SerializedName("accessdata")
	@Embedded val accessdata: Link? = null,

	@SerializedName("breadcrumbs")
	@Embedded val breadcrumbs: Link? = null,

	@SerializedName("entity")
	@Embedded val entity: Link? = null,

	@SerializedName("statistics")
	@Embedded val statistics: Link? = null,

	@SerializedName("appdata")
	@Embedded val appdata: Link? = null,

	@SerializedName("permissions")
	@Embedded val permissions: Link? = null,

	@SerializedName("saveastemplate")
	@Embedded val saveastemplate: Link? = null,

	@SerializedName("submissions")
	@Embedded val submissions: Link? = null
) : Parcelable
