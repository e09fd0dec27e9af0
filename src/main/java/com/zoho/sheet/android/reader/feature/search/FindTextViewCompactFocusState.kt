package com.zoho.sheet.android.reader.feature.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the state that tracks the focus of the find text input in FindTextViewCompact.
 *
 * @return A [MutableState] holding a boolean where `true` indicates the input is focused; initially `false`.
 */
internal val findTextViewCompactFocusState: Function0<MutableState<Boolean>> = { mutableStateOf(false) }
