/*
 * Holds two composable lambdas: one draws nothing, and the other draws a full-width, filled
 * column. That column shows an uppercased access-level title, followed by a half-dp divider.
 */
package com.zoho.work.drive.kit.share

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.a2_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.ui.designsystem.theme.dividerColor

internal object ComposableSingletonsShareRoleModalBottomSheetKt {

    /**
     * An empty body, so invoking this lambda renders nothing.
     */
    val lambda1: @Composable () -> Unit = {
    }

    // Sticky header showing the access level title and a divider
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.V())
        ) {
            // The localized string is uppercased after lookup, so any translation is shown in
            // capitals.
            Text(
                text = stringResource(R.string.wd_access_level).uppercase(),
                modifier = Modifier.padding(start = 20.dp, top = 24.dp, bottom = 15.dp),
                color = MaterialTheme.colorScheme.E(),
                fontSize = 15.sp,
                fontWeight = FontWeight.g()
            )
            // This comes after the Text in the Column, so it sits below the title at 0.5 dp
            // thickness in dividerColor.
            a2_2.h(thickness = 0.5.dp, color = dividerColor)
        }
    }
}
