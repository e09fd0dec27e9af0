/*
 * Builds a bottom-sheet screen for reordering the navigation tab items held by the shared view
 * model, with a live preview of the tab bar underneath. The items from the view model's
 * sortedNavBarItems flow are copied once into local state, and the drag-and-drop callback and the
 * Move Up and Move Down accessibility actions each replace that state with a reordered copy. The
 * list shows the first three items under a default-tab-bar header and the rest under an other-tabs
 * header, and the current order is handed to the view model's populateToDB each time a card's
 * content composes. The top bar's Close and Done buttons pop the back stack and log analytics
 * events through the helper functions at the end.
 */
package com.zoho.zohoone.compose.model

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppticsHelper
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import app.theme.AppTypography
import theme.SectionTitleColor

/**
 * Shows the editor as a full-height modal sheet and keeps the working order in a remembered state,
 * so every reorder recomposes both the list and the preview bar from that one value.
 */
@Suppress("MagicNumber")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditBottomNavBar(navController: NavController, onDismissRequest: () -> Unit) {
   // The view model comes from CompositionLocals.viewModel, and the non-null assertion below
   // throws if nothing has provided it.
   val mainComposeViewModel = CompositionLocals.viewModel.current
   val context = LocalContext.current
   val sortedNavBarItems = mainComposeViewModel!!.sortedNavBarItems.collectAsState()
   // Seeded only on first composition, because remember has no key, so later emissions of
   // sortedNavBarItems do not overwrite edits made in this sheet.
   val subNavList = remember {
      mutableStateOf(sortedNavBarItems.value)
   }
   // skipPartiallyExpanded opens the sheet fully at once, and the top padding equal to the status
   // bar height keeps the sheet below the status bar.
   ModalBottomSheet(
      onDismissRequest = onDismissRequest,
      modifier = Modifier.navigationBarsPadding().windowInsetsPadding(
         WindowInsets(0, 0, 0, 0)
      ).padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()),
      sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
      shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
      containerColor = MaterialTheme.colorScheme.background,
      dragHandle = null
   ) {
      // Both the Scaffold and its content use zero insets, because the sheet's own modifier
      // already handles the navigation-bar and status-bar spacing.
      Scaffold(
         modifier = Modifier
            .fillMaxSize()
            .consumeWindowInsets(PaddingValues(0.dp)),
         topBar = {
            TopBar(navController = navController, onDoneClick = {
            })
         },
         bottomBar = {
            // Preview of the tab bar in the order currently being edited
            BottomNavigationBar(
               subNavList.value,
               false,
               navController,
               { },
               { },
               MaterialTheme.colorScheme.background,
               { },
               Modifier,
               { },
               { }
            )
         },
         contentWindowInsets = WindowInsets(0, 0, 0, 0)
      ) { innerPadding ->
         Box(
            modifier = Modifier
               .padding(innerPadding)
               .consumeWindowInsets(PaddingValues())
               .fillMaxSize()
         ) {
            Column {
               val lazyListState = rememberLazyListState()
               // Drag callback: from.key and to.key are item ids, because both the LazyColumn and
               // each ReorderableItem use item.id as the key, so ids must be unique across both
               // sections.
               val reorderableLazyListState = rememberReorderableLazyListState(lazyListState) { from, to ->
                  val mutableCurrentItems = subNavList.value.toMutableList()
                  // Positions are looked up in the full list, not the visible section, so an item
                  // can be dragged across the section header into the other group.
                  val fromIndex = mutableCurrentItems.indexOfFirst { it.id == from.key }
                  val toIndex = mutableCurrentItems.indexOfFirst { it.id == to.key }
                  // Remove then insert moves the item. For example, dragging A onto C in [A, B, C,
                  // D] removes index 0 to give [B, C, D], then inserts at index 2 to give [B, C,
                  // A, D].
                  mutableCurrentItems.add(toIndex, mutableCurrentItems.removeAt(fromIndex))
                  subNavList.value = mutableCurrentItems
               }
               LazyColumn(
                  modifier = Modifier
                     .fillMaxSize()
                     .background(MaterialTheme.colorScheme.background)
                     .padding(start = 20.dp, end = 20.dp),
                  state = lazyListState
               ) {
                  // The first tabs form the default tab bar, the rest are listed as other tabs
                  val defaultTabCount = 3
                  // Splits the list at index three: a list of five items gives a section of three
                  // and a section of two, and a list of two items leaves the second section empty.
                  val shortTabNavList = listOf(
                     subNavList.value.take(defaultTabCount),
                     subNavList.value.drop(defaultTabCount)
                  )
                  // The index ind is 0 for the default section and 1 for the other section, and
                  // the header text and the absolute-index arithmetic below depend on it.
                  shortTabNavList.forEachIndexed { ind, screenChunk ->
                     var sublist = screenChunk
                     // For the second section the list is computed again from the current state
                     // with the same drop, so it holds the same items as the chunk.
                     if (ind == 1) {
                        sublist = subNavList.value.drop(defaultTabCount)
                     }

                     // An empty section gets neither a header nor rows, so with three or fewer
                     // items only the default section appears.
                     if (sublist.isNotEmpty()) {
                        item {
                           val sectionStrId = if (ind == 0) {
                              stringResource(R.string.common_default_tab_bar)
                           } else {
                              stringResource(R.string.common_other_tab)
                           }
                           SectionHeader(title = sectionStrId)
                        }
                        // The index here counts from zero within the section, not within the whole
                        // list.
                        itemsIndexed(sublist, key = { _, itf -> itf.id }) { index, item ->
                           val interactionSource = remember { MutableInteractionSource() }
                           ReorderableItem(
                              reorderableLazyListState, key = item.id, enabled = true
                           ) { _ ->
                              val topIndex = (if (index == 0) 12 else 0).dp
                              val bottomIndex = (if (index == sublist.lastIndex) 12 else 0).dp
                              Column {
                                 Card(
                                    onClick = { },
                                    modifier = Modifier
                                       .fillMaxWidth()
                                       .clickable { }
                                       .semantics {
                                          // These actions let accessibility services reorder
                                          // without dragging, and each returns true only when it
                                          // actually moved the item.
                                          customActions = listOf(
                                             CustomAccessibilityAction("Move Up") {
                                                // Turns the section index into a full-list index.
                                                // For example, the item at index 1 of the second
                                                // section gives 1 + 1 * 3 = 4.
                                                val currentIndex = index + ind * defaultTabCount
                                                // The item at full-list index 0 cannot move up, so
                                                // the action reports false and leaves the list
                                                // unchanged.
                                                if (currentIndex > 0) {
                                                   val mutableCurrentItems = subNavList.value.toMutableList()
                                                   mutableCurrentItems.add(
                                                      currentIndex - 1,
                                                      mutableCurrentItems.removeAt(currentIndex)
                                                   )
                                                   subNavList.value = mutableCurrentItems
                                                   true
                                                } else {
                                                   false
                                                }
                                             },
                                             CustomAccessibilityAction("Move Down") {
                                                val currentIndex = index + ind * defaultTabCount
                                                // The last item cannot move down. With five items
                                                // the last full-list index is 4, and 4 < 4 fails, so
                                                // the action returns false.
                                                if (currentIndex < subNavList.value.size - 1) {
                                                   val mutableCurrentItems = subNavList.value.toMutableList()
                                                   mutableCurrentItems.add(
                                                      currentIndex + 1,
                                                      mutableCurrentItems.removeAt(currentIndex)
                                                   )
                                                   subNavList.value = mutableCurrentItems
                                                   true
                                                } else {
                                                   false
                                                }
                                             }
                                          )
                                       },
                                    shape = RoundedCornerShape(topIndex, topIndex, bottomIndex, bottomIndex),
                                    colors = CardDefaults.cardColors(
                                       containerColor = MaterialTheme.colorScheme.surfaceContainerLow
                                    ),
                                    interactionSource = interactionSource
                                 ) {
                                    // Each row shows the tab icon and title, with the drag handle
                                    // pushed to the far end by the inner Row that fills the
                                    // remaining width.
                                    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                                       Row(
                                          modifier = Modifier.fillMaxWidth(),
                                          horizontalArrangement = Arrangement.Start,
                                          verticalAlignment = Alignment.CenterVertically
                                       ) {
                                          Icon(
                                             painter = painterResource(item.iconRes),
                                             contentDescription = stringResource(item.titleRes),
                                             modifier = Modifier
                                                .width(24.dp)
                                                .height(24.dp)
                                          )
                                          Text(
                                             text = stringResource(item.titleRes),
                                             modifier = Modifier.padding(16.dp),
                                             color = MaterialTheme.colorScheme.onSurface,
                                             style = AppTypography.listRowStyle()
                                          )
                                          Row(
                                             modifier = Modifier.fillMaxWidth(),
                                             horizontalArrangement = Arrangement.End
                                          ) {
                                             // Dragging starts only from this handle, because
                                             // draggableHandle is attached here, and it shares the
                                             // card's interaction source. The handle is removed
                                             // from the accessibility tree, so those services
                                             // reorder through the custom actions instead.
                                             IconButton(
                                                onClick = { },
                                                modifier = Modifier
                                                   .draggableHandle(
                                                      interactionSource = interactionSource,
                                                      onDragStarted = { },
                                                      onDragStopped = { }
                                                   )
                                                   .clearAndSetSemantics { }
                                             ) {
                                                Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                                             }
                                          }
                                       }
                                       // Dividers go only between rows of the same section, never
                                       // after a section's last row.
                                       if (index < sublist.lastIndex) {
                                          HorizontalDivider(
                                             thickness = 1.dp,
                                             color = MaterialTheme.colorScheme.outlineVariant
                                          )
                                       }
                                    }
                                    // Runs on each composition of every card's content, passing
                                    // the current order with the flag set to true, so the view
                                    // model receives the list again after each reorder.
                                    mainComposeViewModel.populateToDB(context, subNavList.value, true)
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}

/**
 * Top bar for the edit sheet. Both buttons act on the NavController passed in, and the onDoneClick
 * parameter is not called anywhere in this function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(navController: NavController, onDoneClick: () -> Unit) {
   // Close and Done both call navController.popBackStack(). They differ only in the analytics events they
   // log.
   TopAppBar(
      title = {
         Text(text = stringResource(R.string.common_edit_tab_bar))
      },
      modifier = Modifier
         .fillMaxWidth()
         .padding(vertical = 0.dp),
      navigationIcon = {
         IconButton(
            onClick = {
               navController.popBackStack()
               logCloseClicked()
            },
            modifier = Modifier.size(48.dp)
         ) {
            // The close icon has no content description of its own.
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
         }
      },
      actions = {
         TextButton(
            onClick = {
               navController.popBackStack()
               logReorderSuccess()
               logDoneClicked()
            },
            enabled = true
         ) {
            // Done additionally logs the reorder-success event before the done-clicked event.
            Text(text = stringResource(R.string.common_done))
         }
      },
      windowInsets = WindowInsets(0, 0, 0, 0),
      colors = TopAppBarDefaults.topAppBarColors(
         containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
         titleContentColor = MaterialTheme.colorScheme.onSurface
      )
   )
}

/**
 * Section title above each group of cards, with fixed spacing before and after the text.
 */
@Composable
fun SectionHeader(title: String) {
   Text(
      text = title,
      modifier = Modifier
         .fillMaxWidth()
         .padding(top = 24.dp, bottom = 8.dp),
      color = SectionTitleColor,
      style = AppTypography.listRowStyle()
   )
   // Adds 8dp on top of the text's 8dp bottom padding, so the gap below the title is 16dp in
   // total.
   Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Each logging helper sends one named event with the same fixed value through
 * AppticsHelper.logEventWithValue.
 */
fun logCloseClicked() {
   AppticsHelper.logEventWithValue("EDIT_TAB_PAGE_CLOSE_CLICKED", "ADMIN_MIGRATION")
}

fun logDoneClicked() {
   AppticsHelper.logEventWithValue("EDIT_TAB_PAGE_DONE_CLICKED", "ADMIN_MIGRATION")
}

/**
 * Logged from the Done button whether or not the order was actually changed.
 */
fun logReorderSuccess() {
   AppticsHelper.logEventWithValue("EDIT_TAB_PAGE_REORDER_SUCCESS", "ADMIN_MIGRATION")
}
