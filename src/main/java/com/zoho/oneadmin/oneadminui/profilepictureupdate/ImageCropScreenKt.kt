package com.zoho.oneadmin.oneadminui.profilepictureupdate

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.zoho.oneadmin.oneadminui.R
import app.profileupdate.model.PhotoCoords
import kotlin.math.roundToInt

@Composable
fun ImageCropScreen(
    imageBytes: ByteArray,
    imageBitmap: ImageBitmap,
    onCropConfirmed: (ByteArray, PhotoCoords) -> Unit,
    onCancel: () -> Unit
) {
    LightStatusBarIcons()

    val imgW = imageBitmap.width
    val imgH = imageBitmap.height

    // Crop rect state — all Floats
    var cropX by remember { mutableStateOf(0f) }
    var cropY by remember { mutableStateOf(0f) }
    var cropSize by remember { mutableStateOf(0f) }

    // Image transform state
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }
    var scale by remember { mutableStateOf(1f) }
    var zoom by remember { mutableStateOf(1f) }

    var isInitialized by remember { mutableStateOf(false) }

    // Last measured container size
    var containerW by remember { mutableStateOf(0f) }
    var containerH by remember { mutableStateOf(0f) }

    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar = {
            CropTopBar(
                onCancel = onCancel,
                onConfirm = {
                    val rect = CropRect(cropX, cropY, cropSize, cropSize)
                    val totalScale = scale * zoom
                    // The zoomed image stays centred on the frame, so shift the layout offset by the growth.
                    val zoomedOffsetX = offsetX + imgW * scale * (1f - zoom) / 2f
                    val zoomedOffsetY = offsetY + imgH * scale * (1f - zoom) / 2f
                    cropImage(imageBytes, imgW, imgH, rect, zoomedOffsetX, zoomedOffsetY, totalScale, onCropConfirmed)
                }
            )
        }
    ) { paddingValues ->
        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(paddingValues)
        ) {
            // In px, after the scaffold padding is applied, so the crop layout avoids the top bar
            // and system insets.
            val ctrW = constraints.maxWidth.toFloat()
            val ctrH = constraints.maxHeight.toFloat()

            // A new container size resets the crop rect to the layout's frame
            if (ctrW != containerW || ctrH != containerH) {
                containerW = ctrW
                containerH = ctrH
                isInitialized = false
            }

            val layout = rememberCropLayout(ctrW, ctrH, imgW, imgH)

            // Apply layout to Float state
            scale = layout.computedScale
            offsetX = layout.imgOffsetX
            offsetY = layout.imgOffsetY

            // Runs after the size check above, so a new container size re-seeds the crop box from
            // the new layout in the same pass.
            if (!isInitialized) {
                val initial = initialCropOf(layout)
                cropX = initial.first
                cropY = initial.second
                cropSize = initial.third
                isInitialized = true
            }

            CropCanvas(
                layout = layout,
                bitmap = imageBitmap,
                containerW = ctrW,
                containerH = ctrH,
                cropX = cropX,
                cropY = cropY,
                cropSize = cropSize,
                zoom = zoom,
                onCropChange = { newX, newY, newSize ->
                    cropX = newX
                    cropY = newY
                    cropSize = newSize
                },
                onZoomChange = { newZoom -> zoom = newZoom }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CropTopBar(
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    TopAppBar(
        title = {
            Text(
                stringResource(R.string.oneadminui_crop_title),
                style = MaterialTheme.typography.titleMedium
            )
        },
        navigationIcon = {
            IconButton(
                onCancel,
                modifier = Modifier.padding(start = 2.dp)
            ) {
                Icon(Icons.Default.Close, null)
            }
        },
        actions = {
            TextButton(onConfirm, modifier = Modifier.padding(end = 2.dp)) {
                Text(
                    stringResource(R.string.oneadminui_tap_to_crop),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Black,
            titleContentColor = Color.White,
            navigationIconContentColor = Color.White
        )
    )
}

/**
 * Which part of the crop rect the user is dragging.
 */
private enum class DragHandle {
    MOVE, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}

/**
 * Output of [rememberCropLayout] — layout values in px used by the crop canvas
 * and the crop handler.
 */
private data class CropLayout(
    val portrait: Boolean,
    /** True when the container is at least 600dp wide and gets a fixed 400dp crop area. */
    val proportional: Boolean,
    val boundsLeft: Float,
    val boundsTop: Float,
    val boundsWidth: Float,
    val boundsHeight: Float,
    val computedScale: Float,
    val imgDisplayW: Float,
    val imgDisplayH: Float,
    val imgOffsetX: Float,
    val imgOffsetY: Float,
    val frameLeft: Float,
    val frameTop: Float,
    val frameWidth: Float,
    val frameHeight: Float
)

/**
 * Computes crop layout properties from container and image dimensions.
 */
@Composable
private fun rememberCropLayout(
    ctrW: Float,
    ctrH: Float,
    imgW: Int,
    imgH: Int
): CropLayout {
    /**
     * Before the first real measure there is no space to lay out, so this returns an all-zero
     * frame. The crop starts at size 0 until the container has a size.
     */
    if (ctrW <= 0f || ctrH <= 0f) {
        return CropLayout(
            portrait = imgH > imgW,
            proportional = false,
            boundsLeft = 0f, boundsTop = 0f, boundsWidth = 0f, boundsHeight = 0f,
            computedScale = 1f, imgDisplayW = 0f, imgDisplayH = 0f,
            imgOffsetX = 0f, imgOffsetY = 0f,
            frameLeft = 0f, frameTop = 0f, frameWidth = 0f, frameHeight = 0f
        )
    }

    val density = LocalDensity.current
    val cropPadding = with(density) { 24.dp.toPx() }

    /**
     * Compared in dp so the 600dp switch does not depend on screen density.
     */
    val proportional = with(density) { ctrW.toDp() } >= 600.dp

    val bL: Float
    val bT: Float
    val cropP: Float

    if (proportional) {
        // Fixed 400dp square centred in the container
        cropP = with(density) { 400.dp.toPx() }
        bT = (ctrH - cropP) / 2f
        bL = (ctrW - cropP) / 2f
    } else {
        // Full width minus padding, starting one padding from the top
        cropP = (ctrW - cropPadding * 2).coerceAtLeast(0f)
        bL = cropPadding
        bT = cropPadding
    }

    // fillScale = max (crop must fill, not fit)
    val fillScale = if (cropP <= 0f) 1f else maxOf(cropP / imgW, cropP / imgH)
    val dispW = imgW * fillScale
    val dispH = imgH * fillScale

    // Image centred within bounds
    val offX = bL + (cropP - dispW) / 2f
    val offY = bT + (cropP - dispH) / 2f

    return CropLayout(
        portrait = imgH > imgW,
        proportional = proportional,
        boundsLeft = bL, boundsTop = bT, boundsWidth = cropP, boundsHeight = cropP,
        computedScale = fillScale, imgDisplayW = dispW, imgDisplayH = dispH,
        imgOffsetX = offX, imgOffsetY = offY,
        frameLeft = bL, frameTop = bT, frameWidth = cropP, frameHeight = cropP
    )
}

/**
 * Initial crop rect (x, y, size) taken from the layout's frame.
 */
private fun initialCropOf(layout: CropLayout): Triple<Float, Float, Float> =
    Triple(layout.frameLeft, layout.frameTop, layout.frameWidth)

/**
 * Draws the image scaled by the layout scale and [zoom], centred on and
 * clipped to the layout's frame.
 */
private fun DrawScope.drawCroppedBitmap(
    l: CropLayout,
    bitmap: ImageBitmap,
    zoom: Float
) {
    // Scale by (computedScale × zoom) so the image grows with the zoom
    val totalScale = l.computedScale * zoom
    val sw = bitmap.width * totalScale
    val sh = bitmap.height * totalScale
    // Centred on the frame, so zoom grows the image around the frame centre rather than its
    // top-left.
    val sx = l.frameLeft + (l.frameWidth - sw) / 2f
    val sy = l.frameTop + (l.frameHeight - sh) / 2f
    // Anything beyond the frame is clipped. A zoomed image never draws outside the crop area.
    clipRect(l.frameLeft, l.frameTop, l.frameLeft + l.frameWidth, l.frameTop + l.frameHeight) {
        drawImage(
            image = bitmap,
            dstOffset = IntOffset(sx.roundToInt(), sy.roundToInt()),
            dstSize = IntSize(sw.roundToInt(), sh.roundToInt())
        )
    }
}

/**
 * Maps [crop] from screen to image pixels, crops [originalBytes] and passes the
 * result to [callback]; falls back to the original bytes if cropping throws.
 * [totalScale] is (computedScale × zoom) — aspect ratio is always square.
 */
private fun cropImage(
    originalBytes: ByteArray, imgW: Int, imgH: Int,
    crop: CropRect, offsetX: Float, offsetY: Float,
    totalScale: Float,
    callback: (ByteArray, PhotoCoords) -> Unit
) {
    // Maps screen px to source px by undoing the layout offset and the total scale. For a 1000×500
    // image in an 800 px frame at left 24, the scale is 1.6 and offsetX is -376, so crop.left 24
    // gives srcX (24 + 376) / 1.6 = 250.
    val srcX = ((crop.left - offsetX) / totalScale).roundToInt().coerceAtLeast(0)
    val srcY = ((crop.top - offsetY) / totalScale).roundToInt().coerceAtLeast(0)
    // Size is at least 1 px and fits between the source origin and the image edge. The inner
    // coerceAtLeast(1) keeps the range valid when srcX is already at or past imgW. For example, an
    // 800 px crop at scale 1.6 gives 500, capped at 1000 - 250 = 750.
    val srcW = (crop.width / totalScale).roundToInt().coerceIn(1, (imgW - srcX).coerceAtLeast(1))
    val srcH = (crop.height / totalScale).roundToInt().coerceIn(1, (imgH - srcY).coerceAtLeast(1))

    // If cropping throws, the callback still runs, but with the uncropped bytes and the coords
    // computed above.
    val encoded = try {
        cropAndCompress(originalBytes, srcX, srcY, srcW, srcH)
    } catch (_: Exception) {
        originalBytes
    }

    callback(
        encoded,
        PhotoCoords(0, 0, srcW, srcH, srcW, srcH)
    )
}

/**
 * Picks the handle under [pos]: a corner closer than [cornerRadius], else a corner
 * whose ±[edgeTolerance] box contains [pos], else [DragHandle.MOVE].
 */
private fun findDragHandle(
    pos: Offset,
    x: Float, y: Float, size: Float,
    cornerRadius: Float,
    edgeTolerance: Float
): DragHandle {
    val right = x + size
    val bottom = y + size
    // The first match wins. When the box is smaller than twice cornerRadius, the corner circles
    // overlap and the earlier corner in this order is chosen.
    return when {
        (pos - Offset(x, y)).getDistance() < cornerRadius -> DragHandle.TOP_LEFT
        (pos - Offset(right, y)).getDistance() < cornerRadius -> DragHandle.TOP_RIGHT
        (pos - Offset(x, bottom)).getDistance() < cornerRadius -> DragHandle.BOTTOM_LEFT
        (pos - Offset(right, bottom)).getDistance() < cornerRadius -> DragHandle.BOTTOM_RIGHT

        pos.x > right - edgeTolerance && pos.x < right + edgeTolerance &&
            pos.y > y - edgeTolerance && pos.y < y + edgeTolerance -> DragHandle.TOP_RIGHT

        pos.x > x - edgeTolerance && pos.x < x + edgeTolerance &&
            pos.y > y - edgeTolerance && pos.y < y + edgeTolerance -> DragHandle.TOP_LEFT

        pos.x > right - edgeTolerance && pos.x < right + edgeTolerance &&
            pos.y > bottom - edgeTolerance && pos.y < bottom + edgeTolerance -> DragHandle.BOTTOM_RIGHT

        pos.x > x - edgeTolerance && pos.x < x + edgeTolerance &&
            pos.y > bottom - edgeTolerance && pos.y < bottom + edgeTolerance -> DragHandle.BOTTOM_LEFT

        else -> DragHandle.MOVE
    }
}

/**
 * Applies a drag delta to crop rect position/size based on the active handle.
 * [totalDelta] is the drag amount of the current pointer event.
 *
 * - **MOVE**: translates crop rect, clamped to bounds.
 * - **Corners**: resizes crop rect, clamped to min size and bounds.
 */
private fun applyHandleDrag(
    handle: DragHandle?,
    totalDelta: Offset,
    cx: Float, cy: Float, sz: Float,
    minCrop: Float,
    layout: CropLayout
): Triple<Float, Float, Float> {
    var nx = cx; var ny = cy; var nsz = sz
    when (handle) {
        DragHandle.MOVE -> {
            // Size is clamped before position so the position range below has its upper bound at
            // or above its lower one.
            nsz = nsz.coerceIn(minCrop, minOf(layout.boundsWidth, layout.boundsHeight))
            nx = (nx + totalDelta.x).coerceIn(
                layout.boundsLeft, layout.boundsLeft + layout.boundsWidth - nsz
            )
            ny = (ny + totalDelta.y).coerceIn(
                layout.boundsTop, layout.boundsTop + layout.boundsHeight - nsz
            )
        }

        DragHandle.BOTTOM_RIGHT -> {
            val delta = selectDragDelta(totalDelta.x, totalDelta.y)
            // The top-left corner stays fixed. Size is capped by the distance to the right and
            // bottom bounds.
            nsz = (nsz + delta).coerceIn(
                minCrop, minOf(layout.boundsLeft + layout.boundsWidth - nx, layout.boundsTop + layout.boundsHeight - ny)
            )
        }

        DragHandle.TOP_LEFT -> {
            // Drag up/left → bigger; drag down/right → smaller
            val delta = selectDragDelta(totalDelta.x, totalDelta.y)
            // Growth is capped by the room left above and to the left, so the box cannot cross the
            // top or left bound.
            nsz = (nsz - delta).coerceIn(
                minCrop, minOf(nx - layout.boundsLeft, ny - layout.boundsTop) + nsz
            )
            // Shifts x and y by the size change, so the bottom-right corner stays fixed.
            nx -= (nsz - sz)
            ny -= (nsz - sz)
        }

        DragHandle.TOP_RIGHT -> {
            // Dragging right or up grows the box; y is negated because screen y grows downward.
            val delta = selectDragDelta(totalDelta.x, -totalDelta.y)
            // The cap is the room to the right of the current box plus the room above it, added to
            // the current size.
            nsz = (nsz + delta).coerceIn(
                minCrop, minOf(layout.boundsLeft + layout.boundsWidth - (nx + nsz), ny - layout.boundsTop) + nsz
            )
            // Only y shifts, so the bottom-left corner stays fixed.
            ny -= (nsz - sz)
        }

        DragHandle.BOTTOM_LEFT -> {
            // Dragging left or down grows the box. The cap adds the room to the left and below to
            // the current size.
            val delta = selectDragDelta(-totalDelta.x, totalDelta.y)
            nsz = (nsz + delta).coerceIn(
                minCrop, minOf(nx - layout.boundsLeft, layout.boundsTop + layout.boundsHeight - (ny + nsz)) + nsz
            )
            // Only x shifts, so the top-right corner stays fixed.
            nx -= (nsz - sz)
        }

        null -> { /* no-op */
        }
    }
    return Triple(nx, ny, nsz)
}

/**
 * When both axes agree on direction, use the one with greater magnitude
 * (so diagonal drags feel responsive). When they conflict, average them.
 */
private fun selectDragDelta(dx: Float, dy: Float): Float = when {
    // For example, (3, 5) gives 5, (-3, -5) gives -5, and (4, -2) gives 1.
    dx >= 0f && dy >= 0f -> maxOf(dx, dy)
    dx <= 0f && dy <= 0f -> minOf(dx, dy)
    else -> (dx + dy) / 2f
}

/**
 * Draws the image with the crop overlay and handles pinch-zoom and
 * crop move/resize gestures.
 */
@Composable
private fun CropCanvas(
    layout: CropLayout,
    bitmap: ImageBitmap,
    containerW: Float,
    containerH: Float,
    cropX: Float,
    cropY: Float,
    cropSize: Float,
    zoom: Float,
    /** Receives (newX, newY, newSize) after each drag step. */
    onCropChange: (Float, Float, Float) -> Unit,
    /** Called on two-finger pinch-zoom to update the parent's zoom state. */
    onZoomChange: (Float) -> Unit
) {
    // Convert dp thresholds to px using the current density
    val density = LocalDensity.current
    val cornerThresholdDp = with(density) { 64.dp.toPx() }
    val edgeThresholdDp = with(density) { 24.dp.toPx() }

    // Track which handle is being dragged (MOVE / corners)
    var dragHandle by remember { mutableStateOf<DragHandle?>(null) }

    // Zoom factor of the last pinch step that changed the zoom
    var lastGestureZoom by remember { mutableStateOf(1f) }

    // Latest values for the gesture handlers, which outlive recompositions
    val currentCropX by rememberUpdatedState(cropX)
    val currentCropY by rememberUpdatedState(cropY)
    val currentCropSize by rememberUpdatedState(cropSize)
    val currentLayout by rememberUpdatedState(layout)
    val currentOnCropChange by rememberUpdatedState(onCropChange)
    val currentOnZoomChange by rememberUpdatedState(onZoomChange)
    val currentZoom by rememberUpdatedState(zoom)

    // Both detectors are keyed on Unit and never restart. They read state only through the
    // rememberUpdatedState values above; captured parameters would stay at their first-composition
    // values.
    val cropPipeline = Modifier
        .fillMaxSize()
        // ── Zoom gesture ─────────────────────────────────────────────
        .pointerInput(Unit) {
            // A one-finger pan reports a zoom of 1, so newZoom equals currentZoom and nothing is
            // sent.
            detectTransformGestures { _, _, transformZoom, _ ->
                val newZoom = (currentZoom * transformZoom).coerceIn(1f, 8f)
                // At the 1–8 limits the product clamps back to the same value, so no update is
                // sent and no recomposition follows.
                if (newZoom != currentZoom) {
                    currentOnZoomChange(newZoom)
                    lastGestureZoom = transformZoom
                }
            }
        }
        // ── Crop move / resize ───────────────────────────────────────
        .pointerInput(Unit) {
            // The handle is chosen once at drag start and kept until the drag ends or is
            // cancelled. It is null between gestures, which makes applyHandleDrag a no-op. minCrop
            // is 50 raw px, not dp.
            detectDragGestures(
                onDragStart = { orig ->
                    dragHandle = findDragHandle(
                        orig,
                        currentCropX, currentCropY, currentCropSize,
                        cornerThresholdDp,
                        edgeThresholdDp
                    )
                },
                onDragEnd = { dragHandle = null },
                onDragCancel = { dragHandle = null },
                onDrag = { change, dragAmount ->
                    change.consume()
                    val (newX, newY, newSize) = applyHandleDrag(
                        handle = dragHandle,
                        totalDelta = dragAmount,
                        cx = currentCropX, cy = currentCropY, sz = currentCropSize,
                        minCrop = 50f,
                        layout = currentLayout
                    )
                    currentOnCropChange(newX, newY, newSize)
                }
            )
        }

    // Draw order matters here. The dim layer covers the image, and the border, grid and handles
    // are drawn last so they are not dimmed.
    Canvas(modifier = cropPipeline) {
        val cropRect = CropRect(cropX, cropY, cropSize, cropSize)

        // Image drawn inside the layout's frame region
        drawCroppedBitmap(layout, bitmap, zoom)

        // Semi-transparent overlay outside crop area
        drawDimOverlay(
            cropRect = cropRect,
            canvasWidth = containerW,
            canvasHeight = containerH
        )

        // White border on crop area
        drawCropBorder(cropRect)

        // Rule-of-thirds grid lines
        drawGridLines(cropRect)

        // Corner handle indicators
        drawCornerHandles(
            cropRect
        )
    }
}

/**
 * Simple axis-aligned rectangle using raw Float values.
 */
private data class CropRect(
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float
)

/**
 * Draws a semi-transparent black overlay outside the oval inscribed in the
 * crop rectangle by clipping that oval out.
 */
private fun DrawScope.drawDimOverlay(
    cropRect: CropRect,
    canvasWidth: Float,
    canvasHeight: Float
) {
    val oval = Rect(
        left = cropRect.left,
        top = cropRect.top,
        right = cropRect.left + cropRect.width,
        bottom = cropRect.top + cropRect.height
    )
    val ovalPath = Path().apply {
        addOval(oval)
    }
    /**
     * Clipping to the difference leaves a circle inscribed in the square crop box undimmed. The
     * rest of the canvas, including the box's corners, is darkened.
     */
    clipPath(ovalPath, ClipOp.Difference) {
        drawRect(
            color = Color.Black.copy(alpha = 0.6f),
            size = Size(canvasWidth, canvasHeight)
        )
    }
}

/**
 * Thin white border around the crop area.
 */
private fun DrawScope.drawCropBorder(cropRect: CropRect) {
    drawRect(
        color = Color.White,
        topLeft = Offset(cropRect.left, cropRect.top),
        size = Size(cropRect.width, cropRect.height),
        style = Stroke(width = 2.dp.toPx())
    )
}

/**
 * Translucent rule-of-thirds grid lines.
 */
private fun DrawScope.drawGridLines(cropRect: CropRect) {
    val lineColor = Color.White.copy(alpha = 0.5f)
    val oneThirdW = cropRect.width / 3f
    val oneThirdH = cropRect.height / 3f

    for (i in 1..2) {
        drawLine(
            color = lineColor,
            start = Offset(cropRect.left + oneThirdW * i, cropRect.top),
            end = Offset(
                cropRect.left + oneThirdW * i,
                cropRect.top + cropRect.height
            ),
            strokeWidth = 0.5.dp.toPx()
        )
        drawLine(
            color = lineColor,
            start = Offset(cropRect.left, cropRect.top + oneThirdH * i),
            end = Offset(
                cropRect.left + cropRect.width,
                cropRect.top + oneThirdH * i
            ),
            strokeWidth = 0.5.dp.toPx()
        )
    }
}

/**
 * L-shaped corner indicators at the four corners of the crop rect.
 */
private fun DrawScope.drawCornerHandles(
    cropRect: CropRect
) {
    val cornerLen = 24.dp.toPx()
    val strokeW = 3.dp.toPx()
    val corners = listOf(
        Offset(cropRect.left, cropRect.top),
        Offset(cropRect.left + cropRect.width, cropRect.top),
        Offset(cropRect.left, cropRect.top + cropRect.height),
        Offset(
            cropRect.left + cropRect.width,
            cropRect.top + cropRect.height
        )
    )
    // Each pair points inward from the corner at the same index in corners, so both lists must
    // stay in the same order.
    val dirs = listOf(
        1f to 1f, -1f to 1f, 1f to -1f, -1f to -1f
    )
    corners.forEachIndexed { i, corner ->
        val (dx, dy) = dirs[i]
        drawLine(
            color = Color.White,
            start = corner,
            end = Offset(corner.x + dx * cornerLen, corner.y),
            strokeWidth = strokeW
        )
        drawLine(
            color = Color.White,
            start = corner,
            end = Offset(corner.x, corner.y + dy * cornerLen),
            strokeWidth = strokeW
        )
    }
}
