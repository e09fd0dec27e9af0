/*
 * Builds the settings endpoint URLs, fetches the getAllConfig and getAccountsData responses
 * through OAuthRequestClient, and parses them into a ZiaSettingsState or a sorted list of
 * ZiaServiceAccount. Parsing is lenient: a missing node, a missing key or a value that
 * ZiaSettingsCatalog rejects falls back to the default of the target config class, so a partial
 * response still yields a full state. Every write helper builds a small JSON payload and sends it
 * through updateSettings, which posts it with action, group and URL-encoded settings parameters.
 * Results reach the caller only through the callback interfaces. An empty body or a malformed body
 * is logged and reported as onFailure.
 */
package com.zoho.searchsdk.zia.settings.data

import app.search.util.ServerUrls
import com.zoho.search.android.client.networks.NetworkRequestCallBack
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger
import com.zoho.searchsdk.data.DBQueryUtil
import network.ErrorDetails
import network.OAuthRequestClient
import network.ParamRequests
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Reads and writes Zia conversational-settings state.
 */
internal object ZiaSettingsRepository {

    /**
     * All three URL builders share this base path. The read actions are appended as query strings,
     * while the update URL is the base alone.
     */
    private const val SETTINGS_BASE_PATH = "/askzia/v1/settings"
    private const val ACTION_GET_ACCOUNTS = "?action=getAccountsData"
    private const val ACTION_UPDATE_SETTINGS = "updateSettings"
    private const val ACTION_GET_ALL = "?action=getAllConfig"

    /**
     * The service name is URL-encoded so spaces or '&' cannot break the query. For example, "mail"
     * yields "<server>/askzia/v1/settings?action=getAccountsData&service=mail".
     */
    fun buildAccountsDataUrl(serviceName: String): String =
        ServerUrls.getSearchServerUrl() + SETTINGS_BASE_PATH + ACTION_GET_ACCOUNTS + "&service=" + URLEncoder.encode(serviceName, "UTF-8")

    fun buildSettingsUrl(): String = ServerUrls.getSearchServerUrl() + SETTINGS_BASE_PATH + ACTION_GET_ALL

    /**
     * No action query here, because updateSettings sends action as a request parameter instead.
     */
    fun buildSettingsUpdateUrl(): String =
        ServerUrls.getSearchServerUrl() + SETTINGS_BASE_PATH

    // Keys the server expects inside the `apps` settings payload.
    private object SettingsKeys {
        const val SERVICE = "service"
        const val ID = "id"
        const val STATUS = "status"
        const val IS_PRIMARY = "isPrimary"
    }

    /**
     * These names are used both to read userPreferences in the parsers and to build update
     * payloads, so changing one changes both directions.
     */
    object Keys {
        const val SKILLS_ACTIONS = "feature_action"
        const val MODEL_SELECTED = "llm_model"
        const val PERSONALIZATION_TONE = "response_tone"
        const val PERSONALIZATION_DETAIL = "response_detail_level"
        const val PERSONALIZATION_STYLE = "response_style"
        const val SECURITY_FEEDBACK_ANONYMOUS = "feedback_anonymous"
    }

    // Top-level keys on the getAllConfig response.
    private object Root {
        const val USER_PREFERENCES = "userPreferences"
        const val FEATURES_CONFIG = "featuresConfig"
        const val SERVICE_DETAILS = "serviceDetails"
    }

    // Query/form params for the updateSettings call.
    private object Params {
        const val ACTION = "action"
        const val GROUP = "group"
        const val SETTINGS = "settings"
        const val SERVICE = "service"
    }

    // Settings groups sent to `updateSettings`.
    private object Groups {
        const val APPS = "apps"
        const val SKILLS = "skills"
        const val PERSONALIZATION = "personalization"
        const val SECURITY = "security"
        const val MODEL = "model"
    }

