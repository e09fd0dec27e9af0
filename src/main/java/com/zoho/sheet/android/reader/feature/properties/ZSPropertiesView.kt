package com.zoho.sheet.android.reader.feature.properties

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.sheet.android.reader.ReaderViewModelContainer
import com.zoho.sheet.android.viewer.R

/**
 * Document properties of the compact layout, for the reader's own view model.
 */
@Composable
fun ZSPropertiesView() {
    val container: ReaderViewModelContainer = viewModel()
    ZSPropertiesExpanded(container.viewModelComponent.propertiesViewModel())
}

/**
 * The document properties dialog: shown while the view model asks for it, with a spinner until
 * the properties request answers, then the owner, last change, location, version and usage counts that
 * parseResponse filled in. Dismissing it clears the request.
 */
@Composable
fun ZSPropertiesExpanded(viewModel: ZSPropertiesViewModel) {
    val show by viewModel.showPropertiesLiveData.observeAsState(false)
    if (!show) return
    val loading by viewModel.showLoadingLiveData.observeAsState(false)
    Dialog(onDismissRequest = { viewModel.setShowProperties(false) }) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column(modifier = Modifier.padding(20.dp).verticalScroll(rememberScrollState())) {
                Text(stringResource(R.string.properties_label), style = MaterialTheme.typography.titleLarge)
                if (loading) {
                    CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                } else {
                    PropertyRow(stringResource(R.string.owner_label), viewModel.ownerName)
                    PropertyRow(stringResource(R.string.modified_by_label), viewModel.modifiedBy)
                    PropertyRow(stringResource(R.string.modified_on_label), viewModel.modifiedTime)
                    PropertyRow(stringResource(R.string.file_location_label), viewModel.fileLink)
                    PropertyRow(stringResource(R.string.version_label), viewModel.version)
                    PropertyRow(stringResource(R.string.views_label), viewModel.viewCount)
                    PropertyRow(stringResource(R.string.downloads_label), viewModel.downloadCount)
                    PropertyRow(stringResource(R.string.shares_label), viewModel.shareCount)
                }
                TextButton(onClick = { viewModel.setShowProperties(false) }) {
                    Text(stringResource(R.string.done_label))
                }
            }
        }
    }
}

@Composable
private fun PropertyRow(label: String, value: String) {
    if (value.isEmpty()) return
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, modifier = Modifier.width(120.dp), style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
