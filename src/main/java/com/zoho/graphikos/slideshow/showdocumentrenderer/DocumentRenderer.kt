/*
 * Builds a slide's view tree by stacking layers in one FrameLayout sized from the page setup and
 * scaled by the shape API: a default white background, the resolved background, master shapes,
 * layout shapes and the slide's own shapes. getEtchedSlide does the stacking, and
 * resolveBackgroundView picks the first background found on the slide, then the layout, then the
 * master. requestThumbnail launches an IO coroutine that renders a DocumentSlide the same way and
 * draws it into an RGB_565 bitmap. It pushes that bitmap with its slide context to the
 * PublishRelay that getThumbnailStream exposes.
 */
package com.zoho.graphikos.slideshow.showdocumentrenderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.theme.apply.DocumentUtils
import app.theme.apply.ShapeLookup
import app.thumbnail2.ThumbnailRequestCallback

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.zoho.common.PageSetupProtos
import com.zoho.shapes.BackgroundProtos
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.FillProtos
import com.zoho.shapes.NetworkRequestCallback
import com.zoho.shapes.ShapeApi
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.SolidFillProtos

import reactive.ThumbnailObservable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import slideshow.DocumentSlide
import slideshow.RenderData

/**
 * thumbnailBitmapStream defaults to a fresh PublishRelay, which delivers each thumbnail only to
 * subscribers present when it is emitted.
 */
