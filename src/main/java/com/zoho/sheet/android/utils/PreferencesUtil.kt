/*
 * Keeps the app's settings and per-user state in one SharedPreferences store, exposed as typed
 * getters and setters keyed by the string constants in PreferenceKeys and ZSheetConstants. Every
 * accessor goes through getPreferences, which on its first call builds the store through
 * PreferenceEncryptionUtil, runs the migration into it and caches it in zsPreferences for the rest
 * of the process. Reads pass a default that is returned whenever the key is absent, so a key that
 * was never written and a key that was cleared look the same to callers. Single-value writes use
 * apply, which returns before the write reaches disk, while the bulk removal methods use commit,
 * which finishes writing before returning.
 */
package com.zoho.sheet.android.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import com.zoho.sheet.android.common.ZSheetConstants
import kotlin.jvm.JvmStatic
import org.json.JSONObject

@Suppress("DEPRECATION")
object PreferencesUtil {

    /**
     * Key names live in a companion object so they are referenced as PreferenceKeys.NAME; each
     * string is the actual entry name in the store, so two constants holding the same string would
     * read and write one shared entry.
     */
    interface PreferenceKeys {
        companion object {
            const val FCM_TOKEN = "FCM_TOKEN"

            const val ACS_INSTALLATION_ID = "ACS_INSTALLATION_ID"

            const val APP_REGISTERED_FOR_NOTIFICATION = "APP_REGISTERED_FOR_NOTIFICATION"

            const val NOTIFICATION_DATA_ENABLE_CLICKED = "NOTIFICATION_DATA_ENABLE_CLICKED"

            /**
             * Read with EMPTY_TIME as its default by getCachedLastUpdatedTime and written by
             * setLastUpdatedTime.
             */
            const val CACHED_LAST_UPDATED_TIME = "CACHED_LAST_UPDATED_TIME"

            const val PREF_KEY_DOCLIST_SORT_SETTINGS = "doclist_sortpreferences_map"
            const val PREF_KEY_RECENT_FILL_COLORS = "recent_fill_colors_preference_key"
            const val PREF_KEY_RECENT_TEXT_COLORS = "recent_text_colors_preference_key"

            //SORT PREFERENCE
            const val JSON_KEY_SORT_BY = "SORT_BY"
            /**
             * Besides naming fields, this key and JSON_KEY_SORT_BY are both removed as top-level
             * store entries by clearUserData.
             */
            const val JSON_KEY_ORDER_BY = "ORDER_BY"

            //SHOW/HIDE DEVICE SPREADSHEET
            const val SHOW_DEVICE_SPREADSHEET = "SHOW_DEVICE_SPREADSHEET"

            //USER LOGIN STATE
            const val PREF_KEY_USER_LOGIN_STATE = "is_user_signed_in"

            /**
             * Separate from PREF_KEY_CURRENT_USER_PRODUCT: getUserProducts and
             * getCurrentUserProducts read different entries, each defaulting to -1.
             */
            const val PREF_KEY_USER_PRODUCTS = "user_products"
            const val PREF_KEY_CURRENT_USER_PRODUCT = "current_user_product"
            const val PREF_KEY_LAST_VIEWED_USER_PRODUCT = "last_viewed_user_product"
            const val PREF_KEY_CURRENT_ORG_TYPE = "current_org_type"
            const val PREF_KEY_CURRENT_ORG_ID = "current_org_id"
            const val PREF_KEY_MEMBER_ID = "member_id"
            const val PREF_KEY_ORG_ID = "org_id"
            const val PREF_KEY_RECENT_URL = "recent_url"
            const val PREF_KEY_FAV_URL = "favorite_url"
            const val PREF_KEY_ENTERPRISE_PLUS_MEMBERID = "enterpriseOrTeamIdPlusMemeberId"
            const val PREF_KEY_EDTION = "edition"
            const val PREF_KEY_PRIVATE_SPACE_ID = "private_space_id"
            const val PREF_KEY_FOLDER_ID = "parent_id"
            /**
             * Sentinel default for getCachedLastUpdatedTime: a stored time equal to -1234 cannot
             * be told apart from no stored time and triggers the install-time lookup.
             */
            const val EMPTY_TIME: Long = -1234
            var PREF_KEY_USE_NEW_URLS = "PREF_KEY_USE_NEW_URLS"
            const val PREF_KEY_WD_FD_SHOWN = "PREF_KEY_IS_WD_FD_SHOWN"
            const val PREF_KEY_ADD_DOC_FD_SHOWN = "PREF_KEY_IS_ADD_DOC_FD_SHOWN"
            const val PREF_KEY_CELL_SETTINGS_FD_SHOWN =
                    "PREF_KEY_CELL_SETTINGS_FD_SHOWN"
            const val PREF_KEY_SMART_BAR_FD_SHOWN = "PREF_KEY_SMART_BAR_FD_SHOWN"
            const val PREF_KEY_USE_SHEET_NAME_WITH_SPECIAL_CHARACTERS =
                    "PREF_KEY_USE_SHEET_NAME_WITH_SPECIAL_CHARACTERS"
            const val PREF_KEY_DOUBLE_TAP_TO_EDIT_FD_SHOWN = "PREF_KEY_DOUBLE_TAP_TO_EDIT_FD_SHOWN"
            const val USER_MAIL_ID = "USER_MAIL_ID"
            const val PREF_KEY_IS_APP_LOCK_PAUSED = "is_app_lock_paused"
            const val PREF_KEY_IS_MARK_AS_FINAL_RELEASED = "is_mark_as_final_released"
            /**
             * Theme choice in this object is kept under APPEARANCE, not under this key:
             * setThemeSelection, getThemeSelection and isInDarkMode all use APPEARANCE.
             */
            const val THEME = "THEME_SELECTION"
            const val APPEARANCE = "APPEARANCE"
            const val PREF_KEY_USER_ORGS_LIST = "user_orgs_list"
            const val ZIA_NEW_LABEL_SHOWN = "ZIA_NEW_LABEL_SHOWN"
            const val COLOR_SCALE_NEW_LABEL_SHOWN = "COLOR_SCALE_NEW_LABEL_SHOWN"
            const val FORMAT_PAINTER_NEW_LABEL_SHOWN = "FORMAT_PAINTER_NEW_LABEL_SHOWN"
            const val CUSTOM_SORT_NEW_LABEL_SHOWN = "CUSTOM_SORT_NEW_LABEL_SHOWN"
            const val IMAGE_IN_CELL_NEW_LABEL_ACCESSED = "IMAGE_IN_CELL_NEW_LABEL_ACCESSED"
            const val OCR_NEW_LABEL_SHOWN = "OCR_NEW_LABEL_SHOWN"
            const val HIDDEN_LABEL_SHOWN = "HIDDEN_LABEL_SHOWN"
            const val LOCK_CELL_NEW_LABEL_ACCESSED = "LOCK_CELL_NEW_LABEL_ACCESSED"
            const val APP_LOCK_NEW_LABEL_ACCESSED = "APP_LOCK_NEW_LABEL_ACCESSED"
            const val CLOUD_PLACES_NEW_LABEL_ACCESSED = "CLOUD_PLACES_NEW_LABEL_ACCESSED"

            const val PREF_KEY_ACTIVE_ACCOUNT_ZUID = "active_account_zuid"
            const val WHATS_NEW_DIALOG_SHOWN = "WHATS_NEW_DIALOG_SHOWN"
            /**
             * isWhatsNewShown reads only this key; setWhatsNewShown sets it and removes
             * WHATS_NEW_DIALOG_SHOWN, so an entry under the older key alone reads as not shown.
             */
            const val WHATS_NEW_DIALOG_SHOWN_V156 = "WHATS_NEW_DIALOG_SHOWN_V156"
            const val DOC_LISTING_VIEW_TYPE = "DOC_LISTING_VIEW_TYPE"
            const val IS_NAMED_RANGES_UPDATED = "IS_NAMED_RANGES_UPDATED"

            //For update
            const val VERSION_CHECK_COMPLETE = "VERSION_111_CHECK_COMPLETE"
            const val UPDATE_PROMPT_COMPLETE = "UPDATE_PROMPT_COMPLETE"

            /**
             * Read by showEnhanceDialog with default true, so the flag stays on until
             * setShowScopeEnhanceDialog writes false.
             */
            const val PREF_KEY_SHOW_ENHANCE_DIALOG = "SHOW_ENHANCE_DIALOG_4"

            const val PREF_KEY_FIRST_RUN = "first_run"
            const val PREF_KEY_WALKTHROUGH_DONE = "walkthrough_done"
            const val PREF_KEY_DISCOVERED_FORMATTING = "discovered_formatting"
            const val PREF_KEY_DISCOVERED_FAB = "discovered_new_spreadsheet_fab"
            const val PREF_KEY_DISCOVERED_FIND_OPTIONS = "find_replace_settings_discovered"

            const val LAST_CHECKED_UPDATE_VERSION = "LAST_CHECKED_UPDATE_VERSION"
            const val PREF_KEY_USER_CONSENT_DISPLAYED = "is_user_consent_displayed"
            const val PREF_KEY_USER_CONSENT_OPTED = "is_user_consent_opted"
            /**
             * Written by setStaticFilesVersion and read by getStaticFilesVersion despite the
             * differing names.
             */
            const val CHART_FILES_VERSION = "CHART_FILES_VERSION"

            const val TEMPLATES_SIDEBAR_SHOWN = "TEMPLATES_SIDEBAR_SHOWN"
        }
    }

