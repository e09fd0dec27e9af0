package com.zoho.sheet.android.reader.feature.grid

/**
 * Collects events from the ViewModel's grid event flow and dispatches
 * each event to the appropriate GridViewManager method.
 *
 * @param manager the GridViewManager instance to dispatch events to
 */
suspend fun observeGridEvents(
    manager: GridViewManager
)
{
    // This suspends until the flow completes or the calling coroutine is cancelled; each call
    // creates its own collector.
    manager.viewModel.gridEventFlow.collect(
        GridEventCollector(manager)
    )
}
