package com.zoho.sheet.android.reader.feature.search

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * A keyboard action for the Chromebook find view that does nothing.
 */
internal val findViewChromebookKeyboardAction: Function1<KeyboardActionScope, Unit> = {}
