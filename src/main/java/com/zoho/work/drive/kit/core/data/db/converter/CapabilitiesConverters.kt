/*
 * Stores a Capabilities object in a single text column and rebuilds it on read, by turning its
 * boolean flags into a small JSON object. The writer adds a key with the value 1 only for flags
 * that are true. The reader assigns a flag only when its key is present, and sets it to true only
 * when the stored number is 1. Both methods share the key constants below, so one key string
 * always links a stored row back to the same property. Reads only work on text in the form the
 * writer produces.
 */
package com.zoho.work.drive.kit.core.data.db.converter

import androidx.room.TypeConverter

import com.zoho.teamdrive.sdk.util.Capabilities
import com.zoho.work.drive.kit.core.utils.Logger

import org.json.JSONException
import org.json.JSONObject

/**
 * Room calls these converters to turn a Capabilities value into a String for the database and back
 * again. The object holds no state, so calls need no order and may run on any thread Room picks.
 */
object CapabilitiesConverters {

    /**
     * Each key string is spelled exactly like the Capabilities property it stands for. Renaming a
     * key means rows that were already stored under the old spelling read back with that flag left
     * unassigned.
     */
    private const val CAN_READ = "canRead"
    private const val CAN_SHARE = "canShare"
    private const val CAN_DELETE = "canDelete"
    private const val CAN_EDIT = "canEdit"
    private const val CAN_CREATE_FILES = "canCreateFiles"
    private const val CAN_TRASH = "canTrash"
    private const val CAN_RENAME = "canRename"
    private const val CAN_RESTORE = "canRestore"
    private const val CAN_COPY = "canCopy"
    private const val CAN_MOVE = "canMove"
    private const val CAN_ZIP = "canZip"
    private const val CAN_REMOVE_SHARE = "canRemoveShare"
    private const val CAN_DOWNLOAD = "canDownload"
    private const val CAN_CHECKOUT = "canCheckout"
    private const val CAN_CANCEL_CHECKOUT = "canCancelCheckout"
    /**
     * The constant is named CHECK_IN but its key is "canCheckin", matching the property
     * canCheckin; stored rows depend on that spelling.
     */
    private const val CAN_CHECK_IN = "canCheckin"
    private const val CAN_READ_COMMENT = "canReadComment"
    private const val CAN_CREATE_COMMENT = "canCreateComment"
    private const val CAN_DELETE_COMMENT = "canDeleteComment"
    private const val CAN_EDIT_COMMENT = "canEditComment"
    /**
     * The lower-case "to" in "canReplytoComment" matches the property name, so it must keep this
     * spelling.
     */
    private const val CAN_REPLY_TO_COMMENT = "canReplytoComment"
    private const val CAN_UPLOAD_FILES = "canUploadFiles"
    private const val CAN_FAVOURITE = "canFavourite"
    private const val CAN_EMAIL_ATTACH = "canEmailattach"
    private const val CAN_MANAGE = "canManage"
    private const val CAN_DISCARD_CHECKOUT = "canDiscardCheckout"
    private const val CAN_JOIN = "canJoin"
    private const val CAN_DOWNLOAD_FILES = "canDownloadFiles"
    private const val CAN_TRASH_FILES = "canTrashFiles"
    private const val CAN_SHARE_FILES = "canShareFiles"
    private const val CAN_LEAVE = "canLeave"
    /**
     * "canAddMembers" and "canAddMember" at the later constant are separate keys bound to two
     * different properties, so neither may be folded into the other.
     */
    private const val CAN_ADD_MEMBERS = "canAddMembers"
    private const val CAN_CREATE_GROUP = "canCreateGroup"
    private const val CAN_PUBLISH = "canPublish"
    private const val CAN_CREATE_WORKSPACE = "canCreateWorkspace"
    private const val CAN_CREATE_TEAM = "canCreateTeam"
    private const val CAN_ADD_MEMBER = "canAddMember"
    private const val IS_ADMIN = "isAdmin"
    /**
     * There are 39 keys in all, and each is written once by createCapabilitiesJson and read once
     * by setCapabilitiesObject. A new flag needs a constant and an entry in both methods, or it
     * will be lost on one side of the round trip.
     */
    private const val CAN_CREATE_PUBLIC_WORKSPACE = "canCreatePublicWorkspace"


