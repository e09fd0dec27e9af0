/*
 * Holds composable lambdas for bottom navigation labels as single shared values: a one-line "more"
 * label in a medium or a bold font, and an "Edit" text for row content. Because they live in an
 * object, every caller passes the same lambda instance.
 */
package com.zoho.zohoone.compose.model

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zoho.zohoone.R

object BottomNavigationSingletons {
    /**
     * The colour comes from textTint() each time this composes. The fixed 11sp size and maxLines =
     * 1 keep the label on one line in a narrow tab.
     */
    val moreMediumLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.common_nav_bar_more),
            maxLines = 1,
            style = TextStyle(
                color = textTint(),
                fontSize = 11.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.zoho_puvi_medium)),
                textAlign = TextAlign.Center
            )
        )
    }

    /**
     * Declared as a RowScope extension so it fits a row-content slot. Its colour and weight come
     * from the current MaterialTheme instead of fixed values.
     */
    val editLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Edit",
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium
            )
        )
    }



    /**
     * Identical to moreMediumLambda except that it loads the bold font file; the weight stays 500.
     */
    private val moreBoldLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.common_nav_bar_more),
            maxLines = 1,
            style = TextStyle(
                color = textTint(),
                fontSize = 11.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.zoho_puvi_bold)),
                textAlign = TextAlign.Center
            )
        )
    }
}
