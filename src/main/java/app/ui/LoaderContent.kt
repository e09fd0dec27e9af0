/*
 * Supplies a column-scoped content slot that centres a 60 dp looping Lottie loader inside a box
 * with 1 dp padding.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val loaderContent: @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.padding(1.dp), contentAlignment = Alignment.Center) {
        LottieLoader(modifier = Modifier.size(60.dp))
    }
}
