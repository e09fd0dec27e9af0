/*
 * Holds the state and drawing logic of an image annotation view. It decodes the source image
 * scaled to fit the view's measured size, gets a blurred copy through action.blurRenderScript, and
 * records arrow, blur, scribble and rectangle strokes from touch events. Strokes are kept in
 * separate portrait and landscape lists; once the other orientation has been laid out,
 * setImageBitmapWithAdjustedDimensions maps its strokes into the matching Transform lists with a
 * rect-to-rect Matrix. Touches flow through onTouchEventAction into createPathOnTouchActionDown
 * and changePathOnTouchActionMove, while paintListMap records each stroke's style in order so the
 * newest one can be found and undone. Smart mask paths from addAllSmartMaskPath are filtered per
 * orientation and painted as blurred regions, and a confirmed tap can remove one. detector,
 * typedArray and dp16 must be prepared before touches and initialisation, and onDrawAction paints
 * nothing until an image and its blurred copy exist.
 */
package com.zoho.apptics.feedback.annotation

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.toRect
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.feedback.R

import kotlin.ExperimentalStdlibApi
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.math.tan

// Draw style codes: 0 = arrow, 1 = blur, 2 = scribble, 3 = rectangle
class IZAImageAnnotationViewModel(private val action: IZAImageAnnotationAction) : ViewModel() {

    /**
     * Maps stroke order to draw style code. Keys are added at the current size and removed at size
     * - 1, so the entry at key size - 1 is the newest stroke, which changePathOnTouchActionMove
     * extends and onSingleTapConfirmed removes.
     */
    internal var paintListMap: HashMap<Int, Int> = HashMap()
    /**
     * The colours and styles of these three paints come from typedArray in
     * initViewPropertiesFromAttributeSet. The scribble and rectangle stroke widths are set in
     * setImageBitmapWithAdjustedDimensions.
     */
    internal val scribblePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    internal val rectanglePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    internal val arrowPaintFilled = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Blur crops for portrait blur strokes, index-aligned with pathListForBlurForPortrait. Each
     * entry starts as the shared emptyBitmap placeholder. It is replaced by a crop of
     * blurredBitmap while it is the newest blur stroke and the blur tool is active.
     */
    internal val bitmapArrayForPortrait = ArrayList<Bitmap>(2)
    /**
     * Crops of blurredBitmap for blur strokes converted from landscape. These are filled by
     * addBitmapForBlurWithTransforms, which appends nothing when the crop is empty.
     */
    internal val bitmapArrayForPortraitTransform = ArrayList<Bitmap>()
    internal val bitmapArrayForLandscape = ArrayList<Bitmap>(2)
    internal val bitmapArrayForLandscapeTransform = ArrayList<Bitmap>()
    /**
     * Start and end point of each portrait arrow, index-aligned with pathListForArrowForPortrait.
     * The matching Path stays empty until onDrawAction stores the computed arrow once the touch
     * has ended.
     */
    internal val coordinatesListsForArrowForPortrait = ArrayList<ArrayList<Point>>(2)
    /**
     * Strokes drawn while in portrait, in view coordinates; the Landscape lists hold the same
     * kinds of strokes drawn in landscape.
     */
    internal val pathListForScribbleForPortrait = ArrayList<Path>(2)
    internal var pathListForScribbleForLandscape = ArrayList<Path>(2)
    /**
     * Transform lists hold strokes drawn in the other orientation, mapped onto this orientation's
     * image rectangle. They are cleared and refilled on each setImageBitmapWithAdjustedDimensions
     * call, and they are drawn but not edited by touch handling.
     */
    internal val pathListForScribbleForPortraitTransform = ArrayList<Path>()
    internal val pathListForScribbleForLandscapeTransform = ArrayList<Path>()
    /**
     * Each blur path is a single segment from the touch-down point to the current finger position.
     * Its bounding box is the region that gets blurred.
     */
    internal val pathListForBlurForPortrait = ArrayList<Path>(2)
    internal var pathListForBlurForLandscape = ArrayList<Path>(2)
    internal val pathListForBlurForPortraitTransform = ArrayList<Path>()
    /**
     * Smart mask paths from both used lists that pass shouldAddForSmartMaskTransform for this
     * orientation. These are what onDrawAction blurs and onSingleTapConfirmed hit-tests.
     */
    internal val pathListSmartMaskPortraitTransform = ArrayList<Path>()
    internal val pathListSmartMaskLandscapeTransform = ArrayList<Path>()
    internal val pathListForBlurForLandscapeTransform = ArrayList<Path>()
    internal val pathListForArrowForPortrait = ArrayList<Path>(2)
    /**
     * Each rectangle is two corner points: index 0 stays at the touch-down position and index 1
     * follows the finger.
     */
    internal val pathListForRectangleForPortrait = ArrayList<ArrayList<Point>>(2)
    internal val pathListForArrowForPortraitTransform = ArrayList<Path>()
    internal val pathListForRectangleForPortraitTransform = ArrayList<Path>()
    internal var pathListForArrowForLandscape = ArrayList<Path>(2)
    internal var pathListForRectangleForLandscape = ArrayList<ArrayList<Point>>(2)
    internal var coordinatesListsForArrowForLandscape = ArrayList<ArrayList<Point>>(2)
    internal val pathListForArrowForLandscapeTransform = ArrayList<Path>()
    internal val pathListForRectangleForLandscapeTransform = ArrayList<Path>()
    /**
     * The Original lists keep the smart masks as supplied. The Used lists lose entries when a mask
     * is tapped away and are refilled from the originals by enableSmartMask(true).
     */
    private val pathListSmartMaskLandscapeOriginal = ArrayList<Path>()
    private val pathListSmartMaskPortraitOriginal = ArrayList<Path>()
    private val pathListSmartMaskLandscapeUsed = ArrayList<Path>()
    private val pathListSmartMaskPortraitUsed = ArrayList<Path>()
    /**
     * Must be assigned before the first onTouchEventAction call, which forwards every event to it.
     */
    internal lateinit var detector: GestureDetectorCompat
    /**
     * Starts enabled, so isSmartMaskEnabled can unwrap its value with !!; only enableSmartMask
     * changes it.
     */
    private val smartMaskEnabledState = MutableLiveData<Boolean>(true)
    /**
     * Image size and view-space origin for each orientation. They are recorded only the first time
     * the image is laid out in that orientation and stay zero until then.
     */
    internal var landWidth:Int=0
    internal var landHeight:Int=0
    internal var portWidth = 0
    internal var portHeight = 0
    internal var landStartY: Float = 0f
    internal var landStartX: Float = 0f
    internal var portStartY: Float = 0f
    internal var portStartX: Float = 0f
    /**
     * Ratio of this orientation's image diagonal to the other orientation's. Example: portrait
     * 600x800 (diagonal 1000) and landscape 1200x900 (diagonal 1500) give diagonalRatioPort 1000 /
     * 1500 ≈ 0.667 and diagonalRatioLand 1.5.
     */
    internal var diagonalRatioPort: Float = 0f
    internal var diagonalRatioLand: Float = 0f
    /**
     * Offset that centres the image in the view, equal to half the spare space. For example, a
     * 1080-wide view and a 1000-wide image give imageStart 40. It is negative when the image is
     * larger than the view.
     */
    internal var imageStart = 0f
    internal var imageTop = 0f
    /**
     * Image bounds in view coordinates for each orientation. Each is empty until the first layout
     * in that orientation and serves as source or destination for setRectToRect.
     */
    internal val portRectFOfBitmap = RectF()
    internal val landRectFOfBitmap = RectF()
    /**
     * False only between the ACTION_DOWN that starts an arrow and the next ACTION_UP or
     * clearPaths. While it is false, the newest arrow is drawn half transparent and not stored.
     */
    internal var hasTouchStoppedWhileDrawingArrow=false
    /**
     * Orientation of the current layout. initialOrientation keeps the first one seen, with -1
     * meaning none yet, and stroke widths are scaled only when the two differ.
     */
    internal var resConfigOrient = 0
    internal var isPortraitMode = false
    internal var initialOrientation = -1
    /**
     * image is the decoded source and blurredBitmap its blurred copy used for all crops.
     * emptyBitmap is a 1x1 placeholder stored for new blur strokes until a crop replaces it.
     */
    internal var image: Bitmap? = null
    internal var blurredBitmap: Bitmap? = null
    internal var emptyBitmap: Bitmap? = null
    /**
     * Shared Matrix. Each user sets it completely before use, so no value carries over between
     * calls.
     */
    internal val matrix = Matrix()
    /**
     * Styled attributes read by initViewPropertiesFromAttributeSet. When null, paint colours and
     * XML image sources are skipped.
     */
    internal var typedArray: TypedArray? = null
    /**
     * Sixteen density-independent pixels converted to device pixels, used as tap tolerance. It
     * stays 0 until convertDpToPixels runs.
     */
    private var dp16 = 0
    /**
     * Touch-down point of the current stroke. Blur strokes keep it as the fixed start of their
     * segment.
     */
    private var startY = 0f
    private var startX = 0f
    /**
     * Scratch rectangles overwritten by the setRect helpers and shouldAddForSmartMaskTransform.
     * Every reader uses them right after the helper that filled them, so call order matters.
     */
    internal var rect = RectF()
    internal val rectCopy = RectF()
    /**
     * Passed as the outPadding argument of decodeFileDescriptor.
     */
    internal val dummyRect = Rect(-1, -1, -1, -1)

