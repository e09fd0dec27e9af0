/*
 * Renders spreadsheet objects (buttons, charts and images) as Compose boxes placed and sized in
 * pixels, which are converted to dp, each with an optional selection frame drawn on top. Buttons
 * and images draw straight onto the native canvas, while charts load a page into a WebView. A
 * JavaScript bridge named "Android" clears the loading state and collects script URLs through
 * onPostMessage. The WebView's update pass then runs those scripts, and 600 ms later snapshots the
 * view into a bitmap stored in the view model. Layer order, alpha, visibility and right-to-left
 * mirroring come from the property objects.
 */
package com.zoho.sheet.android.reader.feature.ole

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex

import com.zoho.grid.android.zgridview.GridViewLayout
import com.zoho.sheet.android.data.workbook.range.type.ole.Button
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.reader.feature.ole.customview.CustomWebView
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

/**
 * Draws the src region of the bitmap scaled into a rectangle of width by height pixels, or the
 * whole bitmap when src is null. The canvas is sized by converting the same pixel counts to dp, so
 * the destination rectangle fills it exactly. For example, width 300 at density 2 gives 150.dp,
 * which is 300 px again.
 */
@Composable
fun ZSOleBitmapCanvas(modifier: Modifier, image: Bitmap, width: Int, height: Int, src: Rect?) {
    val density = LocalDensity.current
    Canvas(
        modifier = modifier
            .height(with(density){height.toDp()})
            .width(with(density){width.toDp()})
    ) {
        // drawBitmap can throw for bitmaps that are too big for the canvas. The exception is
        // logged and nothing is drawn for that frame instead of letting the error escape the draw
        // pass.
        try {
            this.drawContext.canvas.nativeCanvas.drawBitmap(
                image,
                src,
                android.graphics.Rect(0, 0, width, height),
                null
            )
        } catch (e: Exception) {
            ZSLogger.LOGD(
                "ZSOleView",
                "ZSOleBitmapCanvas :: drawBitmap [TOO LARGE] " + e + " "
            )
        }
    }
}

/**
 * Centres the button title inside a box scaled by zoom. textPaint and textBound belong to the
 * caller's property and are mutated on every draw, so their previous values are overwritten each
 * time.
 */
@Composable
private fun ZSOleButtonCanvas(
    modifier: Modifier,
    button: Button,
    textBound: Rect,
    zoom: Float,
    src: Rect?,
    textPaint: Paint
) {
    val density = LocalDensity.current
    // Base text size in pixels from a 14sp resource. It is multiplied by zoom on each draw rather
    // than stored scaled.
    val textSize = with(density) { dimensionResource(R.dimen.text_size_14sp).toPx() }
    Canvas(modifier = modifier) {
        textPaint.textSize = textSize * zoom
        // Fills textBound with the title's pixel bounds. A null title is measured as an empty
        // string of length 0.
        textPaint.getTextBounds(button.title ?: "", 0, button.title?.length ?: 0, textBound)

        // Text is drawn only when splitValues is present; without it the canvas stays empty.
        button.splitValues?.let { splitValue ->
            var x = ((button.width * density.density * zoom / 2) - ((textBound.left + textBound.right) / 2))
            // Baseline is half the scaled height minus the mean of descent and ascent, where
            // ascent is negative. For example, height 40 at density 2 gives 40; ascent -20 and
            // descent 6 give -7, so y is 47.
            var y = ((button.height * density.density * zoom / 2) - ((textPaint.descent() + textPaint.ascent()) / 2))

            // A split button draws only its own part of the text
            if(src != null){
                // Offsets use the same density and zoom scaling as the size. For example,
                // splitValue[0] = 50 at density 2 and zoom 1 moves the text 100 px left.
                x -= ((splitValue[0]) * density.density * zoom)
                y -= ((splitValue[1]) * density.density * zoom)
            }

            drawContext.canvas.nativeCanvas.drawText(
                button.title ?: "",
                x, y,
                textPaint
            )
        }
    }
}

/**
 * Nothing is composed while the button is invisible, so its size and position state are not read
 * then.
 */
