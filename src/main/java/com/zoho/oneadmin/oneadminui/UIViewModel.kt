/*
 * Loads the group rules for the stored session and exposes the outcome as a StateFlow of UiState.
 * loadAndProcessRules reads the connection values from PelnoLorStore and asks the shared
 * PelnoLorInterface provider for the groups on the IO dispatcher. It then maps the answer to
 * Empty, Success or Failure.
 */
package com.zoho.oneadmin.oneadminui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.PelnoLorStore
import app.result.StatusResult
import pelnolor.model.GroupRuleList
import com.zoho.oneadmin.oneadminsharedlogic.smartgroups.PelnoLorInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UIViewModel : ViewModel() {
    private val pelnoLorProvider = PelnoLorInterface.getProvider()

    private val _uiState = MutableStateFlow<UiState>(UiState.Idle)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun loadAndProcessRules() {
        // Each call starts a new coroutine, and viewModelScope cancels it when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // Resetting to Idle first means a reload shows Idle until the new result arrives.
            _uiState.value = UiState.Idle
            try {
                val pelnoLorData = PelnoLorStore.getPelnoLorData()
                val header = pelnoLorData.authToken
                val baseUrl = pelnoLorData.baseUrl
                val orgId = pelnoLorData.orgId
                val groupId = pelnoLorData.groupId

                // orgId is passed as the portal id argument.
                val fetchGroupResponse = pelnoLorProvider.fetchGroups(baseUrl, orgId, groupId, header)

                _uiState.value = when (fetchGroupResponse) {
                    is StatusResult.Success<*> -> {
                        // The cast is needed because Success is matched with a star type. Data of
                        // any other type throws here and ends in Failure through the catch.
                        val typedData = fetchGroupResponse.data as GroupRuleList
                        if (typedData.rules.isEmpty()) {
                            UiState.Empty(CommonStrings.groupsPelnoLorRulesNoFound)
                        } else {
                            // This passes the original data, which is the same object as
                            // typedData.
                            UiState.Success(fetchGroupResponse.data)
                        }
                    }
                    is StatusResult.Error -> {
                        UiState.Failure(fetchGroupResponse.errorMessage)
                    }
                }
            }catch (e:Exception){
                // Any exception, including one from reading PelnoLorStore, ends in Failure. A
                // null message becomes the text "null".
                _uiState.value = UiState.Failure("${e.message}")
            }
        }
    }
}