    /**
     * Entries that are not objects, or that lack a non-empty id, are skipped. isEnabled defaults
     * to true and isPrimary to false. The display name comes from the local portal lookup, not
     * from the response.
     */
    internal fun parseAccounts(response: JSONObject, service: String): List<ZiaServiceAccount> {
        val dataArray = response.optJSONArray("data") ?: return emptyList()
        val list = arrayListOf<ZiaServiceAccount>()
        for (i in 0 until dataArray.length()) {
            val json = dataArray.optJSONObject(i) ?: continue
            val id = json.optString("id", "")
            if (id.isEmpty()) continue
            // A failed portal lookup falls back to an empty display name.
            val storedDisplayName = runCatching {
                DBQueryUtil.getPortalObject(service, id)?.displayName.orEmpty()
            }.getOrDefault("")
            list.add(
                ZiaServiceAccount(
                    id = id,
                    isEnabled = json.optBoolean("isEnabled", true),
                    isPrimary = json.optBoolean("isPrimary", false),
                    displayName = storedDisplayName
                )
            )
        }
        // Primary accounts come first, then accounts are ordered by display name, using the id
        // when the name is empty. For example, non-primary accounts named "Beta" and "" with id
        // "42" order as "42" before "Beta", since the comparison is plain string order.
        return list.sortedWith(compareByDescending<ZiaServiceAccount> { it.isPrimary }
            .thenBy { it.displayName.ifEmpty { it.id } })
    }

    /**
     * Each section is parsed on its own from possibly absent nodes. The featuresConfig "model"
     * child is read twice, once for availability flags and once for the model list.
     */
    internal fun parseSettings(response: JSONObject): ZiaSettingsState {
        val featuresNode = response.optJSONObject(Root.FEATURES_CONFIG)
        val features = parseFeatures(featuresNode)
        val userPrefs = response.optJSONObject(Root.USER_PREFERENCES)
        return ZiaSettingsState(
            manageApps = parseManageApps(response.optJSONObject(Root.SERVICE_DETAILS)),
            personalization = parsePersonalization(userPrefs),
            skills = SkillsConfig(actionsEnabled = userPrefs?.optBooleanString(Keys.SKILLS_ACTIONS, true) ?: true),
            model = parseModel(userPrefs, featuresNode?.optJSONObject(Groups.MODEL)),
            security = parseSecurity(userPrefs),
            features = features,
        )
    }

    /**
     * Each flag keeps the ZiaFeaturesConfig() default when its group or key is missing. Both
     * customInstructions and setPrimaryAccAllowed are read from the apps group.
     */
    private fun parseFeatures(featuresNode: JSONObject?): ZiaFeaturesConfig {
        val fallback = ZiaFeaturesConfig()
        if (featuresNode == null) return fallback
        val personalization = featuresNode.optJSONObject(Groups.PERSONALIZATION)
        val skills = featuresNode.optJSONObject(Groups.SKILLS)
        val security = featuresNode.optJSONObject(Groups.SECURITY)
        val model = featuresNode.optJSONObject(Groups.MODEL)
        val apps = featuresNode.optJSONObject(Groups.APPS)
        return ZiaFeaturesConfig(
            personalizationAvailable = personalization?.optBoolean(
                "responseCustomization", fallback.personalizationAvailable
            ) ?: fallback.personalizationAvailable,
            customInstructionsAvailable = apps?.optBoolean(
                "customInstructions", fallback.customInstructionsAvailable
            ) ?: fallback.customInstructionsAvailable,
            skillsActionsAvailable = skills?.optBoolean(
                "action", fallback.skillsActionsAvailable
            ) ?: fallback.skillsActionsAvailable,
            modelSelectionAvailable = model?.optBoolean(
                "modelSelection", fallback.modelSelectionAvailable
            ) ?: fallback.modelSelectionAvailable,
            feedbackSharingAvailable = security?.optBoolean(
                "feedbackSharing", fallback.feedbackSharingAvailable
            ) ?: fallback.feedbackSharingAvailable,
            setPrimaryAccountAllowed = apps?.optBoolean(
                "setPrimaryAccAllowed", fallback.setPrimaryAccountAllowed
            ) ?: fallback.setPrimaryAccountAllowed,
        )
    }

    /**
     * Only service keys that the catalog supports are kept, and a non-object value is dropped.
     * isEnabled defaults to true. Sorting by service name gives a stable order whatever the JSON
     * key order.
     */
    private fun parseManageApps(serviceDetails: JSONObject?): ManageAppsConfig {
        if (serviceDetails == null) return ManageAppsConfig()
        val supported = ZiaSettingsCatalog.supportedServices()
        val apps = serviceDetails.keys().asSequence()
            .filter { it in supported }
            .mapNotNull { service ->
                val node = serviceDetails.optJSONObject(service) ?: return@mapNotNull null
                ZiaAppEntry(service, node.optBoolean("isEnabled", true))
            }
            .sortedBy { it.serviceName }
            .toList()
        return ManageAppsConfig(apps = apps)
    }

