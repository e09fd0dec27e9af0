/*
 * Draws the app's bottom tab bar and the "More" sheet that opens above it, and works out which
 * tabs land in which of the two. `BottomNavigationBar` reads the view model from a composition
 * local and passes its sorted entries to `CustomBottomNavBarNew`. There `buildNavBarItems` turns
 * them into slots: up to three real tabs, an optional center image and a "More" tab.
 * `ExpandedBottomSheets` shows every entry past the first three in rows built by `chunkItems`.
 * Both views select a tab through `viewModel.onTabSelected`, and the "More" tab counts as selected
 * when the current screen sits at index 3 or later.
 */
package com.zoho.zohoone.compose.model

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import theme.AppTheme
import app.theme.SecondaryColors
import app.theme.ThemeColors

/**
 * Lays out the overflow entries in the expanded sheet, one `Row` per inner list, each entry a
 * round icon over a one-line label. Tapping an entry selects its screen and then closes the sheet
 * through `onDismiss`.
 */
@Composable
fun BottomApplicationList(rowDistributions: List<List<NavEntry>>, viewModel: MainComposeViewModel, onDismiss: () -> Unit) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    // The 600dp and 370dp widths pick the layout: tablets center each row, and narrow phones
    // shrink the circle from 56dp to 52dp and the icon from 24dp to 20dp.
    val isTablet = screenWidthDp >= 600
    val isSmallScreen = screenWidthDp < 370
    val iconBoxSize = if (isSmallScreen) 52.dp else 56.dp
    val imageSize = if (isSmallScreen) 20.dp else 24.dp
    Column(

        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // On phones each row is packed to the end, so the short first row that `chunkItems` can
        // produce lines up under the right edge of the full rows below it.
        rowDistributions.forEach { navItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = if (isTablet) Arrangement.spacedBy(40.dp, Alignment.CenterHorizontally)
                else Arrangement.spacedBy(40.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                navItems.forEach { item ->

                    Column(
                        modifier = Modifier
                            .clickable {
                                // `item.screen` must be non-null, or the `!!` throws when the
                                // entry is tapped.
                                viewModel.onTabSelected(item.screen!!)
                                onDismiss()
                            },
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically)
                    ) {
                        Box(
                            modifier = Modifier
                                .size(iconBoxSize)
                                .background(MaterialTheme.colorScheme.background, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(item.iconRes),
                                contentDescription = null,
                                modifier = Modifier.size(imageSize),
                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        // The label is capped at 60dp wide and one line, so longer titles end in
                        // an ellipsis.
                        Text(
                            stringResource(item.titleRes),
                            modifier = Modifier.widthIn(max = 60.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = textTint(),
                                fontSize = 11.sp,
                                fontFamily = FontFamily(
                                    Font(R.font.zoho_puvi_bold)
                                ), fontWeight = FontWeight(500),
                                textAlign = TextAlign.Center
                            )
                        )


                    }
                }
            }
        }
    }
}

@Composable
fun BottomNavigationBar(
    items: List<NavEntry>? = null,
    isExpanded: Boolean,
    mainNavController: NavController,
    scrollToTop: () -> Unit,
    onExpandClicked: () -> Unit,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainer,
    onFragmentClicked: (ZONavScreen) -> Unit,
    modifier: Modifier,
    anyItemClicked: () -> Unit,
    onItemPosition: (ItemPosition) -> Unit
) {
    // Needs a view model in `CompositionLocals.viewModel`, or the `!!` throws on first
    // composition.
    val viewModel = CompositionLocals.viewModel.current!!
    // Explicit `items` means a preview; otherwise the sorted list is collected as state, so the
    // bar recomposes whenever that order changes.
    val data = items ?: viewModel.sortedNavBarItems.collectAsState().value
    Column {
        var expanded = isExpanded
        // `currentItemClicked` must be set, because `onFragmentClicked` receives it with `!!`. It
        // is called during composition, so it runs again on every recomposition, not only on a
        // tap.
        val currentNavState = viewModel.state.collectAsState().value
        var currentItem: ZONavScreen? = currentNavState.currentItemClicked
        onFragmentClicked(currentItem!!)

        // A preview list shows its label and no tab as selected
        if (items != null) {
            // `currentItem` is cleared after `onFragmentClicked` has already received it, so only
            // the bar's highlight is affected in preview mode.
            PreviewTabBarLabel()
            currentItem = null
        }
        HorizontalDivider(thickness = 0.5.dp, color = MaterialTheme.colorScheme.outlineVariant)
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // Arguments are positional. The empty lambda takes the `onCenterButtonClicked` slot,
            // so tapping the center image from this bar does nothing beyond what the image itself
            // does.
            CustomBottomNavBarNew(
                items,
                data,
                currentItem,
                viewModel,
                scrollToTop,
                { expanded = !expanded },
                { onExpandClicked() },
                { anyItemClicked() },
                {},
                { onItemPosition(it) }
            )
        }

    }
}

