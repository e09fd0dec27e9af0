/*
 * Renders the model-choice settings card from the current UI state. It reads the model block of
 * the settings and shows one of two things: a notice that no model is set, or a radio list of
 * model ids whose labels come from the catalog. A tap passes the chosen id to onModelSelected. The
 * section holds no selection of its own, so the choice only changes once the caller writes it back
 * into the state passed in.
 */
package com.zoho.searchsdk.zia.settings.compose.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zoho.searchsdk.R
import com.zoho.searchsdk.zia.settings.ZiaSettingsUiState
import com.zoho.searchsdk.zia.settings.data.ZiaSettingsCatalog

@Composable
internal fun ZiaModelSection(
    state: ZiaSettingsUiState,
    onModelSelected: (String) -> Unit,
) {
    val model = state.settings.model

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SettingsCard {
            Column {
                SectionTitle(
                    title = stringResource(R.string.searchsdk_zia_settings_model_card_title),
                )

                // An empty list shows the unset notice instead of options, so nothing can be
                // selected until the state supplies at least one model.
                if (model.availableModels.isEmpty()) {
                    Text(
                        text = stringResource(R.string.searchsdk_zia_settings_model_llm_unset),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                } else {
                    // Options and the selected value are raw ids. labelFor turns each id into
                    // display text, so a catalog gap shows the id itself rather than dropping the
                    // option.
                    RadioChoiceBlock(
                        title = stringResource(R.string.searchsdk_zia_settings_model_llm_title),
                        subtitle = stringResource(R.string.searchsdk_zia_settings_model_llm_subtitle),
                        options = model.availableModels,
                        selected = model.selectedModel,
                        onSelected = onModelSelected,
                        labelFor = ::modelLabelFor,
                    )
                }
            }
        }
    }
}

// Falls back to the raw model id when the catalog has no label for it.
private fun modelLabelFor(id: String): String = ZiaSettingsCatalog.modelLabel(id) ?: id
