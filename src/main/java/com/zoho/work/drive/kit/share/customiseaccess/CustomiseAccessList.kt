/*
 * Shows a paged list of share permissions under a pinned header that switches between a select-all
 * bar and a search field, and opens a role bottom sheet for one row or for a group. Selection and
 * role changes are not applied to the rows here. Instead, changed ShareMeta copies go out through
 * onCachePermissions, or the role goes through onUpdateRoleForSelected for the selection, while a
 * local SelectionState drives the header's checkbox and count. A non-null selectedShareMeta opens
 * the sheet, and its id decides which rows the chosen role reaches.
 */
package com.zoho.work.drive.kit.share.customiseaccess

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.zoho.work.drive.kit.core.model.BottomSheetItemModel
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.share.ShareMeta
import com.zoho.work.drive.kit.share.ShareRoleModalBottomSheet
import com.zoho.work.drive.kit.share.toBottomSheetItems
import com.zoho.work.drive.kit.ui.designsystem.component.DropDownButton
import com.zoho.work.drive.kit.ui.designsystem.component.SearchTextField
import com.zoho.work.drive.kit.ui.designsystem.theme.ZohoWorkDriveTheme
import com.zoho.workdrive.webservice.constants.Roles
import kotlinx.coroutines.flow.emptyFlow