@Composable
fun CustomBottomNavBarNew(
    list: List<NavEntry>?,
    sortedNavItem: List<NavEntry>,
    screen: ZONavScreen?,
    viewModel: MainComposeViewModel,
    scrollToTop: () -> Unit,
    visible: () -> Unit,
    onExpandClicked: () -> Unit,
    anyItemClicked: () -> Unit,
    onCenterButtonClicked: () -> Unit,
    onItemPosition: (ItemPosition) -> Unit
) {

    val defaultNavBarItems = sortedNavItem.take(3)
    val context = LocalContext.current
    // The selected-tab indicator uses the dark surface color when the running app reports the
    // `Directory` application id and the light one otherwise. The theme value is converted to
    // `ULong` so it can be read as a packed Compose `Color`.
    val colorInt = Color((if (Util.getApplicationId(context) == Util.ApplicationId.Directory) ThemeColors.getSurfaceDark()
    else ThemeColors.getSurfaceLight()).toULong())
    val items = buildNavBarItems(sortedNavItem)
    // Zero window insets keep the bar from adding system navigation padding of its own. The shadow
    // and white background sit behind the `surfaceContainerLow` container.
    NavigationBar(
        modifier = Modifier
            .shadow(
                elevation = 3.dp,
                ambientColor = Color(0x0A0F0C00),
                spotColor = Color(0x0A0F0C00)
            )
            .background(Color(0xFFFFFFFF)),
        containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
        tonalElevation = 1.dp,
        windowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        populateNavBarRow(
            items, screen, colorInt, list,
            scrollToTop, viewModel, anyItemClicked,
            context, onItemPosition, onCenterButtonClicked,
            visible, onExpandClicked
        )
    }
}

/**
 * Emits one `NavigationBarItem` or image per slot, in the order `buildNavBarItems` returned them,
 * so the slot order is the on-screen order.
 */
@Composable
private fun RowScope.populateNavBarRow(
    items: List<ItemState>,
    screen: ZONavScreen?,
    colorInt: Color,
    list: List<NavEntry>?,
    scrollToTop: () -> Unit,
    viewModel: MainComposeViewModel,
    anyItemClicked: () -> Unit,
    context: Context,
    onItemPosition: (ItemPosition) -> Unit,
    onCenterButtonClicked: () -> Unit,
    visible: () -> Unit,
    onExpandClicked: () -> Unit
) {
    items.forEach { entry ->
        when (entry) {
            is ItemState.HiddenState -> {
                val moreIcon = painterResource(R.drawable.more_icon)
                // "More" is highlighted whenever the current screen is one of the overflow
                // entries. Its click runs the local `visible` toggle and then asks the caller to
                // open the sheet.
                NavigationBarItem(
                    selected = isSelectedItemIsMore(screen),
                    onClick = {
                        visible()
                        onExpandClicked()
                    },
                    icon = { MoreTabIcon(screen, moreIcon) },
                    label = { Text("More") },
                    colors = NavigationBarItemDefaults.colors(
                        indicatorColor = colorInt
                    )
                )
            }

            is ItemState.ItemLoaded -> {

                val navitem = entry.item
                // Selection is a plain screen comparison, so a null `screen` (preview mode)
                // highlights no tab.
                val selected = navitem.screen == screen
                NavigationBarItem(
                    selected = selected,
                    onClick = {
                        // Tabs are not selectable while a preview list is shown
                        if (list == null) {
                            // Tapping the tab that is already selected scrolls its content to the
                            // top and still reselects it.
                            if (navitem.screen == screen) {
                                scrollToTop()
                            }
                            viewModel.onTabSelected(navitem.screen!!)
                            anyItemClicked()
                        }
                    },
                    icon = {
                        NavItemIcon(navitem, screen)
                    },
                    modifier = Modifier,
                    label = {

                        NavItemLabel(navitem)

                    },
                    colors = NavigationBarItemDefaults.colors(
                        indicatorColor = colorInt
                    )
                )
            }

            is ItemState.PlaceholderState -> {
                // Service admin users get no center element at all, so for them the row holds only
                // the tab items.
                if (!AccessPermissions.isServiceAdminUser(context))
                    Image(
                        painter = painterResource(
                            if (list != null) {
                                // In preview mode a grey app logo is shown, and which one depends
                                // on whether the directory app is enabled. Otherwise the colored
                                // icon is used.
                                if (AccessPermissions.isDirectoryAppEnabled(context)) R.drawable.zoho_directory_grey
                                else R.drawable.zoho_one_new_grey
                            } else R.drawable.ic_zoho_one_icon
                        ),
                        contentDescription = "Center Static Icon",
                        modifier = Modifier
                            .onGloballyPositioned { coords ->
                                val pos = coords.localToWindow(Offset.Zero)
                                // Reports the image's top-left corner in window coordinates plus
                                // its pixel size, on every layout pass, so callers can place
                                // something over the center slot.
                                val size = coords.size
                                onItemPosition(
                                    ItemPosition(
                                        pos.x,
                                        pos.y,
                                        size.width,
                                        size.height
                                    )
                                )
                            }
                            .clickable { onCenterButtonClicked() }
                            .padding(0.dp)
                            .width(60.dp)
                            .graphicsLayer {
                                // Outside preview mode the image is fully transparent but still
                                // takes its 60dp space and still receives clicks.
                                alpha =
                                    if (list != null) 1f
                                    else 0f
                            }
                            .height(60.dp),
                        contentScale = ContentScale.Fit
                    )
            }
        }
    }
}

