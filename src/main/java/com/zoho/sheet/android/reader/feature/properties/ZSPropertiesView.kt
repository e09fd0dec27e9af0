/*
 * Shows a document's properties in a dialog, driven by a ZSPropertiesViewModel; both public entry
 * points share PropertiesDialog and differ only in dialog width. PropertiesDialog observes the
 * show flag and emits nothing while it is false. PropertiesContent observes the loading flag and
 * owner picture, and reads every other value straight off the view model. While loading, only the
 * title, the document name and a spinner appear. Once loaded, it shows the owner and file details,
 * the collaborators, and then usage counts for the document and for each sheet; every label and
 * value pair is laid out by PropertyRow.
 */
package com.zoho.sheet.android.reader.feature.properties

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.sheet.android.reader.ReaderViewModelContainer
import com.zoho.sheet.android.viewer.R

/**
 * The document's properties on phones: a full-width dialog over the reader while the view model's
 * show flag is set. Back and the outside scrim close it.
 */
@Composable
fun ZSPropertiesView() {
    // The view model is fetched through the reader's container view model instead of being passed
    // in, as ZSPropertiesExpanded requires.
    val propertiesViewModel = viewModel<ReaderViewModelContainer>().viewModelComponent.propertiesViewModel()
    // With false, the dialog is not held to the platform's default width, but the content's
    // widthIn still caps it at 560dp.
    PropertiesDialog(propertiesViewModel, usePlatformDefaultWidth = false)
}

/**
 * The same properties on wide screens, in a dialog of the platform's width.
 */
@Composable
fun ZSPropertiesExpanded(viewModel: ZSPropertiesViewModel) {
    PropertiesDialog(viewModel, usePlatformDefaultWidth = true)
}

@Composable
private fun PropertiesDialog(viewModel: ZSPropertiesViewModel, usePlatformDefaultWidth: Boolean) {
    // The flag starts as false until the LiveData emits, so the dialog stays hidden on the first
    // frame.
    val showProperties by viewModel.showPropertiesLiveData.observeAsState(false)
    // Returning early takes both the dialog and its BackHandler out of composition, so back
    // presses are not caught while the dialog is hidden.
    if (!showProperties) return
    // Back goes to handleBackPress, which decides how to close; a dismiss request from the dialog
    // clears the show flag directly instead.
    BackHandler { viewModel.handleBackPress() }
    Dialog(
        onDismissRequest = { viewModel.setShowProperties(false) },
        properties = DialogProperties(usePlatformDefaultWidth = usePlatformDefaultWidth)
    ) {
        Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surface) {
            // The content is capped at 560 by 640 dp, and anything taller scrolls inside
            // PropertiesContent.
            PropertiesContent(viewModel, Modifier.widthIn(max = 560.dp).heightIn(max = 640.dp))
        }
    }
}

@Composable
private fun PropertiesContent(viewModel: ZSPropertiesViewModel, modifier: Modifier) {
    val showLoading by viewModel.showLoadingLiveData.observeAsState(false)
    // This is null until a bitmap arrives, and the owner picture is simply left out until then.
    val ownerDp by viewModel.ownerDpLiveData.observeAsState()
    // Padding comes after verticalScroll, so the 16dp inset lies inside the scrolling area and
    // scrolls with the content.
    Column(modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(
            text = stringResource(R.string.properties_label),
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
        // A null document gives an empty name line rather than dropping the line, so the layout
        // below does not shift.
        Text(
            text = viewModel.document?.name ?: "",
            modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
        if (showLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp))
            // This stops the column early, so the owner, collaborator and usage sections appear
            // only after showLoading turns false.
            return@Column
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            ownerDp?.let {
                // The 32dp box minus 8dp end padding leaves the picture 24dp wide. A null
                // description marks it as decorative, since the owner's name sits beside it.
                Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(32.dp).padding(end = 8.dp))
            }
            PropertyRow(stringResource(R.string.owner_label), viewModel.ownerName)
        }
        PropertyRow(stringResource(R.string.modified_by_label), viewModel.modifiedBy)
        PropertyRow(stringResource(R.string.modified_on_label), viewModel.modifiedTime)
        PropertyRow(stringResource(R.string.version_label), viewModel.version)
        // The location row appears only for a non-empty link, and tapping anywhere on it hands
        // that link to copyFilePath.
        if (viewModel.fileLink.isNotEmpty()) {
            PropertyRow(
                stringResource(R.string.file_location_label), viewModel.fileLink,
                Modifier.clickable { viewModel.copyFilePath(viewModel.fileLink) }
            )
        }
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), color = MaterialTheme.colorScheme.outlineVariant)
        // Active collaborators are listed first, then inactive ones at 56% alpha. A non-empty
        // email is appended in parentheses after the name.
        Text(
            text = stringResource(R.string.collaborators),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        (viewModel.activeListLiveData + viewModel.inActiveListLiveData).forEach { collaborator ->
            Text(
                text = collaborator.name + if (collaborator.email.isNotEmpty()) " (${collaborator.email})" else "",
                modifier = Modifier.padding(vertical = 4.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = if (collaborator.isActive) 1f else 0.56f)
            )
        }
        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), color = MaterialTheme.colorScheme.outlineVariant)
        Text(
            text = stringResource(R.string.usage_details_label),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        // Document-wide entries come first, titled by their map keys; then there is one block per
        // sheet, titled by the sheet's name. Each block gets the same four count rows.
        viewModel.documentInfoLiveData.forEach { (label, info) ->
            UsageRows(label, info.cellWithData, info.formula, info.charts, info.pivotTable)
        }
        viewModel.sheetInfoLiveData.values.forEach { info ->
            UsageRows(info.name, info.cellWithData, info.formula, info.charts, info.pivotTable)
        }
    }
}

@Composable
private fun UsageRows(title: String, cells: Int, formulas: Int, charts: Int, pivots: Int) {
    // The block title is drawn in the primary colour so each entry's group of counts stands apart.
    Text(
        text = title,
        modifier = Modifier.padding(top = 8.dp),
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.primary
    )
    // Counts are shown with plain toString, so 12000 appears as 12000, without grouping
    // separators.
    PropertyRow(stringResource(R.string.cells_with_data_label), cells.toString())
    PropertyRow(stringResource(R.string.formula_properties_label), formulas.toString())
    PropertyRow(stringResource(R.string.chart_properties_label), charts.toString())
    PropertyRow(stringResource(R.string.pivot_table_properties_label), pivots.toString())
}

@Composable
private fun PropertyRow(label: String, value: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so a clickable from the file location row covers the full
    // width and the vertical padding.
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // Label and value both have weight 1f, so each takes half the row and long text wraps
        // within its half. The label is dimmed to 76% alpha.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f)
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