    /**
     * Angles in radians, added to and subtracted from the arrow's direction in getArrowPath. The
     * head pair shapes the arrowhead and the tail pair the tapering shaft.
     */
    private val headBigAngle: Double = 0.5235987755982988
    private val headSmallAngle: Double = 0.3490658503988659
    private val tailSmallAngle: Double = 0.06981317007977318
    private val tailBigAngle: Double = 0.13962634015954636
    /**
     * Current tool code, starting at 2. It is read on touch down to choose which list receives the
     * new stroke.
     */
    internal var drawStyle = MutableLiveData(2)

    /**
     * Each key is a position in the matching Transform list and each value is the index in the
     * Used list that path came from. onSingleTapConfirmed uses these to remove a tapped mask from
     * the Used lists.
     */
    private val mapSmartMaskPortraitTransformToActual: HashMap<Int, Int> = hashMapOf()
    private val mapSmartMaskLandscapeTransformToActual: HashMap<Int, Int> = hashMapOf()

    /**
     * Decodes in two passes. A bounds-only pass fills outWidth and outHeight, then getOptions
     * turns them into a scaling that fits the view's measured size for the real decode. The view
     * must already be measured.
     */
    private fun getBitmapFromResource(bitmap_res: Int, it: IZAImageAnnotation) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(it.context.resources, bitmap_res, options)