    @JvmStatic
    @TypeConverter
    fun createCapabilitiesJson(capabilities: Capabilities?): String? {
        // Any exception thrown while building the JSON is logged, and null is returned, so the
        // column gets the same value as it would for a null Capabilities.
        return try {
            // The JSON object is created before the null check, but its text is used only when the
            // input is not null.
            val json = JSONObject()
            if (capabilities != null) {
                // Every block below follows the same pattern: a flag that is null or false adds
                // nothing, and a flag that is true adds its key with the value 1. For example,
                // canRead = true, canShare = false and canEdit = null produce {"canRead":1}.
                if (capabilities.canRead != null) {
                    val canRead = capabilities.canRead!!
                    if (canRead) json.put(CAN_READ, 1)
                }
                if (capabilities.canShare != null) {
                    val canShare = capabilities.canShare!!
                    if (canShare) json.put(CAN_SHARE, 1)
                }
                if (capabilities.canRemoveShare != null) {
                    val canRemoveShare = capabilities.canRemoveShare!!
                    if (canRemoveShare) json.put(CAN_REMOVE_SHARE, 1)
                }
                // A false flag and a null flag are written the same way, by leaving the key out.
                // After a read, both come back as whatever value a new Capabilities holds for that
                // flag, not as false.
                if (capabilities.canDelete != null) {
                    val canDelete = capabilities.canDelete!!
                    if (canDelete) json.put(CAN_DELETE, 1)
                }
                if (capabilities.canEdit != null) {
                    val canEdit = capabilities.canEdit!!
                    if (canEdit) json.put(CAN_EDIT, 1)
                }
                if (capabilities.canCreateFiles != null) {
                    val canCreateFiles = capabilities.canCreateFiles!!
                    if (canCreateFiles) json.put(CAN_CREATE_FILES, 1)
                }
                if (capabilities.canUploadFiles != null) {
                    val canUploadFiles = capabilities.canUploadFiles!!
                    if (canUploadFiles) json.put(CAN_UPLOAD_FILES, 1)
                }
                if (capabilities.canTrash != null) {
                    val canTrash = capabilities.canTrash!!
                    if (canTrash) json.put(CAN_TRASH, 1)
                }
                if (capabilities.canRename != null) {
                    val canRename = capabilities.canRename!!
                    if (canRename) json.put(CAN_RENAME, 1)
                }
                if (capabilities.canRestore != null) {
                    val canRestore = capabilities.canRestore!!
                    if (canRestore) json.put(CAN_RESTORE, 1)
                }
                if (capabilities.canCopy != null) {
                    val canCopy = capabilities.canCopy!!
                    if (canCopy) json.put(CAN_COPY, 1)
                }
                if (capabilities.canMove != null) {
                    val canMove = capabilities.canMove!!
                    if (canMove) json.put(CAN_MOVE, 1)
                }
                if (capabilities.canZip != null) {
                    val canZip = capabilities.canZip!!
                    if (canZip) json.put(CAN_ZIP, 1)
                }
                if (capabilities.canDownload != null) {
                    val canDownload = capabilities.canDownload!!
                    if (canDownload) json.put(CAN_DOWNLOAD, 1)
                }
                if (capabilities.canEmailattach != null) {
                    val canEmailattach = capabilities.canEmailattach!!
                    if (canEmailattach) json.put(CAN_EMAIL_ATTACH, 1)
                }
                if (capabilities.canCheckout != null) {
                    val canCheckout = capabilities.canCheckout!!
                    if (canCheckout) json.put(CAN_CHECKOUT, 1)
                }
                if (capabilities.canCancelCheckout != null) {
                    val canCancelCheckout = capabilities.canCancelCheckout!!
                    if (canCancelCheckout) json.put(CAN_CANCEL_CHECKOUT, 1)
                }
                if (capabilities.canCheckin != null) {
                    val canCheckin = capabilities.canCheckin!!
                    if (canCheckin) json.put(CAN_CHECK_IN, 1)
                }
                if (capabilities.canReadComment != null) {
                    val canReadComment = capabilities.canReadComment!!
                    if (canReadComment) json.put(CAN_READ_COMMENT, 1)
                }
                if (capabilities.canCreateComment != null) {
                    val canCreateComment = capabilities.canCreateComment!!
                    if (canCreateComment) json.put(CAN_CREATE_COMMENT, 1)
                }
                if (capabilities.canDeleteComment != null) {
                    val canDeleteComment = capabilities.canDeleteComment!!
                    if (canDeleteComment) json.put(CAN_DELETE_COMMENT, 1)
                }
                if (capabilities.canEditComment != null) {
                    val canEditComment = capabilities.canEditComment!!
                    if (canEditComment) json.put(CAN_EDIT_COMMENT, 1)
                }
                if (capabilities.canReplytoComment != null) {
                    val canReplytoComment = capabilities.canReplytoComment!!
                    if (canReplytoComment) json.put(CAN_REPLY_TO_COMMENT, 1)
                }
                if (capabilities.canTrashFiles != null) {
                    val canTrashFiles = capabilities.canTrashFiles!!
                    if (canTrashFiles) json.put(CAN_TRASH_FILES, 1)
                }
                if (capabilities.canShareFiles != null) {
                    val canShareFiles = capabilities.canShareFiles!!
                    if (canShareFiles) json.put(CAN_SHARE_FILES, 1)
                }
                if (capabilities.canLeave != null) {
                    val canLeave = capabilities.canLeave!!
                    if (canLeave) json.put(CAN_LEAVE, 1)
                }
                if (capabilities.canPublish != null) {
                    val canPublish = capabilities.canPublish!!
                    if (canPublish) json.put(CAN_PUBLISH, 1)
                }
                if (capabilities.canAddMembers != null) {
                    val canAddMembers = capabilities.canAddMembers!!
                    if (canAddMembers) json.put(CAN_ADD_MEMBERS, 1)
                }
                if (capabilities.canCreateWorkspace != null) {
                    val canCreateWorkspace = capabilities.canCreateWorkspace!!
                    if (canCreateWorkspace) json.put(CAN_CREATE_WORKSPACE, 1)
                }
                if (capabilities.canCreatePublicWorkspace != null) {
                    val canCreatePublicWorkspace = capabilities.canCreatePublicWorkspace!!
                    if (canCreatePublicWorkspace) json.put(CAN_CREATE_PUBLIC_WORKSPACE, 1)
                }
                if (capabilities.canCreateGroup != null) {
                    val canCreateGroup = capabilities.canCreateGroup!!
                    if (canCreateGroup) json.put(CAN_CREATE_GROUP, 1)
                }
                if (capabilities.canFavourite != null) {
                    val canFavourite = capabilities.canFavourite!!
                    if (canFavourite) json.put(CAN_FAVOURITE, 1)
                }
                if (capabilities.canManage != null) {
                    val canManage = capabilities.canManage!!
                    if (canManage) json.put(CAN_MANAGE, 1)
                }
                if (capabilities.canDiscardCheckout != null) {
                    val canDiscardCheckout = capabilities.canDiscardCheckout!!
                    if (canDiscardCheckout) json.put(CAN_DISCARD_CHECKOUT, 1)
                }
                if (capabilities.canJoin != null) {
                    val canJoin = capabilities.canJoin!!
                    if (canJoin) json.put(CAN_JOIN, 1)
                }
                if (capabilities.canDownloadFiles != null) {
                    val canDownloadFiles = capabilities.canDownloadFiles!!
                    if (canDownloadFiles) json.put(CAN_DOWNLOAD_FILES, 1)
                }
                if (capabilities.canAddMember != null) {
                    val canAddMember = capabilities.canAddMember!!
                    if (canAddMember) json.put(CAN_ADD_MEMBER, 1)
                }
                if (capabilities.canCreateTeam != null) {
                    val canCreateTeam = capabilities.canCreateTeam!!
                    if (canCreateTeam) json.put(CAN_CREATE_TEAM, 1)
                }
                // Key order in the output follows the order of these blocks, which differs from
                // the order in the reader. That does not matter, because JSON object keys are
                // looked up by name.
                if (capabilities.isAdmin != null) {
                    val isAdmin = capabilities.isAdmin!!
                    if (isAdmin) json.put(IS_ADMIN, 1)
                }
            }
            // An object where every flag is false or null serialises to "{}"; a null input is
            // stored as null.
            if (capabilities != null) json.toString() else null
        } catch (e: Exception) {
            // The exception is only logged and swallowed, so a caller sees a null result with no
            // error raised.
            Logger.print("-----Check CapabilitiesConverters createCapabilitiesJson Exception:$e",
                    "----CapabilitiesConverters----", 3)
            null
        }
    }

