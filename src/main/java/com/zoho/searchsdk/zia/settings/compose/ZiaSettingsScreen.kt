/*
 * Renders the Zia settings screen as three nested levels: a settings list, one section panel, and,
 * under Manage apps, one service's account list. Two saved variables track the level:
 * `currentSection` holds the open section and `drilledService` holds the service being viewed. The
 * back button and system back both walk these levels inward-out. Section panels receive slices of
 * the view model's `uiState` and call its setters directly. Tapping a service calls
 * `loadAccounts`, and leaving the drill-in calls `clearAccounts`, so each load is paired with a
 * clear.
 */
package com.zoho.searchsdk.zia.settings.compose

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zoho.searchsdk.R
import com.zoho.searchsdk.constants.ServiceNameConstants
import com.zoho.searchsdk.zia.settings.ZiaSettingsViewModel
import com.zoho.searchsdk.zia.settings.compose.sections.ZiaHelpCenterSection
import com.zoho.searchsdk.zia.settings.compose.sections.ZiaManageAppsSection
import com.zoho.searchsdk.zia.settings.compose.sections.ZiaModelSection
import com.zoho.searchsdk.zia.settings.compose.sections.ZiaPersonalizationSection
import com.zoho.searchsdk.zia.settings.compose.sections.ZiaSecuritySection
import com.zoho.searchsdk.zia.settings.compose.sections.ZiaServiceAccountsSection
import com.zoho.searchsdk.zia.settings.compose.sections.ZiaSkillsSection
import com.zoho.searchsdk.zia.settings.data.ZiaFeaturesConfig
import com.zoho.searchsdk.zia.settings.data.ZiaSettingsSection

