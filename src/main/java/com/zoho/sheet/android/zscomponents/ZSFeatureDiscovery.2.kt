/*
 * Draws a feature-discovery callout in Compose: a highlighted item, optionally wrapped in a ripple
 * animation, with a triangular pointer and a 280dp description card holding a title, text and
 * caller-supplied actions. ZSFeatureDiscoveryItem shifts the anchor offset back by half the
 * content size to center the item on it. It then passes the anchor to PopupSubCompositionLayout,
 * which measures the card and keeps it on screen, above or below the item.
 * ZSFeatureDiscoveryItemWithImage instead stacks item, pointer and card through CustomImageLayout,
 * which depends on its children arriving in that order.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.sheet.android.zscomponents.animation.ZSRippleAnimation
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Pixel sizes are worked out inside each draw or layout scope, so these stay in dp and follow the
 * current density.
 */
internal val LinePointerHeight = 24.dp
internal val PointerRadius = 6.dp
internal val PointerLineWidth = 2.dp
/**
 * Default width and height of the highlighted content, and the fixed size given to every ripple
 * animation.
 */
private val AnimatorSize = 160.dp
/**
 * Width of the pointer canvas; callers subtract 10dp, half of this, to center the triangle.
 */
private val PointerSideLength = 20.dp
// Height of an equilateral triangle with side PointerSideLength
private val PointerHeight = (PointerSideLength.value * 1.732 / 2).toFloat().dp

/**
 * Draws a filled equilateral triangle in a PointerSideLength by PointerHeight box (about 20 by
 * 17.32dp), moved by the given offset. When pointed down its apex is at the bottom center;
 * otherwise it is at the top center.
 */
@Composable
private fun ArrowHeadPointer(
    isPointedDown: Boolean,
    offset: DpOffset
) {
    val linePointerModifier = Modifier
        .offset(offset.x, offset.y)
        .size(
            width = PointerSideLength,
            height = PointerHeight
        )

    // The draw lambda is keyed on isPointedDown, so it is rebuilt only when the direction flips.
    val draw = remember(isPointedDown) {
        { drawScope: DrawScope ->
            drawScope.drawIntoCanvas { canvas ->
                val width = with(drawScope) { PointerSideLength.toPx() }
                val height = with(drawScope) { PointerHeight.toPx() }

                // Downward triangle: the base runs along the top edge, from (0,0) to (width,0),
                // and the apex is at (width/2, height).
                val trianglePath = if (isPointedDown) {
                    Path().apply {
                        moveTo(0f, 0f)
                        lineTo(width, 0f)
                        lineTo(width / 2, height)
                        lineTo(0f, 0f) // Reset the position
                        close()
                    }
                } else {
                    // Upward triangle: the apex is at the top center and the base lies along the
                    // bottom edge.
                    Path().apply {
                        moveTo(width / 2, 0f)
                        lineTo(width, height)
                        lineTo(0f, height)
                        lineTo(width / 2, 0f) // Reset the position
                        close()
                    }
                }

                // Outline.Generic wraps the closed path, so drawOutline fills the triangle rather
                // than stroking it.
                canvas.drawOutline(
                    outline = Outline.Generic(trianglePath),
                    paint = Paint()
                        .apply {
                            color = Color.h()
                            // Rounds the three corners with a 4dp radius.
                            pathEffect = PathEffect.cornerPathEffect(with(drawScope) { 4.dp.toPx() })
                        }
                )
            }
        }
    }

    Canvas(modifier = linePointerModifier, onDraw = draw)
}

/**
 * Measures every child with the parent's own constraints and reports maxWidth by maxHeight as its
 * size, so it needs bounded constraints. Only the first three children are placed. A fourth or
 * later child matches no branch and is measured but never placed.
 */
