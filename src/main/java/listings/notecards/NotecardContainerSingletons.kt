/*
 * Supplies the placeholder for an empty notecard list: a bold "No Notecards Available" message
 * centered in all available space. It is exposed both as a function in a nested object and as a
 * top-level composable lambda that calls it.
 */
package listings.notecards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object NotecardContainerSingletons {

    object EmptyStateLambda {
        @Composable
        fun emptyStateContent() {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "No Notecards Available",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

val emptyStateContentLambda: @Composable () -> Unit = {
    NotecardContainerSingletons.EmptyStateLambda.emptyStateContent()
}