@Composable
private fun NavItemIcon(navitem: NavEntry, screen: ZONavScreen?) {
    painterResource(navitem.iconRes)
    // Selected tabs swap to `selectedIconRes`, and the tint follows the same flag.
    val selected = navitem.screen == screen
    Image(
        painter = painterResource(
            if (selected) navitem.selectedIconRes else navitem.iconRes
        ),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(
            iconTint(
                selected
            )
        )
    )
}

@Composable
private fun NavItemLabel(navitem: NavEntry) {
    Text(
        text = stringResource(navitem.titleRes),
        maxLines = 1,
        style = TextStyle(
            color = textTint(),
            fontSize = 11.sp,
            fontFamily = FontFamily(Font(R.font.zoho_puvi_medium)),
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Center
        )
    )
}

@Composable
private fun MoreTabIcon(screen: ZONavScreen?, icon: Painter) {
    Image(
        painter = icon,
        contentDescription = "",
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(
            iconTint(
                isSelectedItemIsMore(screen)
            )
        )
    )
}

@Composable
fun EditButtonLayout(onEditClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 24.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        Button(
            onClick = {
                onEditClick()
                trackMoreTabEditClick()
            },
            modifier = Modifier.height(36.dp),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                contentColor = Color.Black
            ),
            border = BorderStroke(1.dp, Color(0xFFBDBDBD)),
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 6.dp)
        ) {
            Text("Edit")
        }
    }
}


/**
 * Shows the overflow sheet while `visible` is true, themed from the system dark setting.
 */
@Composable
fun ExpandedBottomSheets(
    internalNavController: NavController,
    viewModel: MainComposeViewModel,
    visible: Boolean,
    onDismiss: () -> Unit
) {
    // Collected outside the animation, so the sheet's rows follow reorders while it is open.
    val sortedItemsState = viewModel.sortedNavBarItems.collectAsState()

    AppTheme(isSystemInDarkTheme()) {
        val density = LocalDensity.current

        // Entering slides up from a 30dp offset while expanding from the bottom over 100ms and
        // fading in from 30% opacity. Leaving slides out and shrinks toward the bottom over 100ms.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(
                initialOffsetY = {
                    with(density) { 30.dp.roundToPx() }
                }
            ) + expandVertically(
                animationSpec = keyframes { durationMillis = 100 },
                expandFrom = Alignment.Bottom
            ) + fadeIn(initialAlpha = 0.3f),
            exit = slideOutVertically() + shrinkVertically(
                animationSpec = keyframes { durationMillis = 100 },
                shrinkTowards = Alignment.Bottom
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.surfaceContainerLow,
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp),
                    horizontalArrangement = Arrangement.SpaceAround
                ) {

                    // Opens the edit route on the internal controller, then closes the sheet.
                    EditButtonLayout(
                        onEditClick = {
                            internalNavController.navigate(
                                EditBottomNavRoute
                            )
                            onDismiss()
                        }
                    )
                }
                // Drops the three entries the bar shows, matching `buildNavBarItems` and the index
                // rule in `isSelectedItemIsMore`. Example: seven entries leave four, which
                // `chunkItems` makes one row of four.
                val items = sortedItemsState.value.drop(3)
                val rowDistributions = chunkItems(items, 4)


                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {

                    BottomApplicationList(rowDistributions, viewModel, onDismiss)
                }


            }
        }
    }
}