@Composable
fun CustomImageLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = { measurable, constraints ->
        val placeable = measurable.map { it.measure(constraints) }
        layout(width = constraints.maxWidth, height = constraints.maxHeight) {
            // Children are stacked vertically from 40% of the height, each centered horizontally
            var centerY = 0
            // The when compares each placeable against the first three by equality, so each branch
            // runs once, in child order; with fewer than three children the later branches are
            // never reached.
            placeable.forEach {
                when (it) {
                    placeable[0] -> {
                        // Integer centering, e.g. maxWidth 1080 and a 300px child give x 390.
                        val centerX = ((constraints.maxWidth - it.width) / 2)
                        // Example: maxHeight 1000 and a 200px first child give y = 400 - 100 =
                        // 300, so its center sits at 40% of the height.
                        centerY = ((constraints.maxHeight * 0.4) - it.height / 2).roundToInt()
                        it.I(centerX, centerY, 0f)
                    }

                    placeable[1] -> {
                        val centerX = ((constraints.maxWidth - it.width) / 2)
                        // The second child starts 4dp below the first, e.g. 300 + 200 + 4dp.
                        centerY += placeable[0].height + 4.dp.roundToPx()
                        it.I(centerX, centerY, 0f)
                    }

                    placeable[2] -> {
                        val centerX = ((constraints.maxWidth - it.width) / 2)
                        // Subtracting 4dp places the third child over the bottom 4dp of the
                        // second, and being placed later it is drawn on top.
                        centerY += placeable[1].height - 4.dp.roundToPx()
                        it.I(centerX, centerY, 0f)
                    }
                }
            }
        }
    })
}

/**
 * Draws the description card. Values 0, 1 and 2 of titleAlignment pick the column's horizontal
 * alignment and the description's text alignment together. Any other value takes the column
 * alignment of 2 but the text alignment of 0.
 */
@Composable
private fun Description(
    title: String,
    titleAlignment: Int,
    description: String,
    actionLayout: @Composable () -> Unit
){
    Column(
        modifier = Modifier
            .width(280.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.h())
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 21.dp),
        verticalArrangement = Arrangement.j(),
        horizontalAlignment = when(titleAlignment){
            0 -> Alignment.k()
            1 -> Alignment.j()
            2 -> Alignment.g()
            else -> Alignment.g()
        }
    ) {
        // The title is always shown uppercased.
        Text(
            text = title.uppercase(),
            modifier = Modifier
                .background(Color.h())
                .padding(
                    end = 8.dp
                ),
            color = Color.a(),
            fontWeight = FontWeight.b(),
            style = MaterialTheme.typography.y()
        )
        // The description uses the title's color at 76% alpha, with a fixed 18sp line height.
        Text(
            text = description,
            modifier = Modifier
                .padding(top = 10.dp)
                .background(Color.h())
                .padding(
                    end = 8.dp
                ),
            color = Color.a().copy(alpha = 0.76f),
            fontWeight = FontWeight.f(),
            textAlign = when(titleAlignment){
                0 -> TextAlign.f()
                1 -> TextAlign.b()
                2 -> TextAlign.a()
                else -> TextAlign.f()
            },
            style = MaterialTheme.typography.A().copy(lineHeight = 18.sp)
        )
        // Actions come last inside the card, so they follow the same column alignment as the text.
        actionLayout()
    }
}

/**
 * Draws a 2dp-wide, 24dp-long line and a 6dp-radius dot, both centered horizontally on a
 * full-width canvas 38dp tall.
 */
