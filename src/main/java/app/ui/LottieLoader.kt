/*
 * Shows a looping Lottie loading animation read from a bundled JSON resource. The JSON is read in
 * a launched effect into remembered state, and nothing is drawn until it arrives. Once the state
 * is set, the composition is built from the string and played.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zoho.oneadmin.oneadminui.OneAdminResources

@Composable
fun LottieLoader(modifier: Modifier = Modifier) {
    var json by remember { mutableStateOf<String?>(null) }
    // The Unit key runs the read only when this enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        json = OneAdminResources.readResource("files/one_loading.json").decodeToString()
    }
    json?.let { jsonString ->
        val composition = rememberLottieComposition(LottieCompositionSpec.JsonString(jsonString))
        LottieAnimation(
            composition = composition.value,
            modifier = modifier,
            iterations = Int.MAX_VALUE
        )
    }
}
