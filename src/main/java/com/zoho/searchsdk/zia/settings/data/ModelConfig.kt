package com.zoho.searchsdk.zia.settings.data

/** The model the assistant answers with and the models the server offers; empty when none is set. */
data class ModelConfig(
    val selectedModel: String = "",
    val availableModels: List<String> = emptyList()
)