@Composable
private fun LinePointer(isPointedDown: Boolean) {

    if (isPointedDown) {
        // Pointing down, the line starts at the top and the dot's center is at 24 + 6 = 30dp, so
        // the dot spans 24 to 36dp.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp),
            onDraw = {
                drawRoundRect(
                    color = Color.h(),
                    topLeft = Offset(size.width / 2 - (PointerLineWidth / 2).toPx(), 0f),
                    size = Size(PointerLineWidth.toPx(), LinePointerHeight.toPx()),
                    cornerRadius = CornerRadius(10f)
                )

                drawCircle(
                    color = Color.h(),
                    radius = PointerRadius.toPx(),
                    center = Offset(size.width / 2, (LinePointerHeight + PointerRadius).toPx())
                )
            }

        )
    }else{
        // Pointing up, the dot's center is at y 0, so its upper half falls above the canvas. The
        // line runs from 6dp to 30dp.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp),
            onDraw = {
                drawRoundRect(
                    color = Color.h(),
                    topLeft = Offset(size.width / 2 - (PointerLineWidth / 2).toPx(), PointerRadius.toPx()),
                    size = Size(PointerLineWidth.toPx(), LinePointerHeight.toPx()),
                    cornerRadius = CornerRadius(10f)
                )

                drawCircle(
                    color = Color.h(),
                    radius = PointerRadius.toPx(),
                    center = Offset(size.width / 2,  0f),
                )
            }
        )
    }
}

/**
 * Subcomposes the content under one fixed slot id, measures it with the full constraints and takes
 * the largest width and height. All of it is then placed at one position inside a layout that
 * fills maxWidth by maxHeight. With offsetContentHeight the content's bottom sits at offset.y;
 * otherwise its top does. Both are capped so the bottom stays inside, but nothing stops a negative
 * y.
 */
@Composable
private fun PopupSubCompositionLayout(
    offset: Offset,
    offsetContentHeight: Boolean = false,
    content: @Composable () -> Unit,
){
    SubcomposeLayout(
        measurePolicy = { constraints ->
            val contentPlaceables =
                subcompose(slotId = "PopupContent") { content() }
                    .map { it.measure(constraints) }
            val contentSize = contentPlaceables.fold(IntSize.Zero) { acc, intSize ->
                IntSize(
                    width = max(acc.width, intSize.width),
                    height = max(acc.height, intSize.height)
                )
            }

            // Vertical position is kept inside the available height
            val yPosition = if (offsetContentHeight) {
                (offset.y.roundToInt() -
                        contentSize.height)
                    .coerceAtMost(
                        (constraints.maxHeight - contentSize.height)
                    )
            }else{
                (offset.y.roundToInt())
                    .coerceAtMost(
                        (constraints.maxHeight - contentSize.height)
                    )
            }
            // Centered when it fits around the anchor, otherwise kept 12dp inside the edges
            val xPosition =  if(

                (offset.x.roundToInt() - contentSize.width/2) > 12.dp.toPx()
                    && (offset.x.roundToInt() + contentSize.width/2) < constraints.maxWidth - contentSize.width - 12.dp.roundToPx()

            ){
                // Example at density 3 with maxWidth 1080px and a 600px card: anchor x 100 gives
                // -200, which the else branch clamps up to 36px (12dp). Anchor x 540 gives 240 on
                // either branch.
                offset.x.roundToInt() - contentSize.width/2
            }else{
                ((offset.x.roundToInt() - contentSize.width/2)).coerceAtMost(
                    constraints.maxWidth - contentSize.width - 12.dp.roundToPx()
                ).coerceAtLeast(
                    12.dp.roundToPx()
                )
            }

            val position = IntOffset(xPosition, yPosition)

            layout(
                constraints.maxWidth,
                constraints.maxHeight,
            ) {
                // Every placeable gets the same computed position.
                contentPlaceables.forEach { placeable ->
                    placeable.O(
                        position
                    )
                }
            }
        }
    )
}


/**
 * offset is the anchor point in pixels where the highlighted content should be centered. The
 * pointer, the item and the description are laid out relative to it.
 */
