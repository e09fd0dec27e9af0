/*
 * Draws embedded images, charts and buttons over a sheet as four separately clipped quadrants,
 * driven by LiveData on ZSOlePresenterViewModel. ZSOleContainer turns density, insets and margins
 * into pixel values and pushes them, along with its measured size and root position, back into the
 * view model, then hosts the four quadrants and the editor content. Each quadrant appears only
 * when its visibility is true and its dimensions are non-null. It sits at its container offset,
 * clips to its size, and shifts all its objects by its scroll offset. ZSOleQuadrant measures
 * children without bounds and places them at its origin.
 */
package com.zoho.sheet.android.reader.feature.ole

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.zoho.sheet.android.viewer.R

/**
 * Composes nothing until containerMargin has a value, since the whole box sits inside the margin
 * let block.
 */
@Composable
fun ZSOleContainer(
    viewModel: ZSOlePresenterViewModel,
    editorContent: @Composable () -> Unit = { },
) {
    val containerMargin by viewModel.containerMargin.observeAsState()
    val activeSheetId by viewModel.sheetListViewState.activeSheetId.observeAsState()

    val borderThickness = dimensionResource(R.dimen.ole_frame_thickness)
    val density = LocalDensity.current
    // Kept as a local so the position callback below can subtract it; the inset is also sent to
    // the view model on every run of this body.
    val statusBarHeight = WindowInsets.statusBars.getTop(density)
    viewModel.setStatusBarInset(WindowInsets.statusBars.getTop(density))

    // Populate ZSOleConstants from the current density
    ZSOleConstants.touchCircleRadius = with(density) { 18.dp.toPx() }
    // These global constants are reassigned each time this body runs, so they follow the current
    // density.
    ZSOleConstants.selectionHandleDiameter = with(density) {
        dimensionResource(R.dimen.ole_view_selection_handle_diameter).toPx()
    }

    // Keyed on Unit, this runs once while the container stays composed, so a later density change
    // does not call initResources again. At density 2.0 the circle path size passed is 40 by 16
    // px.
    LaunchedEffect(Unit) {
        with(density) {
            viewModel.initResources(
                borderThicknessPx = borderThickness.toPx(),
                circlePathSize = Size(20.dp.toPx(), 8.dp.toPx())
            )
        }
    }

    // Dismiss selection when the active sheet changes
    LaunchedEffect(activeSheetId) {
        // The effect also runs on first composition with the initial sheet id; the null check
        // skips the call when nothing was clicked.
        if (viewModel.lastClickedObject != null) {
            viewModel.addCurrentSelectionOnSingleTap(addSelectionView = false)
        }
    }

    // Margin values are pixels, read by index as 0 start, 1 end and 2 top, and converted to dp; no
    // bottom padding is applied.
    containerMargin?.let { margin ->
        Box(modifier = Modifier.fillMaxWidth().padding(start = with(density) {margin[0].toDp()},
            end = with(density) {margin[1].toDp()}, top = with(density){margin[2].toDp()})
            .clipToBounds()
            .onSizeChanged { size ->
                viewModel.onOleContainerSizeChanged(size.width, size.height, density.density)
            }
            .onGloballyPositioned{ layoutCoordinates ->
                val position = layoutCoordinates.positionInRoot()
                // Stored relative to the area below the status bar: a root y of 300 px with a 72
                // px status bar gives 228.
                viewModel.setContainerPos(Offset(
                    x = position.x,
                    y = position.y - statusBarHeight
                ))

            }
            .graphicsLayer{
                // Mirrors drawing horizontally in RTL, which flips every quadrant and the editor
                // content together.
                scaleX = if(viewModel.isRtl()) -1f else 1f
            }) {
            // Later children draw on top, so the bottom-right quadrant covers the others where
            // they overlap and the editor content covers all four.
            ZSTopLeftQuadrant(viewModel)
            ZSTopRightQuadrant(viewModel)
            ZSBottomLeftQuadrant(viewModel)
            ZSBottomRightQuadrant(viewModel)
            editorContent()
        }
    }

}

