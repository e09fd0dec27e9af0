/*
 * Suspends while collecting each view-model grid event into
 * SelectionViewInitStateObserversCollector.
 */
package com.zoho.sheet.android.reader.feature.selection

suspend fun SelectionView.observeStateChanges() {
    viewModel.gridEventFlow.collect (SelectionViewInitStateObserversCollector(this@observeStateChanges))
}