    /**
     * Room pairs this reader with createCapabilitiesJson. Given the writer's output, it rebuilds
     * every flag that was true and leaves the rest unassigned.
     */
    @JvmStatic
    @TypeConverter
    fun setCapabilitiesObject(json: String?): Capabilities? {
        // A null column yields null. "{}" does not: it yields a Capabilities with no flags
        // assigned.
        if (json == null) {
            Logger.print("-----Check CapabilitiesConverters setCapabilitiesObject NULL------",
                    "----CapabilitiesConverters----", 3)
            return null
        }
        // Only JSONException is caught here. Text that cannot be parsed, or a key whose value is
        // not a number, makes the whole result null, not a partially filled object.
        return try {
            // Parsing fails for text that is not a JSON object, for example "abc", and control
            // moves straight to the catch block.
            val jObject = JSONObject(json)
            // A fresh Capabilities is the starting point, so any flag whose key is missing keeps
            // its default value from the constructor.
            val capabilities = Capabilities()
            // The test is equality with 1, not "non-zero". {"canRead":1} gives true, {"canRead":0}
            // gives false, and {"canRead":2} also gives false. A value such as "yes" makes getInt
            // throw, which turns the whole read into null.
            if (jObject.has(CAN_READ)) capabilities.canRead = jObject.getInt(CAN_READ) == 1
            // has() guards each assignment, so a key absent from the stored text never overwrites
            // the constructor's value with false.
            if (jObject.has(CAN_FAVOURITE)) capabilities.canFavourite =
                jObject.getInt(CAN_FAVOURITE) == 1
            if (jObject.has(CAN_SHARE)) capabilities.canShare =
                jObject.getInt(CAN_SHARE) == 1
            if (jObject.has(CAN_REMOVE_SHARE)) capabilities.canRemoveShare =
                jObject.getInt(CAN_REMOVE_SHARE) == 1
            if (jObject.has(CAN_DELETE)) capabilities.canDelete =
                jObject.getInt(CAN_DELETE) == 1
            if (jObject.has(CAN_EDIT)) capabilities.canEdit =
                jObject.getInt(CAN_EDIT) == 1
            if (jObject.has(CAN_MANAGE)) capabilities.canManage =
                jObject.getInt(CAN_MANAGE) == 1
            if (jObject.has(CAN_CREATE_FILES)) capabilities.canCreateFiles =
                jObject.getInt(CAN_CREATE_FILES) == 1
            if (jObject.has(CAN_UPLOAD_FILES)) capabilities.canUploadFiles =
                jObject.getInt(CAN_UPLOAD_FILES) == 1
            if (jObject.has(CAN_TRASH)) capabilities.canTrash =
                jObject.getInt(CAN_TRASH) == 1
            if (jObject.has(CAN_RENAME)) capabilities.canRename =
                jObject.getInt(CAN_RENAME) == 1
            if (jObject.has(CAN_RESTORE)) capabilities.canRestore =
                jObject.getInt(CAN_RESTORE) == 1
            if (jObject.has(CAN_COPY)) capabilities.canCopy =
                jObject.getInt(CAN_COPY) == 1
            if (jObject.has(CAN_MOVE)) capabilities.canMove =
                jObject.getInt(CAN_MOVE) == 1
            if (jObject.has(CAN_ZIP)) capabilities.canZip =
                jObject.getInt(CAN_ZIP) == 1
            if (jObject.has(CAN_DOWNLOAD)) capabilities.canDownload =
                jObject.getInt(CAN_DOWNLOAD) == 1
            if (jObject.has(CAN_EMAIL_ATTACH)) capabilities.canEmailattach =
                jObject.getInt(CAN_EMAIL_ATTACH) == 1
            if (jObject.has(CAN_CHECKOUT)) capabilities.canCheckout =
                jObject.getInt(CAN_CHECKOUT) == 1
            if (jObject.has(CAN_CANCEL_CHECKOUT)) capabilities.canCancelCheckout =
                jObject.getInt(CAN_CANCEL_CHECKOUT) == 1
            if (jObject.has(CAN_DISCARD_CHECKOUT)) capabilities.canDiscardCheckout =
                jObject.getInt(CAN_DISCARD_CHECKOUT) == 1
            if (jObject.has(CAN_CHECK_IN)) capabilities.canCheckin =
                jObject.getInt(CAN_CHECK_IN) == 1
            if (jObject.has(CAN_READ_COMMENT)) capabilities.canReadComment =
                jObject.getInt(CAN_READ_COMMENT) == 1
            if (jObject.has(CAN_CREATE_COMMENT)) capabilities.canCreateComment =
                jObject.getInt(CAN_CREATE_COMMENT) == 1
            if (jObject.has(CAN_DELETE_COMMENT)) capabilities.canDeleteComment =
                jObject.getInt(CAN_DELETE_COMMENT) == 1
            if (jObject.has(CAN_EDIT_COMMENT)) capabilities.canEditComment =
                jObject.getInt(CAN_EDIT_COMMENT) == 1
            if (jObject.has(CAN_REPLY_TO_COMMENT)) capabilities.canReplytoComment =
                jObject.getInt(CAN_REPLY_TO_COMMENT) == 1
            if (jObject.has(CAN_TRASH_FILES)) capabilities.canTrashFiles =
                jObject.getInt(CAN_TRASH_FILES) == 1
            if (jObject.has(CAN_LEAVE)) capabilities.canLeave =
                jObject.getInt(CAN_LEAVE) == 1
            if (jObject.has(CAN_ADD_MEMBERS)) capabilities.canAddMembers =
                jObject.getInt(CAN_ADD_MEMBERS) == 1
            if (jObject.has(CAN_JOIN)) capabilities.canJoin =
                jObject.getInt(CAN_JOIN) == 1
            if (jObject.has(CAN_DOWNLOAD_FILES)) capabilities.canDownloadFiles =
                jObject.getInt(CAN_DOWNLOAD_FILES) == 1
            if (jObject.has(CAN_CREATE_GROUP)) capabilities.canCreateGroup =
                jObject.getInt(CAN_CREATE_GROUP) == 1
            // This reads the singular key "canAddMember" into canAddMember. The plural key is read
            // separately into canAddMembers a few lines above.
            if (jObject.has(CAN_ADD_MEMBER)) capabilities.canAddMember =
                jObject.getInt(CAN_ADD_MEMBER) == 1
            if (jObject.has(CAN_CREATE_WORKSPACE)) capabilities.canCreateWorkspace =
                jObject.getInt(CAN_CREATE_WORKSPACE) == 1
            if (jObject.has(CAN_CREATE_TEAM)) capabilities.canCreateTeam =
                jObject.getInt(CAN_CREATE_TEAM) == 1
            if (jObject.has(CAN_CREATE_PUBLIC_WORKSPACE)) capabilities.canCreatePublicWorkspace =
                jObject.getInt(CAN_CREATE_PUBLIC_WORKSPACE) == 1
            if (jObject.has(CAN_PUBLISH)) capabilities.canPublish =
                jObject.getInt(CAN_PUBLISH) == 1
            if (jObject.has(CAN_SHARE_FILES)) capabilities.canShareFiles =
                jObject.getInt(CAN_SHARE_FILES) == 1
            // This is the last of the 39 keys, so the object returned next has had every flag in
            // the stored text applied.
            if (jObject.has(IS_ADMIN)) capabilities.isAdmin = jObject.getInt(IS_ADMIN) == 1
            // The returned object is never null once parsing succeeds, even when the text was "{}"
            // and no flag was assigned.
            capabilities
        } catch (e: JSONException) {
            // A parse failure is logged and then reported as null, so callers cannot tell a bad
            // stored value from a null column.
            Logger.print("-----Check CapabilitiesConverters setCapabilitiesObject JSONException:$e",
                    "----CapabilitiesConverters----", 3)
            null
        }
    }

}
