/*
 * Models a screen's load states, so a when over UiState must handle idle, loading, success, empty
 * and failure.
 */
package com.zoho.oneadmin.oneadminui

import org.jetbrains.compose.resources.StringResource

sealed class UiState {

    object Idle : UiState()

    object Loading : UiState()

    data class Success<out T>(val data: T) : UiState()

    data class Empty(val message: StringResource) : UiState()

    data class Failure(val message: String) : UiState()

}
