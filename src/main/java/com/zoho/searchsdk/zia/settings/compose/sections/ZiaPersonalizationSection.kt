/*
 * Renders the personalization settings card as three stacked radio groups: tone, detail level and
 * style. Each group takes its options list and current value from state.settings.personalization
 * and reports a pick through its own callback, so the three settings change independently. Like
 * the model section, it keeps no selection itself; a choice appears only after the caller updates
 * the state it passes in. The column scrolls vertically so all three groups stay reachable when
 * the screen is short.
 */
package com.zoho.searchsdk.zia.settings.compose.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zoho.searchsdk.R
import com.zoho.searchsdk.zia.settings.ZiaSettingsUiState

@Composable
internal fun ZiaPersonalizationSection(
    state: ZiaSettingsUiState,
    onToneSelected: (String) -> Unit,
    onDetailSelected: (String) -> Unit,
    onStyleSelected: (String) -> Unit,
) {
    // Read once per composition; all three groups below draw both their options and their selected
    // value from this one object.
    val personalization = state.settings.personalization

    // verticalScroll comes before padding, so the 20dp padding sits inside the scrolled content
    // and moves with it rather than framing a fixed viewport.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SettingsCard {
            Column {
                SectionTitle(
                    title = stringResource(R.string.searchsdk_zia_settings_personalization_card_title),
                )

                // Tone passes no labelFor, unlike the model section, so its options are handed
                // over as plain strings.
                RadioChoiceBlock(
                    title = stringResource(R.string.searchsdk_zia_settings_personalization_tone_title),
                    subtitle = stringResource(R.string.searchsdk_zia_settings_personalization_tone_subtitle),
                    options = personalization.toneOptions,
                    selected = personalization.tone,
                    onSelected = onToneSelected,
                )

                // Each pair of groups is split by a 16dp spacer, a faint divider and another 16dp
                // spacer. That gives 32dp of space plus the divider line, drawn in outlineVariant
                // at 40% alpha.
                Spacer(modifier = Modifier.height(16.dp))
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
                Spacer(modifier = Modifier.height(16.dp))

                // The detail-level pick goes to its own callback, so changing it leaves tone and
                // style untouched.
                RadioChoiceBlock(
                    title = stringResource(R.string.searchsdk_zia_settings_personalization_detail_title),
                    subtitle = stringResource(R.string.searchsdk_zia_settings_personalization_detail_subtitle),
                    options = personalization.detailOptions,
                    selected = personalization.detailLevel,
                    onSelected = onDetailSelected,
                )

                Spacer(modifier = Modifier.height(16.dp))
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
                Spacer(modifier = Modifier.height(16.dp))

                // Style is the last group, so no divider follows it and the card ends here.
                RadioChoiceBlock(
                    title = stringResource(R.string.searchsdk_zia_settings_personalization_style_title),
                    subtitle = stringResource(R.string.searchsdk_zia_settings_personalization_style_subtitle),
                    options = personalization.styleOptions,
                    selected = personalization.style,
                    onSelected = onStyleSelected,
                )
            }
        }
    }
}
