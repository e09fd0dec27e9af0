package com.zoho.searchsdk.zia.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zoho.searchsdk.zia.settings.data.FeedbackSharing
import com.zoho.searchsdk.zia.settings.data.ManageAppsConfig
import com.zoho.searchsdk.zia.settings.data.ModelConfig
import com.zoho.searchsdk.zia.settings.data.PersonalizationConfig
import com.zoho.searchsdk.zia.settings.data.SecurityConfig
import com.zoho.searchsdk.zia.settings.data.SkillsConfig
import com.zoho.searchsdk.zia.settings.data.ZiaAppEntry
import com.zoho.searchsdk.zia.settings.data.ZiaServiceAccount
import com.zoho.searchsdk.zia.settings.data.ZiaServiceAccountsFetchCallback
import com.zoho.searchsdk.zia.settings.data.ZiaSettingsFetchCallback
import com.zoho.searchsdk.zia.settings.data.ZiaSettingsPrefManager
import com.zoho.searchsdk.zia.settings.data.ZiaSettingsRepository
import com.zoho.searchsdk.zia.settings.data.ZiaSettingsState
import com.zoho.searchsdk.zia.settings.data.ZiaSettingsUpdateCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the ZIA settings UI state exposed through [uiState]. Writes are applied to state
 * immediately (with a write-through to the prefManager) so the UI updates instantly, and
 * rolled back + surfaced as a transient error if the server call fails.
 */
class ZiaSettingsViewModel(application: Application) : AndroidViewModel(application) {

    private val prefManager = ZiaSettingsPrefManager()

    private val _uiState = MutableStateFlow(
        ZiaSettingsUiState(settings = prefManager.getCachedSettings(), isInitialLoading = true)
    )
    val uiState: StateFlow<ZiaSettingsUiState> = _uiState.asStateFlow()

    private val _accountsState = MutableStateFlow(ZiaServiceAccountsUiState())
    val accountsState: StateFlow<ZiaServiceAccountsUiState> = _accountsState.asStateFlow()

    init {
        // State is already seeded from the cache, so this refresh runs behind visible data.
        refreshFromServer()
    }

    /** Loads fresh settings from the server, updating state + cache when the response arrives. */
    fun refreshFromServer() {
        // Cached settings stay on screen during a refresh, so the spinner only shows when the
        // cached app list is empty. On first launch, with nothing cached, isLoading stays true
        // until the server answers.
        _uiState.update { it.copy(isInitialLoading = it.settings.manageApps.apps.isEmpty()) }
        ZiaSettingsRepository.fetchSettings(object : ZiaSettingsFetchCallback {
            override fun onSuccess(settings: ZiaSettingsState) {
                // The cache is written before state is updated, so the next launch starts from
                // this response.
                prefManager.saveSettings(settings)
                _uiState.update { it.copy(settings = settings, isInitialLoading = false, loadFailed = false) }
            }

            override fun onFailure() {
                // On failure the cached or previously loaded settings stay in place. Only the
                // flags change.
                _uiState.update { it.copy(isInitialLoading = false, loadFailed = true) }
            }
        })
    }

    /**
     * Loads the live account list for [serviceName] from the server. The loading/data
     * state is keyed to the serviceName so a stale response for a previously-opened
     * service can never bleed into the current state.
     */
    fun loadAccounts(serviceName: String) {
        // The whole state is replaced rather than copied, so accounts from the previously opened
        // service are cleared at once.
        _accountsState.value =
            ZiaServiceAccountsUiState(serviceName = serviceName, isLoading = true)
        ZiaSettingsRepository.fetchAccounts(serviceName, object : ZiaServiceAccountsFetchCallback {
            override fun onSuccess(serviceName: String, accounts: List<ZiaServiceAccount>) {
                // This serviceName is the callback parameter, not the argument to loadAccounts. A
                // response for any service other than the one now open is dropped.
                if (_accountsState.value.serviceName == serviceName) {
                    _accountsState.update { it.copy(accounts = accounts, isLoading = false, loadFailed = false) }
                }
            }

            override fun onFailure() {
                // onFailure gets no service name, so this compares against the name this call
                // requested. A failure from an earlier request leaves the current service
                // untouched.
                if (_accountsState.value.serviceName == serviceName) {
                    _accountsState.update { it.copy(isLoading = false, loadFailed = true) }
                }
            }
        })
    }

