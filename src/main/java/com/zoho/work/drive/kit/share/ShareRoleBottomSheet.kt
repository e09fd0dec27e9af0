/*
 * Shows a bottom sheet of choices as a Compose list: an optional uppercase title header pinned at
 * the top, one row for each item model, and an optional extra row set apart below a divider.
 * Tapping any row hands its model to the select callback, and the sheet closes only when that
 * callback returns true. Every piece of content comes from constructor arguments held in memory
 * rather than from arguments saved with the fragment, so a sheet restored from saved state has
 * none of them and is closed in onCreate.
 */
package com.zoho.work.drive.kit.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.work.drive.kit.core.model.BottomSheetItemModel
import com.zoho.work.drive.kit.core.widgets.RoundedBottomSheetDialogFragment
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.ui.designsystem.component.BottomSheetItem
import com.zoho.work.drive.kit.ui.designsystem.theme.dividerColor
import com.zoho.work.drive.kit.ui.designsystem.theme.ZohoWorkDriveTheme as ScreenLayout

/**
 * A title of zero or less means no header. The default select returns true, so with it every tap
 * closes the sheet. An empty itemModels list leaves only the header and the optional remove row.
 */
internal class ShareRoleBottomSheet(
    @StringRes private val title: Int = R.string.wd_access_level,
    private val itemModels: List<BottomSheetItemModel> = listOf(),
    private val removeModel: BottomSheetItemModel? = null,
    val select: (BottomSheetItemModel) -> Boolean = { true }
) : RoundedBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system recreates the sheet (e.g. on rotation) through the default constructor, without
        // the caller's roles and select callback, so the recreated sheet closes instead of showing empty.
        if (savedInstanceState != null) dismiss()
    }

    // The opt-in is required because stickyHeader is an experimental foundation API.
    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, not when the
        // view detaches from its window, so the content follows the fragment's view lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ScreenLayout {
                LazyColumn(modifier = Modifier.padding(bottom = 10.dp)) {
                    // The header stays pinned while the rows scroll. It is given the surface
                    // colour as a background so that rows scrolling beneath it do not show
                    // through.
                    stickyHeader {
                        // String resource ids are positive, so zero or a negative value acts as
                        // "no title". For example, title = 0 replaces the header with a Spacer
                        // that has 8dp of padding on each side, leaving a 16dp gap.
                        if (title > 0) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        MaterialTheme.colorScheme.surface,
                                        MaterialTheme.shapes.medium
                                    ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = stringResource(title).uppercase(),
                                    modifier = Modifier.padding(
                                        start = 20.dp,
                                        top = 24.dp,
                                        bottom = 15.dp
                                    ),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                HorizontalDivider(
                                    thickness = .5.dp,
                                    color = dividerColor
                                )
                            }
                        } else {
                            Spacer(modifier = Modifier.padding(8.dp))
                        }
                    }
                    // The index is ignored and no key is given, so rows are identified by their
                    // position. A tint of 0 becomes Color.Unspecified, leaving the choice of
                    // colour to BottomSheetItem. Any other tint value is passed to colorResource
                    // as a colour resource id.
                    itemsIndexed(itemModels) { _, model ->
                        BottomSheetItem(
                            title = model.title,
                            description = model.description,
                            isSelected = model.isSelected,
                            isEnabled = model.isEnabled,
                            icon = model.icon,
                            iconTint = if (model.iconTint == 0) Color.Unspecified else colorResource(
                                model.iconTint
                            ),
                            titleTint = if (model.titleTint == 0) Color.Unspecified else colorResource(
                                model.titleTint
                            )
                        ) {
                            // When select returns false the sheet stays open. The check marks do
                            // not move, because isSelected is read only from the models and
                            // itemModels is a plain list, not observed state.
                            if (select(model)) {
                                dismiss()
                            }
                        }
                    }
                    // Smart-casting works here because removeModel is a private val. The row is
                    // added as a single item after all role rows, with a divider above it.
                    if (removeModel != null) {
                        item {
                            HorizontalDivider(
                                modifier = Modifier.padding(bottom = 10.dp),
                                thickness = .5.dp,
                                color = dividerColor
                            )
                            BottomSheetItem(
                                title = removeModel.title,
                                description = removeModel.description,
                                isSelected = removeModel.isSelected,
                                isEnabled = removeModel.isEnabled,
                                icon = removeModel.icon,
                                iconTint = if (removeModel.iconTint == 0) Color.Unspecified else colorResource(
                                    removeModel.iconTint
                                ),
                                titleTint = if (removeModel.titleTint == 0) Color.Unspecified else colorResource(
                                    removeModel.titleTint
                                )
                            ) {
                                // This row uses the same callback as the role rows, so the caller
                                // can tell it apart only by the model it receives.
                                if (select(removeModel)) {
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