    /**
     * Non-empty ids are collected in server order and then filtered through the catalog. A missing
     * model node or array gives an empty list.
     */
    private fun parseModel(userPrefs: JSONObject?, modelNode: JSONObject?): ModelConfig {
        val available = buildList {
            val arr = modelNode?.optJSONArray("availableModels") ?: return@buildList
            for (i in 0 until arr.length()) {
                val id = arr.optString(i)
                if (id.isNotEmpty()) add(id)
            }
        }.filter { ZiaSettingsCatalog.isSupportedModel(it) }

        // An unsupported or missing selection becomes "". The selection is not checked against
        // availableModels, so it may name a model absent from that list.
        val rawSelected = userPrefs?.optString(Keys.MODEL_SELECTED, "").orEmpty()
        val selected = rawSelected.takeIf { ZiaSettingsCatalog.isSupportedModel(it) }.orEmpty()

        return ModelConfig(
            selectedModel = selected,
            availableModels = available,
        )
    }

    /**
     * Tone, detail level and style are each validated separately. A missing or unsupported value
     * is replaced by the PersonalizationConfig() default for that field only.
     */
    private fun parsePersonalization(userPrefs: JSONObject?): PersonalizationConfig {
        val fallback = PersonalizationConfig()
        if (userPrefs == null) return fallback
        return PersonalizationConfig(
            tone = userPrefs.optString(Keys.PERSONALIZATION_TONE, fallback.tone)
                .takeIf { ZiaSettingsCatalog.isSupportedTone(it) } ?: fallback.tone,
            detailLevel = userPrefs.optString(Keys.PERSONALIZATION_DETAIL, fallback.detailLevel)
                .takeIf { ZiaSettingsCatalog.isSupportedDetailLevel(it) } ?: fallback.detailLevel,
            style = userPrefs.optString(Keys.PERSONALIZATION_STYLE, fallback.style)
                .takeIf { ZiaSettingsCatalog.isSupportedStyle(it) } ?: fallback.style,
        )
    }

    /**
     * A missing key or missing userPreferences reads as false, which maps to WITH_IDENTITY.
     */
    private fun parseSecurity(userPrefs: JSONObject?): SecurityConfig {
        val anonymous = userPrefs?.optBooleanString(Keys.SECURITY_FEEDBACK_ANONYMOUS, false) ?: false
        return SecurityConfig(
            feedbackSharing = if (anonymous) FeedbackSharing.ANONYMIZED else FeedbackSharing.WITH_IDENTITY
        )
    }

    // Server mixes "true"/"false" strings and proper booleans — handle both.
    private fun JSONObject.optBooleanString(key: String, default: Boolean): Boolean {
        // The has() check keeps an absent key at the caller's default instead of letting optString
        // supply "".
        if (!has(key)) return default
        val rawString = optString(key, "")
        return when {
            // The comparison is case-insensitive and exact, so "TRUE" gives true and "yes" gives
            // false. A stored JSON boolean is rendered by optString as "true" or "false" and takes
            // this same branch.
            rawString.isNotEmpty() -> rawString.equals("true", ignoreCase = true)
            else -> optBoolean(key, default)
        }
    }

    /**
     * Fetches the Zia settings tree from `getAllConfig`.
     */
    fun fetchSettings(callback: ZiaSettingsFetchCallback) {
        OAuthRequestClient().fetch(
            buildSettingsUrl(),
            "ziaSettings",
            object : NetworkRequestCallBack {
                override fun onFailure(networkRequestError: ErrorDetails?) {
                    callback.onFailure()
                }

                override fun onSuccess(result: String?) {
                    // A null or empty body counts as failure before parsing. Any exception from
                    // JSON construction or parseSettings is logged non-fatally and also reported
                    // as failure, so the callback receives exactly one outcome.
                    if (result.isNullOrEmpty()) { callback.onFailure(); return }
                    try {
                        val response = JSONObject(result)
                        callback.onSuccess(parseSettings(response))
                    } catch (e: Exception) {
                        ExceptionLogger.logNonFatalException(e, "Zia: malformed settings response")
                        callback.onFailure()
                    }
                }
            }
        )
    }

    /**
     * The requested serviceName is passed back with the parsed list so the receiver can tell which
     * service the accounts belong to.
     */
    fun fetchAccounts(serviceName: String, callback: ZiaServiceAccountsFetchCallback) {
        val url = buildAccountsDataUrl(serviceName)
        OAuthRequestClient().fetch(url, "ziaAccounts", object : NetworkRequestCallBack {
            override fun onFailure(networkRequestError: ErrorDetails?) {
                callback.onFailure()
            }

            override fun onSuccess(result: String?) {
                if (result.isNullOrEmpty()) { callback.onFailure(); return }
                try {
                    val parsed = parseAccounts(JSONObject(result), serviceName)
                    callback.onSuccess(serviceName, parsed)
                } catch (e: Exception) {
                    ExceptionLogger.logNonFatalException(e, "Zia: malformed accounts response")
                    callback.onFailure()
                }
            }
        })
    }

