/*
 * Renders a Compose card that summarises a search response. It picks one service's results and
 * shows them as tappable rows, with a footer action that reports that service's name. When the
 * response changes, two keyed `remember` blocks recompute their values. One walks the preference
 * list and builds a single `ServiceResultGroup`. The other reads the service-name set that
 * controls the "could not be reached" notice. Each row click goes to `handleResultRowClick`, which
 * opens a callout, a deeplink listener or a status message, depending on the service.
 */
package com.zoho.searchsdk.zia.compose.components.results

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.search.android.client.model.search.metadata.MetaDataObject
import com.zoho.search.android.client.model.search.results.AbstractSearchResult
import com.zoho.searchsdk.analytics.ActionContext
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener
import com.zoho.searchsdk.util.DataModelToViewModelUtil
import com.zoho.searchsdk.util.ZOSUtil
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import com.zoho.searchsdk.zia.compose.ZiaDimens
import com.zoho.searchsdk.zia.compose.ziaColors
import search.SearchResults2

/**
 * Result display card for the ZIA search flow.
 *
 * Shows up to 3 items from the first service, in [ZOSUtil.getPrefListExceptAll]
 * order, that returned results, followed by a "View results" action.
 *
 * Click on a row → [handleResultRowClick].
 */
@Composable
fun ZiaSearchResultCard(
    searchResponse: SearchResults2,
    modifier: Modifier = Modifier,
    onViewMore: (serviceName: String) -> Unit = {}
) {
    // Build result rows from the first service (in priority order)
    // that has results. One service per card.
    val resultGroups = remember(searchResponse) {
        // Never holds more than one entry, because the loop breaks right after the first `add`.
        // The rendering loop below therefore draws rows for at most one service.
        val groups = mutableListOf<ServiceResultGroup>()
        try {
            for (service in ZOSUtil.getPrefListExceptAll()) {
                // A null result set, one that reports no results, or an empty portal map all move
                // on to the next service in preference order.
                val serviceResults = searchResponse.getResults(service) ?: continue
                if (!serviceResults.hasResults()) continue
                val portalMap = serviceResults.getPortalIDVsPortalResults()
                if (portalMap.isEmpty()) continue
                // Get first portalID that contains results
                val portalID = serviceResults.getResultsContainedPortalList().firstOrNull() as String? ?: continue
                @Suppress("UNCHECKED_CAST")
                val dataModelList = serviceResults.getSearchResults(portalID) as List<AbstractSearchResult>
                val viewModels = DataModelToViewModelUtil.getViewModelList(dataModelList, service)
                // Conversion can yield nothing even when raw results exist; in that case the next
                // service is tried rather than showing an empty group.
                if (viewModels.isEmpty()) continue
                // For example, 5 view models give 3 displayed rows, `hasMore` = true and
                // `totalCount` = 5. Exactly 3 gives `hasMore` = false.
                val displayModels = viewModels.take(3)
                val meta = serviceResults.getMetaDataObject(portalID)
                groups.add(
                    ServiceResultGroup(
                        serviceName = service,
                        portalId = portalID,
                        viewModels = displayModels,
                        metaData = meta,
                        hasMore = viewModels.size > 3,
                        totalCount = viewModels.size
                    )
                )
                break // one service per card
            }
        } catch (e: Exception) {
            // defensive
        }
        // `add` runs just before `break`, so an exception caught here leaves the list empty and
        // the card shows its "No results found." placeholder.
        groups
    }

    // Failed services from SearchResults2
    val failedServices = remember(searchResponse) {
        try {
            // A null return and a thrown exception both become an empty set, which hides the
            // notice.
            searchResponse.getServiceNames() ?: emptySet<String>()
        } catch (e: Exception) {
            return@remember emptySet<String>()
        }
    }

    val colors = ziaColors()
    val context = LocalContext.current
    // The host view is captured during composition so the click handlers have a `View` to anchor
    // popups and status messages to.
    val hostView = LocalView.current

    val cardShape = RoundedCornerShape(ZiaDimens.resultCardCorner)

    // Card elevation is set to 0 because the `shadow` modifier above draws the shadow in the
    // theme's shadow colour instead.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ZiaDimens.resultCardMarginHorizontal, vertical = ZiaDimens.resultCardMarginVertical)
            .shadow(
                elevation = ZiaDimens.resultCardElevation,
                shape = cardShape,
                ambientColor = colors.resultCardShadow,
                spotColor = colors.resultCardShadow
            ),
        shape = cardShape,
        colors = CardDefaults.cardColors(containerColor = colors.resultCardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // In the empty case only the placeholder is drawn: no rows, no notice and no footer
            // button.
            if (resultGroups.isEmpty()) {
                // No results — show placeholder
                Text(
                    text = "No results found.",
                    modifier = Modifier.padding(12.dp),
                    color = colors.textLight,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                for (group in resultGroups) {
                    group.viewModels.forEachIndexed { index, viewModel ->
                        val cellData = remember(viewModel) {
                            // Keyed on the view model, so cell data is rebuilt only when a
                            // different result is shown, not on every recomposition.
                            extractCellData(viewModel, group.serviceName)
                        }

                        val rowModifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The group's metadata is passed along with the view model so the
                                // chosen click path can use the portal's metadata.
                                handleResultRowClick(
                                    context = context,
                                    anchor = hostView,
                                    serviceName = group.serviceName,
                                    resultViewModel = viewModel,
                                    metaData = group.metaData
                                )
                            }

                        ServiceResultRow(
                            cellData = cellData,
                            modifier = rowModifier
                        )

                        // Draws dividers only between rows. With 3 rows, dividers follow indices 0
                        // and 1 but not 2.
                        if (index < group.viewModels.lastIndex) {
                            HorizontalDivider(
                                thickness = 1.dp,
                                color = colors.lineSeparator
                            )
                        }
                    }
                }

                // Show failed services info
                if (failedServices.isNotEmpty()) {
                    // Appears only when there are results to show, because this sits inside the
                    // non-empty branch.
                    Text(
                        text = "Some services could not be reached.",
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 10.sp,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                // View more action
                HorizontalDivider(
                    thickness = 1.dp,
                    color = colors.lineSeparator
                )

                // With a single group this is that group's `hasMore` flag.
                val anyHasMore = resultGroups.any { it.hasMore }
                // The footer reports the displayed service's name so the caller can open that
                // service's full list.
                val serviceName = resultGroups.firstOrNull()?.serviceName ?: ""
                // For example, 4 converted results set `hasMore`, so the label reads "View more
                // results"; 2 results give "View results".
                val actionText = if (anyHasMore) "View more results" else "View results"

                TextButton(
                    onClick = { onViewMore(serviceName) },
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Text(
                        text = actionText,
                        style = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.colorScheme.primary
                    )
                    // A small fixed gap keeps the arrow icon apart from the label inside the
                    // button's row.
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = com.zoho.searchsdk.R.drawable.searchsdk_zia_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}

/**
 * Handles result row click: ResultUtil.selectResult when callout is enabled,
 * ResultCallOutListener when deeplinking is available, otherwise a
 * "no preview available" status.
 */
private fun handleResultRowClick(
    context: android.content.Context,
    anchor: View,
    serviceName: String?,
    resultViewModel: ResultViewModel,
    metaData: MetaDataObject?
) {
    // Every exception is caught so that a failing handler does not crash the UI from inside the
    // click callback.
    try {
        // The callout check comes first, so a service that is both callout-enabled and
        // deeplinkable always takes the callout path.
        if (com.zoho.searchsdk.util.ZOSServiceUtil.isCallOutEnabledService(serviceName)) {
            com.zoho.searchsdk.util.ResultUtil.selectResult(
                context,
                resultViewModel,
                metaData,
                anchor,
                true,
                false
            )
        } else if (com.zoho.searchsdk.util.ZOSServiceUtil.isDeeplinkingAvailable(serviceName)) {
            // A new listener is built on each click and invoked directly with the anchor, as
            // though the anchor view itself had been clicked.
            val listener = ResultCallOutListener(
                context, resultViewModel, metaData,
                ActionContext.SearchResult
            )
            listener.onClick(anchor)
        } else {
            // No preview available
            com.zoho.searchsdk.util.StatusBarUtils.displayStatus(
                anchor,
                com.zoho.searchsdk.R.string.searchsdk_error_no_preview_available
            )
        }
    } catch (e: Exception) {
        // defensive — never crash on click
    }
}
