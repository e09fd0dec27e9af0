/*
 * Draws the sticky header of a share-permissions list and switches between a selection header and
 * a search bar using the shared isSearchVisible flag. Select-all and toggle both go through
 * updatePermissionsSelection with the paging items, selection state and caching callback. Revoke
 * stores a placeholder ShareMeta in selectedShareMeta, and the search button sets the flag. The
 * search bar writes typed text into searchText and forwards it to onSearch.
 */
package com.zoho.work.drive.kit.share.customiseaccess

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.compose.LazyPagingItems
import com.zoho.work.drive.kit.share.ShareMeta

/**
 * Holds MutableState references passed in, so writes made by the header's callbacks are seen
 * wherever else those same states are read.
 */
internal class StickyHeaderContent(
    private val isSearchVisible: MutableState<Boolean>,
    private val isFileFolder: Boolean,
    private val fileResourceType: Int,
    private val selectionState: MutableState<SelectionState>,
    private val permissionsPagingItems: LazyPagingItems<ShareMeta>,
    private val onCachePermissions: (List<ShareMeta>) -> Unit,
    private val selectedShareMeta: MutableState<ShareMeta?>,
    private val searchText: MutableState<TextFieldValue>,
    private val onSearch: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Both AnimatedVisibility blocks read isSearchVisible with opposite conditions, so once
        // animations settle only one of them is shown.
        AnimatedVisibility(
            visible = !isSearchVisible.value
        ) {
            // Select-all passes its requested value straight through, while toggle inverts
            // allSelected; for example, when allSelected is true, tapping toggle calls
            // updatePermissionsSelection with false.
            SelectionHeader(
                state = selectionState.value,
                selectAll = {
                    updatePermissionsSelection(
                        permissionsPagingItems,
                        selectionState,
                        onCachePermissions,
                        it
                    )
                },
                onToggleClick = {
                    updatePermissionsSelection(
                        permissionsPagingItems,
                        selectionState,
                        onCachePermissions,
                        !selectionState.value.allSelected
                    )
                },
                onRevokeClick = {
                    // Placeholder meta: "-1" when everything is selected, "-2" otherwise
                    selectedShareMeta.value = ShareMeta(
                        if (selectionState.value.allSelected) "-1" else "-2",
                        "-1",
                        "-1",
                        "-1",
                        "-1",
                        shared_type = "-1",
                        created_by = "-1",
                        modified_by = "-1",
                        permission_id = "-1",
                        link_id = "-1",
                        isFile = isFileFolder,
                        resource_type = fileResourceType,
                        isSelected = false,
                        isEditable = false
                    )
                },
                onSearchClick = {
                    isSearchVisible.value = true
                }
            )
        }
        AnimatedVisibility(
            visible = isSearchVisible.value
        ) {
            // Closing hides the bar, clears searchText and calls onSearch with an empty string, so
            // the caller gets the same cleared query that the field now shows.
            SearchBar(
                searchText = searchText.value,
                onSearchTextChanged = {
                    searchText.value = it
                    onSearch(it.text)
                },
                onCloseSearchClick = {
                    isSearchVisible.value = false
                    searchText.value = TextFieldValue("")
                    onSearch("")
                }
            )
        }
    }
}