    /**
     * An app-level toggle carries service and status but no id. updateAccountEnabled adds an id to
     * the same apps group to target one account.
     */
    fun toggleApp(serviceName: String, enabled: Boolean, callback: ZiaSettingsUpdateCallback) {
        val settings = JSONObject().apply {
            put(SettingsKeys.SERVICE, serviceName)
            put(SettingsKeys.STATUS, enabled)
        }
        updateSettings(Groups.APPS, settings, callback)
    }

    fun updateAccountEnabled(serviceName: String, accountId: String, enabled: Boolean, callback: ZiaSettingsUpdateCallback) {
        val settings = JSONObject().apply {
            put(SettingsKeys.SERVICE, serviceName)
            put(SettingsKeys.ID, accountId)
            put(SettingsKeys.STATUS, enabled)
        }
        updateSettings(Groups.APPS, settings, callback)
    }

    /**
     * isPrimary is only ever sent as true, and the payload carries no status field.
     */
    fun setPrimaryAccount(serviceName: String, accountId: String, callback: ZiaSettingsUpdateCallback) {
        val settings = JSONObject().apply {
            put(SettingsKeys.SERVICE, serviceName)
            put(SettingsKeys.ID, accountId)
            put(SettingsKeys.IS_PRIMARY, true)
        }
        updateSettings(Groups.APPS, settings, callback)
    }

    /**
     * The payload key is the same feature_action key that parseSettings reads back from
     * userPreferences.
     */
    fun updateSkillsActionsEnabled(enabled: Boolean, callback: ZiaSettingsUpdateCallback) {
        val settings = JSONObject().apply {
            put(Keys.SKILLS_ACTIONS, enabled)
        }
        updateSettings(Groups.SKILLS, settings, callback)
    }

    /**
     * Generic updater: posts the URL-encoded `settings` for the given `group`.
     */
    @Throws(UnsupportedEncodingException::class)
    fun updateSettings(group: String, settings: JSONObject, callback: ZiaSettingsUpdateCallback) {
        val url = buildSettingsUpdateUrl()
        val params = HashMap<String, String>().apply {
            put(Params.ACTION, ACTION_UPDATE_SETTINGS)
            put(Params.GROUP, group)
            // The settings JSON is serialized and then URL-encoded. For example, {"llm_model":"x"}
            // becomes %7B%22llm_model%22%3A%22x%22%7D.
            put(Params.SETTINGS, URLEncoder.encode(settings.toString(), "UTF-8"))
        }
        ParamRequests.fetchStringWithParams(url, params, object : NetworkRequestCallBack {
            override fun onFailure(networkRequestError: ErrorDetails?) {
                // The error message may be null when no error details arrive.
                callback.onFailure(errorDescription = networkRequestError?.message)
            }

            override fun onSuccess(result: String?) {
                // The response body is ignored, so any call that reaches onSuccess is reported as
                // a successful update.
                callback.onSuccess()
            }
        })
    }

    /**
     * The model id is sent as given. parseModel only filters unsupported ids when they are read
     * back.
     */
    fun updateSelectedModel(modelId: String, callback: ZiaSettingsUpdateCallback) {
        val settings = JSONObject().apply {
            put(Keys.MODEL_SELECTED, modelId)
        }
        updateSettings(Groups.MODEL, settings, callback)
    }

    /**
     * Both key and value are sent unchecked, under the personalization group. On read,
     * parsePersonalization only honours the three personalization Keys and catalog-approved
     * values.
     */
    fun updatePersonalization(serverKey: String, value: String, callback: ZiaSettingsUpdateCallback) {
        val settings = JSONObject().apply { put(serverKey, value) }
        updateSettings(Groups.PERSONALIZATION, settings, callback)
    }

    /**
     * On read, true maps to FeedbackSharing.ANONYMIZED and false to WITH_IDENTITY.
     */
    fun updateFeedbackAnonymous(anonymous: Boolean, callback: ZiaSettingsUpdateCallback) {
        val settings = JSONObject().apply { put(Keys.SECURITY_FEEDBACK_ANONYMOUS, anonymous) }
        updateSettings(Groups.SECURITY, settings, callback)
    }
}
