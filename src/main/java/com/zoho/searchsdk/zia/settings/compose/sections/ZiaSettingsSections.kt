/*
 * Compose sections of the assistant settings screens. Shared pieces (a card, a title, radio
 * groups, help text, switch rows) give every section the same layout. Each section reads
 * ZiaSettingsUiState, or the accounts state, and reports changes only through its callbacks,
 * keeping no state besides scroll position. The switches and radio buttons show only what the
 * state says, so a change appears once the caller updates that state. Service names are shown
 * through displayName, which falls back to the raw name.
 */
package com.zoho.searchsdk.zia.settings.compose.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zoho.searchsdk.R
import com.zoho.searchsdk.constants.ServiceNameConstants
import com.zoho.searchsdk.zia.settings.ZiaServiceAccountsUiState
import com.zoho.searchsdk.zia.settings.ZiaSettingsUiState
import com.zoho.searchsdk.zia.settings.data.FeedbackSharing

/** A section's rounded card. */
@Composable
internal fun SettingsCard(content: @Composable () -> Unit) {
    // Content is placed in a padded Column, so callers pass children that stack vertically without
    // wrapping them.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Column(modifier = Modifier.padding(16.dp)) { content() }
    }
}

@Composable
internal fun SectionTitle(title: String) {
    // The bottom padding separates the title from the card's first row.
    Text(
        text = title,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(bottom = 12.dp),
    )
}

