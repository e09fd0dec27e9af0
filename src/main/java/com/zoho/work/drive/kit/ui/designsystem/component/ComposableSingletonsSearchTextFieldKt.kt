/*
 * Holds two stored composables: placeholder text for SearchTextField and a preview that hosts the
 * field with a local value and change callback.
 */
package com.zoho.work.drive.kit.ui.designsystem.component

import androidx.compose.foundation.layout.t2_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.ui.designsystem.theme.wdThemeLightOutlineVariant

/**
 * Shared composable content for [SearchTextField]: the placeholder text and a preview.
 */
object ComposableSingletonsSearchTextFieldKt {

    /**
     * Appends three dots to the localized search string, limits it to one line, and draws it in
     * the light theme's outline-variant colour.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = "${stringResource(R.string.wd_search)}...",
            modifier = t2_2.n(Modifier, 3.dp),
            color = wdThemeLightOutlineVariant,
            maxLines = 1
        )
    }

    /**
     * Each change passes the new value to the callback, which reassigns the local variable.
     */
    internal val lambda_2: @Composable () -> Unit = {
        var text = TextFieldValue("")
        SearchTextField(text, { text = it })
    }
}