    /** Resets the accounts panel state so a later open never flashes stale data. */
    fun clearAccounts() {
        // A null serviceName makes the account setters return without doing anything until
        // loadAccounts is called again.
        _accountsState.value = ZiaServiceAccountsUiState()
    }

    /** Optimistically flips an account's enabled state, rolling back on failure. */
    fun setAccountEnabled(accountId: String, enabled: Boolean) {
        val state = _accountsState.value
        // With no service open there is nothing to update, and no request is sent.
        val serviceName = state.serviceName ?: return
        // The rollback restores this whole list exactly as captured here.
        val previous = state.accounts
        applyAccounts(previous.map {
            if (it.id == accountId) it.copy(isEnabled = enabled) else it
        })
        ZiaSettingsRepository.updateAccountEnabled(
            serviceName, accountId, enabled, rollbackCallback {
                if (_accountsState.value.serviceName == serviceName) applyAccounts(previous)
            }
        )
    }

    /** Promotes one account to primary, demoting the rest optimistically, rolling back on failure. */
    fun setPrimaryAccount(accountId: String) {
        val state = _accountsState.value
        val serviceName = state.serviceName ?: return
        val previous = state.accounts
        // Every account's isPrimary is recomputed. With ids a, b, c and accountId b, only b
        // becomes primary. If no id matches, none is primary.
        applyAccounts(previous.map { it.copy(isPrimary = it.id == accountId) })
        ZiaSettingsRepository.setPrimaryAccount(
            serviceName, accountId, rollbackCallback {
                if (_accountsState.value.serviceName == serviceName) applyAccounts(previous)
            }
        )
    }

    /** Selects the AI model optimistically, rolling back on failure. */
    fun setSelectedModel(modelName: String) {
        val previous = _uiState.value.settings.model
        applyModel(previous.copy(selectedModel = modelName))
        ZiaSettingsRepository.updateSelectedModel(
            modelName, rollbackCallback { applyModel(previous) }
        )
    }

    /** Sets the chat response style optimistically, rolling back on failure. */
    fun setStyle(value: String) {
        val previous = _uiState.value.settings.personalization
        applyPersonalization(previous.copy(style = value))
        // Each personalization setter sends its own server key alongside the value.
        ZiaSettingsRepository.updatePersonalization(
            "response_style", value, rollbackCallback {
                val current = _uiState.value.settings.personalization
                if (current.style == value) applyPersonalization(current.copy(style = previous.style))
            }
        )
    }

    /** Sets the chat response tone optimistically, rolling back on failure. */
    fun setTone(value: String) {
        val previous = _uiState.value.settings.personalization
        applyPersonalization(previous.copy(tone = value))
        ZiaSettingsRepository.updatePersonalization(
            "response_tone", value, rollbackCallback {
                val current = _uiState.value.settings.personalization
                if (current.tone == value) applyPersonalization(current.copy(tone = previous.tone))
            }
        )
    }

    /** Sets the response detail level optimistically, rolling back on failure. */
    fun setDetailLevel(value: String) {
        val previous = _uiState.value.settings.personalization
        applyPersonalization(previous.copy(detailLevel = value))
        ZiaSettingsRepository.updatePersonalization(
            "response_detail_level", value, rollbackCallback {
                val current = _uiState.value.settings.personalization
                if (current.detailLevel == value) applyPersonalization(current.copy(detailLevel = previous.detailLevel))
            }
        )
    }

    /** Toggles anonymized vs identifiable feedback sharing optimistically, rolling back on failure. */
    fun setFeedbackSharing(sharing: FeedbackSharing) {
        val previous = _uiState.value.settings.security
        applySecurity(previous.copy(feedbackSharing = sharing))
        // The server takes a boolean. ANONYMIZED sends true and every other value sends false.
        ZiaSettingsRepository.updateFeedbackAnonymous(
            sharing == FeedbackSharing.ANONYMIZED, rollbackCallback { applySecurity(previous) }
        )
    }

