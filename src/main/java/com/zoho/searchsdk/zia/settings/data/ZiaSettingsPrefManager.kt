/*
 * Persists a settings state as one JSON string in preferences and restores it, under a key that
 * carries the current user's suffix. saveSettings runs each section through an encode helper into
 * a nested object, and getCachedSettings reads the same key back through decodeSettings. Each
 * decoder fills its fields from stored values and falls back to the matching part of a fresh
 * ZiaSettingsState. Both directions share the Cache key names, so a rename on one side alone makes
 * the stored values fall back to defaults. A missing, empty or unparsable snapshot yields the
 * default state instead of an error.
 */
package com.zoho.searchsdk.zia.settings.data

import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.data.ZOSPrefManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Namespaced access to the persisted settings snapshot, keyed per current user.
 */
@StabilityInferred(parameters = 0)
class ZiaSettingsPrefManager {
    /**
     * The application context is fetched once, when this manager is constructed, and reused for
     * every read and write.
     */
    private val prefManager = ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext())

    /**
     * Returns a fresh default state in three cases: no stored string, an empty string, or an
     * exception while parsing or decoding, such as the JSONException thrown by the JSONObject
     * constructor on malformed text.
     */
    fun getCachedSettings(): ZiaSettingsState {
        val json = prefManager.getString(KEY_SETTINGS_JSON + userSuffix(), null) ?: return ZiaSettingsState()
        if (json.isEmpty()) return ZiaSettingsState()
        return try { decodeSettings(JSONObject(json)) } catch (_: Exception) { ZiaSettingsState() }
    }

    /**
     * Replaces the whole snapshot for the current user; nothing is merged with what was stored
     * before.
     */
    fun saveSettings(state: ZiaSettingsState) {
        prefManager.putString(KEY_SETTINGS_JSON + userSuffix(), encodeSettings(state).toString())
    }

    /**
     * Read on every call, so a change of current user between calls switches which snapshot is
     * read or written; with no suffix the key is the bare prefix.
     */
    private fun userSuffix(): String =
        prefManager.getEncryptedCurrentUserKeySuffix() ?: ""

    private fun encodeSettings(state: ZiaSettingsState): JSONObject {
        return JSONObject()
            .put(Cache.MANAGE_APPS, encodeManageApps(state.manageApps))
            .put(Cache.PERSONALIZATION, encodePersonalization(state.personalization))
            .put(Cache.SKILLS, JSONObject().put(Cache.SKILLS_ACTIONS_ENABLED, state.skills.actionsEnabled))
            .put(Cache.MODEL, encodeModel(state.model))
            .put(Cache.SECURITY, encodeSecurity(state.security))
            .put(Cache.FEATURES, encodeFeatures(state.features))
    }

    /**
     * Keeps list order, writing each entry as an object with its service name and enabled flag.
     */
    private fun encodeManageApps(config: ManageAppsConfig): JSONObject {
        val apps = JSONArray()
        for (entry in config.apps) {
            apps.put(
                JSONObject()
                    .put(Cache.APP_SERVICE, entry.serviceName)
                    .put(Cache.APP_ENABLED, entry.isEnabled),
            )
        }
        return JSONObject().put(Cache.APPS, apps)
    }

    private fun encodePersonalization(config: PersonalizationConfig): JSONObject {
        return JSONObject()
            .put(Cache.TONE, config.tone)
            .put(Cache.TONE_OPTIONS, JSONArray(config.toneOptions))
            .put(Cache.DETAIL_LEVEL, config.detailLevel)
            .put(Cache.DETAIL_OPTIONS, JSONArray(config.detailOptions))
            .put(Cache.STYLE, config.style)
            .put(Cache.STYLE_OPTIONS, JSONArray(config.styleOptions))
    }

    private fun encodeModel(config: ModelConfig): JSONObject {
        return JSONObject()
            .put(Cache.MODEL_SELECTED, config.selectedModel)
            .put(Cache.MODEL_AVAILABLE, JSONArray(config.availableModels))
    }

    /**
     * Feedback sharing is stored as a single flag: true only for ANONYMIZED, so any other value is
     * written as false and later decoded as WITH_IDENTITY.
     */
    private fun encodeSecurity(config: SecurityConfig): JSONObject {
        return JSONObject()
            .put(Cache.PRIVACY_POLICY_URL, config.privacyPolicyUrl)
            .put(Cache.TERMS_OF_USE_URL, config.termsOfUseUrl)
            .put(Cache.FEEDBACK_ANONYMOUS, config.feedbackSharing == FeedbackSharing.ANONYMIZED)
    }

    private fun encodeFeatures(config: ZiaFeaturesConfig): JSONObject {
        return JSONObject()
            .put(Cache.FEAT_PERSONALIZATION, config.personalizationAvailable)
            .put(Cache.FEAT_SKILLS, config.skillsActionsAvailable)
            .put(Cache.FEAT_MODEL, config.modelSelectionAvailable)
            .put(Cache.FEAT_FEEDBACK_SHARING, config.feedbackSharingAvailable)
            .put(Cache.FEAT_CUSTOM_INSTRUCTIONS, config.customInstructionsAvailable)
            .put(Cache.FEAT_PRIMARY_ACCOUNT, config.setPrimaryAccountAllowed)
    }

    /**
     * Defaults are built once and handed to each section decoder; manage apps is the exception,
     * since decodeManageApps builds its own empty config when the section is absent.
     */
    private fun decodeSettings(json: JSONObject): ZiaSettingsState {
        val defaults = ZiaSettingsState()
        // For the skills flag there are two fallbacks: the elvis default covers a missing skills
        // object, and optBoolean's default covers a missing key inside it.
        return ZiaSettingsState(
            manageApps = decodeManageApps(json.optJSONObject(Cache.MANAGE_APPS)),
            personalization = decodePersonalization(
                json.optJSONObject(Cache.PERSONALIZATION),
                defaults.personalization,
            ),
            skills = SkillsConfig(
                json.optJSONObject(Cache.SKILLS)
                    ?.optBoolean(Cache.SKILLS_ACTIONS_ENABLED, defaults.skills.actionsEnabled)
                    ?: defaults.skills.actionsEnabled,
            ),
            model = decodeModel(json.optJSONObject(Cache.MODEL), defaults.model),
            security = decodeSecurity(json.optJSONObject(Cache.SECURITY), defaults.security),
            features = decodeFeatures(json.optJSONObject(Cache.FEATURES), defaults.features),
        )
    }

    /**
     * Returns an empty config when the section or its apps array is missing.
     */
    private fun decodeManageApps(json: JSONObject?): ManageAppsConfig {
        val arr = json?.optJSONArray(Cache.APPS) ?: return ManageAppsConfig()
        val apps = mutableListOf<ZiaAppEntry>()
        for (i in 0 until arr.length()) {
            // Array items that are not objects are skipped rather than failing the whole decode.
            val obj = arr.optJSONObject(i) ?: continue
            // optString gives an empty string for a missing key, so entries without a service name
            // are dropped; a missing enabled flag counts as true, e.g. {"service":"x"} decodes to
            // enabled.
            val service = obj.optString(Cache.APP_SERVICE)?.takeIf { it.isNotEmpty() } ?: continue
            apps.add(ZiaAppEntry(service, obj.optBoolean(Cache.APP_ENABLED, true)))
        }
        return ManageAppsConfig(apps)
    }

    private fun decodePersonalization(json: JSONObject?, defaults: PersonalizationConfig): PersonalizationConfig {
        if (json == null) return defaults
        return PersonalizationConfig(
            tone = json.optString(Cache.TONE, defaults.tone),
            toneOptions = decodeStringList(json.optJSONArray(Cache.TONE_OPTIONS), defaults.toneOptions),
            detailLevel = json.optString(Cache.DETAIL_LEVEL, defaults.detailLevel),
            detailOptions = decodeStringList(json.optJSONArray(Cache.DETAIL_OPTIONS), defaults.detailOptions),
            style = json.optString(Cache.STYLE, defaults.style),
            styleOptions = decodeStringList(json.optJSONArray(Cache.STYLE_OPTIONS), defaults.styleOptions),
        )
    }

    private fun decodeModel(json: JSONObject?, defaults: ModelConfig): ModelConfig {
        if (json == null) return defaults
        return ModelConfig(
            selectedModel = json.optString(Cache.MODEL_SELECTED, defaults.selectedModel),
            availableModels = decodeStringList(json.optJSONArray(Cache.MODEL_AVAILABLE), defaults.availableModels),
        )
    }

    private fun decodeSecurity(json: JSONObject?, defaults: SecurityConfig): SecurityConfig {
        if (json == null) return defaults
        // A missing flag reads as false, giving WITH_IDENTITY rather than whatever the default
        // SecurityConfig holds; an absent security object, by contrast, returns the defaults
        // whole.
        val anonymous = json.optBoolean(Cache.FEEDBACK_ANONYMOUS, false)
        return SecurityConfig(
            privacyPolicyUrl = json.optString(Cache.PRIVACY_POLICY_URL, defaults.privacyPolicyUrl),
            termsOfUseUrl = json.optString(Cache.TERMS_OF_USE_URL, defaults.termsOfUseUrl),
            feedbackSharing = if (anonymous) FeedbackSharing.ANONYMIZED else FeedbackSharing.WITH_IDENTITY,
        )
    }

    /**
     * Each availability flag falls back on its own, so a snapshot written before a flag existed
     * keeps that flag's default.
     */
    private fun decodeFeatures(json: JSONObject?, defaults: ZiaFeaturesConfig): ZiaFeaturesConfig {
        if (json == null) return defaults
        return ZiaFeaturesConfig(
            personalizationAvailable = json.optBoolean(Cache.FEAT_PERSONALIZATION, defaults.personalizationAvailable),
            skillsActionsAvailable = json.optBoolean(Cache.FEAT_SKILLS, defaults.skillsActionsAvailable),
            modelSelectionAvailable = json.optBoolean(Cache.FEAT_MODEL, defaults.modelSelectionAvailable),
            feedbackSharingAvailable = json.optBoolean(Cache.FEAT_FEEDBACK_SHARING, defaults.feedbackSharingAvailable),
            customInstructionsAvailable = json.optBoolean(Cache.FEAT_CUSTOM_INSTRUCTIONS, defaults.customInstructionsAvailable),
            setPrimaryAccountAllowed = json.optBoolean(Cache.FEAT_PRIMARY_ACCOUNT, defaults.setPrimaryAccountAllowed),
        )
    }

    /**
     * Drops empty strings and falls back when nothing remains: ["", "Formal"] gives ["Formal"],
     * while [] or [""] gives the fallback list, so a decoded option list is never empty unless the
     * fallback is.
     */
    private fun decodeStringList(arr: JSONArray?, fallback: List<String>): List<String> {
        if (arr == null) return fallback
        val list = mutableListOf<String>()
        for (i in 0 until arr.length()) {
            arr.optString(i)?.takeIf { it.isNotEmpty() }?.let(list::add)
        }
        return if (list.isEmpty()) fallback else list
    }

    /**
     * These names form the stored schema; changing one means older snapshots no longer supply that
     * field and it falls back to its default.
     */
    private object Cache {
        const val MANAGE_APPS = "manage_apps"
        const val APPS = "apps"
        const val APP_SERVICE = "service"
        const val APP_ENABLED = "enabled"
        const val PERSONALIZATION = "personalization"
        const val TONE = "tone"
        const val TONE_OPTIONS = "tone_options"
        const val DETAIL_LEVEL = "detail_level"
        const val DETAIL_OPTIONS = "detail_options"
        const val STYLE = "style"
        const val STYLE_OPTIONS = "style_options"
        const val SKILLS = "skills"
        const val SKILLS_ACTIONS_ENABLED = "actions_enabled"
        const val MODEL = "model"
        const val MODEL_SELECTED = "selected"
        const val MODEL_AVAILABLE = "available"
        const val SECURITY = "security"
        const val PRIVACY_POLICY_URL = "privacy_policy_url"
        const val TERMS_OF_USE_URL = "terms_of_use_url"
        const val FEEDBACK_ANONYMOUS = "feedback_anonymous"
        const val FEATURES = "features"
        const val FEAT_PERSONALIZATION = "personalization_available"
        const val FEAT_SKILLS = "skills_actions_available"
        const val FEAT_MODEL = "model_selection_available"
        const val FEAT_FEEDBACK_SHARING = "feedback_sharing_available"
        const val FEAT_CUSTOM_INSTRUCTIONS = "custom_instructions_available"
        const val FEAT_PRIMARY_ACCOUNT = "primary_account_allowed"
    }

    companion object {
        /**
         * Prefix of the preference key; the full key is this prefix followed by the user suffix.
         */
        private const val KEY_SETTINGS_JSON = "zia_settings_snapshot_"
    }
}
