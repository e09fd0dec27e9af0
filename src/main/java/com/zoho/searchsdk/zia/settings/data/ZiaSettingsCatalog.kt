/*
 * Checks setting values against fixed lists and maps model slugs to display labels, while the
 * supported services come from the SDK on each call. Tone, detail and style checks compare
 * exactly, but model checks lowercase the input first, so "Claude" passes while "Friendly" fails.
 */
package com.zoho.searchsdk.zia.settings.data

import com.zoho.searchsdk.ZohoOneSearchSDK

/**
 * Catalog of setting values the SDK recognises.
 */
object ZiaSettingsCatalog {
    val SUPPORTED_TONES = listOf("neutral", "friendly", "professional", "casual")

    val SUPPORTED_DETAIL_LEVELS = listOf("concise", "balanced", "detailed")

    val SUPPORTED_STYLES = listOf("direct", "conversational", "analytical")

    /** Model slugs mapped to their display labels. */
    val MODEL_LABELS = mapOf(
        "openai" to "OpenAI",
        "qwen3" to "Qwen 3",
        "qwen" to "Qwen",
        "gemini" to "Gemini",
        "claude" to "Claude",
        "llama" to "Llama"
    )

    fun isSupportedTone(tone: String?): Boolean =
        !tone.isNullOrEmpty() && tone in SUPPORTED_TONES

    fun isSupportedDetailLevel(detail: String?): Boolean =
        !detail.isNullOrEmpty() && detail in SUPPORTED_DETAIL_LEVELS

    fun isSupportedStyle(style: String?): Boolean =
        !style.isNullOrEmpty() && style in SUPPORTED_STYLES

    /**
     * Because of the lowercasing, "QWEN3" matches the "qwen3" key, the same key that modelLabel
     * finds.
     */
    fun isSupportedModel(model: String?): Boolean =
        !model.isNullOrEmpty() && model.lowercase() in MODEL_LABELS

    /** Case-insensitive label lookup; returns null for unknown slugs. */
    fun modelLabel(model: String): String? =
        MODEL_LABELS[model.lowercase()]

    /**
     * Nothing is cached, so each call asks ZohoOneSearchSDK again.
     */
    fun supportedServices(): List<String> = ZohoOneSearchSDK.getAppSupportedServiceList()
}