@Composable
fun ZSOleButtonView(
    property: ZSOleViewProperty.ZSOleButtonProperty,
    viewModel: ZSOlePresenterViewModel
) {
    if(property.isVisible) {
        val density = LocalDensity.current

        // requiredWidth and requiredHeight force the exact pixel size whatever the parent allows,
        // and offset then moves the box to the button's position.
        val frameModifier = Modifier
            .requiredWidth(with(density) {property.containerSize.width.toDp()})
            .requiredHeight(with(density) {property.containerSize.height.toDp()})
            .offset(
                x = with(density) { property.position.x.toDp() },
                y = with(density) { property.position.y.toDp() }
            )
            .border(
                0.5.dp,
                if(property.selectionProperty == null) Color(0xFFBBBBBC)
                else Color.Transparent,
                RoundedCornerShape(5.dp)
            )
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFFFEFDFD),
                        Color(0xFFF6F6F6),
                        Color(0xFFF1F1F1)
                    )
                ),
                shape = RoundedCornerShape(5.dp),
            )
            .zIndex(property.zValue)
            .graphicsLayer {
                alpha = property.alpha
            }

        Box(modifier = frameModifier, contentAlignment = Alignment.Center) {
            AnimatedContent(
                targetState = false,
                modifier = Modifier.graphicsLayer {
                    // Mirror the content for right-to-left sheets
                    scaleX = if (viewModel.isRtl) -1f else 1f
                }
            ) { isLoading ->
                if(isLoading) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.primary
                    )
                }
                else{
                    // The canvas matches the container size and clips, so a split button's shifted
                    // text is cut off at its own slice.
                    ZSOleButtonCanvas(
                        modifier = Modifier
                            .requiredWidth(with(density){property.containerSize.width.toDp()})
                            .requiredHeight(with(density) {property.containerSize.height.toDp()})
                            .graphicsLayer {
                                clip = true
                            },
                        button = property.button,
                        textBound = property.textBound,
                        zoom = viewModel.workbook.getActiveSheet()?.getZoom() ?: 1f,
                        src = property.src,
                        textPaint = property.textPaint
                    )
                }
            }

            // Composed after the content so the selection frame sits above the button.
            property.selectionProperty?.let {
                ZSOleSelectionFrame(
                    property = it
                )
            }
        }
    }
}