/**
 * Used by every quadrant so children keep their own measured sizes, unaffected by the quadrant's
 * fixed width and height.
 */
@Composable
private fun ZSOleQuadrant(modifier: Modifier, content: @Composable () -> Unit) {
    // Children are measured without bounds and all placed at the origin
    Layout(
        content = content,
        modifier = modifier,
    ) { measurables, constraints ->
        val looseConstraints = Constraints(0, Int.MAX_VALUE, 0, Int.MAX_VALUE)
        // Each child may report any size from 0 up to Int.MAX_VALUE on both axes; anything that
        // overflows is cut off by the caller's clipToBounds.
        val placeables = measurables.map { it.measure(looseConstraints) }
        // The quadrant takes the maximum constraints, which the callers' width and height
        // modifiers set to the quadrant size.
        layout(constraints.maxWidth, constraints.maxHeight) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}

/**
 * The other three quadrant functions repeat this body exactly, swapping in their own visibility,
 * dimension, scroll and object-map sources; a change here usually needs the same change in all
 * four.
 */
@Composable
private fun ZSTopLeftQuadrant(model: ZSOlePresenterViewModel) {
    val visibility by model.topLeftQuadrantVisibility.observeAsState()
    val dimen by model.topLeftQuadrantDimen.observeAsState()
    val scrollOffset by model.topLeftQuadrantScrollOffset.observeAsState()

    // Only the map values are drawn; the keys are not used here.
    val images = model.olePresenterState.topLeftQuadrantOleImages
    val charts = model.olePresenterState.topLeftQuadrantOleCharts
    val buttons = model.olePresenterState.topLeftQuadrantOleButtons

    // A visibility that has not been posted yet (null) counts as hidden.
    if (visibility == true) {
        dimen?.let { quadrantDimen ->
            with(LocalDensity.current) {
                // Offset and size arrive in pixels; at density 3.0 an offset x of 150 px becomes
                // 50.dp.
                ZSOleQuadrant(
                    modifier = Modifier
                        .offset(
                            quadrantDimen.containerOffset.x.toDp(),
                            quadrantDimen.containerOffset.y.toDp()
                        )
                        .clipToBounds()
                        .width(quadrantDimen.size.width.toDp())
                        .height(quadrantDimen.size.height.toDp())
                ) {
                    // The scroll offset is read inside the lambda at placement, so scrolling moves
                    // the objects without recomposing them; a null offset means no shift.
                    Box(modifier = Modifier.offset { scrollOffset ?: IntOffset.Zero }) {
                        // Images draw first, then charts, then buttons, so buttons sit above the
                        // other objects.
                        images.values.forEach { ZSOleImageView(it, model) }
                        charts.values.forEach { ZSOleChartView(it, model) }
                        buttons.values.forEach { ZSOleButtonView(it, model) }
                    }
                }
            }
        }
    }
}

/**
 * Same as the top-left quadrant, fed by the top-right visibility, dimension, scroll and object
 * maps.
 */
@Composable
private fun ZSTopRightQuadrant(model: ZSOlePresenterViewModel) {
    val visibility by model.topRightQuadrantVisibility.observeAsState()
    val dimen by model.topRightQuadrantDimen.observeAsState()
    val scrollOffset by model.topRightQuadrantScrollOffset.observeAsState()

    val images = model.olePresenterState.topRightQuadrantOleImages
    val charts = model.olePresenterState.topRightQuadrantOleCharts
    val buttons = model.olePresenterState.topRightQuadrantOleButtons

    if (visibility == true) {
        dimen?.let { quadrantDimen ->
            with(LocalDensity.current) {
                ZSOleQuadrant(
                    modifier = Modifier
                        .offset(
                            quadrantDimen.containerOffset.x.toDp(),
                            quadrantDimen.containerOffset.y.toDp()
                        )
                        .clipToBounds()
                        .width(quadrantDimen.size.width.toDp())
                        .height(quadrantDimen.size.height.toDp())
                ) {
                    // Null scroll offset falls back to zero, as in the top-left quadrant.
                    Box(modifier = Modifier.offset { scrollOffset ?: IntOffset.Zero }) {
                        images.values.forEach { ZSOleImageView(it, model) }
                        charts.values.forEach { ZSOleChartView(it, model) }
                        buttons.values.forEach { ZSOleButtonView(it, model) }
                    }
                }
            }
        }
    }
}

/**
 * Same as the top-left quadrant, fed by the bottom-left visibility, dimension, scroll and object
 * maps.
 */
@Composable
private fun ZSBottomLeftQuadrant(model: ZSOlePresenterViewModel) {
    val visibility by model.bottomLeftQuadrantVisibility.observeAsState()
    val dimen by model.bottomLeftQuadrantDimen.observeAsState()
    val scrollOffset by model.bottomLeftQuadrantScrollOffset.observeAsState()

    val images = model.olePresenterState.bottomLeftQuadrantOleImages
    val charts = model.olePresenterState.bottomLeftQuadrantOleCharts
    val buttons = model.olePresenterState.bottomLeftQuadrantOleButtons

    if (visibility == true) {
        dimen?.let { quadrantDimen ->
            with(LocalDensity.current) {
                ZSOleQuadrant(
                    modifier = Modifier
                        .offset(
                            quadrantDimen.containerOffset.x.toDp(),
                            quadrantDimen.containerOffset.y.toDp()
                        )
                        .clipToBounds()
                        .width(quadrantDimen.size.width.toDp())
                        .height(quadrantDimen.size.height.toDp())
                ) {
                    // Images, charts, then buttons, so buttons draw topmost in this quadrant too.
                    Box(modifier = Modifier.offset { scrollOffset ?: IntOffset.Zero }) {
                        images.values.forEach { ZSOleImageView(it, model) }
                        charts.values.forEach { ZSOleChartView(it, model) }
                        buttons.values.forEach { ZSOleButtonView(it, model) }
                    }
                }
            }
        }
    }
}

/**
 * Same as the top-left quadrant, fed by the bottom-right state; composed last among the quadrants,
 * so it draws above them.
 */
@Composable
private fun ZSBottomRightQuadrant(model: ZSOlePresenterViewModel) {
    val visibility by model.bottomRightQuadrantVisibility.observeAsState()
    val dimen by model.bottomRightQuadrantDimen.observeAsState()
    val scrollOffset by model.bottomRightQuadrantScrollOffset.observeAsState()

    val images = model.olePresenterState.bottomRightQuadrantOleImages
    val charts = model.olePresenterState.bottomRightQuadrantOleCharts
    val buttons = model.olePresenterState.bottomRightQuadrantOleButtons

    if (visibility == true) {
        dimen?.let { quadrantDimen ->
            with(LocalDensity.current) {
                ZSOleQuadrant(
                    modifier = Modifier
                        .offset(
                            quadrantDimen.containerOffset.x.toDp(),
                            quadrantDimen.containerOffset.y.toDp()
                        )
                        .clipToBounds()
                        .width(quadrantDimen.size.width.toDp())
                        .height(quadrantDimen.size.height.toDp())
                ) {
                    // The scroll shift applies to the inner box only, so the quadrant's clip stays
                    // fixed while its objects move.
                    Box(modifier = Modifier.offset { scrollOffset ?: IntOffset.Zero }) {
                        images.values.forEach { ZSOleImageView(it, model) }
                        charts.values.forEach { ZSOleChartView(it, model) }
                        buttons.values.forEach { ZSOleButtonView(it, model) }
                    }
                }
            }
        }
    }
}