/**
 * The Zia settings screen: a back/title top bar over one of the section panels, or — when
 * [ZiaSettingsSection.MANAGE_APPS] is open — over the per-service account list (drilled-in
 * via a service row). Pure compose rendering of [ZiaSettingsViewModel] state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZiaSettingsScreen(
    viewModel: ZiaSettingsViewModel,
    onClose: () -> Unit,
    onOpenUrl: (String) -> Unit,
) {
    // Both flows are collected here, so any emission recomposes the whole screen and every section
    // gets the same `state` snapshot.
    val state by viewModel.uiState.collectAsState()
    // Holds the accounts of the drilled-in service; it is only passed to
    // `ZiaServiceAccountsSection`.
    val accountsState by viewModel.accountsState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved during composition because `stringResource` is composable and can't be called from
    // inside the `LaunchedEffect` coroutine below.
    val updateFailedMessage = stringResource(R.string.searchsdk_zia_settings_update_failed)

    // A null value means the top-level list is shown; `rememberSaveable` keeps the open section
    // across configuration changes.
    var currentSection by rememberSaveable { mutableStateOf<ZiaSettingsSection?>(null) }
    // Holds the service key tapped in Manage apps; it is non-null only while a per-service account
    // list is open.
    var drilledService by rememberSaveable { mutableStateOf<String?>(null) }

    // Keyed on the flag, so the effect restarts on each change. `showSnackbar` suspends until the
    // snackbar is dismissed or times out, and only then is the message consumed. If the flag turns
    // false earlier, the restart cancels the pending call.
    LaunchedEffect(state.transientErrorVisible) {
        if (state.transientErrorVisible) {
            snackbarHostState.showSnackbar(updateFailedMessage)
            viewModel.consumeTransientMessage()
        }
    }

    // Back press / swipe-back returns to the settings list instead of leaving the screen
    // while a section or a per-service account drill-in is open.
    val canGoBack = currentSection != null || drilledService != null
    // Order matters: the drill-in is closed before the section, so one back press from a service's
    // accounts lands on Manage apps, not on the list.
    BackHandler(enabled = canGoBack) {
        if (drilledService != null) {
            drilledService = null
            // Paired with `loadAccounts` in the Manage apps branch, so stale accounts aren't shown
            // when another service is opened.
            viewModel.clearAccounts()
        } else {
            currentSection = null
        }
    }

    // Maps the service key to its display name, falling back to the raw key when the map has no
    // entry for it.
    val drilledServiceTitle = drilledService?.let { ServiceNameConstants.serviceNameVsDisplayName[it] ?: it }

    // The title is chosen in order: drilled service name, then open section title, then the page
    // title.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = drilledServiceTitle ?: currentSection?.let { stringResource(it.titleRes()) }
                            ?: stringResource(R.string.searchsdk_zia_settings_page_title),
                        fontWeight = FontWeight.SemiBold,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = {
                        when {
                            // Mirrors the `BackHandler` above, with one extra level: at the
                            // top-level list the arrow calls `onClose` instead of doing nothing.
                            drilledService != null -> {
                                drilledService = null
                                viewModel.clearAccounts()
                            }
                            // Clearing the section returns to `ZiaSettingsList`.
                            currentSection != null -> currentSection = null
                            else -> onClose()
                        }
                    }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface),
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Branch order matters, and the drill-in check must come first. If `drilledService` is
            // set while the section is not Manage apps, it falls through to the section branches.
            // `!!` is needed because a delegated `var` can't be smart-cast.
            when {
                drilledService != null &&
                    currentSection == ZiaSettingsSection.MANAGE_APPS ->
                    ZiaServiceAccountsSection(
                        serviceName = drilledService!!,
                        uiState = state,
                        accountsState = accountsState,
                        onToggleApp = viewModel::toggleApp,
                        onToggleAccount = viewModel::setAccountEnabled,
                        onSetPrimary = viewModel::setPrimaryAccount,
                    )
                // This is the top-level list; picking a row opens that section.
                currentSection == null -> ZiaSettingsList(
                    features = state.settings.features,
                    onSelect = { currentSection = it },
                )
                // Tapping a service both switches to its account list and starts loading its
                // accounts. Next composition, the first branch wins.
                currentSection == ZiaSettingsSection.MANAGE_APPS ->
                    ZiaManageAppsSection(
                        uiState = state,
                        onOpenService = { tappedService ->
                            drilledService = tappedService
                            viewModel.loadAccounts(tappedService)
                        },
                    )
                // Each choice is written straight back through the view model setters; the panel
                // only reads `state`.
                currentSection == ZiaSettingsSection.PERSONALIZATION ->
                    ZiaPersonalizationSection(
                        state = state,
                        onToneSelected = viewModel::setTone,
                        onDetailSelected = viewModel::setDetailLevel,
                        onStyleSelected = viewModel::setStyle,
                    )
                // A single switch is bound to `setSkillsActionsEnabled`.
                currentSection == ZiaSettingsSection.SKILLS ->
                    ZiaSkillsSection(uiState = state, onToggle = viewModel::setSkillsActionsEnabled)
                currentSection == ZiaSettingsSection.MODEL ->
                    ZiaModelSection(state = state, onModelSelected = viewModel::setSelectedModel)
                // URLs are handed to the caller's `onOpenUrl`, as is done for Help Center.
                currentSection == ZiaSettingsSection.SECURITY ->
                    ZiaSecuritySection(
                        uiState = state,
                        onSetFeedbackSharing = viewModel::setFeedbackSharing,
                        onOpenUrl = onOpenUrl,
                    )
                currentSection == ZiaSettingsSection.HELP_CENTER ->
                    ZiaHelpCenterSection(onOpenUrl = onOpenUrl)
            }
        }
    }
}

/**
 * Builds the top-level list: one card of feature-gated rows, then fixed Security and Help Center
 * cards, with scrolling for small screens.
 */
