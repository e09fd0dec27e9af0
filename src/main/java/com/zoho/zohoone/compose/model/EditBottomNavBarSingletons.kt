/*
 * Supplies fixed composable content slots for an edit-bottom-nav-bar screen: icons, a title, and a
 * Done label. Each public slot is a stored lambda that calls a private composable, so callers pass
 * one shared instance instead of building a new lambda each time. A private slot hosts
 * EditBottomNavBar with its own NavController, and dismissal goes up that controller's back stack.
 */
package com.zoho.zohoone.compose.model

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.zoho.zohoone.R
import app.theme.AppTypography

object EditBottomNavBarSingletons {
    val reorderIconLambda: @Composable (() -> Unit) = { reorderIconContent() }
    @Composable
    private fun reorderIconContent() {
         Icon(painter = painterResource(id = R.drawable.reorder), contentDescription = "Reorder")
    }

    val closeIconLambda: @Composable (() -> Unit) = { closeIconContent() }
    @Composable
    private fun closeIconContent() {
        // ContentScale.Fit scales the drawable to fit its bounds while keeping its aspect ratio;
        // the close icon reuses the back content description.
        Image(painter = painterResource(id = R.drawable.close_icon_for_zohoone), contentDescription = stringResource(R.string.common_cd_back), contentScale = ContentScale.Fit)
    }

    val editTabBarLambda: @Composable (() -> Unit) = { editTabBarContent() }
    @Composable
    private fun editTabBarContent() {
        Box(Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 48.dp)) {
            Text(
                text = stringResource(id = R.string.common_dashboard_edit_tab_bar),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                style = AppTypography.typographyScheme.bodyLarge
            )
        }
    }

    private val navigationLambda: @Composable (() -> Unit) = { navigationContent() }
    @Composable
    private fun navigationContent() {
        // rememberNavController creates a controller scoped to this composition, so any navigation
        // here acts on this controller rather than one owned by a caller.
        val navController = rememberNavController()
        // Keying remember on navController keeps the same dismiss lambda across recompositions,
        // replacing it only if the controller changes.
        EditBottomNavBar(navController = navController, onDismissRequest = remember(navController) { { navigateBack(navController) } })
    }

    private fun navigateBack(navController: NavController) {
        // navigateUp returns false when there is no parent destination, and that result is ignored
        // here.
        navController.navigateUp()
    }

    // Content of the "Done" text button; the button itself is supplied by the caller.
    val doneButtonLambda: @Composable (RowScope.() -> Unit) = { doneButtonContent() }
    @Composable
    private fun doneButtonContent() {
        Text(
            text = stringResource(id = R.string.common_zo_done),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            style = AppTypography.typographyScheme.labelLarge
        )
    }

}
