/*
 * Converts a LicenseCapability to a JSON object string and back, so Room can keep it in a single
 * text column. Room calls createLicenseCapabilityConverter when writing and
 * setLicenseCapabilitiesObject when reading. Both directions use the same private key constants,
 * so the key one writes is the key the other looks up. Writing includes only non-null properties,
 * and reading sets only properties whose key is present, leaving the rest as a new
 * LicenseCapability() has them. Null input gives null output either way, and an exception during
 * conversion is logged and turned into null rather than thrown.
 */
package com.zoho.work.drive.kit.core.data.db.converter

import android.util.Log
import androidx.room.TypeConverter
import com.zoho.teamdrive.sdk.model.LicenseCapability
import com.zoho.work.drive.kit.core.utils.Logger
import org.json.JSONObject

object LicenseCapabilityConverter {
    /**
     * JSON keys, each spelled exactly like the LicenseCapability property it carries. These
     * strings are the stored format: renaming one makes rows already in the database lose that
     * field on read, because has() no longer finds the old key and the property keeps its default.
     */
    private const val canListTeamFolders = "canListTeamFolders"
    private const val canCreateTeamFolders = "canCreateTeamFolders"
    private const val canBrowseTeamFolders = "canBrowseTeamFolders"
    private const val canInviteUserToTeam = "canInviteUserToTeam"
    private const val canUseDesktopSync = "canUseDesktopSync"
    private const val canshareSubFolder = "canshareSubFolder"
    private const val canShareWithPasswordProtected = "canShareWithPasswordProtected"
    private const val canShareLinkExternally = "canShareLinkExternally"
    private const val canViewFileActivity = "canViewFileActivity"
    private const val canViewUnreadNotifications = "canViewUnreadNotifications"
    private const val allowedStorage = "allowedStorage"
    private const val maxFileSizeForUpload = "maxFileSizeForUpload"
    private const val maxFileSizeForUploadInBytes = "maxFileSizeForUploadInBytes"
    private const val canViewAdminDashboard = "canViewAdminDashboard"
    private const val canViewAdminConsole = "canViewAdminConsole"
    private const val canDoCustomBranding = "canDoCustomBranding"
    private const val canViewFileAccessStats = "canViewFileAccessStats"
    private const val canViewTeamFolderActivity = "canViewTeamFolderActivity"
    private const val canEnableZohoDirectory = "canEnableZohoDirectory"
    private const val canDoAdminGovernance = "canDoAdminGovernance"
    private const val canViewAuditReports = "canViewAuditReports"
    private const val canViewZipPreview = "canViewZipPreview"
    private const val canExtractZip = "canExtractZip"
    private const val canLockFile = "canLockFile"
    private const val canDoSAML = "canDoSAML"
    private const val canViewGroups = "canViewGroups"
    private const val canShowPendingInvitationStats = "canShowPendingInvitationStats"
    private const val canShowAdminChangeTfTypeSettings = "canShowAdminChangeTfTypeSettings"
    private const val canShowAdminDiscoverableTeam = "canShowAdminDiscoverableTeam"
    private const val canShowAdminTeamFolderTab = "canShowAdminTeamFolderTab"
    private const val canCreateZip = "canCreateZip"
    private const val canShowCustomFields = "canShowCustomFields"
    private const val canShowWorkFlow = "canShowWorkFlow"