/**
 * Rows come only from permissionsPagingItems, and the helpers below read its itemSnapshotList, so
 * bulk actions reach only pages that are already loaded.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun CustomiseAccessList(
    modifier: Modifier = Modifier,
    permissionsPagingItems: LazyPagingItems<ShareMeta>,
    isFileFolder: Boolean,
    fileResourceType: Int,
    userEditionType: Int,
    onCachePermissions: (List<ShareMeta>) -> Unit,
    onUpdateRoleForSelected: (Roles?) -> Unit,
    onSearch: (String) -> Unit,
) {
    val context = LocalContext.current

    val sheetState = rememberModalBottomSheetState()
    // Non-null means the role sheet is shown for this item. Setting it back to null closes the
    // sheet. The ids "-1" and "-2" stand for all loaded rows and for the current selection.
    var selectedShareMeta by remember {
        mutableStateOf<ShareMeta?>(null)
    }
    // Kept apart from the rows' own isSelected flags, so every path that changes selections must
    // also adjust this count.
    var selectionState by remember {
        mutableStateOf(SelectionState(allSelected = false, selectedCount = 0))
    }
    var isSearchVisible by remember {
        mutableStateOf(false)
    }
    // TextFieldValue.Saver keeps both text and cursor when the state is saved and restored.
    var searchText by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }

    // Works on loaded rows in two parts. Example: list = [A] and loaded rows A and B are both
    // selected. The output is A with the new role and deselected, plus B deselected only. With an
    // empty list, every selected loaded row is deselected.
    fun updateRoleForItems(
        list: List<ShareMeta>,
        role: Roles?
    ) {
        // Changeable items get the new role, other selected items are only deselected
        onCachePermissions(list.filter { !it.disableChangeRole }.map {
            // copy keeps all other fields, so only the role and the selection flag change in the
            // cache.
            it.copy(
                role = role,
                isSelected = false
            )
        }.plus(permissionsPagingItems.itemSnapshotList.items.filter { it.isSelected && (list.isEmpty() || list.none { shareMeta -> shareMeta.id == it.id }) }
            .map { it.copy(isSelected = false) }))
        // The count is reset because the step above cleared every loaded selection.
        selectionState = selectionState.copy(allSelected = false, selectedCount = 0)
        selectedShareMeta = null
    }

    // Adds or subtracts only rows whose role can change. Example: a count of 3, then deselecting
    // two changeable rows, gives 1. Selecting never sets allSelected; only
    // updatePermissionsSelection does.
    fun updateSelection(
        list: List<ShareMeta>,
        allSelected: Boolean
    ) {
        // Rows with disableChangeRole are dropped, so their selection flag is never cached.
        onCachePermissions(
            list.mapNotNull {
                if (!it.disableChangeRole) it.copy(
                    isSelected = allSelected
                )
                else null
            }
        )
        val count = list.count { !it.disableChangeRole }
        selectionState = if (allSelected) selectionState.copy(
            selectedCount = count + selectionState.selectedCount
        ) else {
            // Deselecting more rows than were counted clamps the count to 0 instead of going
            // negative.
            val selectedCount = (selectionState.selectedCount - count).coerceAtLeast(0)
            selectionState.copy(
                allSelected = false,
                selectedCount = selectedCount
            )
        }
    }

    // The count is zeroed before updateSelection reads selectionState. This order matters, because
    // otherwise select-all would add to the old count. Example: 10 loaded rows with 2 locked gives
    // a count of 8. Deselecting all clamps to 0.
    fun updatePermissionsSelection(
        allSelected: Boolean
    ) {
        selectionState = selectionState.copy(allSelected = allSelected, selectedCount = 0)
        updateSelection(
            permissionsPagingItems.itemSnapshotList.items,
            allSelected
        )
    }

    if (selectedShareMeta != null) {
        // Falls back to an empty list, so the sheet still opens with only the restricted option.
        val selectedPermission = selectedShareMeta?.toBottomSheetItems(
            context,
            userEditionType,
            true
        ) ?: emptyList()
        // Built separately and passed as removeModel. It shows as selected when the current item
        // is already restricted.
        val restrictedItem =
            BottomSheetItemModel(
                title = context.getString(R.string.wd_restricted),
                description = context.getString(R.string.wd_restricted_desc),
                titleTint = R.color.wd_theme_error,
                isSelected = selectedShareMeta?.isRestricted == true,
                isEnabled = true,
                item = -1
            )
        ShareRoleModalBottomSheet(
            sheetState = sheetState,
            itemModels = selectedPermission,
            removeModel = restrictedItem
        ) { item ->
            if (item == null) {
                selectedShareMeta = null
            } else {
                // A payload that is not a Roles gives a null role, and that null is passed on
                // unchanged.
                val role = item.item as? Roles
                Logger.print(
                    "Selected Item => $item, Role => $role",
                    "CustomAccessList"
                )
                // The sentinel id picks the target: every loaded row, the caller-held selection,
                // or the single tapped row.
                when (selectedShareMeta?.id) {
                    // Role change for every loaded permission
                    "-1" -> updateRoleForItems(
                        list = permissionsPagingItems.itemSnapshotList.items,
                        role = role
                    )

                    // Role change for the current selection
                    "-2" -> {
                        // The caller applies the role to the selection. Here only the local header
                        // state is reset and the sheet is closed.
                        onUpdateRoleForSelected(role)
                        selectionState = selectionState.copy(allSelected = false, selectedCount = 0)
                        selectedShareMeta = null
                    }

                    // An empty or missing id does nothing, and selectedShareMeta is not cleared,
                    // so the sheet stays open.
                    null, "" -> return@ShareRoleModalBottomSheet
                    else -> updateRoleForItems(
                        list = listOf(selectedShareMeta!!),
                        role = role
                    )
                }
            }
        }
    }
    LazyColumn(modifier = modifier) {
        // stickyHeader keeps the header pinned while rows scroll. It is why
        // ExperimentalFoundationApi is opted into.
        stickyHeader {
            AnimatedContent(
                targetState = isSearchVisible,
                label = "searchHelper"
            ) { targetState ->
                when (targetState) {
                    // Only leading whitespace is trimmed before the query goes out, so trailing
                    // spaces still reach onSearch.
                    true -> SearchBar(
                        searchText = searchText,
                        onSearchTextChange = { newValue ->
                            searchText = newValue
                            onSearch(newValue.text.trimStart())
                        },
                        onCancelSearch = {
                            isSearchVisible = false
                            searchText = TextFieldValue("")
                            onSearch(searchText.text.trimStart())
                        }
                    )

                    // The checkbox passes its new value, while tapping the label toggles the
                    // current allSelected. Both go through updatePermissionsSelection.
                    false -> SelectionHeader(
                        selectionState = selectionState,
                        onSelectAllChange = {
                            updatePermissionsSelection(
                                allSelected = it
                            )
                        },
                        onSelectAllClick = {
                            updatePermissionsSelection(
                                allSelected = !selectionState.allSelected
                            )
                        },
                        onShowChangeRole = {
                            selectedShareMeta = ShareMeta(
                                id = "-2",
                                displayName = "",
                                description = "",
                                link = "",
                                fileResourceId = "",
                                fileIsFolder = isFileFolder,
                                fileResourceType = fileResourceType,
                                disableChangeRole = false
                            )
                        },
                        onSearchClick = {
                            isSearchVisible = true
                        }
                    )
                }
            }
        }
        // Rows are added only when the pager reports items, so an empty source leaves just the
        // header.
        if (permissionsPagingItems.itemCount > 0) {
            items(
                count = permissionsPagingItems.itemCount,
                key = permissionsPagingItems.itemKey(),
                contentType = permissionsPagingItems.itemContentType()
            ) { index ->
                permissionsPagingItems[index]?.let { shareMeta ->
                    ShareItem(
                        shareMeta = shareMeta,
                        onItemSelectionChange = { isSelected ->
                            updateSelection(
                                listOf(shareMeta),
                                isSelected
                            )
                        },
                        onItemClick = {
                            selectedShareMeta = shareMeta
                        }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun CustomiseAccessListPreview() {
    // An empty flow yields zero items, so the preview shows only the header in its unselected
    // state.
    ZohoWorkDriveTheme {
        CustomiseAccessList(
            permissionsPagingItems = (emptyFlow<PagingData<ShareMeta>>()).collectAsLazyPagingItems(),
            isFileFolder = false,
            fileResourceType = 8,
            userEditionType = 8,
            onCachePermissions = {},
            onUpdateRoleForSelected = {},
            onSearch = {},
        )
    }
}

/**
 * Holds no state of its own. Text and cancel both go back to the caller, which owns searchText.
 */