/**
 * Hosts one WebView per chart slot. isLoading shows a placeholder until the page's bridge call
 * arrives, and renderingUrls holds scripts waiting to be loaded by the next update pass.
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled", "MutableCollectionMutableState")
@Composable
private fun ZSOleChart(
    data: ChartData,
    width: Int,
    height: Int,
    isVisible: Boolean,
    preLoadUrl: String,
    onChartUpdate: () -> ArrayList<String>?,
    onChartLoaded: (Bitmap) -> Unit,
    onPostMessage: (ChartData) -> ArrayList<String>,
    onTouchEvent: (MotionEvent) -> Unit
) {
    // The bridge lambda is created once in factory. Reading data through this updated state lets
    // it pass the latest chart rather than the one captured at creation.
    val updateChartData by rememberUpdatedState(newValue = data)
    // Keyed on the chart id, so a different chart starts again in the loading state.
    val isLoading = remember(updateChartData.getChartId()) { mutableStateOf(true) }
    // Not keyed, so it survives chart changes; update clears it explicitly when the chart changes.
    val renderingUrls = remember { mutableStateOf(arrayListOf<String>()) }

    // The placeholder is composed alongside the WebView, not in place of it, so the page keeps
    // loading behind the spinner.
    if (isLoading.value) {
        Box(
            modifier =  Modifier
                .fillMaxSize()
                .border(0.6.dp, MaterialTheme.colorScheme.outline)
                .background(Color(0xFFF2F3F5)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(modifier = Modifier, color = MaterialTheme.colorScheme.primary)
        }
    }

    // The grid layout is looked up so every touch on the chart is also forwarded to the grid.
    val gridViewLayout = (LocalContext.current as AppCompatActivity).findViewById<GridViewLayout>(R.id.gridview_layout)

    AndroidView(
        factory = {
            val view = CustomWebView(it.applicationContext).apply {
                // Default clients keep page navigation inside this WebView instead of handing URLs
                // to another app.
                webViewClient =  WebViewClient()
                webChromeClient = WebChromeClient()
                with(settings) {
                    // JavaScript is needed for the chart page and the bridge, and file access
                    // allows preLoadUrl to be a file URL.
                    javaScriptEnabled = true
                    allowFileAccess = true
                }
                // Each new WebView starts without history, form data or cached resources, so an
                // earlier page's state is not reused.
                clearHistory()
                clearFormData()
                clearCache(true)
                // The safe browsing setting exists only from API 26.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    settings.safeBrowsingEnabled = true
                }
                // Scrolling, focus and clicks are turned off; input reaches the chart only through
                // pointerInteropFilter.
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                isFocusable = false
                isFocusableInTouchMode = false
                isScrollContainer = false
                // A colour of 0 is fully transparent, so the Compose background shows through.
                setBackgroundColor(0)
                isClickable = false
                requestDisallowInterceptTouchEvent(false)
                // The page reaches this object as window.Android. When it calls in, the scripts
                // for the current data are collected and loading ends, which triggers
                // recomposition so update can run them.
                addJavascriptInterface(
                    ZSOleChartInterface {
                        renderingUrls.value = onPostMessage(updateChartData)
                        isLoading.value = false
                    },
                    "Android"
                )
                // The tag records which chart the page was loaded for; update compares it to
                // detect a switch.
                tag = data.toString()
                loadUrl(preLoadUrl)
            }
            return@AndroidView view
        },
        modifier = Modifier
            .pointerHoverIcon(if (isVisible) PointerIcon.Hand else PointerIcon(1021))
            .pointerInteropFilter { event ->
                onTouchEvent(event)
                gridViewLayout.handleTouchEvent(event)
                event.action == MotionEvent.ACTION_DOWN
            },
        update = { webView ->
            if(isVisible) {
                webView.visibility = View.VISIBLE
            }
            else{
                webView.visibility = View.INVISIBLE
            }
            val modifier = webView.layoutParams
            modifier.width = width
            modifier.height = height
            // A new tag means another chart: reload the page, else run the pending scripts
            if (webView.tag != data.toString()) {
                // Scripts collected for the previous chart are dropped before the new page loads.
                if (renderingUrls.value.isNotEmpty()) {
                    renderingUrls.value = arrayListOf()
                }
                isLoading.value = true
                webView.tag = data.toString()
                webView.loadUrl(preLoadUrl)
            } else {
                // The first pass after the bridge call runs the delivered scripts once and clears
                // them. Later passes, after loading ends, pull incremental scripts from
                // onChartUpdate instead.
                if (renderingUrls.value.isNotEmpty()) {
                    renderingUrls.value.forEach {
                        webView.loadUrl(it)
                    }
                    renderingUrls.value = arrayListOf()
                } else if(!isLoading.value){
                    onChartUpdate()?.forEach {
                        webView.loadUrl(it)
                    }
                }
            }
            // Snapshot the rendered chart once the page had time to draw
            webView.postDelayed({
                // The snapshot is skipped when the view has been detached or has no measured size,
                // because createBitmap rejects a width or height of 0. Every update pass schedules
                // a fresh snapshot.
                if(webView.isAttachedToWindow && webView.measuredHeight > 0 && webView.measuredWidth > 0) {
                    val bitmap = Bitmap.createBitmap(
                        webView.measuredWidth,
                        webView.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    webView.draw(Canvas(bitmap))
                    // A new ARGB_8888 bitmap of the measured size is handed over on each snapshot.
                    onChartLoaded(bitmap)
                }
            }, 600)
        })
}

/**
* Shows "No Data" when the chart has no series, else renders the chart in a web view.
*/
@Composable
fun ZSOleChartView(
    property: ZSOleViewProperty.ZSOleChartProperty,
    viewModel: ZSOlePresenterViewModel
){

    val context = LocalContext.current
    val density = LocalDensity.current
    // Mirroring is applied to the whole frame here, selection frame included. Buttons and images
    // mirror only their inner content.
    val frameModifier = Modifier
        .requiredWidth(with(density) { property.containerSize.width.toDp() })
        .requiredHeight(with(density) { property.containerSize.height.toDp() })
        .offset(
            x = with(density) { property.position.x.toDp() },
            y = with(density) { property.position.y.toDp() }
        )
        .background(Color.Transparent)
        .zIndex(property.zValue)
        .graphicsLayer{
            alpha = property.alpha
            scaleX = if (viewModel.isRtl) -1f else 1f
        }

    Box(
        modifier = frameModifier,
        contentAlignment = Alignment.Center
    ) {
        // The page URL comes from the chart id and is reloaded whenever the tag shows a different
        // chart.
        val chartFileUrl = viewModel.getChartFilePath(property.chart.getChartId())

        // targetState is true when the series is missing or has length 0. Switching between the
        // empty message and the chart is animated.
        AnimatedContent(
            targetState = (property.chart.getSeriesIn()?.length() ?: 0) < 1
        ) {
            if (it) {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = "No Data")
                }
            } else {
                ZSOleChart(
                    data = property.chart,
                    width = property.containerSize.width.toInt(),
                    height = property.containerSize.height.toInt(),
                    isVisible = property.isVisible,
                    preLoadUrl = chartFileUrl,
                    onChartUpdate = {
                        val list =
                            if (viewModel.chartUpdateJsUrlMap.containsKey(property.chart.getChartId())) viewModel.chartUpdateJsUrlMap.get(
                                property.chart.getChartId()
                            ) as ArrayList<String>? else null
                        viewModel.chartUpdateJsUrlMap.remove(property.chart.getChartId())
                        list
                    },
                    onChartLoaded = {
                        viewModel.chartBitmaps.put(property.chart.getChartId(), it)
                    },
                    onPostMessage = {
                        viewModel.onChartInterfacePostMessage(it)
                    },
                    onTouchEvent = {
                        viewModel.onChartTouchEvent(
                            property.containerSize.width.toInt(),
                            it,
                            property.chart
                        )
                    }
                )
            }
        }

        // The chart itself stays composed when invisible, with its WebView set to INVISIBLE, but
        // the selection frame is shown only while the chart is visible.
        if(property.isVisible) {
            property.selectionProperty?.let {
                ZSOleSelectionFrame(
                    property = it
                )
            }
        }
    }
}

