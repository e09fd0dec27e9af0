/*
 * Builds the app's main Compose screen. MainScreen provides a view model, the outer nav controller
 * and its own bottom nav controller through CompositionLocals, then hosts two routes: the home
 * screen and the bottom bar editor. The home route draws MainScreen2, which stacks a bottom
 * navigation bar under an expandable sheet and drives an Activity-level dim view. One isDimVisible
 * flag controls the dim view's fade, its click handling and whether the sheet is shown. Measured
 * heights pass from the bar to the sheet's offset, and from both into a tap-to-close area, while
 * item positions from the bar go straight up to the caller.
 */
package com.zoho.zohoone.compose.model

import android.app.Activity
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppticsHelper

@Composable
fun MainScreen(
    navController: NavHostController = rememberNavController(),
    mainViewModel: MainComposeViewModel,
    onItemPosition: (ItemPosition) -> Unit,
) {
    // This controller is only provided through CompositionLocals.backStackEntry. MainScreen2
    // remembers a separate controller for the bar it draws.
    val bottomNavController: NavHostController = rememberNavController()
    CompositionLocalProvider(
        CompositionLocals.backStackEntry provides bottomNavController,
        CompositionLocals.viewModel provides mainViewModel,
        CompositionLocals.navController provides navController,
    ) {
        // Start destination is HomeRoute; EditBottomNavRoute hosts the bottom bar editor.
        NavHost(
            navController = navController,
            startDestination = HomeRoute,
        ) {
            composable<HomeRoute> {
                MainScreen2(
                    navController = navController,
                    onItemPosition = { position ->
                        onItemPosition(position)
                    },
                )
            }
            composable<EditBottomNavRoute> {
                EditBottomNavBar(
                    navController = navController,
                    onDismissRequest = {
                        navController.navigateUp()
                    }
                )
            }
        }
    }

}

@Composable
fun MainScreen2(
    navController: NavController,
    onItemPosition: (ItemPosition) -> Unit,
) {
    var isDimVisible by remember { mutableStateOf(false) }
    // The !! throws if no view model was provided, so MainScreen2 must be composed inside a
    // provider such as MainScreen.
    val sheetUnits = CompositionLocals.viewModel.current!!
    val density = LocalDensity.current
    val context = LocalContext.current
    // This is looked up once per composition. It is null when the context is not an Activity or
    // the view is absent, and then the effect below does nothing.
    val dimView = remember {
        (context as? Activity)?.findViewById<View>(R.id.dimView)
    }
    // Restarts on every flag change. The view is made VISIBLE at the start of a fade-in and GONE
    // only at the end of a fade-out, so both 250 ms fades can be seen. Each action re-reads the
    // current flag, so a fade-out's end action will not hide the view if the sheet was reopened
    // meanwhile.
    LaunchedEffect(isDimVisible) {
        if (dimView != null) {
            dimView.animate()
                .alpha(if (isDimVisible) 1f else 0f)
                .setDuration(250)
                .withStartAction {
                    if (isDimVisible) {
                        dimView.visibility = View.VISIBLE
                        dimView.setOnClickListener { isDimVisible = false }
                    }
                }
                .withEndAction {
                    if (!isDimVisible) {
                        dimView.visibility = View.GONE
                        dimView.setOnClickListener(null)
                    }

                }.start()
        }
    }
    // Despite its name, this holds the sheet height plus the bar height. It sizes the tap-to-close
    // area.
    var bottomSheetWidth by remember { mutableStateOf(0.dp) }
    // This is the bar's measured height. It is used to shift the sheet up so it sits above the
    // bar.
    var indicatorOffset by remember { mutableStateOf(0.dp) }
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Transparent area above the bar that closes the expanded sheet on tap.
        if (isDimVisible && bottomSheetWidth > 0.dp) {
            // Taps here close the sheet without a ripple. The area is drawn only after the sheet
            // has been measured, so it never has zero height.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(bottomSheetWidth)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { isDimVisible = false }
            )
        }
        if (isDimVisible) {
            // This effect enters composition when the sheet opens, so it fires once per opening.
            LaunchedEffect(Unit) { logAdminMigrationTabClick() }
            // The zIndex of 3 draws the sheet above the bar, which uses 2.
            Box(
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Example: a 200 dp sheet over a 56 dp bar gives 256 dp.
                        bottomSheetWidth = with(density) {
                            it.size.height.toDp()
                        } + indicatorOffset
                    }
                    .offset(y = -indicatorOffset)
                    .zIndex(3F)
            ) {
                // The sheet's callback toggles the flag, so it closes an open sheet.
                ExpandedBottomSheets(navController, sheetUnits, isDimVisible) {
                    isDimVisible = !isDimVisible
                }
            }
        }
        Box(
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .zIndex(2F)
                .onGloballyPositioned {
                    // Measured after layout. The first open frame may therefore use an offset of 0
                    // until this value arrives.
                    indicatorOffset = with(density) {
                        it.size.height.toDp()
                    }
                }
        ) {
            val bottomNavController: NavHostController = rememberNavController()
            // Expand toggles the sheet, and any item click closes it. The scrollToTop and
            // onFragmentClicked handlers do nothing.
            BottomNavigationBar(
                isExpanded = isDimVisible,
                mainNavController = bottomNavController,
                scrollToTop = {
            }, onExpandClicked = {
                    isDimVisible = !isDimVisible
                }, onFragmentClicked = {}, modifier = Modifier.align(Alignment.Center),
                anyItemClicked = {
                    isDimVisible = false
                },
                onItemPosition = {
                    onItemPosition(it)
                }
            )
        }
    }

}

/**
 * Sends a fixed event name and value through AppticsHelper. It is called once each time the sheet
 * opens.
 */
fun logAdminMigrationTabClick() {
    AppticsHelper.logEventWithValue(
        "TAB_BAR_MORE_TAB_CLICKED",
        "ADMIN_MIGRATION"
    )
}