class DocumentRenderer(
    private val context: Context,
    private val shapeApi: ShapeApi,
    private val thumbnailBitmapStream: com.jakewharton.rxrelay3.PublishRelay<Pair<Bitmap, RenderData>> = com.jakewharton.rxrelay3.PublishRelay.create(),
    private val glideRequestManager: RequestManager = Glide.with(context)
) : DocumentRendererApi {

    /**
     * Child order sets the z-order, because later children draw on top. It requires slideSetup and
     * slide to be non-null, plus master or layout whenever their shapes are drawn; otherwise the
     * !! operators throw.
     */
    override fun getEtchedSlide(
        slideRenderData: RenderData,
        isSlideshow: ShapeApiImpl.SlideType,
        networkRequestCallback: NetworkRequestCallback?
    ): ViewGroup {

        val etchedSlide = slideRenderData.slide
        val layoutSlide = slideRenderData.layout
        val masterSlide = slideRenderData.master
        // Only the layout and master pass through ShapeLookup.withoutPlaceholders; the slide's own
        // shapes are used as they are.
        val etchedSlideWithOutPlaceholder = ShapeLookup.withoutPlaceholders(layoutSlide)
        val masterSlideWithOutPlaceholder = ShapeLookup.withoutPlaceholders(masterSlide)
        val pageSetup = slideRenderData.slideSetup

        // Page size is in points and becomes pixels here; for example, a width of 720 at scale 1.5
        // gives 1080 px.
        val pageSize = pageSetup!!.size
        val lp = FrameLayout.LayoutParams(
            toScaledPixels(pageSize.width).toInt(),
            toScaledPixels(pageSize.height).toInt()
        )
        lp.gravity = Gravity.CENTER
        val finalLayout = FrameLayout(context)
        finalLayout.layoutParams = lp

        // The white default goes in first and the resolved background goes over it; both use the
        // background view's LayoutParams object with center gravity.
        val backgroundSlide = resolveBackgroundView(slideRenderData, isSlideshow, networkRequestCallback)
        val default = buildDefaultBackgroundView(slideRenderData.slideSetup, isSlideshow, networkRequestCallback)
        // Assumes getShapeView sets non-null FrameLayout.LayoutParams on its view; the cast throws
        // otherwise.
        val backgroundSlidelp = backgroundSlide.layoutParams as FrameLayout.LayoutParams
        backgroundSlidelp.gravity = Gravity.CENTER
        default.layoutParams = backgroundSlidelp
        finalLayout.addView(default)
        finalLayout.addView(backgroundSlide)

        // When the slide sets hideMaster.shapes, neither master nor layout shapes are added. An
        // unset proto field reads as false, so both are then considered.
        if (!slideRenderData.slide!!.data.hideMaster.shapes) {
            // Master shapes are shown unless the layout hides them
            if (!etchedSlideWithOutPlaceholder.data.hasHideMaster() ||
                !etchedSlideWithOutPlaceholder.data.hideMaster.hasShapes() ||
                !etchedSlideWithOutPlaceholder.data.hideMaster.shapes
            ) {
                val shapesList = masterSlideWithOutPlaceholder.shapesList
                val view =
                    shapeApi.getImmutableLayout(shapesList, networkRequestCallback, isSlideshow)
                // Each layer is tagged with the id of the slide it came from.
                view.tag = masterSlide!!.data.id
                // All shape layers share lp, so they match the scaled page size and stay centered.
                view.layoutParams = lp
                finalLayout.addView(view)
            }

            // Layout shapes are shown unless the slide hides them
            if (!etchedSlide!!.data.hasHideMaster() ||
                !etchedSlide.data.hideMaster.hasShapes() ||
                !etchedSlide.data.hideMaster.shapes
            ) {
                val shapesList = etchedSlideWithOutPlaceholder.shapesList
                val view =
                    shapeApi.getImmutableLayout(shapesList, networkRequestCallback, isSlideshow)
                view.tag = layoutSlide!!.data.id
                view.layoutParams = lp
                finalLayout.addView(view)
            }
        }

        // The slide's own shapes are added last in every case, so they sit above the backgrounds,
        // master and layout; they use getEtchedLayout rather than getImmutableLayout.
        val shapesList = etchedSlide!!.shapesList
        val etchedLayout =
            shapeApi.getEtchedLayout(shapesList, networkRequestCallback, isSlideshow)
        etchedLayout.layoutParams = lp
        etchedLayout.tag = etchedSlide.data.id
        finalLayout.addView(etchedLayout)

        return finalLayout
    }

    /**
     * Precedence is slide, then layout, then master. For example, a slide without a bg under a
     * layout with one gets the layout's bg. If none has a bg, null is passed and the white
     * fallback is drawn; the view id is built from the slide's id.
     */
    private fun resolveBackgroundView(
        slideRenderData: RenderData,
        isSlideshow: ShapeApiImpl.SlideType,
        networkRequestCallback: NetworkRequestCallback?
    ): View {
        val etchedSlide = slideRenderData.slide
        val layoutSlide = slideRenderData.layout
        val masterSlide = slideRenderData.master
        var background: BackgroundProtos.Background? = null

        if (etchedSlide != null && etchedSlide.hasBg()) {
            background = etchedSlide.bg
        }
        if (background == null && layoutSlide != null && layoutSlide.hasBg()) {
            background = layoutSlide.bg
        }
        if (background == null && masterSlide != null && masterSlide.hasBg()) {
            background = masterSlide.bg
        }
        return buildBackgroundView(background, slideRenderData.slideSetup, slideRenderData.slide!!.data.id, networkRequestCallback, isSlideshow)
    }

    private fun buildDefaultBackgroundView(
        pageSetup: PageSetupProtos.PageSetup?,
        isSlideshow: ShapeApiImpl.SlideType,
        networkRequestCallback: NetworkRequestCallback?
    ): View {
        // idx is null here, so the Kotlin string template yields the id "null_BG_Shape".
        return buildBackgroundView(BackgroundProtos.Background.getDefaultInstance(), pageSetup, null, networkRequestCallback, isSlideshow)
    }

    private fun buildBackgroundView(
        background: BackgroundProtos.Background?,
        pageSetup: PageSetupProtos.PageSetup?,
        idx: String?,
        networkRequestCallback: NetworkRequestCallback?,
        isSlideshow: ShapeApiImpl.SlideType
    ): View {
        // Proto equality with the default instance means a background with no fields set is
        // treated the same as a missing one.
        if (background == null || background == BackgroundProtos.Background.getDefaultInstance()) {
            // No background set: use a white solid fill
            val backgroundFill = FillProtos.Fill.newBuilder()
            backgroundFill.type = Show.Fields.FillField.FillType.SOLID
            val solid = SolidFillProtos.SolidFill.newBuilder()
            val colorBuilder = ColorProtos.Color.newBuilder()
            colorBuilder.type = ColorProtos.Color.ColorReference.CUSTOM
            colorBuilder.addRgb(255)
            colorBuilder.addRgb(255)
            colorBuilder.addRgb(255)
            solid.setColor(colorBuilder)
            backgroundFill.setSolid(solid)
            val slidePageSize = pageSetup!!.size
            // The background is a shape at origin 0,0 covering the full page size in points.
            val shapeBuilder = ShapeLookup.newShapeBuilder(
                0,
                0,
                slidePageSize.width,
                slidePageSize.height,
                "${idx}_BG_Shape"
            )
            // This branch and the else branch differ only in where the fill comes from; the else
            // branch takes it from background.fill.
            shapeBuilder.shapeBuilder.propsBuilder.setFill(backgroundFill)
            val view = shapeApi.getShapeView(shapeBuilder.build(), networkRequestCallback, isSlideshow)
            view.tag = shapeBuilder.shape.nvOProps.nvDProps.id
            return view
        } else {
            val backgroundFill = background.fill
            val slidePageSize = pageSetup!!.size

            val shapeBuilder = ShapeLookup.newShapeBuilder(
                0,
                0,
                slidePageSize.width,
                slidePageSize.height,
                "${idx}_BG_Shape"
            )
            shapeBuilder.shapeBuilder.propsBuilder.setFill(backgroundFill)
            val view = shapeApi.getShapeView(shapeBuilder.build(), networkRequestCallback, isSlideshow)
            view.tag = shapeBuilder.shape.nvOProps.nvDProps.id
            return view
        }
    }

    /**
     * Converts points to pixels by multiplying by the shape API's current scale; for example, 540
     * × 2 = 1080.
     */
    private fun toScaledPixels(points: Float): Float {
        return points * shapeApi.getScale()
    }

    /**
     * With no size, the view is drawn at its measured natural size. With a size, the bitmap takes
     * the requested dimensions and the canvas is scaled uniformly by the width ratio only. If the
     * aspect ratios differ, the height is cropped or left blank. RGB_565 stores no alpha channel.
     */
    private fun drawViewToBitmap(view: View, viewSize: Pair<Float, Float>?): Bitmap {
        return if (viewSize == null) {
            // UNSPECIFIED lets the view report its own size, here the scaled page size from
            // getEtchedSlide.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view.draw(canvas)
            bitmap
        } else {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // A requested dimension that truncates to 0 becomes 1, since Bitmap.createBitmap
            // rejects zero sizes; for example, 0.6 becomes 0 and then 1.
            val width = viewSize.first.toInt().takeIf { it != 0 } ?: 1
            val height = viewSize.second.toInt().takeIf { it != 0 } ?: 1
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // For example, a view measured at 1080 px wide with a requested width of 270 gives a
            // scale of 0.25.
            val scale = viewSize.first / view.measuredWidth
            canvas.scale(scale, scale)
            view.draw(canvas)
            bitmap
        }
    }

    /**
     * Returns at once, and the bitmap arrives later on the thumbnail stream. The callback receives
     * a lambda that reruns launchThumbnailJob with whatever arguments it is given, and the job is
     * then launched once directly.
     */
    override fun requestThumbnail(
        slideRenderData: RenderData,
        thumbnailSize: Pair<Float, Float>,
        coroutineScope: CoroutineScope
    ) {
        val thumbnailRequestCallback = ThumbnailRequestCallback(
            renderData = slideRenderData,
            glideRequestManager = glideRequestManager,
            isThumbnailEnabled = true,
            thumbnailSize = thumbnailSize,
            coroutineScope = coroutineScope
        )
        { renderData, thumbnailSizeValue, networkCallback, scope ->
            launchThumbnailJob(renderData, thumbnailSizeValue, networkCallback, scope)
        }
        launchThumbnailJob(slideRenderData, thumbnailSize, thumbnailRequestCallback, coroutineScope)
    }

    private fun launchThumbnailJob(
        slideRenderData: RenderData,
        thumbnailSize: Pair<Float, Float>,
        networkRequestCallback: NetworkRequestCallback?,
        coroutineScope: CoroutineScope
    ) {
        // Runs on Dispatchers.IO. RenderData that is not a DocumentSlide emits nothing, and a null
        // slide context makes the !! throw inside the coroutine.
        coroutineScope.launch (Dispatchers.IO){
            if (slideRenderData is DocumentSlide) {
                val slideContext = DocumentUtils.getSlideContext(
                    slideRenderData.documentData,
                    slideRenderData.pageIndex
                )
                val container = FrameLayout(context)
                // Thumbnails are always rendered with SlideType.PDFSLIDE, whatever type the caller
                // uses for full slides.
                val view = getEtchedSlide(slideContext!!, ShapeApiImpl.SlideType.PDFSLIDE, networkRequestCallback)
                container.addView(view)
                // The emitted pair carries the looked-up slide context, not the RenderData passed
                // in.
                thumbnailBitmapStream.accept(Pair(drawViewToBitmap(container, thumbnailSize), slideContext))
            }
        }
    }

    /**
     * Hands out the relay itself, so subscribers see only thumbnails emitted after they subscribe.
     */
    override fun getThumbnailStream(): ThumbnailObservable {
        return thumbnailBitmapStream
    }
}
