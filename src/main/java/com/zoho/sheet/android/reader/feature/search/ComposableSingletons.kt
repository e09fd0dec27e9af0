package com.zoho.sheet.android.reader.feature.search

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.dp
import com.zoho.sheet.android.viewer.R

/**
 * A pre-computed [Composable] lambda instance showing the find label
 * in faded black, shifted slightly above the baseline.
 */
internal val lambda1: @Composable () -> Unit = {
    Text(
        stringResource(R.string.find_label),
        Modifier.padding(start = 6.dp), style = MaterialTheme.typography.bodyLarge.copy(
            color = Color(4278190080).copy(
                alpha = 0.26f
            ), fontWeight = FontWeight.Normal, baselineShift = BaselineShift(
                0.2f
            )
        )
    )
}

/**
 * A pre-defined Composable lambda used as a singleton; same find label as [lambda1].
 */
internal val lambda2: @Composable () -> Unit = {
    Text(
        stringResource(R.string.find_label), Modifier.padding(start = 6.dp), style = MaterialTheme.typography.bodyLarge.copy(
            color = Color(4278190080).copy(
                alpha = 0.26f
            ), fontWeight = FontWeight.Normal, baselineShift = BaselineShift(
                0.2f
            )
        )
    )
}

/**
 * A pre-computed [Composable] lambda instance showing the find label
 * with a smaller body text style.
 */
internal val lambda3: @Composable () -> Unit = {
    Text(
        stringResource(R.string.find_label),
        Modifier.padding(start = 6.dp), style = MaterialTheme.typography.bodyMedium.copy(
            color = Color(4278190080).copy(alpha = 0.26f),
            fontWeight = FontWeight.Normal,
            baselineShift = BaselineShift(0.2f)
        )
    )
}

/**
 * A pre-defined Composable lambda instance that shows the close icon of find and replace.
 */
internal val lambda4: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.zs_ic_cross),
        "findandreplace_close_icon",
        Modifier.padding(2.dp),
        Color.Unspecified
    )
}