    /**
     * Room converter from LicenseCapability to the column text. It builds a fresh JSONObject, adds
     * the 30 flag properties and then the three size values, and returns the serialised object.
     * For example, a capability with only canLockFile = true and allowedStorage = 5 set yields
     * {"canLockFile":true,"allowedStorage":5}.
     */
    @TypeConverter
    @JvmStatic
    fun createLicenseCapabilityConverter(licenseCapability: LicenseCapability?):String? {
        // The let runs on the converter object itself and only gives the elvis a block to return
        // from. A null capability therefore hands Room null for the column without building any
        // JSON.
        licenseCapability?:let{
            Logger.print("-----Check LicenseCapabilityConverter createLicenseCapabilityConverter NULL------", "----LicenseCapabilityConverter----", Log.DEBUG)
            return null
        }
        try{
            // Each ?.let below skips a null property entirely instead of writing a JSON null. This
            // keeps every stored value of a type that the matching getBoolean, getInt or getLong
            // call in setLicenseCapabilitiesObject can read.
            val obj = JSONObject()
            // The flags are written one line per property. A new LicenseCapability property needs
            // a key constant, a line here and a matching has()/get block in
            // setLicenseCapabilitiesObject, or it is silently dropped on the round trip.
            licenseCapability.canListTeamFolders?.let { obj.put(LicenseCapabilityConverter.canListTeamFolders, it) }
            licenseCapability.canCreateTeamFolders?.let { obj.put(LicenseCapabilityConverter.canCreateTeamFolders, it) }
            licenseCapability.canBrowseTeamFolders?.let { obj.put(LicenseCapabilityConverter.canBrowseTeamFolders, it) }
            licenseCapability.canInviteUserToTeam?.let { obj.put(LicenseCapabilityConverter.canInviteUserToTeam, it) }
            licenseCapability.canUseDesktopSync?.let { obj.put(LicenseCapabilityConverter.canUseDesktopSync, it) }
            licenseCapability.canshareSubFolder?.let { obj.put(LicenseCapabilityConverter.canshareSubFolder, it) }
            licenseCapability.canShareWithPasswordProtected?.let { obj.put(LicenseCapabilityConverter.canShareWithPasswordProtected, it) }
            licenseCapability.canShareLinkExternally?.let { obj.put(LicenseCapabilityConverter.canShareLinkExternally, it) }
            licenseCapability.canViewFileActivity?.let { obj.put(LicenseCapabilityConverter.canViewFileActivity, it) }
            licenseCapability.canViewUnreadNotifications?.let { obj.put(LicenseCapabilityConverter.canViewUnreadNotifications, it) }
            licenseCapability.canViewAdminDashboard?.let { obj.put(LicenseCapabilityConverter.canViewAdminDashboard, it) }
            licenseCapability.canViewAdminConsole?.let { obj.put(LicenseCapabilityConverter.canViewAdminConsole, it) }
            licenseCapability.canDoCustomBranding?.let { obj.put(LicenseCapabilityConverter.canDoCustomBranding, it) }
            licenseCapability.canViewFileAccessStats?.let { obj.put(LicenseCapabilityConverter.canViewFileAccessStats, it) }
            licenseCapability.canViewTeamFolderActivity?.let { obj.put(LicenseCapabilityConverter.canViewTeamFolderActivity, it) }
            licenseCapability.canEnableZohoDirectory?.let { obj.put(LicenseCapabilityConverter.canEnableZohoDirectory, it) }
            licenseCapability.canDoAdminGovernance?.let { obj.put(LicenseCapabilityConverter.canDoAdminGovernance, it) }
            licenseCapability.canViewAuditReports?.let { obj.put(LicenseCapabilityConverter.canViewAuditReports, it) }
            licenseCapability.canViewZipPreview?.let { obj.put(LicenseCapabilityConverter.canViewZipPreview, it) }
            licenseCapability.canExtractZip?.let { obj.put(LicenseCapabilityConverter.canExtractZip, it) }
            licenseCapability.canLockFile?.let { obj.put(LicenseCapabilityConverter.canLockFile, it) }
            licenseCapability.canDoSAML?.let { obj.put(LicenseCapabilityConverter.canDoSAML, it) }
            licenseCapability.canViewGroups?.let { obj.put(LicenseCapabilityConverter.canViewGroups, it) }
            licenseCapability.canShowPendingInvitationStats?.let { obj.put(LicenseCapabilityConverter.canShowPendingInvitationStats, it) }
            licenseCapability.canShowAdminChangeTfTypeSettings?.let { obj.put(LicenseCapabilityConverter.canShowAdminChangeTfTypeSettings, it) }
            licenseCapability.canShowAdminDiscoverableTeam?.let { obj.put(LicenseCapabilityConverter.canShowAdminDiscoverableTeam, it) }
            licenseCapability.canShowAdminTeamFolderTab?.let { obj.put(LicenseCapabilityConverter.canShowAdminTeamFolderTab, it) }
            licenseCapability.canCreateZip?.let { obj.put(LicenseCapabilityConverter.canCreateZip, it) }
            licenseCapability.canShowCustomFields?.let { obj.put(LicenseCapabilityConverter.canShowCustomFields, it) }
            licenseCapability.canShowWorkFlow?.let { obj.put(LicenseCapabilityConverter.canShowWorkFlow, it) }
            // The two size values go in as Int through toInt(), matching the getInt calls used to
            // read them back.
            licenseCapability.allowedStorage?.let{
                obj.put(LicenseCapabilityConverter.allowedStorage, it.toInt())
            }
            licenseCapability.maxFileSizeForUpload?.let{
                obj.put(LicenseCapabilityConverter.maxFileSizeForUpload, it.toInt())
            }
            // Unlike the other two sizes, the byte count is written as a Long and read with
            // getLong, so values beyond the Int range survive the round trip.
            licenseCapability.maxFileSizeForUploadInBytes?.let{
                obj.put(LicenseCapabilityConverter.maxFileSizeForUploadInBytes, it.toLong())
            }
            return obj.toString()
        }catch(e: Exception) {
            Logger.print("-----Check LicenseCapabilityConverter createLinksJsonstatic String Exception:$e", "----LicenseCapabilityConverter----", Log.DEBUG)
            return null
        }
    }