@Composable
fun PreviewTabBarLabel() {
    // Shown above the bar only in preview mode, with 18dp of space below the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(bottom = 18.dp),
        contentAlignment = Alignment.Center

    ) {
        Text(
            stringResource(R.string.common_preview_tab_bar),
            maxLines = 1,
            style = TextStyle(
                color = Color(ThemeColors.getOnPrimaryColor().toULong()),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.zoho_puvi_semibold)),
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Maps the ordered entries to bar slots, and the count decides the layout. Zero entries match no
 * branch and give an empty list. Only the two-entry and four-or-more cases add the center
 * placeholder, and only four or more add "More".
 */
fun buildNavBarItems(items: List<NavEntry>): List<ItemState> {
    val result = mutableListOf<ItemState>()
    when {
        items.size == 1 -> {
            result.add(ItemState.ItemLoaded(items[0]))
        }

        // Two entries flank the center slot: first, placeholder, second.
        items.size == 2 -> {
            result.add(ItemState.ItemLoaded(items[0]))
            result.add(ItemState.PlaceholderState)
            result.add(ItemState.ItemLoaded(items[1]))
        }

        // Three entries fill the bar with no center slot and no "More".
        items.size == 3 -> {
            result.add(ItemState.ItemLoaded(items[0]))
            result.add(ItemState.ItemLoaded(items[1]))
            result.add(ItemState.ItemLoaded(items[2]))
        }

        // Example: six entries A to F give A, B, center, C, More, and D, E and F go to the sheet.
        // Any entry past the third never appears in the bar itself.
        items.size >= 4 -> {
            result.add(ItemState.ItemLoaded(items[0]))
            result.add(ItemState.ItemLoaded(items[1]))
            result.add(ItemState.PlaceholderState)
            result.add(ItemState.ItemLoaded(items[2]))
            result.add(ItemState.HiddenState)
        }
    }
    return result
}


/**
 * Splits `items` into rows of `rowSize`. Empty input gives no rows, and up to `rowSize` items give
 * a single row.
 */
fun chunkItems(items: List<NavEntry>, rowSize: Int): List<List<NavEntry>> {
    if (items.isEmpty()) return emptyList()
    if (items.size <= rowSize) return listOf(items)
    // The first row takes the remainder so the remaining rows are full
    val firstRowSize = items.size % rowSize
    val rows = mutableListOf<List<NavEntry>>()
    if (firstRowSize > 0) {
        rows.add(items.take(firstRowSize))
    }

    // Starts after the short row, if there is one. `subList` returns views into `items`, not
    // copies.
    var index = firstRowSize
    while (index < items.size) {
        val endIndex = minOf(index + rowSize, items.size)
        rows.add(items.subList(index, endIndex))
        index = endIndex
    }

    return rows
}

@Composable
fun iconTint(enabled: Boolean): Color {
    val dark = isSystemInDarkTheme()
    return when {
        enabled && dark -> Color(0xFF000000)
        enabled && !dark -> Color(0xFF000000)
        !enabled && dark -> Color(0xFFD9D9D9)
        else -> Color(0xFF000000)
    }
}

@Composable
fun isSelectedItemIsMore(screen: ZONavScreen?): Boolean {
    val viewModel = CompositionLocals.viewModel.current
    val list = viewModel?.sortedNavBarItems?.collectAsState()?.value

    val index = list?.map { it.screen }?.indexOf(screen)

    // If the view model local is absent, `index` is null and this `!!` throws.
    return index!! > 2
}

@Composable
fun textTint(): Color {
    val dark = isSystemInDarkTheme()
    return when {
        !dark -> Color(0xFF000000)
        dark -> Color(0xFFD9D9D9)
        else -> Color(0xFF000000)
    }
}

/**
 * Logs the "More" tab edit tap as a named analytics event with a fixed value.
 */
fun trackMoreTabEditClick() {
    AppticsHelper.logEventWithValue(
        "MORE_TAB_EDIT_CTA_CLICKED",
        "ADMIN_MIGRATION"
    )
}
