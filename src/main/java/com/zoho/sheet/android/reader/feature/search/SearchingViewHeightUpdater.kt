package com.zoho.sheet.android.reader.feature.search

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel

/**
 * Updates the height of the search view in the grid when its size changes.
 *
 * @property animationState The [MutableTransitionState] of the search view's visibility animation.
 * @property viewModel The [SearchViewModel] reference used to obtain the grid's view model.
 * @property navigationBarHeight The height of the navigation bar.
 * @property searchViewVisibilityState State representing whether the search ui is visible.
 */
internal class SearchingViewHeightUpdater(private val animationState: MutableTransitionState<Boolean>, private val viewModel: SearchViewModel, private val navigationBarHeight: Int, private val searchViewVisibilityState: State<Boolean>) : Function1<IntSize, Unit> {
    override operator fun invoke(it: IntSize) {
        updateHeight(it)
    }

    private fun updateHeight(size: IntSize){
        val view = searchViewVisibilityState.value
        val shouldShowFindAndReplaceView = (view as? Boolean) ?: false

        // Only once the view is shown and its animation state is visible
        if (shouldShowFindAndReplaceView && animationState.currentState && animationState.targetState) {
            // Height is reported only when the visibility transition has settled at visible, with
            // current and target both true. Sizes measured while the view enters or exits are
            // skipped, so the grid resizes once for the final height.
            viewModel.gridViewViewModel.updateViewHeight(GridViewViewModel.GridResizeView.FIND_AND_REPLACE,
                size.height, navigationBarHeight)
        }
    }
}