    /**
     * Room converter from column text back to LicenseCapability. It parses the text, starts from a
     * default LicenseCapability() and overwrites only the properties whose key is present. With
     * the example above, {"canLockFile":true,"allowedStorage":5} sets canLockFile to true and
     * allowedStorage to 5 and leaves every other property as the constructor left it. A property
     * that was null when written and one that was never set therefore come back the same.
     */
    @TypeConverter
    @JvmStatic
    fun setLicenseCapabilitiesObject(json: String?): LicenseCapability? {
        // A NULL column maps straight back to a null capability without parsing.
        json?:let{
            Logger.print("-----Check LicenseCapabilityConverter setLicenseCapabilitiesObject NULL------", "----LicenseCapabilityConverter----", Log.DEBUG)
            return null
        }
        try{
            // Throws JSONException for text that is not a JSON object, and the catch at the end
            // then returns null for the value.
            val obj = JSONObject(json)
            val licenseCapability = LicenseCapability()
            // has() guards each read, so JSON written without a given key still parses. A key that
            // is present but holds an unreadable value throws and discards the whole result, not
            // just that flag. For getBoolean, an unreadable value is anything other than a boolean
            // or the strings true/false.
            if (obj.has(LicenseCapabilityConverter.canListTeamFolders)) {
                licenseCapability.canListTeamFolders = obj.getBoolean(LicenseCapabilityConverter.canListTeamFolders)
            }
            if (obj.has(LicenseCapabilityConverter.canCreateTeamFolders)) {
                licenseCapability.canCreateTeamFolders = obj.getBoolean(LicenseCapabilityConverter.canCreateTeamFolders)
            }
            if (obj.has(LicenseCapabilityConverter.canBrowseTeamFolders)) {
                licenseCapability.canBrowseTeamFolders = obj.getBoolean(LicenseCapabilityConverter.canBrowseTeamFolders)
            }
            if (obj.has(LicenseCapabilityConverter.canInviteUserToTeam)) {
                licenseCapability.canInviteUserToTeam = obj.getBoolean(LicenseCapabilityConverter.canInviteUserToTeam)
            }
            if (obj.has(LicenseCapabilityConverter.canUseDesktopSync)) {
                licenseCapability.canUseDesktopSync = obj.getBoolean(LicenseCapabilityConverter.canUseDesktopSync)
            }
            if (obj.has(LicenseCapabilityConverter.canshareSubFolder)) {
                licenseCapability.canshareSubFolder = obj.getBoolean(LicenseCapabilityConverter.canshareSubFolder)
            }
            if (obj.has(LicenseCapabilityConverter.canShareWithPasswordProtected)) {
                licenseCapability.canShareWithPasswordProtected = obj.getBoolean(LicenseCapabilityConverter.canShareWithPasswordProtected)
            }
            if (obj.has(LicenseCapabilityConverter.canShareLinkExternally)) {
                licenseCapability.canShareLinkExternally = obj.getBoolean(LicenseCapabilityConverter.canShareLinkExternally)
            }
            if (obj.has(LicenseCapabilityConverter.canViewFileActivity)) {
                licenseCapability.canViewFileActivity = obj.getBoolean(LicenseCapabilityConverter.canViewFileActivity)
            }
            if (obj.has(LicenseCapabilityConverter.canViewUnreadNotifications)) {
                licenseCapability.canViewUnreadNotifications = obj.getBoolean(LicenseCapabilityConverter.canViewUnreadNotifications)
            }
            if (obj.has(LicenseCapabilityConverter.canViewAdminDashboard)) {
                licenseCapability.canViewAdminDashboard = obj.getBoolean(LicenseCapabilityConverter.canViewAdminDashboard)
            }
            if (obj.has(LicenseCapabilityConverter.canViewAdminConsole)) {
                licenseCapability.canViewAdminConsole = obj.getBoolean(LicenseCapabilityConverter.canViewAdminConsole)
            }
            if (obj.has(LicenseCapabilityConverter.canDoCustomBranding)) {
                licenseCapability.canDoCustomBranding = obj.getBoolean(LicenseCapabilityConverter.canDoCustomBranding)
            }
            if (obj.has(LicenseCapabilityConverter.canViewFileAccessStats)) {
                licenseCapability.canViewFileAccessStats = obj.getBoolean(LicenseCapabilityConverter.canViewFileAccessStats)
            }
            if (obj.has(LicenseCapabilityConverter.canViewTeamFolderActivity)) {
                licenseCapability.canViewTeamFolderActivity = obj.getBoolean(LicenseCapabilityConverter.canViewTeamFolderActivity)
            }
            if (obj.has(LicenseCapabilityConverter.canEnableZohoDirectory)) {
                licenseCapability.canEnableZohoDirectory = obj.getBoolean(LicenseCapabilityConverter.canEnableZohoDirectory)
            }
            if (obj.has(LicenseCapabilityConverter.canDoAdminGovernance)) {
                licenseCapability.canDoAdminGovernance = obj.getBoolean(LicenseCapabilityConverter.canDoAdminGovernance)
            }
            if (obj.has(LicenseCapabilityConverter.canViewAuditReports)) {
                licenseCapability.canViewAuditReports = obj.getBoolean(LicenseCapabilityConverter.canViewAuditReports)
            }
            if (obj.has(LicenseCapabilityConverter.canViewZipPreview)) {
                licenseCapability.canViewZipPreview = obj.getBoolean(LicenseCapabilityConverter.canViewZipPreview)
            }
            if (obj.has(LicenseCapabilityConverter.canExtractZip)) {
                licenseCapability.canExtractZip = obj.getBoolean(LicenseCapabilityConverter.canExtractZip)
            }
            if (obj.has(LicenseCapabilityConverter.canLockFile)) {
                licenseCapability.canLockFile = obj.getBoolean(LicenseCapabilityConverter.canLockFile)
            }
            if (obj.has(LicenseCapabilityConverter.canDoSAML)) {
                licenseCapability.canDoSAML = obj.getBoolean(LicenseCapabilityConverter.canDoSAML)
            }
            if (obj.has(LicenseCapabilityConverter.canViewGroups)) {
                licenseCapability.canViewGroups = obj.getBoolean(LicenseCapabilityConverter.canViewGroups)
            }
            if (obj.has(LicenseCapabilityConverter.canShowPendingInvitationStats)) {
                licenseCapability.canShowPendingInvitationStats = obj.getBoolean(LicenseCapabilityConverter.canShowPendingInvitationStats)
            }
            if (obj.has(LicenseCapabilityConverter.canShowAdminChangeTfTypeSettings)) {
                licenseCapability.canShowAdminChangeTfTypeSettings = obj.getBoolean(LicenseCapabilityConverter.canShowAdminChangeTfTypeSettings)
            }
            if (obj.has(LicenseCapabilityConverter.canShowAdminDiscoverableTeam)) {
                licenseCapability.canShowAdminDiscoverableTeam = obj.getBoolean(LicenseCapabilityConverter.canShowAdminDiscoverableTeam)
            }
            if (obj.has(LicenseCapabilityConverter.canShowAdminTeamFolderTab)) {
                licenseCapability.canShowAdminTeamFolderTab = obj.getBoolean(LicenseCapabilityConverter.canShowAdminTeamFolderTab)
            }
            if (obj.has(LicenseCapabilityConverter.canCreateZip)) {
                licenseCapability.canCreateZip = obj.getBoolean(LicenseCapabilityConverter.canCreateZip)
            }
            if (obj.has(LicenseCapabilityConverter.canShowCustomFields)) {
                licenseCapability.canShowCustomFields = obj.getBoolean(LicenseCapabilityConverter.canShowCustomFields)
            }
            if (obj.has(LicenseCapabilityConverter.canShowWorkFlow)) {
                licenseCapability.canShowWorkFlow = obj.getBoolean(LicenseCapabilityConverter.canShowWorkFlow)
            }
            // getInt coerces any JSON number to Int. allowedStorage and maxFileSizeForUpload are
            // read as Int to match how they were written.
            if (obj.has(LicenseCapabilityConverter.allowedStorage)) {
                licenseCapability.allowedStorage = obj.getInt(LicenseCapabilityConverter.allowedStorage)
            }
            if (obj.has(LicenseCapabilityConverter.maxFileSizeForUpload)) {
                licenseCapability.maxFileSizeForUpload = obj.getInt(LicenseCapabilityConverter.maxFileSizeForUpload)
            }
            if (obj.has(LicenseCapabilityConverter.maxFileSizeForUploadInBytes)) {
                // getLong keeps the full byte count written by toLong() above.
                licenseCapability.maxFileSizeForUploadInBytes = obj.getLong(LicenseCapabilityConverter.maxFileSizeForUploadInBytes)
            }
            // Only reached when every present key read cleanly, so a non-null result is never a
            // partly filled object from a failed parse.
            return licenseCapability
        }catch (e: Exception){
            Logger.print("-----Check LicenseCapabilityConverter parseLinkJson JSONException:$e", "----LicenseCapabilityConverter----", Log.DEBUG)
            return null
        }
    }
}