@Composable
fun ZSFeatureDiscoveryItem(
    modifier: Modifier = Modifier,
    displayDescAboveAnchor: Boolean = true,
    title: String,
    titleAlignment: Int,
    description: String,
    offset: IntOffset,
    contentSize: DpSize = DpSize(AnimatorSize, AnimatorSize),
    animate: Boolean = true,
    itemContent: @Composable () -> Unit,
    actionLayout: @Composable () -> Unit
) {

    // Needed to turn contentSize into pixels for the centering shift and the card's vertical
    // position.
    val density = LocalDensity.current

    // Keyed only on offset, so a changed contentSize or density keeps the old shift until the
    // offset changes. Example: offset (500, 800) with 160dp content at density 2 shifts by 160px
    // to (340, 640).
    val updatedOffset by remember(offset) {
        mutableStateOf(
            offset.copy(
                x = offset.x - density.run { (contentSize.width / 2).roundToPx() },
                y = offset.y - density.run { (contentSize.height / 2).roundToPx() }
            )
        )
    }

    Column(
        Modifier
            .offset { updatedOffset }
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.j(),
        horizontalAlignment = Alignment.k()
    ) {

        // With the card above, the downward triangle is emitted before the item. It is nudged 4dp
        // up, and its x is half the content width minus 10dp, which puts its apex over the
        // content's center.
        if(displayDescAboveAnchor){
            ArrowHeadPointer(
                isPointedDown = true,
                offset = DpOffset(
                    x = contentSize.width / 2 - 10.dp,
                    y = (-4).dp
                )
            )
            // The caller's modifier is applied only here, on the ripple, so it has no effect when
            // animate is false.
            if (animate) {
                ZSRippleAnimation(
                    Color.h(),
                    RoundedCornerShape(30),
                    DpSize(AnimatorSize, AnimatorSize),
                    modifier
                ) {
                    itemContent()
                }
            } else {
                itemContent()
            }
        }else{
            if (animate) {
                ZSRippleAnimation(
                    Color.h(),
                    RoundedCornerShape(30),
                    DpSize(AnimatorSize, AnimatorSize),
                    modifier
                ) {
                    itemContent()
                }
            } else {
                itemContent()
            }
            // With the card below, the upward triangle follows the item and is nudged 4dp down.
            ArrowHeadPointer(
                isPointedDown = false,
                offset = DpOffset(
                    x = contentSize.width / 2 - 10.dp,
                    y = 4.dp
                )
            )
        }
    }

    // The card's x uses the unshifted anchor so the card centers on it. Its y is the item's top,
    // and offsetContentHeight puts the card's bottom there.
    if(displayDescAboveAnchor){
        PopupSubCompositionLayout(
            offset =
                Offset(
                    offset.x.toFloat(),
                    updatedOffset.y.toFloat(),
                ),
            offsetContentHeight = true
        ) {
            Description(title,titleAlignment,description,actionLayout)
        }
    }else{
        // The card's top goes just past the item and the triangle, e.g. 640 + 320 + 34.64 =
        // 994.64px at density 2 with 160dp content; the layout rounds this to 995.
        PopupSubCompositionLayout(
            offset = Offset(
                offset.x.toFloat(),
                (updatedOffset.y + density.run {
                    (contentSize.height + PointerHeight).toPx()
                })
            )
        ) {
            Description(title,titleAlignment,description,actionLayout)
        }
    }
}

/**
 *
 * @param title String
 * @param titleAlignment Int
 * @param description String
 * @param itemContent @Composable () -> Unit
 * @param actionLayout @Composable () -> Unit
 */
@Composable
fun ZSFeatureDiscoveryItemWithImage(
    title: String,
    titleAlignment: Int,
    description: String,
    itemContent: @Composable () -> Unit,
    actionLayout: @Composable () -> Unit
) {

    val density = LocalDensity.current

    // Children must stay in this order, item, pointer, card, because CustomImageLayout positions
    // them by index.
    CustomImageLayout(modifier = Modifier) {
        itemContent()

        // A zero offset is enough here, since CustomImageLayout centers this child horizontally
        // and places it 4dp under the item.
        ArrowHeadPointer(
            isPointedDown = false,
            offset = DpOffset(
                x = 0.dp,
                y = 0.dp
            )
        )

        Description(title,titleAlignment,description,actionLayout)
    }
}