        image = BitmapFactory.decodeResource(
            it.context.resources, bitmap_res, getOptions(
                options,
                it.measuredWidth,
                it.measuredHeight
            )
        )
    }

    /**
     * Uses the same two-pass decode as getBitmapFromResource, reading the content URI through a
     * read-only file descriptor. Any exception, including a null descriptor, is logged and leaves
     * image unchanged, so callers must check image for null.
     */
    private fun getBitmapFromUri(bitmap_uri: Uri, it: IZAImageAnnotation) {
        try {
            val parcelFileDescriptor =
                it.context.contentResolver.openFileDescriptor(
                    bitmap_uri,
                    "r"
                )
            val fileDescriptor =
                parcelFileDescriptor!!.fileDescriptor
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true

            BitmapFactory.decodeFileDescriptor(fileDescriptor, dummyRect, options)

            image = BitmapFactory.decodeFileDescriptor(
                fileDescriptor, dummyRect, getOptions(
                    options, it.measuredWidth,
                    it.measuredHeight
                )
            )

            parcelFileDescriptor.close()
        } catch (e: Exception) {
            DebugLogger.error("AppticsFeedback:\n ${e.stackTraceToString()}")
        }
    }

    /**
     * Crops blurredBitmap to rect, which must already hold image-space bounds. Negative edges
     * clamp to 0, the size is clipped at the bitmap's right and bottom, and null means nothing
     * remains. The crop starts one pixel up and left and is one pixel larger, coerced to fit.
     * Example: rect (-5, 10, 30, 50) on a 100x100 bitmap gives width 30, height 40 and start (0,
     * 10), so the crop is x 0, y 9, 31 by 41.
     */
    private fun getBitmapWithTheCorrectRegion(): Bitmap? {
        var width = abs(rect.right.toInt().let { if (it > 0) it else 0 } - rect.left.toInt()
            .let { if (it > 0) it else 0 })

        var height = abs(rect.bottom.toInt().let { if (it > 0) it else 0 } - rect.top.toInt()
            .let { if (it > 0) it else 0 })

        val startX = rect.left.toInt().let { if (it > 0) it else 0 }
        val startY = rect.top.toInt().let { if (it > 0) it else 0 }
        if (startX + width > blurredBitmap!!.width) width = blurredBitmap!!.width - startX
        if (startY + height > blurredBitmap!!.height) height = blurredBitmap!!.height - startY
        // An empty or off-bitmap region returns null instead of calling createBitmap with a zero
        // or negative size.
        if (width <= 0 || height <= 0) return null
        return Bitmap.createBitmap(
            blurredBitmap!!,
            startX.let { if (it > 0) it - 1 else 0 },
            startY.let { if (it > 0) it - 1 else 0 },
            (width + 1).coerceAtMost(blurredBitmap!!.width - startX.let { if (it > 0) it - 1 else 0 }),
            (height + 1).coerceAtMost(blurredBitmap!!.height - startY.let { if (it > 0) it - 1 else 0 })
        )
    }

    private fun getEmptyPath(): Path {
        return Path()
    }

    /**
     * Lays the image out for the current orientation; image must already be decoded. strokeWidths
     * holds the rectangle width at index 0 and the scribble width at index 1. It records this
     * orientation's image rectangle once, re-creates the blurred copy, and maps the other
     * orientation's strokes into this orientation's Transform lists when that orientation has been
     * seen. It then rebuilds the smart mask list and sets the stroke widths.
     */
    private fun setImageBitmapWithAdjustedDimensions(strokeWidths:FloatArray, it:IZAImageAnnotation) {
        if (emptyBitmap == null) emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        resConfigOrient =  it.resources.configuration.orientation
        if (initialOrientation == -1) initialOrientation = resConfigOrient
        isPortraitMode = resConfigOrient == Configuration.ORIENTATION_PORTRAIT

        // Centring offsets are half of the space the view has beyond the image in each direction.
        imageStart = ((it.measuredWidth - (image!!.width))/2f)
        imageTop = ((it.measuredHeight - image!!.height)/2f)

        // Re-created on each call, so crops come from the image currently laid out.
        blurredBitmap = action.blurRenderScript(it.context,image)

        if (isPortraitMode) {
            // Only the first portrait layout fixes these values, so later calls keep mapping to
            // the same rectangle.
            if (portRectFOfBitmap.isEmpty) {
                portWidth = image!!.width
                portHeight = image!!.height
                portStartX = imageStart
                portStartY = imageTop
                portRectFOfBitmap.apply {
                    left = portStartX
                    top = portStartY
                    right = portStartX + portWidth
                    bottom = portStartY + portHeight
                }
            }
            // Computed only once a landscape size exists; otherwise diagonalRatioPort keeps its
            // previous value.
            if (landWidth != 0)  diagonalRatioPort = (sqrt(portWidth.toDouble().pow(2.0) + portHeight.toDouble().pow(2.0)) / sqrt(landWidth.toDouble().pow(2.0) + landHeight.toDouble().pow(2.0))).toFloat()
            if (!landRectFOfBitmap.isEmpty) {
                //Conversion from Landscape to Portrait Orientation
                if (matrix.setRectToRect(landRectFOfBitmap, portRectFOfBitmap, Matrix.ScaleToFit.CENTER)) {
                    // The Transform lists are rebuilt from the landscape strokes each time, so
                    // repeated rotations do not stack copies.
                    pathListForScribbleForPortraitTransform.clear()
                    pathListForArrowForPortraitTransform.clear()
                    pathListForRectangleForPortraitTransform.clear()
                    pathListForBlurForPortraitTransform.clear()
                    bitmapArrayForPortraitTransform.clear()
                    // transform(matrix, path) writes into a new Path, leaving the landscape stroke
                    // intact for the next rotation.
                    for (i in 0 until pathListForScribbleForLandscape.size) {
                        val path = Path()
                        pathListForScribbleForLandscape[i].let {
                            it.transform(matrix, path)
                            pathListForScribbleForPortraitTransform.add(path)
                        }
                    }
                    // Rectangles are stored as corner points, so a closed four-sided Path is built
                    // first and then transformed in place. The result is drawn with drawPath, not
                    // drawRect.
                    for (i in 0 until pathListForRectangleForLandscape.size) {
                        val path = Path().apply {
                            pathListForRectangleForLandscape[i].let {
                                moveTo(it[0].x, it[0].y)
                                lineTo(it[0].x, it[1].y)
                                lineTo(it[1].x, it[1].y)
                                lineTo(it[1].x, it[0].y)
                                close()
                            }
                        }
                        path.transform(matrix)
                        pathListForRectangleForPortraitTransform.add(path)
                    }
                    for (i in 0 until pathListForArrowForLandscape.size) {
                        val path = Path()
                        pathListForArrowForLandscape[i].let {
                            it.transform(matrix, path)
                            pathListForArrowForPortraitTransform.add(path)
                        }
                    }
                    // For each blur path, the mapped bounds go into rect (image space) and
                    // rectCopy (view space). A crop of blurredBitmap at rect is then appended,
                    // unless the crop is empty.
                    for (i in 0 until pathListForBlurForLandscape.size) {
                        val path = Path()
                        pathListForBlurForLandscape[i].let {
                            it.transform(matrix, path)
                            pathListForBlurForPortraitTransform.add(path)
                            setBitmapForBlurForPortraitTransform(i)
                            addBitmapForBlurWithTransforms()
                        }
                    }
                } else throw RuntimeException()
            }
            // Smart masks are refiltered for portrait after every portrait layout.
            makeSmartMaskPortraitListTransform(it.displayMetrics)
        } else {
            // Mirrors the portrait branch with the two orientations swapped.
            if (landRectFOfBitmap.isEmpty) {
                landWidth = image!!.width
                landHeight = image!!.height
                landStartX = imageStart
                landStartY = imageTop
                landRectFOfBitmap.apply {
                    left = landStartX
                    top = landStartY
                    right = landStartX + landWidth
                    bottom = landStartY + landHeight
                }
            }
            if (portWidth != 0) diagonalRatioLand = (sqrt(landWidth.toDouble().pow(2.0) + landHeight.toDouble().pow(2.0)) / sqrt(portWidth.toDouble().pow(2.0) + portHeight.toDouble().pow(2.0))).toFloat()
            if (!portRectFOfBitmap.isEmpty) {
                //Conversion from Portrait to Landscape Orientation
                if (matrix.setRectToRect(portRectFOfBitmap, landRectFOfBitmap, Matrix.ScaleToFit.CENTER)) {
                    pathListForScribbleForLandscapeTransform.clear()
                    pathListForArrowForLandscapeTransform.clear()
                    pathListForRectangleForLandscapeTransform.clear()
                    pathListForBlurForLandscapeTransform.clear()
                    bitmapArrayForLandscapeTransform.clear()
                    for (i in 0 until pathListForScribbleForPortrait.size) {
                        val path = Path()
                        pathListForScribbleForPortrait[i].let {
                            it.transform(matrix, path)
                            pathListForScribbleForLandscapeTransform.add(path)
                        }
                    }
                    for (i in 0 until pathListForRectangleForPortrait.size) {
                        val path = Path().apply {
                            pathListForRectangleForPortrait[i].let {
                                moveTo(it[0].x, it[0].y)
                                lineTo(it[0].x, it[1].y)
                                lineTo(it[1].x, it[1].y)
                                lineTo(it[1].x, it[0].y)
                                close()
                            }
                        }
                        path.transform(matrix)
                        pathListForRectangleForLandscapeTransform.add(path)
                    }
                    for (i in 0 until pathListForArrowForPortrait.size) {
                        val path = Path()
                        pathListForArrowForPortrait[i].let {
                            it.transform(matrix, path)
                            pathListForArrowForLandscapeTransform.add(path)
                        }
                    }
                    for (i in 0 until pathListForBlurForPortrait.size) {
                        val path = Path()
                        pathListForBlurForPortrait[i].let {
                            it.transform(matrix, path)
                            pathListForBlurForLandscapeTransform.add(path)
                            setBitmapForBlurForLandscapeTransform(i)
                            addBitmapForBlurWithTransforms()
                        }
                    }
                } else throw RuntimeException()
            }
            makeSmartMaskLandscapeListTransform(it.displayMetrics)
        }

        // Widths are used as given in the first orientation seen and scaled by the diagonal ratio
        // in the other. Example: a scribble width of 20 set in landscape, then shown in portrait
        // with ratio 0.667, becomes about 13.3.
        scribblePaint.strokeWidth =
            if (resConfigOrient == initialOrientation) strokeWidths[1]
            else strokeWidths[1] * if (isPortraitMode) diagonalRatioPort else diagonalRatioLand
        rectanglePaint.strokeWidth =
            if (resConfigOrient == initialOrientation) strokeWidths[0]
            else strokeWidths[0] * if (isPortraitMode) diagonalRatioPort else diagonalRatioLand
    }

    /**
     * Fills rect with the path's exact bounds, in the path's own coordinates.
     */
    private fun setRectForPath(path:Path) {
        rect.setEmpty()
        path.computeBounds(rect, true)
    }

    /**
     * Fills rectCopy with the path's bounds in view coordinates and rect with the same bounds
     * moved into image coordinates by subtracting the image offset. Each axis is shifted only when
     * both its edges lie beyond the offset. Example: imageStart 40 and bounds 100..200 give rect
     * 60..160, while bounds 30..200 leave x unshifted.
     */
    private fun setRectForPathWithOriginAtZero(path:Path) {
        rect.setEmpty()
        rectCopy.setEmpty()
        path.computeBounds(rect, true)
        path.computeBounds(rectCopy, true)
        if (rect.left > imageStart && rect.right > imageStart){
            rect.left -= imageStart
            rect.right -= imageStart
        }
        if (rect.top > imageTop && rect.bottom > imageTop){
            rect.top -= imageTop
            rect.bottom -= imageTop
        }
    }

    /**
     * Replaces both the original and used smart mask lists with the given paths. The Transform
     * lists are not rebuilt here; they change on the next setImageBitmapWithAdjustedDimensions or
     * enableSmartMask(true).
     */
    fun addAllSmartMaskPath(portraitPaths:ArrayList<Path>, landscapePaths:ArrayList<Path>){
        pathListSmartMaskLandscapeOriginal.clear()
        pathListSmartMaskPortraitOriginal.clear()
        pathListSmartMaskPortraitOriginal.addAll(portraitPaths)
        pathListSmartMaskLandscapeOriginal.addAll(landscapePaths)

        //used is just initially same.
        pathListSmartMaskPortraitUsed.clear()
        pathListSmartMaskLandscapeUsed.clear()
        pathListSmartMaskPortraitUsed.addAll(portraitPaths)
        pathListSmartMaskLandscapeUsed.addAll(landscapePaths)
    }

    /**
     * Reads rect, so it must follow a setBitmapForBlurForPortraitTransform or
     * setBitmapForBlurForLandscapeTransform call for the same path. The crop goes to the current
     * orientation's Transform array.
     */
    internal fun addBitmapForBlurWithTransforms(){
        val bitmap = getBitmapWithTheCorrectRegion()
        if (bitmap != null) {
            if (isPortraitMode) bitmapArrayForPortraitTransform.add(bitmap)
            else bitmapArrayForLandscapeTransform.add(bitmap)
        }
    }

    /**
     * Extends the newest stroke, chosen by the style stored under the last paintListMap key rather
     * than the current drawStyle. A tool change mid-gesture therefore keeps editing the stroke
     * begun at touch down. Nothing happens when no stroke exists.
     */
    internal fun changePathOnTouchActionMove(event:MotionEvent){
        val drawCode = paintListMap.get(paintListMap.size -1)
        // Rectangle: the second corner follows the finger.
        if (drawCode != null && drawCode == 3) {
            if (isPortraitMode) {
                pathListForRectangleForPortrait.last().let{
                    it[1].x = event.x
                    it[1].y = event.y
                }
            } else {
                pathListForRectangleForLandscape.last().let{
                    it[1].x = event.x
                    it[1].y = event.y
                }
            }
        } else if (drawCode != null && drawCode == 2) {
            // Scribble: each move appends a straight segment, so the path traces the finger.
            if (isPortraitMode) {
                pathListForScribbleForPortrait.last().apply{
                    lineTo(event.x, event.y)
                }
            } else {
                pathListForScribbleForLandscape.last().apply{
                    lineTo(event.x, event.y)
                }
            }
        } else if (drawCode != null && drawCode == 1) {
            // Blur: the path is replaced by one segment from the touch-down point to the finger.
            // The blurred area is therefore the box spanned by those two points.
            if (isPortraitMode) {
                pathListForBlurForPortrait.last().apply {
                    val path1 = Path()
                    path1.reset()
                    path1.moveTo(startX, startY)
                    path1.lineTo(event.x, event.y)
                    set(path1)
                }
            } else {
                pathListForBlurForLandscape.last().apply {
                    val path1 = Path()
                    path1.reset()
                    path1.moveTo(startX, startY)
                    path1.lineTo(event.x, event.y)
                    set(path1)
                }
            }
        } else if (drawCode != null && drawCode == 0) {
            // Arrow: only the end point moves; onDrawAction builds the arrow polygon from the two
            // points.
            if (isPortraitMode)  {
                coordinatesListsForArrowForPortrait.last().apply{
                    get(1).x = event.x
                    get(1).y = event.y
                }
            }
            else {
                coordinatesListsForArrowForLandscape.last().apply{
                    get(1).x = event.x
                    get(1).y = event.y
                }
            }
        }

    }

    /**
     * Drops every stroke in both orientations, including Transform copies, blur crops and the
     * stroke-order map; smart mask lists are untouched. Setting the arrow flag stops any
     * half-transparent arrow preview.
     */
    internal fun clearPaths(){
        pathListForScribbleForPortrait.clear()
        pathListForBlurForPortrait.clear()
        pathListForRectangleForPortrait.clear()
        pathListForArrowForPortrait.clear()
        bitmapArrayForPortrait.clear()
        coordinatesListsForArrowForPortrait.clear()
        pathListForScribbleForPortraitTransform.clear()
        pathListForBlurForPortraitTransform.clear()
        pathListForRectangleForPortraitTransform.clear()
        pathListForArrowForPortraitTransform.clear()
        bitmapArrayForPortraitTransform.clear()
        pathListForScribbleForLandscape.clear()
        pathListForBlurForLandscape.clear()
        pathListForArrowForLandscape.clear()
        pathListForRectangleForLandscape.clear()
        bitmapArrayForLandscape.clear()
        coordinatesListsForArrowForLandscape.clear()
        pathListForScribbleForLandscapeTransform.clear()
        pathListForBlurForLandscapeTransform.clear()
        pathListForRectangleForLandscapeTransform.clear()
        pathListForArrowForLandscapeTransform.clear()
        bitmapArrayForLandscapeTransform.clear()
        paintListMap.clear()

        hasTouchStoppedWhileDrawingArrow = true
    }

    /**
     * Uses integer math, densityDpi * 16 / 160. For example, 480 dpi gives 48 pixels and 420 dpi
     * gives 42.
     */
    internal fun convertDpToPixels(context: Context){
        dp16 = context.resources.displayMetrics.densityDpi * 16 / DisplayMetrics.DENSITY_MEDIUM
    }

    /**
     * Starts a new stroke in the current orientation's lists for the current drawStyle. Both
     * points sit at the touch position, so the stroke has no size until the first move. The style
     * is then recorded under the next paintListMap key.
     */
    internal fun createPathOnTouchActionDown(event:MotionEvent){
        startX = event.x
        startY = event.y
        when(drawStyle.value!!){
            3 -> {
                val pointList = ArrayList<Point>(4).apply {
                    add(Point(startX, startY))
                    add(Point(startX, startY))
                }
                if (isPortraitMode) pathListForRectangleForPortrait.add(pointList)
                else pathListForRectangleForLandscape.add(pointList)
            }
            // Arrow: clears the finished flag so onDrawAction previews this arrow. The empty Path
            // placeholder keeps the two arrow lists index-aligned.
            0 -> {
                hasTouchStoppedWhileDrawingArrow = false
                val pointList = ArrayList<Point>(4).apply {
                    add(Point(startX, startY))
                    add(Point(startX, startY))
                }
                if (isPortraitMode){
                    coordinatesListsForArrowForPortrait.add(pointList)
                    pathListForArrowForPortrait.add(Path())
                }
                else {
                    coordinatesListsForArrowForLandscape.add(pointList)
                    pathListForArrowForLandscape.add(Path())
                }
            }
            // Blur: emptyBitmap is stored as a placeholder to keep the bitmap array aligned with
            // the paths. setImageBitmapWithAdjustedDimensions must therefore have run first, or !!
            // throws.
            1 -> {
                val path = getEmptyPath()
                path.moveTo(startX, startY)
                if (isPortraitMode) {
                    pathListForBlurForPortrait.add(path)
                    bitmapArrayForPortrait.add(emptyBitmap!!)
                }
                else {
                    pathListForBlurForLandscape.add(path)
                    bitmapArrayForLandscape.add(emptyBitmap!!)
                }
            }
            2 -> {
                val path = getEmptyPath()
                path.moveTo(startX, startY)
                if (isPortraitMode) pathListForScribbleForPortrait.add(path)
                else pathListForScribbleForLandscape.add(path)
            }
        }
        // The key equals the current size, so keys stay contiguous as long as removal only takes
        // the last key.
        paintListMap.let { hashMap ->
            val index = hashMap.size
            hashMap[index] = drawStyle.value!!
        }
    }

    /**
     * Enabling restores every mask removed by taps from the original lists and rebuilds the
     * current orientation's list. Disabling only stops onDrawAction from painting masks and keeps
     * the lists.
     */
    fun enableSmartMask(enable:Boolean, displayMetrics: DisplayMetrics){
        smartMaskEnabledState.value = enable
        if (enable){
            pathListSmartMaskPortraitUsed.clear()
            pathListSmartMaskLandscapeUsed.clear()
            pathListSmartMaskPortraitUsed.addAll(pathListSmartMaskPortraitOriginal)
            pathListSmartMaskLandscapeUsed.addAll(pathListSmartMaskLandscapeOriginal)
            if (isPortraitMode) makeSmartMaskPortraitListTransform(displayMetrics)
            else makeSmartMaskLandscapeListTransform(displayMetrics)
        }
    }

    /**
     * Builds a closed arrow polygon from path[0] to path[1]. The direction comes from atan of the
     * slope; a vertical line gives an infinite slope, for which atan returns plus or minus pi/2.
     * Each corner is where a line through the start, turned by a tail angle, crosses a line
     * through the end turned the opposite way by a head angle. The polygon runs start, small-angle
     * corner, big-angle corner, tip, big-angle corner, small-angle corner, so the shaft narrows to
     * a point at the start.
     */
    internal fun getArrowPath(path:ArrayList<Point>): Path {
        val start = path[0]
        val end = path[1]
        val dx = (end.x - start.x).toDouble()
        val slope = (end.y - start.y) / dx
        val angle = atan(slope)

        val t1 = tan(tailBigAngle + angle)
        val t2 = tan(angle - headBigAngle)
        val t3 = tan(angle - tailBigAngle)
        val t4 = tan(angle + headBigAngle)

        val dy = (start.y - end.y).toDouble()
        val sx = start.x.toDouble()
        val ex = end.x.toDouble()
        val sy = start.y.toDouble()
        val ey = end.y.toDouble()

        // Big-angle corner: solving sy + t1·(x - sx) = ey + t2·(x - ex) for x gives this value,
        // and y is that line's height at x.
        val x3 = ((dy - t1 * sx + t2 * ex) / (t2 - t1)).toFloat()
        val y3 = ((sy * t2 - ey * t1 + t1 * dx * t2) / (t2 - t1)).toFloat()

        val x4 = ((dy - t3 * sx + t4 * ex) / (t4 - t3)).toFloat()
        val y4 = ((sy * t4 - ey * t3 + t3 * dx * t4) / (t4 - t3)).toFloat()

        val ts1 = tan(angle + tailSmallAngle)
        val ts2 = tan(angle - headSmallAngle)
        val ts3 = tan(angle - tailSmallAngle)
        val ts4 = tan(angle + headSmallAngle)

        return getEmptyPath().apply {
            moveTo(start.x, start.y)

            lineTo(((dy - ts3 * sx + ts4 * ex) / (ts4 - ts3)).toFloat(), ((sy * ts4 - ey * ts3 + dx * ts3 * ts4) / (ts4 - ts3)).toFloat())

            lineTo(x4, y4)

            lineTo(end.x, end.y)
            lineTo(x3, y3)
            lineTo(((dy - ts1 * sx + ts2 * ex) / (ts2 - ts1)).toFloat(), ((sy * ts2 - ey * ts1 + ts1 * dx * ts2) / (ts2 - ts1)).toFloat())
            lineTo(start.x, start.y)
            close()
        }
    }
    /**
     * Renders the annotation to a bitmap. The image is scaled to the full display size and copied
     * as a mutable ARGB_8888 bitmap, and onDrawCallBack draws onto it. The result is cropped at
     * the image offset, with negative offsets clamped to 0, using the decoded image's own width
     * and height.
     */
    fun getBitmapOfZAImageAnnotation(displayMetrics: DisplayMetrics, onDrawCallBack: (Canvas) -> Unit): Bitmap {
        Bitmap.createScaledBitmap(image!!, displayMetrics.widthPixels, displayMetrics.heightPixels, true).copy(Bitmap.Config.ARGB_8888, true).also { bitmap ->
            val canvas = Canvas(bitmap)
            onDrawCallBack(canvas)
            return Bitmap.createBitmap(bitmap, imageStart.let { if (it.toInt() > 0) it.toInt() else 0 }, imageTop.let { if (it.toInt() > 0) it.toInt() else 0 }, image!!.width, image!!.height)
        }
    }
    /**
     * Turns bounds from a bounds-only decode into scaled decode options. When the image is wider
     * or taller than the view, the decoder scales by inTargetDensity / inDensity along the
     * dimension that overflows more. Example: 2000x1000 into a 1000x1000 view has width ratio 2
     * above height ratio 1, so inDensity 2000 and inTargetDensity 1000 decode at 1000x500. An
     * image that already fits decodes unscaled.
     */
    internal fun getOptions(options: BitmapFactory.Options, measuredWidth:Int, measuredHeight:Int): BitmapFactory.Options {
        if (options.outWidth > measuredWidth || options.outHeight > measuredHeight) {
            options.inScaled = true
            if (options.outHeight.toDouble() / measuredHeight > options.outWidth.toDouble() / measuredWidth) {
                if (measuredHeight >= options.outHeight) {
                    options.inDensity = options.outWidth
                    options.inTargetDensity = measuredWidth
                } else {
                    options.inDensity = options.outHeight
                    options.inTargetDensity = measuredHeight
                }
            } else {
                if (measuredWidth >= options.outWidth) {
                    options.inDensity = options.outHeight
                    options.inTargetDensity = measuredHeight
                } else {
                    options.inDensity = options.outWidth
                    options.inTargetDensity = measuredWidth
                }
            }
        } else {
            options.inScaled = false
        }
        // Reset so the next decode with these options returns pixels instead of only bounds.
        options.inJustDecodeBounds = false
        return options
    }

    /**
     * Loads the image and paint settings. An explicit imageUri is decoded first and laid out with
     * stroke widths 10 and 20. typedArray then sets the three paint colours, falling back to the
     * library colour resources. An XML drawable, or failing that an XML URI, then replaces the
     * image and re-runs layout with the XML stroke widths.
     */
    fun initViewPropertiesFromAttributeSet(imageAnnotationView:IZAImageAnnotation, imageUri:Uri?, bitmapFromUriError:()->Unit) {
        if(imageUri!=null) {
            getBitmapFromUri(imageUri, imageAnnotationView)
            if(image==null) bitmapFromUriError() // informs the caller that the bitmap couldn't be decoded
            else setImageBitmapWithAdjustedDimensions(floatArrayOf(10f,20f),imageAnnotationView)
        }

        // Any exception while reading attributes or laying out is logged, and settings applied
        // before it stay in place. When no image has been decoded, the layout call's image!!
        // throws and is caught here.
        typedArray?.run {
            try {
                scribblePaint.apply {
                    color = getColor(
                        R.styleable.AppticsImageAnnotation_scribblePaintColor, ContextCompat.getColor(
                            imageAnnotationView.context, R.color.apptics_scribble_color
                        )
                    )
                    style = Paint.Style.STROKE
                }
                rectanglePaint.apply {
                    color = getColor(
                        R.styleable.AppticsImageAnnotation_rectanglePaintColor, ContextCompat.getColor(
                            imageAnnotationView.context, R.color.apptics_box_color
                        )
                    )
                    style = Paint.Style.STROKE
                }
                arrowPaintFilled.apply {
                    color = getColor(
                        R.styleable.AppticsImageAnnotation_arrowFillColor, ContextCompat.getColor(
                            imageAnnotationView.context, R.color.apptics_arrow_color
                        )
                    )
                    style = Paint.Style.FILL
                }

                if (hasValue(R.styleable.AppticsImageAnnotation_appticsDrawable)) {
                    getBitmapFromResource(getResourceId(R.styleable.AppticsImageAnnotation_appticsDrawable, 0),imageAnnotationView)

                    setImageBitmapWithAdjustedDimensions(floatArrayOf(
                        getFloat(R.styleable.AppticsImageAnnotation_rectanglePaintStrokeWidth, 10f),
                        getFloat(R.styleable.AppticsImageAnnotation_scribblePaintStrokeWidth,20f)),
                        imageAnnotationView)

                } else if (hasValue(R.styleable.AppticsImageAnnotation_appticsUri)) {
                    val uri: Uri = Uri.parse(getString(R.styleable.AppticsImageAnnotation_appticsUri))
                    getBitmapFromUri(uri,imageAnnotationView)
                    setImageBitmapWithAdjustedDimensions(floatArrayOf(
                        getFloat(R.styleable.AppticsImageAnnotation_rectanglePaintStrokeWidth, 10f),
                        getFloat(R.styleable.AppticsImageAnnotation_scribblePaintStrokeWidth,20f)),
                        imageAnnotationView)
                }
            } catch (e: Exception) {
                println("Error while inflating bitmap from TypedArray")
                DebugLogger.error("AppticsFeedback:\n ${e.stackTraceToString()}")
            }
        }
    }

    fun isSmartMaskEnabled():Boolean =  smartMaskEnabledState.value!!

    /**
     * Rebuilds the landscape smart mask list from both used lists, landscape first and then
     * portrait. Each path's bounds go into rect, and the path is kept only if
     * shouldAddForSmartMaskTransform accepts them. The map records the used-list index, so early
     * keys point into the landscape used list and later ones into the portrait used list.
     */
    internal fun makeSmartMaskLandscapeListTransform(displayMetrics: DisplayMetrics){
        pathListSmartMaskLandscapeTransform.clear()

        matrix.setScale(landWidth.toFloat()/displayMetrics.widthPixels,landHeight.toFloat()/displayMetrics.heightPixels)
        for (i in 0 until pathListSmartMaskLandscapeUsed.size) {
            val path = pathListSmartMaskLandscapeUsed[i]
            setRectForPath(path)
            if (shouldAddForSmartMaskTransform()){
                mapSmartMaskLandscapeTransformToActual[pathListSmartMaskLandscapeTransform.size] = i
                pathListSmartMaskLandscapeTransform.add(pathListSmartMaskLandscapeUsed[i])
            }
        }

        matrix.setScale(landWidth.toFloat()/displayMetrics.heightPixels,landHeight.toFloat()/displayMetrics.widthPixels)
        for (i in 0 until pathListSmartMaskPortraitUsed.size) {
            val path = pathListSmartMaskPortraitUsed[i]
            setRectForPath(path)
            if (shouldAddForSmartMaskTransform()){
                mapSmartMaskLandscapeTransformToActual[pathListSmartMaskLandscapeTransform.size] = i
                pathListSmartMaskLandscapeTransform.add(pathListSmartMaskPortraitUsed[i])
            }
        }
    }

    /**
     * Portrait counterpart: portrait used paths come first, then landscape used paths, with the
     * same filter and index map.
     */
    internal fun makeSmartMaskPortraitListTransform(displayMetrics: DisplayMetrics){
        pathListSmartMaskPortraitTransform.clear()

        matrix.setScale(portWidth.toFloat()/displayMetrics.widthPixels,portHeight.toFloat()/displayMetrics.heightPixels)
        for (i in 0 until pathListSmartMaskPortraitUsed.size) {
            val path = pathListSmartMaskPortraitUsed[i]
            setRectForPath(path)
            if (shouldAddForSmartMaskTransform()){
                mapSmartMaskPortraitTransformToActual[pathListSmartMaskPortraitTransform.size] = i
                pathListSmartMaskPortraitTransform.add(pathListSmartMaskPortraitUsed[i])
            }
        }

        matrix.setScale(portWidth.toFloat()/displayMetrics.heightPixels,portHeight.toFloat()/displayMetrics.widthPixels)
        for (i in 0 until pathListSmartMaskLandscapeUsed.size) {
            val path = pathListSmartMaskLandscapeUsed[i]
            setRectForPath(path)
            if (shouldAddForSmartMaskTransform()) {
                mapSmartMaskPortraitTransformToActual.put(pathListSmartMaskPortraitTransform.size, i)
                pathListSmartMaskPortraitTransform.add(pathListSmartMaskLandscapeUsed[i])
            }
        }

    }

    /**
     * Paints one frame. The image goes at its centring offset, followed by smart masks, blur
     * strokes, rectangles, scribbles and arrows, with each stroke list before its Transform copies
     * and later layers on top. An IndexOutOfBoundsException is logged and ends the frame early.
     * With no canvas, image or blurred copy, bitmapFromUriError is called instead.
     */
    fun onDrawAction(canvas: Canvas?,bitmapFromUriError:()->Unit){
        canvas?.let {
            if (image != null && blurredBitmap != null) {
                it.drawBitmap(image!!, imageStart, imageTop, null)
                try {
                    if (isPortraitMode){
                        if (isSmartMaskEnabled()){
                            for (i in 0 until pathListSmartMaskPortraitTransform.size){
                                // Mask bounds are in image space. rect becomes the view-space
                                // destination and rectCopy the source region of blurredBitmap, so
                                // the blurred pixels land over the masked part of the image.
                                setRectForPathWithOriginAsImageStart(pathListSmartMaskPortraitTransform[i])
                                setRectCopyForPath(pathListSmartMaskPortraitTransform[i])
                                canvas.drawBitmap(blurredBitmap!!,rectCopy.toRect(),rect,null)
                            }
                        }
                        for (i in 0 until pathListForBlurForPortrait.size) {
                            // Recomputes rect and rectCopy for this blur. For the newest blur,
                            // while the blur tool is active, it also refreshes the crop.
                            setBitmapForBlurWithoutTransforms(i,pathListForBlurForPortrait.size)
                            it.save()
                            it.clipRect(rect)
                            val bitmap = bitmapArrayForPortrait[i]
                            // The crop starts at the path's image-space left and top, so it is
                            // drawn at the matching view-space corner. A path starting outside the
                            // image is drawn at the image edge, which matches a crop clamped to 0.
                            it.drawBitmap(bitmap, if (rectCopy.left >= imageStart) rectCopy.left else imageStart, if (rectCopy.top >= imageTop) rectCopy.top else imageTop, null)
                            it.restore()
                        }
                        for (i in 0 until pathListForBlurForPortraitTransform.size) {
                            setBitmapForBlurForPortraitTransform(i)
                            it.save()
                            it.clipRect(rect)
                            val bitmap = bitmapArrayForPortraitTransform[i]
                            it.drawBitmap(bitmap, if (rectCopy.left >= imageStart) rectCopy.left else imageStart, if (rectCopy.top >= imageTop) rectCopy.top else imageTop, null)
                            it.restore()
                        }
                        for (i in 0 until pathListForRectangleForPortrait.size) {
                            val pointList = pathListForRectangleForPortrait[i]
                            it.drawRect(pointList[0].x, pointList[0].y, pointList[1].x, pointList[1].y, rectanglePaint)
                        }
                        for (i in 0 until pathListForRectangleForPortraitTransform.size) {
                            it.drawPath(pathListForRectangleForPortraitTransform[i],rectanglePaint)
                        }
                        for (i in 0 until pathListForScribbleForPortrait.size) {
                            it.drawPath(pathListForScribbleForPortrait[i],scribblePaint)
                        }
                        for (i in 0 until pathListForScribbleForPortraitTransform.size) {
                            it.drawPath(pathListForScribbleForPortraitTransform[i],scribblePaint)
                        }
                        // Earlier arrows are drawn from stored paths. The newest is rebuilt from
                        // its two points every frame: half transparent while the finger is down,
                        // then fully opaque and stored once the touch ends.
                        for (i in 0 until pathListForArrowForPortrait.size) {
                            if(i < pathListForArrowForPortrait.size -1) {
                                val path = pathListForArrowForPortrait[i]
                                arrowPaintFilled.alpha = 255
                                it.drawPath(path, arrowPaintFilled)
                            }
                            else {
                                val arrowPath = getArrowPath(coordinatesListsForArrowForPortrait[i])
                                if (hasTouchStoppedWhileDrawingArrow){
                                    arrowPaintFilled.alpha = 255
                                    it.drawPath(arrowPath, arrowPaintFilled)
                                    pathListForArrowForPortrait[i] = arrowPath
                                }
                                else {
                                    arrowPaintFilled.alpha = 128
                                    it.drawPath(arrowPath,arrowPaintFilled)
                                }
                            }
                        }
                        for (i in 0 until pathListForArrowForPortraitTransform.size) {
                            val path = pathListForArrowForPortraitTransform[i]
                            arrowPaintFilled.alpha = 255
                            it.drawPath(path, arrowPaintFilled)
                        }
                    }else {
                        if (isSmartMaskEnabled()){
                            for (i in 0 until pathListSmartMaskLandscapeTransform.size){
                                setRectForPathWithOriginAsImageStart(pathListSmartMaskLandscapeTransform[i])
                                setRectCopyForPath(pathListSmartMaskLandscapeTransform[i])
                                canvas.drawBitmap(blurredBitmap!!,rectCopy.toRect(),rect,null)
                            }
                        }
                        for (i in 0 until pathListForBlurForLandscape.size) {
                            setBitmapForBlurWithoutTransforms(i,pathListForBlurForLandscape.size)
                            val bitmap = bitmapArrayForLandscape[i]
                            it.drawBitmap(bitmap, if (rectCopy.left >= imageStart) rectCopy.left else imageStart, if (rectCopy.top >= imageTop) rectCopy.top else imageTop, null)
                        }
                        for (i in 0 until pathListForBlurForLandscapeTransform.size) {
                            setBitmapForBlurForLandscapeTransform(i)
                            val bitmap = bitmapArrayForLandscapeTransform[i]
                            it.drawBitmap(bitmap, if (rectCopy.left >= imageStart) rectCopy.left else imageStart, if (rectCopy.top >= imageTop) rectCopy.top else imageTop, null)
                        }
                        for (i in 0 until pathListForRectangleForLandscape.size) {
                            val pointList = pathListForRectangleForLandscape[i]
                            it.drawRect(pointList[0].x, pointList[0].y, pointList[1].x, pointList[1].y, rectanglePaint )
                        }
                        for (i in 0 until pathListForRectangleForLandscapeTransform.size) {
                            it.drawPath(pathListForRectangleForLandscapeTransform[i],rectanglePaint)
                        }
                        for (i in 0 until pathListForScribbleForLandscape.size) {
                            it.drawPath(pathListForScribbleForLandscape[i], scribblePaint)
                        }
                        for (i in 0 until pathListForScribbleForLandscapeTransform.size) {
                            it.drawPath(pathListForScribbleForLandscapeTransform[i], scribblePaint)
                        }
                        for (i in 0 until pathListForArrowForLandscape.size) {
                            if (i < (pathListForArrowForLandscape.size)-1) {
                                val path = pathListForArrowForLandscape[i]
                                arrowPaintFilled.alpha = 255
                                it.drawPath(path, arrowPaintFilled)
                            }
                            else {
                                val arrowPath = getArrowPath(coordinatesListsForArrowForLandscape[i])
                                if (hasTouchStoppedWhileDrawingArrow){
                                    arrowPaintFilled.alpha = 255
                                    it.drawPath(arrowPath,arrowPaintFilled)
                                    pathListForArrowForLandscape[i] = arrowPath
                                }
                                else {
                                    arrowPaintFilled.alpha = 128
                                    it.drawPath(arrowPath,arrowPaintFilled)
                                }
                            }
                        }
                        for (i in 0 until pathListForArrowForLandscapeTransform.size) {
                            val path = pathListForArrowForLandscapeTransform[i]
                            arrowPaintFilled.alpha = 255
                            it.drawPath(path, arrowPaintFilled)
                        }
                    }
                }catch(e:IndexOutOfBoundsException){
                    DebugLogger.error("AppticsFeedback:", e)
                }
                // Returning here skips the error callback below, which runs only when nothing
                // could be painted.
                return
            }
        }
        bitmapFromUriError()
    }

    /**
     * Finds the first current-orientation smart mask whose bounds, widened by dp16 on each side,
     * contain the tap converted to image space. It removes that mask from the Transform list and,
     * through the index maps, from both Used lists, logging failed lookups. Example: imageStart
     * 40, dp16 48 and a tap at x 100 give 60, so bounds 70..120 match because 70 <= 108 and 120 >=
     * 12.
     */
    @ExperimentalStdlibApi
    fun onSingleTapConfirmed(e: MotionEvent){
        // The last drawn path is only undone when a smart mask was tapped
        var maskRemoved = false
        if (isPortraitMode){
            for (i in 0 until pathListSmartMaskPortraitTransform.size){
                val path = pathListSmartMaskPortraitTransform[i]
                setRectForPath(path)

                if (rect.left <= e.x - imageStart + dp16 && rect.right >= e.x - imageStart - dp16 && rect.top <= e.y - imageTop + dp16 && rect.bottom >= e.y - imageTop - dp16){
                    pathListSmartMaskPortraitTransform.removeAt(i)

                    try{
                        pathListSmartMaskPortraitUsed.removeAt(mapSmartMaskPortraitTransformToActual[i]!!)
                    }catch(e:Exception){
                        DebugLogger.error("AppticsFeedback:\n ${e.stackTraceToString()}")
                    }
                    try{
                        pathListSmartMaskLandscapeUsed.removeAt(mapSmartMaskLandscapeTransformToActual[i]!!)
                    }catch(e:Exception){
                        DebugLogger.error("AppticsFeedback:\n ${e.stackTraceToString()}")
                    }
                    maskRemoved = true
                    break
                }
            }
        }
        else{
            for (i in 0 until pathListSmartMaskLandscapeTransform.size){
                val path = pathListSmartMaskLandscapeTransform[i]
                setRectForPath(path)
                if (rect.left <= e.x - imageStart + dp16 && rect.right >= e.x - imageStart - dp16 && rect.top <= e.y - imageTop + dp16 && rect.bottom >= e.y - imageTop - dp16){
                    pathListSmartMaskLandscapeTransform.removeAt(i)
                    try{
                        pathListSmartMaskLandscapeUsed.removeAt(mapSmartMaskLandscapeTransformToActual[i]!!)
                    }catch(e:Exception){
                        DebugLogger.error("AppticsFeedback:\n ${e.stackTraceToString()}")
                    }
                    try{
                        pathListSmartMaskPortraitUsed.removeAt(mapSmartMaskPortraitTransformToActual[i]!!)
                    }catch(e:Exception){
                        DebugLogger.error("AppticsFeedback:\n ${e.stackTraceToString()}")
                    }
                    maskRemoved = true
                    break
                }
            }
        }
        if (!maskRemoved) return


        // The newest stroke, identified by the last paintListMap key, is removed from the current
        // orientation's lists. Blur bitmaps and arrow points are removed too, which keeps the
        // parallel lists aligned.
        val drawCode = paintListMap.get(paintListMap.size -1)
        if (drawCode != null && drawCode == 3) {
            if (isPortraitMode) {
                try {
                    pathListForRectangleForPortrait.removeLast()
                }catch(e:Exception){
                    DebugLogger.error("AppticsFeedback:\n ${e.stackTraceToString()}")
                }
            }else {
                try {
                    pathListForRectangleForLandscape.removeLast()
                }catch(e:Exception){
                    DebugLogger.error("AppticsFeedback:\n ${e.stackTraceToString()}")
                }
            }
        }else if (drawCode != null && drawCode == 2) {
            if (isPortraitMode) pathListForScribbleForPortrait.removeLast()
            else pathListForScribbleForLandscape.removeLast()
        } else if (drawCode != null && drawCode == 1) {
            if (isPortraitMode) {
                pathListForBlurForPortrait.removeLast()
                bitmapArrayForPortrait.removeLast()
            }
            else {
                pathListForBlurForLandscape.removeLast()
                bitmapArrayForLandscape.removeLast()
            }
        } else if (drawCode != null && drawCode == 0) {
            if (isPortraitMode) {
                coordinatesListsForArrowForPortrait.removeLast()
                pathListForArrowForPortrait.removeLast()
            }
            else {
                coordinatesListsForArrowForLandscape.removeLast()
                pathListForArrowForLandscape.removeLast()
            }
        }
        // Removing key size - 1 keeps keys contiguous for the next stroke.
        paintListMap.remove(paintListMap.size -1)
    }

    /**
     * Each event goes to detector first, so tap detection sees the whole gesture. Every
     * ACTION_DOWN, including the first event of a tap, then starts a stroke entry.
     */
    fun onTouchEventAction(event: MotionEvent){
        detector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                createPathOnTouchActionDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                changePathOnTouchActionMove(event)
            }
            MotionEvent.ACTION_UP -> {
                hasTouchStoppedWhileDrawingArrow = true
            }
        }
    }

    /**
     * Only fills rect (image space) and rectCopy (view space) for the transformed blur path;
     * callers read those right after.
     */
    internal fun setBitmapForBlurForLandscapeTransform(index:Int) {
        val path = pathListForBlurForLandscapeTransform[index]
        setRectForPathWithOriginAtZero(path)
    }

    internal fun setBitmapForBlurForPortraitTransform(index:Int) {
        val path = pathListForBlurForPortraitTransform[index]
        setRectForPathWithOriginAtZero(path)
    }

    /**
     * Fills rect and rectCopy for the blur path at index. Only the newest path, and only while
     * drawStyle is blur, gets a fresh crop, so earlier blurs keep the crop made while they were
     * newest. Example: with three blur paths, index 2 is recropped each frame as the finger moves.
     */
    internal fun setBitmapForBlurWithoutTransforms(index:Int, maxSize:Int){
        val path =
            if (isPortraitMode) pathListForBlurForPortrait[index]
            else pathListForBlurForLandscape[index]
        setRectForPathWithOriginAtZero(path)
        if(index==maxSize-1 && drawStyle.value!! == 1) getBitmapWithTheCorrectRegion()?.let {
            if (isPortraitMode) bitmapArrayForPortrait[index] = it
            else bitmapArrayForLandscape[index] = it
        }
    }

    /**
     * The view's tag must read as an integer from 0 to 3. A non-numeric or null tag makes toInt
     * throw NumberFormatException, and any other number throws RuntimeException.
     */
    fun setDrawStyleValue(view:View){
        val drawStyleVal = view.tag.toString().toInt()
        if(drawStyleVal == 0 || drawStyleVal == 1 || drawStyleVal == 2 || drawStyleVal == 3) drawStyle.value = drawStyleVal
        else throw RuntimeException("You are trying to set an invalid drawStyleValue : $drawStyleVal")
    }

    /**
     * Fills rectCopy with the path's bounds, unshifted.
     */
    internal fun setRectCopyForPath(path:Path){
        rectCopy.setEmpty()
        path.computeBounds(rectCopy, true)
    }

    /**
     * Fills rect with the path's bounds moved from image space into view space by adding the image
     * offset.
     */
    internal fun setRectForPathWithOriginAsImageStart(path:Path){
        rect.setEmpty()
        path.computeBounds(rect, true)
        rect.left += imageStart
        rect.right += imageStart
        rect.top += imageTop
        rect.bottom += imageTop
    }

    /**
     * Accepts rect unless its left lies past the blurred bitmap's width or its top past its
     * height, and clips rect's right and bottom to the bitmap. Example: with a 500x400 bitmap,
     * bounds x 450..600 are kept with right set to 500, and bounds starting at x 520 are rejected.
     * Only rect changes, not the path.
     */
    internal fun shouldAddForSmartMaskTransform():Boolean{
        //condition : either (a part of the path lies inside the bitmap) or (path is a superset of bitmap)
        if (blurredBitmap!!.width < rect.left || blurredBitmap!!.height < rect.top) return false

        if (blurredBitmap!!.width < rect.left + rect.width()) rect.right = blurredBitmap!!.width.toFloat()
        if (blurredBitmap!!.height < rect.top + rect.height()) rect.bottom = blurredBitmap!!.height.toFloat()
        return true
    }
}