/** One single-choice group: a title, a subtitle and a radio row per option. */
@Composable
internal fun RadioChoiceBlock(
    title: String,
    subtitle: String,
    options: List<String>,
    selected: String,
    onSelected: (String) -> Unit,
    labelFor: (String) -> String = { it.replaceFirstChar { c -> c.uppercase() } },
) {
    Text(text = title, style = MaterialTheme.typography.bodyLarge)
    Text(text = subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    // One row per option, in list order; a tap on the row or its button sends that option. If
    // selected matches no option, no button is on. The default labelFor only capitalises the first
    // character, so "friendly" shows as "Friendly".
    options.forEach { option ->
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onSelected(option) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = option == selected, onClick = { onSelected(option) })
            Text(text = labelFor(option), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
internal fun HelpHeading(text: String) {
    Text(text = text, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
}

@Composable
internal fun HelpBody(text: String) {
    Text(text = text, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/**
 * The label takes the free width so the switch sits at the end; the switch shows the caller's
 * checked value and flips only when that value changes.
 */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/**
 * Names missing from the map are shown as they stand, for example a service the constants do not
 * list.
 */
private fun displayName(serviceName: String): String =
    ServiceNameConstants.serviceNameVsDisplayName[serviceName] ?: serviceName

/** The services the assistant searches; a tap opens the service's accounts. */
@Composable
internal fun ZiaManageAppsSection(uiState: ZiaSettingsUiState, onOpenService: (String) -> Unit) {
    // The list scrolls, since a user may have more services than fit on screen.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp)) {
        SettingsCard {
            SectionTitle(stringResource(R.string.searchsdk_zia_settings_section_manage_apps))
            // The spinner shows only for a first load with no apps yet; a later reload keeps the
            // known list on screen without a spinner.
            if (uiState.isInitialLoading && uiState.settings.manageApps.apps.isEmpty()) {
                CircularProgressIndicator()
            }
            // Each row opens that service's accounts, and its trailing text shows only whether the
            // service is on or off.
            uiState.settings.manageApps.apps.forEach { app ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onOpenService(app.serviceName) }.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = displayName(app.serviceName), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                    Text(
                        text = stringResource(if (app.isEnabled) R.string.searchsdk_zia_settings_app_on else R.string.searchsdk_zia_settings_app_off),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}

/** One service: its switch, then its accounts (each switchable, one primary). */
@Composable
internal fun ZiaServiceAccountsSection(
    serviceName: String,
    uiState: ZiaSettingsUiState,
    accountsState: ZiaServiceAccountsUiState,
    onToggleApp: (String, Boolean) -> Unit,
    onToggleAccount: (String, Boolean) -> Unit,
    onSetPrimary: (String) -> Unit,
) {
    // The service may be missing from the apps list; then app is null and the switch shows off.
    val app = uiState.settings.manageApps.apps.firstOrNull { it.serviceName == serviceName }
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp)) {
        SettingsCard {
            SwitchRow(displayName(serviceName), app?.isEnabled == true, { onToggleApp(serviceName, it) })
        }
        Spacer(Modifier.height(12.dp))
        SettingsCard {
            // Loading takes precedence over failure, and the accounts are listed only when neither
            // applies; an empty list leaves the card blank. An account with an empty display name
            // is labelled with its id.
            when {
                accountsState.isLoading -> CircularProgressIndicator()
                accountsState.loadFailed -> HelpBody(stringResource(R.string.searchsdk_zia_settings_accounts_failed))
                else -> accountsState.accounts.forEach { account ->
                    SwitchRow(account.displayName.ifEmpty { account.id }, account.isEnabled, { onToggleAccount(account.id, it) })
                    // Primary controls appear only when the feature is allowed: the primary
                    // account gets a label, and every other account gets a button that sends its
                    // id to onSetPrimary.
                    if (uiState.settings.features.setPrimaryAccountAllowed) {
                        if (account.isPrimary) {
                            HelpBody(stringResource(R.string.searchsdk_zia_settings_accounts_primary))
                        } else {
                            TextButton(onClick = { onSetPrimary(account.id) }, content = ComposableSingletonsZiaServiceAccountsSectionKt.lambda1)
                        }
                    }
                }
            }
        }
    }
}

@Composable
internal fun ZiaSkillsSection(uiState: ZiaSettingsUiState, onToggle: (Boolean) -> Unit) {
    // Unlike the other sections, this one does not scroll; it holds a single card with one switch.
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        SettingsCard {
            SectionTitle(stringResource(R.string.searchsdk_zia_settings_section_skills))
            // onToggle receives the switch's new value, to be written back into the skills
            // settings by the caller.
            SwitchRow(stringResource(R.string.searchsdk_zia_settings_skills_actions), uiState.settings.skills.actionsEnabled, onToggle)
        }
    }
}

/** Feedback sharing (when offered) and the privacy policy and terms pages. */
@Composable
internal fun ZiaSecuritySection(
    uiState: ZiaSettingsUiState,
    onSetFeedbackSharing: (FeedbackSharing) -> Unit,
    onOpenUrl: (String) -> Unit,
) {
    val security = uiState.settings.security
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp)) {
        // The spacer sits inside the same check, so when feedback sharing is not offered the links
        // card starts at the top with no gap.
        if (uiState.settings.features.feedbackSharingAvailable) {
            SettingsCard {
                SectionTitle(stringResource(R.string.searchsdk_zia_settings_section_security))
                // On means ANONYMIZED and off sends WITH_IDENTITY, so a stored WITH_IDENTITY shows
                // as off.
                SwitchRow(
                    stringResource(R.string.searchsdk_zia_settings_feedback_anonymous),
                    security.feedbackSharing == FeedbackSharing.ANONYMIZED,
                    { onSetFeedbackSharing(if (it) FeedbackSharing.ANONYMIZED else FeedbackSharing.WITH_IDENTITY) },
                )
            }
            Spacer(Modifier.height(12.dp))
        }
        SettingsCard {
            // The URLs are passed through unchanged; opening them is left to onOpenUrl.
            TextButton(onClick = { onOpenUrl(security.privacyPolicyUrl) }) {
                Text(stringResource(R.string.searchsdk_zia_settings_privacy_policy))
            }
            TextButton(onClick = { onOpenUrl(security.termsOfUseUrl) }) {
                Text(stringResource(R.string.searchsdk_zia_settings_terms_of_use))
            }
        }
    }
}

@Composable
internal fun ZiaHelpCenterSection(onOpenUrl: (String) -> Unit) {
    // The whole section is one scrollable card whose content is the lambda1 held by
    // ComposableSingletonsZiaHelpCenterSectionKt.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp)) {
        SettingsCard(ComposableSingletonsZiaHelpCenterSectionKt.lambda1)
    }
}