    /** Toggles skills actions optimistically, rolling back on failure. */
    fun setSkillsActionsEnabled(enabled: Boolean) {
        val previous = _uiState.value.settings.skills
        // The value is passed positionally, so it sets SkillsConfig's first constructor property.
        applySkills(previous.copy(enabled))
        ZiaSettingsRepository.updateSkillsActionsEnabled(
            enabled, rollbackCallback { applySkills(previous) }
        )
    }

    /** Updates one app's enabled state optimistically, rolling back on a server error. */
    fun toggleApp(serviceName: String, isEnabled: Boolean) {
        val previous = _uiState.value.settings.manageApps.apps
        applyManageApps(
            previous.map {
                if (it.serviceName == serviceName) it.copy(isEnabled = isEnabled) else it
            }
        )
        ZiaSettingsRepository.toggleApp(serviceName, isEnabled, rollbackCallback {
            val old = previous.firstOrNull { it.serviceName == serviceName }
            applyManageApps(_uiState.value.settings.manageApps.apps.map {
                if (it.serviceName == serviceName && old != null) it.copy(isEnabled = old.isEnabled) else it
            })
        })
    }

    /** Atomically swaps in a new Manage Apps list and persists the full settings snapshot. */
    private fun applyManageApps(apps: List<ZiaAppEntry>) {
        _uiState.update { state ->
            val newSettings = state.settings.copy(manageApps = ManageAppsConfig(apps))
            // MutableStateFlow.update may run this lambda more than once under concurrent updates,
            // so saveSettings can repeat. The last run matches the committed state.
            prefManager.saveSettings(newSettings)
            state.copy(settings = newSettings)
        }
    }

    /** Atomically swaps in a new model config and persists the full settings snapshot. */
    private fun applyModel(model: ModelConfig) {
        _uiState.update { state ->
            val newSettings = state.settings.copy(model = model)
            prefManager.saveSettings(newSettings)
            state.copy(settings = newSettings)
        }
    }

    /** Atomically swaps in a new personalization config and persists the full settings snapshot. */
    private fun applyPersonalization(personalization: PersonalizationConfig) {
        _uiState.update { state ->
            val newSettings = state.settings.copy(personalization = personalization)
            prefManager.saveSettings(newSettings)
            state.copy(settings = newSettings)
        }
    }

    /** Atomically swaps in a new security config and persists the full settings snapshot. */
    private fun applySecurity(security: SecurityConfig) {
        _uiState.update { state ->
            val newSettings = state.settings.copy(security = security)
            prefManager.saveSettings(newSettings)
            state.copy(settings = newSettings)
        }
    }

    /** Atomically swaps in a new skills config and persists the full settings snapshot. */
    private fun applySkills(skills: SkillsConfig) {
        _uiState.update { state ->
            val newSettings = state.settings.copy(skills = skills)
            prefManager.saveSettings(newSettings)
            state.copy(settings = newSettings)
        }
    }

    /** Atomically swaps in a new accounts list, leaving the serviceName association intact. */
    private fun applyAccounts(accounts: List<ZiaServiceAccount>) {
        _accountsState.update { it.copy(accounts = accounts) }
    }

    /**
     * A [ZiaSettingsUpdateCallback] that reverts an optimistic change via [rollback] on
     * failure and surfaces a transient error. Success is a no-op since the UI already
     * reflects the change.
     */
    private inline fun rollbackCallback(crossinline rollback: () -> Unit): ZiaSettingsUpdateCallback =
        object : ZiaSettingsUpdateCallback {
            // On success the optimistic state is already correct, so nothing changes.
            override fun onSuccess() = Unit

            override fun onFailure(errorDescription: String?) {
                // The state is reverted before the error flag is raised, so the UI shows the
                // restored value together with the error.
                rollback()
                setTransientError()
            }
        }

    private fun setTransientError() {
        // The flag stays true until consumeTransientMessage clears it.
        _uiState.update { it.copy(transientErrorVisible = true) }
    }

    /**
     * Call this once the error has been shown, so it is not shown again on the next emission.
     */
    fun consumeTransientMessage() {
        _uiState.update { it.copy(transientErrorVisible = false) }
    }
}