/**
 * Shows a spinner on a surfaceVariant background until the property's bitmap is set, then draws
 * the bitmap at container size.
 */
@Composable
fun ZSOleImageView(
    property: ZSOleViewProperty.ZSOleImageProperty,
    viewModel: ZSOlePresenterViewModel
){
    if(property.isVisible) {
        val density = LocalDensity.current
        val frameModifier = Modifier
            .offset(
                x = with(density) { property.position.x.toDp() },
                y = with(density) { property.position.y.toDp() }
            )
            .width(with(density) { property.containerSize.width.toDp() })
            .height(with(density) { property.containerSize.height.toDp() })
            .background(if (property.bitmap == null) MaterialTheme.colorScheme.surfaceVariant else Color.Transparent)
            .zIndex(property.zValue)
            .graphicsLayer {
                alpha = property.alpha
            }
        Box(modifier = frameModifier, contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier.graphicsLayer {
                    scaleX = if (viewModel.isRtl) -1f else 1f
                }
            ) {
                if (property.bitmap == null) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colorScheme.primary
                    )
                } else {
                    // src picks the part of the bitmap to show, and null draws all of it; the
                    // result is scaled into the container's pixel size.
                    ZSOleBitmapCanvas(
                        modifier = Modifier
                            .height(with(density) { property.containerSize.height.toDp() })
                            .width(with(density) { property.containerSize.width.toDp() }),
                        image = property.bitmap!!,
                        width = property.containerSize.width.toInt(),
                        height = property.containerSize.height.toInt(),
                        src = property.src
                    )
                }
            }

            property.selectionProperty?.let {
                ZSOleSelectionFrame(
                    property = it
                )
            }
        }
    }
}
