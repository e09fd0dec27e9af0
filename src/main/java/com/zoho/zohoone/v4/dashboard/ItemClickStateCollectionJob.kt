package com.zoho.zohoone.v4.dashboard

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that forwards every item click state to the activity.
 */
internal class ItemClickStateCollectionJob(private val activity: HomeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting. States reach the activity in order until the flow ends or the
        // job is cancelled.
        activity.mainViewModel.itemClickStateFlow.collect(ItemClickStateCollector(activity))
    }
}