    /**
     * Cached store shared by every accessor; null until the first getPreferences call, after which
     * encryptSharedPreferences leaves it unchanged. None of the clearing methods reset it: they
     * only remove entries from the store it holds.
     */
    private var zsPreferences: SharedPreferences? = null

    /**
     * Writing a null id removes the entry, since SharedPreferences treats a null string value like
     * remove, so getACSInstallationId then returns null.
     */
    @JvmStatic
    fun writeACSInstallationId(context: Context?, id: String?) {
        getPreferences(context).edit()?.putString(PreferenceKeys.ACS_INSTALLATION_ID, id)?.apply()
    }

    @JvmStatic
    fun isAppRegisteredForNotifications(context: Context?): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.APP_REGISTERED_FOR_NOTIFICATION, false)
    }
    @JvmStatic
    fun setAppRegisteredForNotifications(context: Context?, value:Boolean){
        getPreferences(context).edit().putBoolean(PreferenceKeys.APP_REGISTERED_FOR_NOTIFICATION, value)?.apply()
    }

    @JvmStatic
    fun getACSInstallationId(context: Context?): String?{
        return getPreferences(context).getString(PreferenceKeys.ACS_INSTALLATION_ID, null)
    }

    /**
     * False until setIsUserSignedIn stores true; clearUserData removes the entry, so a cleared
     * user reads false.
     */
    @JvmStatic
    fun getIsUserSignedIn(context: Context?): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_USER_LOGIN_STATE,
                false)
    }

    /**
     * The body runs only while zsPreferences is null, so the store is built and migrated on the
     * first call per process; later calls, including the one inside every getPreferences, are a
     * single null check. The migration receives the newly built store, so it always runs after
     * initialisation and not again in the same process.
     */
    @JvmStatic
    fun encryptSharedPreferences(applicationContext: Context) {
        if (zsPreferences == null) {
            zsPreferences = PreferenceEncryptionUtil.initEncryptedSharedPreferences(applicationContext)
            PreferenceEncryptionUtil.migrateToEncryptedSharedPreferences(
                applicationContext,
                zsPreferences!!
            )
        }
    }

    @JvmStatic
    fun getUserMailId(context: Context?): String? {
        return getPreferences(context).getString(PreferenceKeys.USER_MAIL_ID, null)
    }

    /**
     * The permission string itself is the key, so each permission has its own flag; the default
     * true means a permission never recorded reads as a first-time check until
     * firstTimeCheckPermission stores false.
     */
    fun isfirstTimeCheckPermission(context: Context?, permission: String?): Boolean {
        return getPreferences(context).getBoolean(permission, true)
    }

    /**
     * Shares the key space with every other entry, so a permission string equal to one of the
     * PreferenceKeys strings would overwrite that setting.
     */
    fun firstTimeCheckPermission(context: Context?, permission: String?, isFirstTime: Boolean) {
        getPreferences(context).edit().putBoolean(permission, isFirstTime).apply()
    }

    /**
     * Stores false; isFirstRun defaults to true, so within this object only this call flips it and
     * only clearAllData or destroyData bring back the default.
     */
    fun setFirstRunCompleted(context: Context?) {
        getPreferences(context).edit()?.putBoolean(PreferenceKeys.PREF_KEY_FIRST_RUN, false)?.apply()
    }

    @JvmStatic
    fun getCurrentOrgId(
            context: Context?): String? {
        return getPreferences(context).getString(PreferenceKeys.PREF_KEY_CURRENT_ORG_ID, null)
    }

    /**
     * Returns -1 when no org type is stored; writeCurrentEdition writes this entry, and
     * clearUserData and clearAllWdOrgDetails both remove it.
     */
    @JvmStatic
    fun getCurrentOrgType(
            context: Context?): Int {
        return getPreferences(context).getInt(PreferenceKeys.PREF_KEY_CURRENT_ORG_TYPE, -1)
    }

    @JvmStatic
    fun getCurrentUserProducts(context: Context?): Int {
        return getPreferences(context).getInt(PreferenceKeys.PREF_KEY_CURRENT_USER_PRODUCT, -1)
    }

    @JvmStatic
    @Synchronized
    fun writeCurrentUserProducts(context: Context?, value: Int) {
        getPreferences(context).edit().putInt(PreferenceKeys.PREF_KEY_CURRENT_USER_PRODUCT, value).apply()
    }

    fun getIsNamedRangesUpdated(context: Context): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.IS_NAMED_RANGES_UPDATED, false)
    }

    /**
     * Returns the raw JSON text saved by saveUserOrgsList for the caller to parse, or null if
     * never saved or removed by clearUserData or clearAllWdOrgDetails.
     */
    @JvmStatic
     fun getUserOrgsList(
            context: Context?): String? {
        return getPreferences(context).getString(PreferenceKeys.PREF_KEY_USER_ORGS_LIST, null)
    }

    @JvmStatic
    fun saveUserOrgsList(context: Context?, jsonObject: JSONObject) {
        val editor: SharedPreferences.Editor? = getPreferences(context).edit()
        editor?.putString(PreferenceKeys.PREF_KEY_USER_ORGS_LIST, jsonObject.toString())
        editor?.apply()
    }

    /**
     * Removes the per-user entries in one editor and commits synchronously, so they are gone when
     * the method returns. Entries not listed survive, for example APPEARANCE, the first-run and
     * discovery flags, PREF_KEY_EDTION, PREF_KEY_LAST_VIEWED_USER_PRODUCT,
     * PREF_KEY_ACTIVE_ACCOUNT_ZUID and the notification keys.
     */
    @JvmStatic
    fun clearUserData(context: Context?) {
        val editor: SharedPreferences.Editor? = getPreferences(context).edit()
        editor?.remove(PreferenceKeys.PREF_KEY_DOCLIST_SORT_SETTINGS)
        editor?.remove(PreferenceKeys.PREF_KEY_RECENT_FILL_COLORS)
        editor?.remove(PreferenceKeys.PREF_KEY_RECENT_TEXT_COLORS)
        editor?.remove(PreferenceKeys.JSON_KEY_SORT_BY)
        editor?.remove(PreferenceKeys.JSON_KEY_ORDER_BY)
        editor?.remove(PreferenceKeys.SHOW_DEVICE_SPREADSHEET)
        editor?.remove(PreferenceKeys.PREF_KEY_USER_LOGIN_STATE)
        editor?.remove(PreferenceKeys.USER_MAIL_ID)
        editor?.remove(PreferenceKeys.PREF_KEY_USER_PRODUCTS)
        editor?.remove(PreferenceKeys.PREF_KEY_CURRENT_USER_PRODUCT)
        editor?.remove(PreferenceKeys.PREF_KEY_CURRENT_ORG_TYPE)
        editor?.remove(PreferenceKeys.PREF_KEY_CURRENT_ORG_ID)
        editor?.remove(PreferenceKeys.PREF_KEY_MEMBER_ID)
        editor?.remove(PreferenceKeys.PREF_KEY_RECENT_URL)
        editor?.remove(PreferenceKeys.PREF_KEY_FAV_URL)
        editor?.remove(PreferenceKeys.PREF_KEY_ENTERPRISE_PLUS_MEMBERID)
        editor?.remove(PreferenceKeys.PREF_KEY_PRIVATE_SPACE_ID)
        editor?.remove(PreferenceKeys.PREF_KEY_FOLDER_ID)
        editor?.remove(PreferenceKeys.PREF_KEY_USER_CONSENT_DISPLAYED)
        editor?.remove(PreferenceKeys.PREF_KEY_USER_CONSENT_OPTED)
        editor?.remove(PreferenceKeys.PREF_KEY_USER_ORGS_LIST)
        editor?.commit()
    }

     @JvmStatic
     fun getLastSavedSortOptions(context: Context?): String? {
        return getPreferences(context).getString(PreferenceKeys.PREF_KEY_DOCLIST_SORT_SETTINGS,
                null)
    }

    @JvmStatic
    fun getEnterprisePlusMemberId(context: Context?): String? {
        return getPreferences(context).getString(PreferenceKeys.PREF_KEY_ENTERPRISE_PLUS_MEMBERID, null)
    }

    @JvmStatic
    fun getIsDeviceSpreadsheetShown(context: Context?): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.SHOW_DEVICE_SPREADSHEET, false)
    }

    /**
     * Serialises the sort settings to JSON text under one entry; getLastSavedSortOptions returns
     * that text unparsed, or null before the first write and after clearUserData.
     */
    @JvmStatic
    fun writeLastSavedSortOptions(context: Context?, jsonObject: JSONObject) {
        val editor: SharedPreferences.Editor? = getPreferences(context).edit()
        editor?.putString(PreferenceKeys.PREF_KEY_DOCLIST_SORT_SETTINGS,
                jsonObject.toString())
        editor?.apply()
    }

    @JvmStatic
    fun setUserMailId(context: Context?, emailId: String?) {
        getPreferences(context).edit()?.putString(PreferenceKeys.USER_MAIL_ID, emailId)?.apply()
    }

    @JvmStatic
    fun setIsNamedRangesUpdated(context: Context?, value: Boolean) {
        getPreferences(context).edit()?.putBoolean(PreferenceKeys.IS_NAMED_RANGES_UPDATED, value)
                ?.apply()
    }

    /**
     * One-way flag: this only stores true, and clearUserData removes it so isUserConsentOpted
     * reads false again.
     */
    fun setUserConsentOpted(context: Context) {
        getPreferences(context).edit()?.putBoolean(PreferenceKeys.PREF_KEY_USER_CONSENT_OPTED,
                true)
                ?.apply()
    }

    fun isUserConsentOpted(context: Context): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_USER_CONSENT_OPTED, false)
    }

    /**
     * Discovery flags are one-way: the setters store true and the readers default to false.
     */
    fun setFormattingDiscovered(context: Context?) {
        getPreferences(context).edit()?.putBoolean(PreferenceKeys.PREF_KEY_DISCOVERED_FORMATTING,
                true)
                ?.apply()
    }

    fun setFindOptionsDiscovered(context: Context?) {
        getPreferences(context).edit()?.putBoolean(PreferenceKeys.PREF_KEY_DISCOVERED_FIND_OPTIONS
                , true)
                ?.apply()
    }

    @JvmStatic
    fun setFabDiscovered(context: Context?) {
        getPreferences(context).edit()?.putBoolean(PreferenceKeys.PREF_KEY_DISCOVERED_FAB, true)
                ?.apply()
    }

    @JvmStatic
    fun setWalkthroughShown(context: Context?) {
        getPreferences(context).edit()?.putBoolean(PreferenceKeys.PREF_KEY_WALKTHROUGH_DONE, true)
                ?.apply()
    }

    fun formattingDiscovered(context: Context?): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_DISCOVERED_FORMATTING,
                false)
    }

    fun findOptionsDiscovered(context: Context?): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_DISCOVERED_FIND_OPTIONS
                , false)
    }

    fun getFolderId(context: Context?): String? {
        return getPreferences(context).getString(PreferenceKeys.PREF_KEY_FOLDER_ID, null)
    }

    /**
     * Returns 0 when no view type was stored.
     */
    @JvmStatic
    fun getDocListingViewType(context: Context): Int {
        return getPreferences(context).getInt(PreferenceKeys.DOC_LISTING_VIEW_TYPE, 0)
    }

    @JvmStatic
    fun setDocListingViewType(context: Context, type: Int) {
        getPreferences(context).edit().putInt(PreferenceKeys.DOC_LISTING_VIEW_TYPE, type).apply()
    }

    /**
     * Returns an empty string rather than null when nothing is stored, unlike the other string
     * getters here; clearUserData leaves this entry in place.
     */
    @JvmStatic
    fun getActiveAccountZuid(context: Context): String? {
        return getPreferences(context).getString(PreferenceKeys.PREF_KEY_ACTIVE_ACCOUNT_ZUID, "")
    }

    @JvmStatic
    fun setActiveAccountZuid(context: Context, zuid: String) {
        getPreferences(context).edit()?.putString(PreferenceKeys.PREF_KEY_ACTIVE_ACCOUNT_ZUID, zuid)?.apply()
    }

    @JvmStatic
    fun isUpdateCheckTriggered(context: Context?): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.VERSION_CHECK_COMPLETE, false)
    }

    @JvmStatic
    fun setUpdateCheckTriggered(context: Context?) {
        getPreferences(context).edit().putBoolean(PreferenceKeys.VERSION_CHECK_COMPLETE, true).apply()
    }

    @JvmStatic
    fun isUpdatePromptComplete(context: Context?): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.UPDATE_PROMPT_COMPLETE, false)
    }

    /**
     * Key comes from ZSheetConstants rather than PreferenceKeys; defaults to 0 when nothing was
     * stored.
     */
    @JvmStatic
    fun getRemoteDocSubmitCount(context: Context?):Int{
        return getPreferences(context).getInt(ZSheetConstants.REMOTE_DOC_SUBMIT_COUNT, 0)
    }

    @JvmStatic
    fun setRemoteDocSubmitCount(context: Context?, count: Int){
        getPreferences(context).edit()?.putInt(ZSheetConstants.REMOTE_DOC_SUBMIT_COUNT, count)
                ?.apply()
    }

    @JvmStatic
    fun setUpdatePromptComplete(context: Context?, isComplete: Boolean) {
        getPreferences(context).edit().putBoolean(PreferenceKeys.UPDATE_PROMPT_COMPLETE,
                isComplete).apply()
    }

    /**
     * Clears every entry like clearAllData but with apply, so the removal may not have reached
     * disk when it returns.
     */
    @Deprecated("")
    fun destroyData(context: Context?) {
        getPreferences(context).edit()?.clear()?.apply()
    }

    /**
     * Detaches from the store getPreferences returns, the same one register attached to, so the
     * same listener instance must be passed.
     */
    fun unregisterPreferenceValueChangedListener(context: Context?,
                                                 sharedPreferencesChangeListener: SharedPreferences
                                                         .OnSharedPreferenceChangeListener?) {
        getPreferences(context).unregisterOnSharedPreferenceChangeListener(sharedPreferencesChangeListener)

    }

    /**
     * The listener sees changes made through any method here, since all of them edit the single
     * cached store.
     */
    fun registerPreferenceValueChangedListener(context: Context?,
                                               sharedPreferencesChangeListener: SharedPreferences
                                                       .OnSharedPreferenceChangeListener?) {
        getPreferences(context).registerOnSharedPreferenceChangeListener(sharedPreferencesChangeListener)

    }

    fun writeFolderId(context: Context?, folderId: String?) {
        getPreferences(context).edit().putString(PreferenceKeys.PREF_KEY_FOLDER_ID, folderId).apply()
    }

    fun walkthroughDone(context: Context?): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_WALKTHROUGH_DONE,
                false)
    }

    fun isFirstRun(context: Context?): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_FIRST_RUN, true)
    }

    fun setPrivacyConsentShown(context: Context?, isShown: Boolean) {
        getPreferences(context).edit()?.putBoolean(ZSheetConstants.PRIVACY_DIALOG_SHOWN,
                isShown)?.apply()
    }

    fun isPrivacyConsentShown(context: Context?): Boolean {
        return getPreferences(context).getBoolean(ZSheetConstants.PRIVACY_DIALOG_SHOWN, false)
    }

    /**
     * Returns the stored time if present. Otherwise getLong yields EMPTY_TIME and the package's
     * firstInstallTime, in milliseconds since the epoch, is used instead; it is not saved, so the
     * lookup repeats on each call until setLastUpdatedTime stores a value. If the lookup throws
     * NameNotFoundException, -1234 is returned, so callers must treat that value as no time.
     * Example: after setLastUpdatedTime(context, 5000) this returns 5000 without querying the
     * package manager.
     */
    @JvmStatic
    fun getCachedLastUpdatedTime(context: Context): Long {
        var cachedTime: Long = getPreferences(context).getLong(PreferenceKeys.CACHED_LAST_UPDATED_TIME,
                PreferenceKeys.EMPTY_TIME)
        if (cachedTime == PreferenceKeys.EMPTY_TIME) {
            cachedTime = try {
                context.applicationContext.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
                PreferenceKeys.EMPTY_TIME
            }
        }
        return cachedTime
    }

    @JvmStatic
    fun setLastUpdatedTime(context: Context?, time: Long) {
        getPreferences(context).edit()?.putLong(PreferenceKeys.CACHED_LAST_UPDATED_TIME,
                time)?.apply()
    }

    /**
     * Removes every entry, settings included, and commits synchronously; zsPreferences keeps
     * pointing at the same, now empty, store.
     */
    fun clearAllData(context: Context?) {
        val editor: SharedPreferences.Editor? = getPreferences(context).edit()
        editor?.clear()
        editor?.commit()
    }

    /**
     * Narrower than clearUserData: removes only the current org id and type, the orgs list, the
     * enterprise-plus member id and the private space id, leaving member id, edition, user
     * products and folder id in place.
     */
    @JvmStatic
    fun clearAllWdOrgDetails(context: Context?) {
        val editor: SharedPreferences.Editor? = getPreferences(context).edit()
        editor?.remove(PreferenceKeys.PREF_KEY_CURRENT_ORG_ID)
        editor?.remove(PreferenceKeys.PREF_KEY_CURRENT_ORG_TYPE)
        editor?.remove(PreferenceKeys.PREF_KEY_USER_ORGS_LIST)
        editor?.remove(PreferenceKeys.PREF_KEY_ENTERPRISE_PLUS_MEMBERID)
        editor?.remove(PreferenceKeys.PREF_KEY_PRIVATE_SPACE_ID)
        editor?.commit()
    }

    @JvmStatic
    fun setTemplatesSideBarVisibility(context: Context, shown: Boolean) {
        getPreferences(context).edit()?.putBoolean(PreferenceKeys.TEMPLATES_SIDEBAR_SHOWN, shown)?.apply()
    }

    /**
     * Defaults to true, so the sidebar counts as shown until setTemplatesSideBarVisibility stores
     * false.
     */
    @JvmStatic
    fun isTemplatesSideBarShown(context: Context) : Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.TEMPLATES_SIDEBAR_SHOWN, true)
    }

    @JvmStatic
    fun isUserConsentDisplayed(context: Context): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_USER_CONSENT_DISPLAYED, false)
    }

    @JvmStatic
    fun setUserConsentDisplayed(context: Context, value: Boolean) {
        getPreferences(context).edit()?.putBoolean(PreferenceKeys.PREF_KEY_USER_CONSENT_DISPLAYED, value)?.apply()
    }

    @JvmStatic
    fun setCellSettingsFdShown(context: Context) {
        getPreferences(context).edit().putBoolean(PreferenceKeys.PREF_KEY_CELL_SETTINGS_FD_SHOWN,
                true).apply()
    }

    @JvmStatic
    fun setSmartBarFdShown(context: Context) {
        getPreferences(context).edit().putBoolean(PreferenceKeys.PREF_KEY_SMART_BAR_FD_SHOWN,
                true).apply()
    }

    @JvmStatic
    fun setDoubleTapToEditFdShown(context: Context) {
        getPreferences(context).edit().putBoolean(PreferenceKeys.PREF_KEY_DOUBLE_TAP_TO_EDIT_FD_SHOWN,
                true).apply()
    }
    @JvmStatic
    fun isCellSettingsFdShown(context: Context): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_CELL_SETTINGS_FD_SHOWN,
                false)
    }

    @JvmStatic
    fun isSmartBarFdShown(context: Context): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_SMART_BAR_FD_SHOWN,
                false)
    }

    @JvmStatic
    fun isDoubleTapToEditFdShown(context: Context): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_DOUBLE_TAP_TO_EDIT_FD_SHOWN,
                false)
    }

    @JvmStatic
    fun setSheetNameWithSpecialCharactersReleased(context: Context?, value: Boolean) {
        getPreferences(context).edit()?.putBoolean(PreferenceKeys.PREF_KEY_USE_SHEET_NAME_WITH_SPECIAL_CHARACTERS, value)?.apply()
    }

    @JvmStatic
    fun getSheetNameWithSpecialCharactersReleaseStatus(context: Context?): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_USE_SHEET_NAME_WITH_SPECIAL_CHARACTERS, false)
    }

    @JvmStatic
    fun showEnhanceDialog(context: Context?): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_SHOW_ENHANCE_DIALOG, true)
    }

    @JvmStatic
    fun setShowScopeEnhanceDialog(context: Context?, value: Boolean) {
        getPreferences(context).edit().putBoolean(PreferenceKeys.PREF_KEY_SHOW_ENHANCE_DIALOG, value)
                .apply()
    }

    /**
     * Takes the flag before the context and stores it under APPEARANCE; isInDarkMode interprets 0,
     * 1 and 2, and getThemeSelection returns -1 when unset.
     */
    @JvmStatic
    fun setThemeSelection(flag_dark: Int, context: Context?) {
        getPreferences(context).edit()?.putInt(PreferenceKeys.APPEARANCE, flag_dark)?.apply()
    }

    fun getThemeSelection(context: Context?) : Int {
        return getPreferences(context).getInt(PreferenceKeys.APPEARANCE, -1)
    }

    @JvmStatic
    fun setAddDocFdShown(context: Context) {
        getPreferences(context).edit().putBoolean(PreferenceKeys.PREF_KEY_ADD_DOC_FD_SHOWN,
                true).apply()
    }

    @JvmStatic
    fun setWdPickerFdShown(context: Context) {
        getPreferences(context).edit().putBoolean(PreferenceKeys.PREF_KEY_WD_FD_SHOWN,
                true).apply()
    }

    @JvmStatic
    fun isAddDocFdShown(context: Context): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_ADD_DOC_FD_SHOWN,
                false)
    }

    @JvmStatic
    fun isWdPickerFdShown(context: Context): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_WD_FD_SHOWN,
                false)
    }

    @JvmStatic
    fun isWhatsNewShown(context: Context): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.WHATS_NEW_DIALOG_SHOWN_V156,
                false)
    }

    /**
     * Two separate edits, each applied on its own: the old entry is removed first, then the new
     * flag is set. isWhatsNewShown reads only the new key.
     */
    @JvmStatic
    fun setWhatsNewShown(context: Context) {
        getPreferences(context).edit().remove(PreferenceKeys.WHATS_NEW_DIALOG_SHOWN).apply()
        getPreferences(context).edit().putBoolean(PreferenceKeys.WHATS_NEW_DIALOG_SHOWN_V156,
                true).apply()
    }

    /**
     * Kept apart from PREF_KEY_CURRENT_USER_PRODUCT and not removed by clearUserData;
     * getLastViewedUserProduct returns -1 when unset.
     */
    @JvmStatic
    fun writeLastViewedUserProduct(context: Context?, product: Int) {
        getPreferences(context).edit().putInt(PreferenceKeys.PREF_KEY_LAST_VIEWED_USER_PRODUCT, product).apply()
    }

    @JvmStatic
    fun getLastViewedUserProduct(context: Context?): Int {
        return getPreferences(context).getInt(PreferenceKeys.PREF_KEY_LAST_VIEWED_USER_PRODUCT, -1)
    }

    /**
     * Writes the org-type entry that getCurrentOrgType reads, not PREF_KEY_EDTION; the string
     * edition is stored separately by writeEdition.
     */
    @JvmStatic
    fun writeCurrentEdition(context: Context?, value: Int) {
        return getPreferences(context).edit().putInt(PreferenceKeys.PREF_KEY_CURRENT_ORG_TYPE, value).apply()
    }

    @JvmStatic
    fun getEdition(
            context: Context?): String? {
        return getPreferences(context).getString(PreferenceKeys.PREF_KEY_EDTION, null)
    }

    /**
     * A null value removes the entry, so getCurrentOrgId returns null afterwards.
     */
    @JvmStatic
    fun writeCurrentOrgId(
            context: Context?, value: String?) {
        return getPreferences(context).edit().putString(PreferenceKeys.PREF_KEY_CURRENT_ORG_ID, value)
                .apply()
    }

    /**
     * Null when unset; clearUserData removes this entry but clearAllWdOrgDetails keeps it.
     */
    @JvmStatic
    fun getMemberId(
            context: Context?): String? {
        return getPreferences(context).getString(PreferenceKeys.PREF_KEY_MEMBER_ID, null)
    }

    @JvmStatic
    fun writeMemberId(
            context: Context?, memberId: String) {
        return getPreferences(context).edit().putString(PreferenceKeys.PREF_KEY_MEMBER_ID, memberId)
                .apply()
    }

    @JvmStatic
    fun writeEnterprisePlusMemberId(
            context: Context?, id: String?) {
        return getPreferences(context).edit()
                .putString(PreferenceKeys.PREF_KEY_ENTERPRISE_PLUS_MEMBERID, id).apply()
    }

    @JvmStatic
    fun writePrivateSpaceId(
            context: Context?, id: String?) {
        return getPreferences(context).edit().putString(PreferenceKeys.PREF_KEY_PRIVATE_SPACE_ID
                , id).apply()
    }

    @JvmStatic
    fun getUserProducts(context: Context?): Int {
        return getPreferences(context).getInt(PreferenceKeys.PREF_KEY_USER_PRODUCTS, -1)
    }

    @JvmStatic
    fun getPrivateSpaceId(context: Context?): String? {
        return getPreferences(context).getString(PreferenceKeys.PREF_KEY_PRIVATE_SPACE_ID, null)
    }

    /**
     * Logs the value under TAG, then writes under the same object lock as
     * writeCurrentUserProducts.
     */
    @JvmStatic
    @Synchronized
    fun writeUserProducts(context: Context?, value: Int) {
        ZSLogger.LOGD(TAG, "writeUserProducts writing userproducts $value")
        getPreferences(context)!!.edit().putInt(PreferenceKeys.PREF_KEY_USER_PRODUCTS, value).apply()
    }

    /**
     * Comparing with true turns the nullable result of the safe call into a plain Boolean, false
     * when the flag is missing.
     */
    fun isRootedMessageShown(context: Context?): Boolean {
        return getPreferences(context)?.getBoolean(ZSheetConstants.ROOTED_MESSAGE_SHOWN, false) == true
    }

    @JvmStatic
    fun setRootedMessageShown(context: Context?, isShown: Boolean){
        getPreferences(context)?.edit()?.putBoolean(ZSheetConstants.ROOTED_MESSAGE_SHOWN, isShown)?.apply()
    }

    /**
     * The default is the current version code from ClientUtilR.getVersionCode, so before
     * writeLastUpdatedVersion runs this reports the running version. The store is read twice, once
     * for the log line and once for the result, and a null context throws NullPointerException.
     */
    @JvmStatic
    fun getLastUpdatedVersion(context: Context?): Int{
        ZSLogger.LOGD(TAG, getPreferences(context)!!.getInt(ZSheetConstants.LAST_UPDATED_VERSION, ClientUtilR.getVersionCode(context!!)).toString())
        return getPreferences(context)!!.getInt(ZSheetConstants.LAST_UPDATED_VERSION, ClientUtilR.getVersionCode(context!!))
    }

    @JvmStatic
    fun writeLastUpdatedVersion(context: Context?, currentVersion: Int){
        getPreferences(context)!!.edit()?.putInt(ZSheetConstants.LAST_UPDATED_VERSION, currentVersion)?.apply()
    }

    @JvmStatic
    fun isMarkAsFinalReleased(context: Context): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_IS_MARK_AS_FINAL_RELEASED, false)
    }

    @JvmStatic
    fun setMarkAsFinalReleaseStatus(context: Context, status: Boolean) {
        getPreferences(context).edit().putBoolean(PreferenceKeys.PREF_KEY_IS_MARK_AS_FINAL_RELEASED, status).apply()
    }

    @JvmStatic
    fun isAppLockPaused(context: Context?): Boolean {
        return getPreferences(context).getBoolean(PreferenceKeys.PREF_KEY_IS_APP_LOCK_PAUSED, false)
    }

    @JvmStatic
    fun setAppLockPaused(context: Context?, isPaused: Boolean) {
        getPreferences(context).edit().putBoolean(PreferenceKeys.PREF_KEY_IS_APP_LOCK_PAUSED, isPaused).apply()
    }

    // Falls back to the default preferences when the encrypted ones could not be created
    @JvmStatic
    fun getPreferences(context: Context?): SharedPreferences {
        // context must be non-null: the !! throws NullPointerException before any read or write,
        // which every method taking Context? inherits. The context passed on the very first call
        // is the one used to build and migrate the cached store.
        encryptSharedPreferences(context!!)
        return zsPreferences ?: PreferenceManager.getDefaultSharedPreferences(context)
    }

    @JvmStatic
    fun setIsUserSignedIn(context: Context?, value: Boolean) {
        getPreferences(context)!!.edit()?.putBoolean(PreferenceKeys.PREF_KEY_USER_LOGIN_STATE, value)
                ?.apply()
    }

    @JvmStatic
    fun setIsDeviceSpreadsheetShown(context: Context?, value: Boolean) {
        getPreferences(context)!!.edit()?.putBoolean(PreferenceKeys.SHOW_DEVICE_SPREADSHEET, value)
                ?.apply()
    }

    /**
     * Stores the string edition read by getEdition; neither clearUserData nor clearAllWdOrgDetails
     * removes it.
     */
    @JvmStatic
    fun writeEdition(context: Context?, value: String?) {
        getPreferences(context)!!.edit()?.putString(PreferenceKeys.PREF_KEY_EDTION, value)
                ?.apply()
    }

    @JvmStatic
    fun fabDiscovered(context: Context?): Boolean {
        return getPreferences(context)!!.getBoolean(PreferenceKeys.PREF_KEY_DISCOVERED_FAB, false)
    }

    @JvmStatic
    fun setStaticFilesVersion(context: Context?, value: String?){
        getPreferences(context)!!.edit()?.putString(PreferenceKeys.CHART_FILES_VERSION,value)
                ?.apply()
    }

    @JvmStatic
    fun getStaticFilesVersion(context: Context?) : String? {
        return getPreferences(context)!!.getString(PreferenceKeys.CHART_FILES_VERSION, null)
    }

    /**
     * Removes the token, installation id and registration flag in one committed edit;
     * NOTIFICATION_DATA_ENABLE_CLICKED is left as is.
     */
    @JvmStatic
    fun cleanNotificationData(context: Context?){
        val editor: SharedPreferences.Editor? = getPreferences(context).edit()
        editor?.remove(PreferenceKeys.FCM_TOKEN)
        editor?.remove(PreferenceKeys.ACS_INSTALLATION_ID)
        editor?.remove(PreferenceKeys.APP_REGISTERED_FOR_NOTIFICATION)
        editor?.commit()
    }

    @JvmStatic
    fun getNotificationDataEnabled(context: Context): Boolean {
        return getPreferences(context)!!.getBoolean(PreferenceKeys.NOTIFICATION_DATA_ENABLE_CLICKED, false)
    }

    @JvmStatic
    fun setNotificationDataEnabled(context: Context, enabled: Boolean){
        getPreferences(context)!!.edit()?.putBoolean(PreferenceKeys.NOTIFICATION_DATA_ENABLE_CLICKED, enabled)?.apply()
    }

    @JvmStatic
    fun setLastCheckedUpdateVersion(context: Context?, updateVersion: Int) {
        getPreferences(context).edit().putInt(PreferenceKeys.LAST_CHECKED_UPDATE_VERSION,
                updateVersion).apply()
    }

    /**
     * Like getLastUpdatedVersion, falls back to the running version code when nothing is stored,
     * so a fresh install reads its own version.
     */
    @JvmStatic
    fun getLastCheckedUpdateVersion(context: Context?): Int {
        return getPreferences(context).getInt(PreferenceKeys.LAST_CHECKED_UPDATE_VERSION,
                ClientUtilR.getVersionCode(context!!))
    }

    // Stored appearance: 0 = dark, 1 = light, 2 = follow the system setting
    @JvmStatic
    fun isInDarkMode(context: Context?): Boolean {
        // An unset appearance (-1) or any value other than 0, 1 or 2 counts as light.
        return when(getPreferences(context).getInt(PreferenceKeys.APPEARANCE, -1)){
            0 -> true
            1 -> false
            2 -> {
                // Keeps only the night bits of uiMode: for uiMode 0x21, 0x21 and 0x30 gives 0x20,
                // UI_MODE_NIGHT_YES, so dark. UI_MODE_NIGHT_UNDEFINED falls to the else branch and
                // reads as light, and a null context here throws at the !!.
                val nightModeFlags: Int = context?.resources?.configuration?.uiMode!! and Configuration.UI_MODE_NIGHT_MASK
                when (nightModeFlags) {
                    Configuration.UI_MODE_NIGHT_YES -> true
                    Configuration.UI_MODE_NIGHT_NO -> false
                    else -> false
                }
            }
            else -> false
        }
    }

    /**
     * Log tag for the ZSLogger.LOGD calls in writeUserProducts and getLastUpdatedVersion.
     */
    private const val TAG = "PreferencesUtil"

}