@Composable
private fun SearchBar(
    searchText: TextFieldValue,
    onSearchTextChange: (TextFieldValue) -> Unit,
    onCancelSearch: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the field take the row width left after the cancel button.
        SearchTextField(
            value = searchText,
            onValueChange = { onSearchTextChange(it) },
            modifier = Modifier.weight(1f)
        )
        TextButton(onClick = onCancelSearch::invoke) {
            Text(text = stringResource(android.R.string.cancel))
        }
    }
}

/**
 * Shows the state only. Every tap is reported through the callbacks, and the parent updates
 * selectionState.
 */
@Composable
private fun SelectionHeader(
    selectionState: SelectionState,
    onSelectAllChange: (Boolean) -> Unit,
    onSelectAllClick: () -> Unit,
    onShowChangeRole: () -> Unit,
    onSearchClick: () -> Unit
) {
    Row(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        verticalAlignment = Alignment.CenterVertically
    ) {

        val allSelected = selectionState.allSelected
        Checkbox(
            checked = allSelected,
            onCheckedChange = onSelectAllChange::invoke,
            modifier = Modifier.offset(x = (-12).dp)
        )
        // With any selection it shows the plural count, for example 3 for three rows. Otherwise it
        // shows the select-all label.
        val selectedCountText = if (selectionState.selectedCount > 0) {
            pluralStringResource(
                R.plurals.wd_members_selected,
                selectionState.selectedCount,
                selectionState.selectedCount
            )
        } else {
            stringResource(R.string.wd_menu_select_all)
        }
        Text(
            text = selectedCountText,
            modifier = Modifier
                .clickable(onClick = onSelectAllClick::invoke)
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )

        // The access dropdown and the search icon never show together. Their conditions split on a
        // count of zero, which the clamp in updateSelection keeps as the lowest value.
        AnimatedVisibility(visible = selectionState.selectedCount > 0) {
            DropDownButton(
                text = stringResource(R.string.wd_access),
                fontWeight = FontWeight.Medium,
                onClick = onShowChangeRole::invoke
            )
        }

        // Search is offered only when nothing is selected, so searching cannot start while a
        // selection is pending.
        AnimatedVisibility(visible = selectionState.selectedCount < 1) {
            Icon(
                painter = painterResource(R.drawable.wd_new_ic_search),
                contentDescription = "Search",
                modifier = Modifier.clickable(onClick = onSearchClick::invoke)
            )
        }
    }
}