@Composable
private fun ZiaSettingsList(
    features: ZiaFeaturesConfig,
    onSelect: (ZiaSettingsSection) -> Unit,
) {
    // Manage apps is always first, and the other three rows appear only when their feature flag is
    // set. For example, if only `skillsActionsAvailable` is true, the card holds two rows, Manage
    // apps then Skills.
    val firstCardRows = buildList {
        add(
            SectionRow(
                R.drawable.searchsdk_zia_settings_apps,
                R.string.searchsdk_zia_settings_section_manage_apps,
                ZiaSettingsSection.MANAGE_APPS,
            )
        )
        // Hidden sections can still be opened only if `currentSection` was already set, because
        // the list offers no row for them.
        if (features.personalizationAvailable) add(
            SectionRow(
                R.drawable.searchsdk_zia_settings_personalization,
                R.string.searchsdk_zia_settings_section_personalization,
                ZiaSettingsSection.PERSONALIZATION,
            )
        )
        if (features.skillsActionsAvailable) add(
            SectionRow(
                R.drawable.searchsdk_zia_settings_skills,
                R.string.searchsdk_zia_settings_section_skills,
                ZiaSettingsSection.SKILLS,
            )
        )
        if (features.modelSelectionAvailable) add(
            SectionRow(
                R.drawable.searchsdk_zia_settings_model,
                R.string.searchsdk_zia_settings_section_model,
                ZiaSettingsSection.MODEL,
            )
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // Group 1: Manage apps / Personalization / Skills and actions / Model (those that are
        // available), grouped into a single rounded card with thin dividers between rows.
        SettingsGroupCard {
            // A divider goes before every row except the first, so n rows get n-1 dividers and
            // none at the card edges.
            firstCardRows.forEachIndexed { index, row ->
                if (index > 0) ListDivider()
                ListRow(
                    iconRes = row.iconRes,
                    titleRes = row.titleRes,
                    onClick = { onSelect(row.section) },
                )
            }
        }

        // The same 12dp gap separates each pair of cards.
        Spacer(modifier = Modifier.height(12.dp))

        // Group 2: Security and Privacy — always present.
        SettingsGroupCard {
            // This row is built directly, not through `SectionRow`, because it has no feature
            // flag.
            ListRow(
                iconRes = R.drawable.searchsdk_zia_settings_security,
                titleRes = R.string.searchsdk_zia_settings_section_security,
                onClick = { onSelect(ZiaSettingsSection.SECURITY) },
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Group 3: Help Center — always present.
        SettingsGroupCard {
            ListRow(
                iconRes = R.drawable.searchsdk_zia_settings_help,
                titleRes = R.string.searchsdk_zia_settings_section_help_center,
                onClick = { onSelect(ZiaSettingsSection.HELP_CENTER) },
            )
        }
    }
}

/**
 * Gives the top-bar title for an open section, reusing the same strings as the list rows. The
 * `when` has no `else`, so a new section value won't compile until it is mapped here.
 */
@StringRes
private fun ZiaSettingsSection.titleRes(): Int =
    when (this) {
        ZiaSettingsSection.MANAGE_APPS -> R.string.searchsdk_zia_settings_section_manage_apps
        ZiaSettingsSection.PERSONALIZATION -> R.string.searchsdk_zia_settings_section_personalization
        ZiaSettingsSection.SKILLS -> R.string.searchsdk_zia_settings_section_skills
        ZiaSettingsSection.MODEL -> R.string.searchsdk_zia_settings_section_model
        ZiaSettingsSection.SECURITY -> R.string.searchsdk_zia_settings_section_security
        ZiaSettingsSection.HELP_CENTER -> R.string.searchsdk_zia_settings_section_help_center
    }

/**
 * A single rounded card that groups a set of settings rows together, with thin dividers
 * between the rows inside a card.
 */
@Composable
private fun SettingsGroupCard(content: @Composable () -> Unit) {
    // Zero elevation and the surface color make the card read as a flat panel on the background
    // set by `Scaffold`.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // Stacks the caller's rows and dividers vertically in the order they are emitted.
        Column { content() }
    }
}

/**
 * One tappable 50dp settings row: a leading icon, a title that takes the free width, and a
 * trailing chevron.
 */
@Composable
private fun ListRow(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    onClick: () -> Unit,
) {
    // The `clickable` comes before `height`, so the ripple and touch target cover the full 50dp
    // row across the whole width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .height(50.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 50dp square centers the 22dp icon, giving every row the same leading gutter whatever
        // the drawable's size.
        Box(
            modifier = Modifier.size(50.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // `weight(1f)` lets the title take the remaining width, which pushes the chevron to the
        // end edge.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The chevron uses the auto-mirrored icon so it flips in right-to-left layouts; it is
        // decorative, so it has no content description.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 14.dp)
                .size(22.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/** A thin divider between rows inside a [SettingsGroupCard]. */
@Composable
private fun ListDivider() {
    // An 8dp horizontal inset keeps the line off the card's rounded edges, and half alpha keeps it
    // faint.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 8.dp),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
    )
}
