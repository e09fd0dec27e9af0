/*
 * Provides a touch overlay that turns freehand strokes, straight lines, polylines and cubic curves
 * into point lists and hands them to a listener. setScribbleMode must run first: it fills the
 * lateinit scribbledData, drawMode and scribbleListener, shows the view, and maps the stored
 * shape-relative points to screen pixels through the zoom scale and editor offset. onTouchEvent
 * then optionally snaps each touch and dispatches DOWN, MOVE and UP to per-mode handlers. Those
 * handlers append CustomPointF entries and rebuild drawPath, while minus2Point and minus1Point
 * track the two previous touches. On UP the stroke either goes to the shape recognizer or is
 * converted back to shape-relative coordinates by getScribbledData and reported as ScribbledInfo.
 */
package com.zoho.shapes.editor.container.scribbleContainer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch

import androidx.core.content.ContextCompat

import com.library.shaperecognition.Shapes
import com.zoho.shapes.PointProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.CustomPointF.PointType.CLOSE
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.CustomPointF.PointType.FIRST
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.CustomPointF.PointType.HORIZONTAL_LINE
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.CustomPointF.PointType.INTERMEDIATE
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.CustomPointF.PointType.LAST
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.CustomPointF.PointType.NONE
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.CustomPointF.PointType.SINGLE_POINT
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.CustomPointF.PointType.VERTICAL_LINE
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.ScribbleMode.CurveMode
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.ScribbleMode.LineMode
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.ScribbleMode.NormalScribbleMode
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.ScribbleMode.PolyLineMode
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.ScribbleMode.SmoothScribbleMode
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer.ScribbleMode.ViewMode
import com.zoho.shapes.editor.container.scribbleContainer.shapeRecognition.RecognisedShapes
import com.zoho.shapes.editor.container.scribbleContainer.shapeRecognition.ShapeRecognitionUtil
import com.zoho.shapes.util.MathUtil

import java.io.IOException

import app.shapes.recognition.ShapeRecognizer

import resources.ColorRes
import resources.StringRes

class ScribbleContainer @JvmOverloads @Throws(IOException::class) constructor(
    context: Context,
    private val iTalkToZoomView: ITalkToZoomView,
    private var isSnapEnabled: Boolean = true
) : FrameLayout(context) {

  /**
   * 6dp converted to pixels, e.g. 12px at density 2. It is the radius within which a touch snaps
   * to firstPoint, the radius of the guide end circles, the dash and gap length, and the volume
   * given to SnapHandler.
   */
  private val SNAP_VOLUME = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      6f, context.resources.displayMetrics
  )
  /**
   * Time of the latest ACTION_DOWN; each stroke's timeStamps are milliseconds since then.
   */
  private var startTime: Long = 0
  /**
   * Working copy of the points being edited, in screen pixels while the overlay is shown. It is
   * set by setScribbleMode and replaced for recognised arcs. Every touch handler reads it, so it
   * must be initialised before the first touch.
   */
  private lateinit var scribbledData: ScribbledData

  /**
   * Start of the current figure; a release or drag within SNAP_VOLUME of it closes a polyline or
   * curve. It is set on each new FIRST point in handleActionDown and re-derived in
   * updatePathFromShapeObject.
   */
  private val firstPoint: CustomPointF = CustomPointF()
  private val paint = Paint()
  /**
   * The path actually painted: committed geometry plus any live preview segment, rebuilt on most
   * touch events.
   */
  private val drawPath: Path = Path()
  /**
   * Committed segments for LineMode and PolyLineMode; move events copy it into drawPath and add
   * only the rubber-band segment to the finger.
   */
  private val polyLinePath: Path = Path()
  private val STROKE_WIDTH = 2f
  private lateinit var drawMode: DrawMode
  /**
   * minus2Point and minus1Point are the two previous accepted touches. onTouchEvent shifts
   * minus1Point into minus2Point on DOWN and MOVE and clears both on any other action. Smooth
   * strokes are built one touch behind the finger from these two plus the current touch.
   */
  private val minus2Point: CustomPointF = CustomPointF()
  private val minus1Point: CustomPointF = CustomPointF()

  /**
   * Holds the snap grid built from the figure's points and snaps touches in snapTouch.
   * updatePathFromShapeObject replaces the grid, and each new FIRST point is added to it.
   */
  private val snapHandler = SnapHandler(snapVolume = SNAP_VOLUME)

  /**
   * Dash and gap are both SNAP_VOLUME long; used only for the guide lines.
   */
  private val dashPathEffect: DashPathEffect =
    DashPathEffect(FloatArray(2) { SNAP_VOLUME }, 0f)


  /**
   * Receives every result: the switch's mode change, recognised shapes and plain strokes. It is
   * lateinit, so both the switch and touch handling need setScribbleMode to have run.
   */
  private lateinit var scribbleListener: (ScribbledInfo) -> Unit

  //Shape recognition
  private val timeStamps = ArrayList<Float>()
  /**
   * Fed the y-flipped points and timeStamps at the end of a smooth stroke when recognition is on.
   */
  val shapeRecognition = ShapeRecognizer(context)

  private val shapeRecognitionSwitch: Switch

  /**
   * The overlay starts GONE and is shown only by setScribbleMode(true). The switch sits top-right
   * and starts checked. Each toggle reports a new SmoothScribbleMode whose only non-default
   * setting is the recognition flag, and the container's own scribbledData mode is left unchanged
   * here.
   */
  init {
    this.visibility = View.GONE
    setBackgroundColor(Color.parseColor("#77000000"))
    paint.isAntiAlias = true
    shapeRecognitionSwitch =
      Switch(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
          gravity = Gravity.TOP or Gravity.RIGHT
        }
        text = this.context.resources.getString(
            StringRes.shape_recognition
        )
        setTextColor(ContextCompat.getColor(this.context, ColorRes.white))
        isChecked = true
        setOnCheckedChangeListener { buttonView, isChecked ->
          scribbleListener(
              ScribbledInfo.ChangeScribbleMode(
                  ScribbleMode.SmoothScribbleMode(isShapeRecognitionEnabled = isChecked)
              )
          )
        }
      }

    addView(shapeRecognitionSwitch)
  }
  /**
   * Empties both paths; callers either rebuild drawPath from scribbledData afterwards or leave the
   * overlay blank.
   */
  private fun clearAllPaths() {
    drawPath.reset()
    polyLinePath.reset()
  }

  /**
   * Drops the guides shown during a snapped gesture; handleActionUp does this so the guides vanish
   * when the finger lifts.
   */
  private fun clearGridLines() {
    hGrid.clear()
    vGrid.clear()
  }

  /**
   * Mirrors y against the view height so y grows upward for the recognizer: at height 1000 a touch
   * at y 200 becomes 800. Only coordinates are copied; handles and types are dropped.
   */
  private fun constructPointsFromScribbledData(scribbledData: ScribbledData): ArrayList<PointF> {
    val pointList = ArrayList<PointF>()

    //Flip the y axis
    for (point in scribbledData) {
      pointList.add(PointF(point.x, height - point.y))
    }
    return pointList
  }

  /**
   * Builds a Path from the points by type. FIRST moves the pen, SINGLE_POINT draws its tap
   * triplet, and other types are segment ends. Those ends get cubics from the previous point's
   * after handle to this point's before handle in Smooth and Curve modes, and straight lines
   * otherwise. The flat-line cases mutate the first and last entries of the list and recurse once
   * with changeZeroDimensionLine false, so the rewrite cannot repeat.
   */
  private fun createPathFromScribbledData(
    scribbledData: ScribbledData, changeZeroDimensionLine: Boolean = true,
    nonZeroDimensions: Boolean = false
  ): Path {
    val path = Path()
    var i = 0
    while (i < scribbledData.size) {
      val point = scribbledData[i]
      when {
        point.pointType == FIRST -> path.moveTo(point.x, point.y)
        // A tap is stored as three SINGLE_POINT entries (x−1,y−1), (x,y), (x+1,y+1). The first one
        // met draws through all three, and the index ends three past it, e.g. a tap at (50,50)
        // becomes a 2px diagonal from (49,49) to (51,51). The entries at i+1 and i+2 must exist.
        point.pointType == SINGLE_POINT -> {
          path.moveTo(point.x, point.y)
          path.lineTo(scribbledData[i + 1].x, scribbledData[i + 1].y)
          i += 2
          path.lineTo(scribbledData[i].x, scribbledData[i].y)
        }
        point.pointType == HORIZONTAL_LINE -> {
          // Undoes the ±1px widening added by nonZeroDimensions: both ends get the midpoint y and
          // go back to FIRST and LAST, e.g. ends at y 19 and 21 both become y 20. The path is then
          // rebuilt without this step. With the flag false the point just extends the path.
          if (changeZeroDimensionLine) {
            val zeroDimensionLineStartPoint = scribbledData.first()
            val zeroDimensionLineEndPoint = scribbledData.last()
            val zeroDimensionLineMidPoint = MathUtil.getMidPoint(
                zeroDimensionLineStartPoint,
                zeroDimensionLineEndPoint
            )
            zeroDimensionLineStartPoint.apply {
              y = zeroDimensionLineMidPoint.y
              pointType = FIRST
            }
            zeroDimensionLineEndPoint.apply {
              y = zeroDimensionLineMidPoint.y
              pointType = LAST
            }
            return createPathFromScribbledData(scribbledData, false)
          } else {
            if (i == 0)
              path.moveTo(point.x, point.y)
            else
              path.lineTo(point.x, point.y)
          }
        }
        // Same as the horizontal case, on the x axis.
        point.pointType == VERTICAL_LINE -> {
          if (changeZeroDimensionLine) {
            val zeroDimensionLineStartPoint = scribbledData.first()
            val zeroDimensionLineEndPoint = scribbledData.last()
            val zeroDimensionLineMidPoint = MathUtil.getMidPoint(
                zeroDimensionLineStartPoint,
                zeroDimensionLineEndPoint
            )
            zeroDimensionLineStartPoint.apply {
              x = zeroDimensionLineMidPoint.x
              pointType = FIRST
            }
            zeroDimensionLineEndPoint.apply {
              x = zeroDimensionLineMidPoint.x
              pointType = LAST
            }
            return createPathFromScribbledData(scribbledData, false)
          } else {
            if (i == 0)
              path.moveTo(point.x, point.y)
            else
              path.lineTo(point.x, point.y)
          }
        }
        else -> {
          when {
            // Smooth and curve points are joined by cubics and none is drawn at index 0.
            // path.close() is not called in this branch, so a CLOSE point closes a curve only by
            // sitting on the start coordinates.
            scribbledData.scribbleMode is SmoothScribbleMode || scribbledData.scribbleMode is CurveMode -> {
              if (i != 0) {
                val previousPoint = scribbledData[i - 1]
                path.cubicTo(
                    previousPoint.after.x, previousPoint.after.y, point.before.x,
                    point.before.y, point.x, point.y
                )
              }
            }
            else -> {
              // Straight modes draw to every non-FIRST point; a CLOSE point, which holds
              // firstPoint's coordinates, also closes the contour.
              path.lineTo(point.x, point.y)
              if (point.pointType == CLOSE)
                path.close()
            }
          }
        }
      }
      i++
    }

    // On request, a flat result gets thickness. If exactly one bound is zero (the xor excludes a
    // lone point, whose bounds are both zero), the first and last points move 1px apart across the
    // flat axis and are tagged HORIZONTAL_LINE or VERTICAL_LINE. Example: (10,20)→(110,20) becomes
    // (10,19)→(110,21), with bounds 100×2.
    if (nonZeroDimensions && scribbledData.isNotEmpty()) {
      val pathBoundaryRectF = RectF()
      path.computeBounds(pathBoundaryRectF, false)
      if ((pathBoundaryRectF.width() == 0f) xor (pathBoundaryRectF.height() == 0f)) {
        val zeroDimensionLineStartPoint = scribbledData.first()
        val zeroDimensionLineEndPoint = scribbledData.last()
        if (pathBoundaryRectF.height() == 0f) {
          //A horizontal line
          zeroDimensionLineStartPoint.pointType = HORIZONTAL_LINE
          zeroDimensionLineEndPoint.pointType = HORIZONTAL_LINE
          zeroDimensionLineStartPoint.y -= 1f
          zeroDimensionLineEndPoint.y += 1f
        } else if (pathBoundaryRectF.width() == 0f) {
          //A vertical line
          zeroDimensionLineStartPoint.pointType = VERTICAL_LINE
          zeroDimensionLineEndPoint.pointType = VERTICAL_LINE
          zeroDimensionLineStartPoint.x -= 1f
          zeroDimensionLineEndPoint.x += 1f
        }

        return createPathFromScribbledData(scribbledData, false)
      }
    }

    return path
  }

  /**
   * Guide lines from the latest snap: each hGrid entry is a y paired with the x range it spans,
   * and vGrid below stores an x with a y range. They are cleared on UP and painted in
   * onDrawGridLines.
   */
  private val hGrid:
          ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()
  private val vGrid:
          ArrayList<Pair<Float, Pair<Float, Float>>> = ArrayList()

  /**
   * Stores the passed grid lines so that they are drawn
   */
  private fun drawGridLines(hAndVGrids: Pair<ArrayList<Pair<Float, Pair<Float, Float>>>, ArrayList<Pair<Float, Pair<Float, Float>>>>) {

    val hGrid = hAndVGrids.first
    val vGrid = hAndVGrids.second


    // The entries are copied into the member lists rather than keeping the caller's lists.
    this.hGrid.clear()
    this.hGrid.addAll(hGrid)
    hGrid.forEach {
      it.first.toString()
      it.second.first.toString()
      it.second.second.toString()
    }

    this.vGrid.clear()
    this.vGrid.addAll(vGrid)
    vGrid.forEach {
      it.first.toString()
      it.second.first.toString()
      it.second.second.toString()
    }
  }

  /**
   * Returns control/end triples ready for cubicTo after updateControlPoints has placed the
   * handles. Normally one triple ends at minus1Point, so a smooth stroke lags one touch behind. On
   * a LAST point the list can be empty (no movement), one triple to the release point when
   * minus1Point is FIRST (minus2Point then holds a cleared point), or six entries. Entries are the
   * live handle objects, so callers copy them with set.
   */
  private fun getCubicPointsList(
    minus2Point: CustomPointF,
    minus1Point: CustomPointF, currentPoint: CustomPointF
  ): List<PointF> {
    val list = mutableListOf<PointF>()
    updateControlPoints(minus2Point, minus1Point, currentPoint)
    list.add(minus2Point.after)
    list.add(minus1Point.before)
    list.add(minus1Point)

    if (currentPoint.pointType == LAST) {
      if (currentPoint.compareWithoutControlPoint(minus1Point)) {
        if (minus1Point.pointType == FIRST) {
          list.clear() //If point is same as start point nothing can be drawn
        }
      } else {
        if (minus1Point.pointType == FIRST) {
          list.clear()
        }
        list.add(minus1Point.after)
        list.add(currentPoint.before)
        list.add(currentPoint)
      }
    }
    list.toString()
    return list
  }

  /**
   * Converts the finished stroke into shape-relative data. It rebuilds drawPath with flat-line
   * widening, deep-copies the points (so the copy carries the widening) and shifts them so the
   * bounds' top-left is the origin. It then turns the bounds into a model rectangle by removing
   * the editor offset and dividing by zoom. Example at zoom 2 with editor offset 60: a left bound
   * of 300px gives x (300−60)/2 = 120.
   */
  private fun getScribbledData(): ScribbledData? {

    drawPath.reset()
    drawPath.addPath(createPathFromScribbledData(scribbledData, nonZeroDimensions = true))


    //Copy of the points
    val points = mutableListOf<CustomPointF>().apply {
      scribbledData.forEach {
        add(CustomPointF().apply { set(it) })
      }
    }

    val pathBoundaryRectF = RectF()
    drawPath.computeBounds(pathBoundaryRectF, false)

    // Bounds with zero width and zero height, such as empty data or a stroke that never left its
    // first point, have nothing to size, so null is returned and nothing is reported.
    if (pathBoundaryRectF.right == pathBoundaryRectF.left && pathBoundaryRectF.top == pathBoundaryRectF.bottom) {
      clearAllPaths()
      pathBoundaryRectF.toString()
      return null
    }
    val deltaX = pathBoundaryRectF.left
    val deltaY = pathBoundaryRectF.top

    // Handles move with their points only in Smooth and Curve modes; the other modes do not draw
    // with them.
    for (point in points) {
      if (scribbledData.scribbleMode is SmoothScribbleMode || scribbledData.scribbleMode is CurveMode) {
        point.before.x -= deltaX
        point.before.y -= deltaY
        point.after.x -= deltaX
        point.after.y -= deltaY
      }

      //Make the point relative to the path bounds
      point.x -= deltaX
      point.y -= deltaY
    }

    // These stay in screen pixels; pathWidth and pathHeight divide by zoomScale to get model
    // units, e.g. 200px at zoom 2 gives 100.
    val relativePathActualWidth = (pathBoundaryRectF.right -
        pathBoundaryRectF.left)
    val relativePathActualHeight = (pathBoundaryRectF.bottom -
        pathBoundaryRectF.top)

    val pathWidth = relativePathActualWidth / iTalkToZoomView
        .zoomScale.toFloat()
    val pathHeight = relativePathActualHeight / iTalkToZoomView.zoomScale.toFloat()

    //This variable represents the editor difference of the whole slide view.
    val editorContainerLocation = iTalkToZoomView.editorContainerLocation
    val location = iTalkToZoomView.location
    // Offset of the editor container from the page view. It is subtracted here and added back in
    // updatePathFromShapeObject, so the two conversions invert each other.
    val deltaXFromTopLeftOfEditor =
      editorContainerLocation[0] - location[0]
    val deltaYFromTopLeftOfEditor =
            editorContainerLocation[1] - location[1]

    val relativePathActualX = (pathBoundaryRectF.left -
            deltaXFromTopLeftOfEditor) / iTalkToZoomView
        .zoomScale.toFloat()
    val relativePathActualY = (pathBoundaryRectF.top -
            deltaYFromTopLeftOfEditor) / iTalkToZoomView
        .zoomScale.toFloat()

    val relativeShapeRectF = CustomRectF(
        relativePathActualX, relativePathActualY, relativePathActualX + pathWidth,
        relativePathActualY + pathHeight
    )

    if (scribbledData.isNotEmpty()) {
      scribbledData.last().pointType.toString()
    }
    return ScribbledData(
        relativeShapeRectF, relativePathActualWidth, relativePathActualHeight,
        scribbledData.scribbleMode, points
    )
  }

  /**
   * Returns the firstPoint instance itself when the touch is within SNAP_VOLUME, otherwise the
   * touch. Callers test firstPoint == snappedPoint to mean "close the figure". With SNAP_VOLUME
   * 12, a touch 10px away snaps and one 13px away does not.
   */
  private fun getSnappedPoint(firstPoint: PointF, currentPoint: PointF): PointF {
    return if (MathUtil.distanceBetweenPoints(
            firstPoint, currentPoint
        ) > SNAP_VOLUME
    )
      currentPoint
    else
      firstPoint
  }

  /**
   * Starts or continues a figure at a press. A new FIRST point is added, registered as firstPoint
   * and added to the snap grid when the list is empty or ends in CLOSE. In LineMode this happens
   * unless the press is exactly on the last point, which then becomes an INTERMEDIATE joint.
   * Otherwise PolyLine and Curve continue from the previous end, and the other modes add a new
   * FIRST point.
   */
  private fun handleActionDown(eventX: Float, eventY: Float) {
    when (scribbledData.scribbleMode) {
      is LineMode -> {
        if (scribbledData.isEmpty() || !scribbledData.last().equals(eventX, eventY)) {
          polyLinePath.moveTo(eventX, eventY)
          firstPoint.set(eventX, eventY)
          scribbledData.add(CustomPointF(eventX, eventY, CustomPointF.PointType.FIRST))
          snapHandler.gridLines.add(eventX, eventY)
        } else {
          scribbledData.last().pointType = CustomPointF.PointType.INTERMEDIATE
        }
      }
      else -> {
        if (scribbledData.isEmpty() || scribbledData.last().pointType == CLOSE) {
          polyLinePath.moveTo(eventX, eventY)
          firstPoint.set(eventX, eventY)
          scribbledData.add(CustomPointF(eventX, eventY, CustomPointF.PointType.FIRST))
          snapHandler.gridLines.add(eventX, eventY)
        } else {
          when (val scribbleMode = scribbledData.scribbleMode) {
            is PolyLineMode -> {
              // A previous tap (a SINGLE_POINT triplet whose middle is at size−2) becomes a plain
              // FIRST point at the tap, so the polyline continues from it. Removals run from the
              // highest index down so each index is still valid.
              if (!scribbledData.isEmpty() && scribbledData.last().pointType == SINGLE_POINT) {
                val size = scribbledData.size
                val previousLineEndPointX = scribbledData[size - 2].x
                val previousLineEndPointY = scribbledData[size - 2].y

                scribbledData.removeAt(size - 1)
                scribbledData.removeAt(size - 2)
                scribbledData.removeAt(size - 3)

                scribbledData.add(
                    CustomPointF(
                        previousLineEndPointX, previousLineEndPointY,
                        FIRST
                    )
                )
              }
              // polyLinePath is rebuilt from the data, and a connector from the last committed
              // point to the press is previewed.
              clearAllPaths()
              polyLinePath.addPath(createPathFromScribbledData(scribbledData))
              drawPath.addPath(polyLinePath)
              drawPath.lineTo(eventX, eventY)
            }
            is CurveMode -> {
              if (!scribbledData.isEmpty() && scribbledData.last().pointType == SINGLE_POINT) {
                val size = scribbledData.size
                val previousLineEndPointX = scribbledData[size - 2].x
                val previousLineEndPointY = scribbledData[size - 2].y

                scribbledData.removeAt(size - 1)
                scribbledData.removeAt(size - 2)
                scribbledData.removeAt(size - 3)

                scribbledData.add(
                    CustomPointF(
                        previousLineEndPointX, previousLineEndPointY,
                        FIRST
                    )
                )
                drawPath.reset()
                drawPath.addPath(createPathFromScribbledData(scribbledData))
                drawPath.lineTo(eventX, eventY)
              } else {
                // Previews the next curve segment to the press. lineEndPoint's handles are
                // re-aimed along the chord previousLineEndPoint→press, and the press gets a before
                // handle halfway to lineEndPoint.after. At least two stored points are needed
                // here.
                val lineEndPoint = scribbledData[scribbledData.size - 1]
                val previousLineEndPoint = scribbledData[scribbledData.size - 2]
                val currentPoint = CustomPointF(
                    eventX, eventY,
                    CustomPointF.PointType.INTERMEDIATE
                )
                modifyControlPoints(
                    previousLineEndPoint, lineEndPoint, currentPoint,
                    scribbleMode.editPointLengthRatio
                )
                currentPoint.before.set(MathUtil.getMidPoint(currentPoint, lineEndPoint.after))
                drawPath.reset()
                drawPath.addPath(createPathFromScribbledData(scribbledData, true, false))
                drawPath.cubicTo(
                    lineEndPoint.after.x, lineEndPoint.after.y,
                    currentPoint.before.x, currentPoint.before.y, currentPoint.x, currentPoint.y
                )
              }
            }
            else -> {
              scribbledData.add(CustomPointF(eventX, eventY, FIRST))
            }
          }
        }
      }
    }
    // Every mode leaves drawPath's pen at the press so the following lineTo or cubicTo calls start
    // there.
    drawPath.moveTo(eventX, eventY)
  }

  /**
   * Handles a move that passed the threshold check in onTouchEvent. Normal mode adds straight
   * segments and Smooth mode draws one cubic ending at the previous touch. Line and PolyLine show
   * a rubber-band segment. Curve previews the segment to the finger without appending a point.
   */
  private fun handleActionMove(eventX: Float, eventY: Float) {
    when (val scribbleMode = scribbledData.scribbleMode) {
      is NormalScribbleMode -> {
        val currentPoint = CustomPointF(eventX, eventY, CustomPointF.PointType.INTERMEDIATE)
        scribbledData.add(currentPoint)
        drawPath.lineTo(eventX, eventY)
      }
      is SmoothScribbleMode -> {
        // The first move after a press sees minus1Point as FIRST and draws nothing. Example: press
        // A, then moves B and C. At C the segment A→B is drawn, B is stored with its before
        // handle, and A gets its after handle.
        when (minus1Point.pointType) {
          CustomPointF.PointType.INTERMEDIATE -> {
            val point = CustomPointF(eventX, eventY, CustomPointF.PointType.INTERMEDIATE)
            val list = getCubicPointsList(minus2Point, minus1Point, point)
            val pointProtos = ArrayList<PointProtos.Point>()
            list.forEach {
              pointProtos.add(PointProtos.Point.newBuilder().setX(it.x).setY(it.y).build())
            }
            drawPath.cubicTo(
                list[0].x, list[0].y, list[1].x, list[1].y,
                list[2].x, list[2].y
            )
            if (!scribbledData.isEmpty())
              scribbledData.last().after.set(list[0])
            // Stored points copy only coordinates and get type NONE, which
            // createPathFromScribbledData treats as a cubic target.
            scribbledData.add(CustomPointF(currentPoint = list[2]))
            scribbledData.last().before.set(list[1])

          } else -> {}
        }
      }
      is PolyLineMode, ScribbleMode.LineMode -> {
        // The preview is the committed segments plus one segment to the finger, or a closed
        // contour when the finger is within SNAP_VOLUME of firstPoint.
        drawPath.reset()
        drawPath.addPath(polyLinePath)
        getSnappedPoint(firstPoint, PointF(eventX, eventY)).let { snappedPoint ->
          if (firstPoint == snappedPoint) {
            drawPath.close()
          } else {
            drawPath.lineTo(eventX, eventY)
          }
        }
      }
      is CurveMode -> {
        // Scans back for the latest FIRST point, the start of the curve in progress; it stays 0
        // when none is found.
        val lastPointIndex = scribbledData.size - 1
        var firstPointInCurve = 0
        for (index in lastPointIndex downTo 0) {
          if (scribbledData[index].pointType == FIRST) {
            firstPointInCurve = index
            break
          }
        }
        val lineEndPoint = scribbledData[lastPointIndex]
        getSnappedPoint(firstPoint, PointF(eventX, eventY)).let { snappedPoint ->

          if (lineEndPoint.pointType == FIRST) {
            // Right after the press only a straight preview is shown, or none when the finger is
            // near the start.
            if (firstPoint == snappedPoint) {
              drawPath.reset()
              drawPath.addPath(createPathFromScribbledData(scribbledData))
            } else {
              drawPath.reset()
              drawPath.addPath(createPathFromScribbledData(scribbledData))
              drawPath.lineTo(eventX, eventY)
            }
          } else {
            val previousLineEndPoint = scribbledData[lastPointIndex - 1]
            val currentPoint = CustomPointF(
                eventX, eventY,
                INTERMEDIATE
            )
            // Near the start, the preview end is pulled exactly onto firstPoint so the closing
            // segment lands on it.
            if (firstPoint == snappedPoint) {
              currentPoint.set(firstPoint.x, firstPoint.y)
            }
            // The preview mutates the stored lineEndPoint and start-point handles; handleActionUp
            // recomputes them from the release point.
            modifyControlPoints(
                previousLineEndPoint, lineEndPoint,
                currentPoint, scribbleMode.editPointLengthRatio
            )

            if (firstPoint == snappedPoint) {
              //This is same start point. make closing point and last control points to be symmetrical
              modifyEndPoints(
                  scribbledData[firstPointInCurve], scribbledData[firstPointInCurve + 1],
                  scribbledData[lastPointIndex], currentPoint, scribbleMode.editPointLengthRatio
              )
            } else {
              //Open curve: not closed at the start point
              scribbledData[firstPointInCurve].after.set(
                  MathUtil.getMidPoint(
                      scribbledData[firstPointInCurve],
                      scribbledData[firstPointInCurve + 1].before
                  )
              )
              currentPoint.before.set(
                  MathUtil.getMidPoint(
                      currentPoint,
                      scribbledData[lastPointIndex].after
                  )
              )
            }

            drawPath.reset()
            drawPath.addPath(createPathFromScribbledData(scribbledData))
            drawPath.cubicTo(
                lineEndPoint.after.x, lineEndPoint.after.y,
                currentPoint.before.x, currentPoint.before.y,
                currentPoint.x, currentPoint.y
            )
          }
        }
      }
      else -> {}
    }
  }

  /**
   * Commits the stroke's final point per mode, clears the guides, then reports the result. Smooth
   * strokes with recognition on go through the recognizer; everything else goes through
   * getScribbledData as UnRecognisedShape.
   */
  private fun handleActionUp(eventX: Float, eventY: Float) {
    when (val scribbleMode = scribbledData.scribbleMode) {
      is NormalScribbleMode -> {
        val currentPoint = CustomPointF(eventX, eventY, CustomPointF.PointType.LAST)
        // The release point is skipped when it equals the last accepted touch, so no zero-length
        // tail is stored.
        if (!minus1Point.compareWithoutControlPoint(currentPoint)) {
          drawPath.lineTo(eventX, eventY)
          scribbledData.add(currentPoint)
        }
      }
      is SmoothScribbleMode -> {
        val point = CustomPointF(eventX, eventY, CustomPointF.PointType.LAST)
        val list = getCubicPointsList(minus2Point, minus1Point, point)
        val pointProtos = ArrayList<PointProtos.Point>()
        list.forEach {
          pointProtos.add(PointProtos.Point.newBuilder().setX(it.x).setY(it.y).build())
        }
        // An empty list means the stroke never moved, so nothing is appended.
        if (list.isNotEmpty()) {
          drawPath.cubicTo(
              list[0].x, list[0].y, list[1].x, list[1].y,
              list[2].x, list[2].y
          )

          if (!scribbledData.isEmpty())
            scribbledData.last().after.set(list[0])
          scribbledData.add(CustomPointF(currentPoint = list[2]))
          scribbledData.last().before.set(list[1])

          // Six entries mean the finger left the last move point: one cubic reaches minus1Point
          // and a second reaches the release point.
          if (list.size == 6) {
            //List will have another set of three points
            drawPath.cubicTo(
                list[3].x, list[3].y, list[4].x, list[4].y,
                list[5].x, list[5].y
            )
            if (!scribbledData.isEmpty())
              scribbledData.last().after.set(list[3])
            scribbledData.add(CustomPointF(currentPoint = list[5]))
            scribbledData.last().before.set(list[4])
          }
        }
      }
      is PolyLineMode, ScribbleMode.LineMode -> {
        val currentPoint = PointF(eventX, eventY)
        val lineEndPoint = if (scribbledData.isNotEmpty()) scribbledData.last() else null
        // The else branch below runs only when a last point exists, equals the release point, and
        // is either FIRST or in LineMode; it stores a tap. Every other case appends a segment end.
        getSnappedPoint(firstPoint, currentPoint).let { snappedPoint ->
          if ((lineEndPoint?.pointType != FIRST && scribbleMode !is ScribbleMode.LineMode) || (lineEndPoint == null || !lineEndPoint.compareWithCurrentPoint(
                  snappedPoint
              ))
          ) {
            // Only the newest end keeps LAST; the previous one becomes an interior joint.
            if (lineEndPoint != null && lineEndPoint.pointType == LAST) {
              lineEndPoint.pointType = INTERMEDIATE
            }
            if (firstPoint == snappedPoint) {
              //Connecting the last point & the starting point
              polyLinePath.close()
              scribbledData.add(
                  CustomPointF(
                      currentPoint = firstPoint, pointType = CustomPointF.PointType.CLOSE
                  )
              )
            } else {
              // A release exactly on the stored end adds nothing. The early return also skips the
              // listener call at the end of this method.
              if (scribbledData.isNotEmpty()) {
                if (scribbledData.last().compareWithCurrentPoint(currentPoint)) {
                  clearGridLines()
                  invalidate()
                  return
                }
              }
              polyLinePath.lineTo(eventX, eventY)
              scribbledData.add(CustomPointF(currentPoint = currentPoint, pointType = LAST))
            }
            //Reshape
            drawPath.reset()
            drawPath.addPath(polyLinePath)
          } else {
            // lineEndPoint becomes the middle of the SINGLE_POINT triplet, and the other two
            // entries are inserted before and after it.
            lineEndPoint.pointType = SINGLE_POINT
            //A single point is stored as a short line through three points
            scribbledData.add(
                scribbledData.size - 1,
                CustomPointF(lineEndPoint.x - 1f, lineEndPoint.y - 1f, SINGLE_POINT)
            )
            scribbledData.add(
                CustomPointF(lineEndPoint.x + 1f, lineEndPoint.y + 1f, SINGLE_POINT)
            )
            polyLinePath.reset()
            polyLinePath.addPath(createPathFromScribbledData(scribbledData))
            drawPath.addPath(polyLinePath)
          }
        }
      }
      is CurveMode -> {
        // As in handleActionMove, firstPointInCurve is the index of the latest FIRST point.
        val lastPointIndex = scribbledData.size - 1
        var firstPointInCurve = 0
        for (index in lastPointIndex downTo 0) {
          if (scribbledData[index].pointType == FIRST) {
            firstPointInCurve = index
            break
          }
        }
        val lineEndPoint = scribbledData[lastPointIndex]
        val currentPoint = CustomPointF(eventX, eventY, LAST)
        getSnappedPoint(firstPoint, currentPoint).let { snappedPoint ->

          if (lineEndPoint.pointType == FIRST) {
            //Drawing single point
            if (lineEndPoint.compareWithCurrentPoint(snappedPoint)) {
              lineEndPoint.pointType = SINGLE_POINT
              scribbledData.add(
                  lastPointIndex,  //A single point is stored as a short line through three points
                  CustomPointF(
                      lineEndPoint.x - 1f, lineEndPoint.y - 1f,
                      SINGLE_POINT
                  )
              )
              scribbledData.add(
                  CustomPointF(
                      lineEndPoint.x + 1f, lineEndPoint.y + 1f,
                      SINGLE_POINT
                  )
              )
              drawPath.reset()
              drawPath.addPath(createPathFromScribbledData(scribbledData))
            } else {
              drawPath.reset()
              // A one-segment curve gets its handles from getRatioPoint between its two ends, with
              // weights 1:2 for lineEndPoint.after and 2:1 for currentPoint.before.
              lineEndPoint.after.set(MathUtil.getRatioPoint(lineEndPoint, currentPoint, 1f, 2f))
              currentPoint.before.set(MathUtil.getRatioPoint(lineEndPoint, currentPoint, 2f, 1f))
              scribbledData.add(currentPoint)
              drawPath.addPath(createPathFromScribbledData(scribbledData))
            }
          } else {

            // The previous LAST point becomes INTERMEDIATE so only the new release point is an
            // end.
            val previousLineEndPoint = scribbledData[lastPointIndex - 1]
            scribbledData.last().apply {
              if (pointType == LAST) {
                pointType = INTERMEDIATE
              }
            }
            if (firstPoint == snappedPoint) {
              currentPoint.set(firstPoint.x, firstPoint.y)
            }
            modifyControlPoints(
                previousLineEndPoint, lineEndPoint, currentPoint,
                scribbleMode.editPointLengthRatio
            )

            if (firstPoint == snappedPoint) {
              //This is same start point. make closing point and last control points to be symmetrical
              modifyEndPoints(
                  scribbledData[firstPointInCurve], scribbledData[firstPointInCurve + 1],
                  scribbledData[lastPointIndex], currentPoint, scribbleMode.editPointLengthRatio
              )
              // CLOSE marks the curve finished, so the next press starts a new figure in
              // handleActionDown.
              currentPoint.pointType = CustomPointF.PointType.CLOSE
            } else {
              //Open curve: not closed at the start point
              scribbledData[firstPointInCurve].after.set(
                  MathUtil.getMidPoint(
                      scribbledData[firstPointInCurve],
                      scribbledData[firstPointInCurve + 1].before
                  )
              )
              currentPoint.before.set(
                  MathUtil.getMidPoint(
                      currentPoint,
                      scribbledData[lastPointIndex].after
                  )
              )
            }

            scribbledData.add(currentPoint)
            drawPath.reset()
            drawPath.addPath(createPathFromScribbledData(scribbledData))
          }
        }
      }
      else -> {}
    }

    // Guides are cleared before reporting, whichever branch ran above; the early return clears
    // them itself.
    clearGridLines()

    when (val scribbleMode = scribbledData.scribbleMode) {
      is SmoothScribbleMode -> {
        if (scribbleMode.isShapeRecognitionEnabled) {
          // The recognizer needs at least three points; with fewer, nothing is reported for this
          // stroke.
          if (scribbledData.size >= 3) {
            (shapeRecognition.recognize(
                constructPointsFromScribbledData(scribbledData),
                timeStamps
            )).also {
              // These shapes are reported only as a transform computed from the recognised shape,
              // the container height and the zoom and offset mapping.
              when (it.name) {
                Shapes.Line,
                Shapes.Ellipse,
                Shapes.Circle,
                Shapes.Square,
                Shapes.Rectangle,
                Shapes.Triangle
                -> {
                  //Here listener is listening for recognised shape so wrapping in sealed class RecognisedShape
                  scribbleListener(
                      ScribbledInfo
                          .RecognisedShape(
                              ShapeRecognitionUtil
                                  .generateTransformFromRecognisedShape(
                                      shape = it, containerHeight = height,
                                      editorContainerLocation =
                                      iTalkToZoomView.editorContainerLocation,
                                      pageLocation = iTalkToZoomView.location,
                                      scale = iTalkToZoomView.zoomScale.toFloat()
                                  )
                          )
                  )
                }
                // Arcs come back as point data. scribbledData is replaced with the arc's points,
                // converted like a drawn stroke, and sent inside RecognisedShapes.Arc with the
                // default transform. The cast relies on generateTransformFromRecognisedShape
                // returning RecognisedShapes.Arc for Shapes.Arc.
                Shapes.Arc -> {
                  scribbledData =
                    (ShapeRecognitionUtil.generateTransformFromRecognisedShape(
                        shape = it, containerHeight = height,
                        editorContainerLocation = iTalkToZoomView.editorContainerLocation,
                        pageLocation = iTalkToZoomView.location,
                        scale = iTalkToZoomView.zoomScale.toFloat()
                    ) as RecognisedShapes.Arc).scribbledData

                  getScribbledData()?.let { scribbledData ->
                    scribbleListener(
                        ScribbledInfo
                            .RecognisedShape(
                                RecognisedShapes.Arc(
                                    TransformProtos.Transform.getDefaultInstance(), scribbledData
                                )
                            )
                    )
                  }
                }
                else -> {
                  getScribbledData()?.let { scribbledData ->
                    scribbleListener(
                        ScribbledInfo.UnRecognisedShape(
                            scribbledData, iTalkToZoomView.zoomScale.toFloat()
                        )
                    )
                  }
                }
              }
            }
          }
        } else {
          getScribbledData()?.let { scribbledData ->
            scribbleListener(
                ScribbledInfo.UnRecognisedShape(
                    scribbledData, iTalkToZoomView.zoomScale.toFloat()
                )
            )
          }
        }
      }
      else -> {
        getScribbledData()?.let { scribbledData ->
          scribbleListener(
              ScribbledInfo.UnRecognisedShape(
                  scribbledData, iTalkToZoomView.zoomScale.toFloat()
              )
          )
        }
      }
    }
  }

  /**
   * The test is strictly greater, so with the default limit 0 only a move to the exact same
   * coordinates is rejected.
   */
  private fun isDistanceGreaterThanThresholdLimit(
    x1: Float, y1: Float, x2: Float, y2: Float,
    limit: Float = 0f
  ): Boolean {
    return MathUtil.distanceBetweenPoints(x1, y1, x2, y2) > limit
  }

  /**
   * Gives minus1Point a before/after handle pair from
   * MathUtil.getEquiDistancePointsParallelToTheLine. The call is fed the chord
   * minus2Point→currentPoint and a length equal to that chord times editPointLengthRatio, e.g. an
   * 80px chord with ratio 0.125 gives 10. A LAST current point or a FIRST minus2Point has no
   * neighbour on one side, so its handle goes halfway toward the inner handle.
   */
  private fun modifyControlPoints(
    minus2Point: CustomPointF,
    minus1Point: CustomPointF,
    currentPoint: CustomPointF,
    editPointLengthRatio: Float
  ) {
    val result = MathUtil.getEquiDistancePointsParallelToTheLine(
        minus2Point, currentPoint,
        minus1Point, MathUtil.distanceBetweenPoints(minus2Point, currentPoint) *
            editPointLengthRatio
    )
    minus1Point.before.set(result[0])
    minus1Point.after.set(result[1])
    if (currentPoint.pointType == CustomPointF.PointType.LAST) {
      currentPoint.before.set(MathUtil.getMidPoint(minus1Point.after, currentPoint))
    }
    if (minus2Point.pointType == CustomPointF.PointType.FIRST) {
      minus2Point.after.set(MathUtil.getMidPoint(minus2Point, minus1Point.before))
    }
  }

  /**
   * Used when a curve closes on its start. The start's after handle and the closing point's before
   * handle come from one MathUtil call along the chord lastButOnePoint→secondPoint, with a length
   * of that chord times the ratio. Both sides of the seam therefore share one handle line.
   */
  private fun modifyEndPoints(
    startPoint: CustomPointF,
    secondPoint: CustomPointF,
    lastButOnePoint: CustomPointF,
    lastPoint: CustomPointF,
    editPointLengthRatio: Float
  ) {
    val result = MathUtil.getEquiDistancePointsParallelToTheLine(
        lastButOnePoint, secondPoint,
        startPoint, MathUtil.distanceBetweenPoints(secondPoint, lastButOnePoint) *
            editPointLengthRatio
    )
    lastPoint.before.set(result[0])
    startPoint.after.set(result[1])
  }

  /**
   * Draws each guide as two end circles of radius SNAP_VOLUME and a dashed line between them. The
   * snap index says which end SnapHandler favoured, and that end's circle is shifted by hAllowance
   * or vAllowance. Nothing is drawn when snapping is off.
   */
  private fun onDrawGridLines(canvas: Canvas) {
    if (isSnapEnabled) {
      paint.run {
        strokeWidth = STROKE_WIDTH
        color = Color.parseColor("#001489")
      }

      hGrid.forEach {
        // Circles are drawn undashed and the dash effect is set afterwards for the line, so these
        // two assignments repeat for each entry.
        paint.pathEffect = null
        when (snapHandler.hSnapIndex) {
          SnapHandler.NearerSnapIndex.LOW_INDEX -> {
            val lineStartOffset = snapHandler.hAllowance

            canvas.drawCircle(it.second.first + lineStartOffset, it.first, SNAP_VOLUME, paint)
            canvas.drawCircle(it.second.second, it.first, SNAP_VOLUME, paint)
          }
          SnapHandler.NearerSnapIndex.HIGH_INDEX -> {
            val lineEndOffset = snapHandler.hAllowance

            canvas.drawCircle(it.second.first, it.first, SNAP_VOLUME, paint)
            canvas.drawCircle(it.second.second + lineEndOffset, it.first, SNAP_VOLUME, paint)
          }
          SnapHandler.NearerSnapIndex.INTERMEDIATE_INDEX -> {
            canvas.drawCircle(it.second.first, it.first, SNAP_VOLUME, paint)
            canvas.drawCircle(it.second.second, it.first, SNAP_VOLUME, paint)
          }
        }
        paint.pathEffect = dashPathEffect
        // Only the direction differs: HIGH_INDEX draws from the first coordinate and the others
        // from the second, so the dash pattern starts at the other end.
        when (snapHandler.hSnapIndex) {
          SnapHandler.NearerSnapIndex.HIGH_INDEX -> {
            canvas.drawLine(it.second.first, it.first, it.second.second, it.first, paint)
          }
          else -> {
            canvas.drawLine(it.second.second, it.first, it.second.first, it.first, paint)
          }
        }
      }

      vGrid.forEach {
        paint.pathEffect = null
        when (snapHandler.vSnapIndex) {
          SnapHandler.NearerSnapIndex.LOW_INDEX -> {
            val lineStartOffset = snapHandler.vAllowance

            canvas.drawCircle(it.first, it.second.first + lineStartOffset, SNAP_VOLUME, paint)
            canvas.drawCircle(it.first, it.second.second, SNAP_VOLUME, paint)
          }
          SnapHandler.NearerSnapIndex.HIGH_INDEX -> {
            val lineEndOffset = snapHandler.vAllowance

            canvas.drawCircle(it.first, it.second.first, SNAP_VOLUME, paint)
            canvas.drawCircle(it.first, it.second.second + lineEndOffset, SNAP_VOLUME, paint)
          }
          SnapHandler.NearerSnapIndex.INTERMEDIATE_INDEX -> {
            canvas.drawCircle(it.first, it.second.first, SNAP_VOLUME, paint)
            canvas.drawCircle(it.first, it.second.second, SNAP_VOLUME, paint)
          }
        }
        paint.pathEffect = dashPathEffect
        when (snapHandler.vSnapIndex) {
          SnapHandler.NearerSnapIndex.HIGH_INDEX -> {
            canvas.drawLine(it.first, it.second.first, it.first, it.second.second, paint)
          }
          else -> {
            canvas.drawLine(it.first, it.second.second, it.first, it.second.first, paint)
          }
        }
      }

    }
  }

  /**
   * Stroke width scales with zoom, e.g. PenMode 2 at zoom 1.5 gives 3px. alpha is set after color
   * because Paint.setColor also replaces the alpha.
   */
  private fun onDrawScribbledData(canvas: Canvas) {
    paint.pathEffect = null
    paint.color = drawMode.color
    paint.strokeWidth = drawMode.strokeWidth * iTalkToZoomView.zoomScale.toFloat()
    paint.alpha = drawMode.alpha

    paint.style = Paint.Style.STROKE
    paint.strokeCap = Paint.Cap.ROUND

    canvas.drawPath(drawPath, paint)
  }

  /**
   * Function to snap pair of values in Horizontal & vertical direction
   */
  private fun snapTouch(eventX: Float, eventY: Float): Pair<Float, Float> {
    val snappedPoint = snapHandler.snapTouchPair(eventX, eventY)
    drawGridLines(snappedPoint.second)
    return snappedPoint.first
  }

  private fun updateControlPoints(
    minus2Point: CustomPointF,
    minus1Point: CustomPointF, currentPoint: CustomPointF
  ) {
    if (currentPoint.pointType == LAST) {
      if (currentPoint.compareWithoutControlPoint(minus1Point)) {
        if (minus1Point.pointType == FIRST) {
          return //Do nothing
        } else if (minus2Point.pointType == FIRST) {
          minus2Point.after.set(MathUtil.getRatioPoint(minus2Point, minus1Point, 1f, 2f))
          minus1Point.before.set(MathUtil.getRatioPoint(minus2Point, minus1Point, 2f, 1f))
        } else {
          minus1Point.before.set(MathUtil.getMidPoint(minus2Point.after, minus1Point))
        }
      } else if (minus1Point.pointType == FIRST) {
        minus1Point.after.set(MathUtil.getRatioPoint(minus1Point, currentPoint, 1f, 2f))
        currentPoint.before.set(MathUtil.getRatioPoint(minus1Point, currentPoint, 2f, 1f))
      } else {
        modifyControlPoints(
            minus2Point, minus1Point, currentPoint,
            (scribbledData.scribbleMode as SmoothScribbleMode).editPointLengthRatio
        )
      }
    } else {
      modifyControlPoints(
          minus2Point, minus1Point, currentPoint,
          (scribbledData.scribbleMode as SmoothScribbleMode).editPointLengthRatio
      )
    }
  }

  /**
   * Maps the stored data (relative to its own bounds, in the pixels it was drawn at) onto the
   * screen. The scale makes the path's bounds match shapeRectF times zoom, and the translation
   * adds the editor offset. Points, and in Smooth and Curve modes their handles, are transformed
   * in place; then the snap grid and firstPoint are rebuilt. Example: a 200px-wide stored path
   * with shapeRectF width 100 at zoom 3 scales by 1.5.
   */
  private fun updatePathFromShapeObject() {
    clearAllPaths()
    // Built with changeZeroDimensionLine false so a flat line keeps its ±1px widening and a
    // non-zero bound for the scale division.
    drawPath.addPath(createPathFromScribbledData(scribbledData, false))

    //Update drawPath
    val pathBoundaryRectF = RectF()
    drawPath.computeBounds(pathBoundaryRectF, false)

    val scaleX = (scribbledData.shapeRectF.width() *
        iTalkToZoomView.zoomScale.toFloat()) / pathBoundaryRectF.width()
    val scaleY = (scribbledData.shapeRectF.height() *
        iTalkToZoomView.zoomScale.toFloat()) / pathBoundaryRectF.height()

    //This variable represents the editor difference of the whole slide view.
    val editorContainerLocation = iTalkToZoomView.editorContainerLocation
    val location = iTalkToZoomView.location
    val deltaXFromTopLeftOfEditor =
      editorContainerLocation[0] - location[0]
    val deltaYFromTopLeftOfEditor =
            editorContainerLocation[1] - location[1]

    val matrix = Matrix().apply {
      setScale(scaleX, scaleY)
      postTranslate(
          scribbledData.shapeRectF.left * iTalkToZoomView.zoomScale.toFloat() + deltaXFromTopLeftOfEditor,
          scribbledData.shapeRectF.top * iTalkToZoomView.zoomScale.toFloat() + deltaYFromTopLeftOfEditor
      )
    }

    drawPath.transform(matrix)

    //Now transform the points
    if (scribbledData.scribbleMode is SmoothScribbleMode || scribbledData.scribbleMode is CurveMode) {
      for (commonPoint in scribbledData) {
        val result = floatArrayOf(
            commonPoint.before.x, commonPoint.before.y,
            commonPoint.x, commonPoint.y, commonPoint
                .after
                .x, commonPoint.after.y
        )
        MathUtil.getTransformedPoint(result, matrix).also {
          commonPoint.before.x = it[0]
          commonPoint.before.y = it[1]
          commonPoint.x = it[2]
          commonPoint.y = it[3]
          commonPoint.after.x = it[4]
          commonPoint.after.y = it[5]
        }
      }
    } else {
      for (commonPoint in scribbledData) {
        val pointArray = floatArrayOf(commonPoint.x, commonPoint.y)
        MathUtil.getTransformedPoint(pointArray, matrix).also {
          commonPoint.x = it[0]
          commonPoint.y = it[1]
        }
      }
    }

    // Every point becomes a snap target. firstPoint ends at the last FIRST point, tap or flat-line
    // start met, which is where a later release can close the figure.
    val gridLines = GridLines()

    var index = 0
    while (index < scribbledData.size) {
      if (scribbledData[index].pointType == SINGLE_POINT) {
        //index is at single point. Now index + 1 is at end point of that line.
        firstPoint.set(scribbledData[index + 1].x, scribbledData[index + 1].y)
        gridLines.add(scribbledData[index + 1].x, scribbledData[index + 1].y)
        index += 2 //Skip the rest of the single point
      } else {
        if (scribbledData[index].pointType == HORIZONTAL_LINE) {
          val startOfLine = scribbledData.first()
          val endOfLine = scribbledData.last()
          val midPoint = MathUtil.getMidPoint(startOfLine, endOfLine)
          firstPoint.set(startOfLine.x, midPoint.y)
          gridLines.add(scribbledData[index].x, midPoint.y)
        } else if (scribbledData[index].pointType == VERTICAL_LINE) {
          val startOfLine = scribbledData.first()
          val endOfLine = scribbledData.last()
          val midPoint = MathUtil.getMidPoint(startOfLine, endOfLine)
          firstPoint.set(midPoint.x, startOfLine.y)
          gridLines.add(midPoint.x, scribbledData[index].y)
        } else {
          if (scribbledData[index].pointType == FIRST) {
            firstPoint.set(scribbledData[index].x, scribbledData[index].y)
          }
          gridLines.add(scribbledData[index].x, scribbledData[index].y)
        }
      }
      index++
    }

    snapHandler.gridLines = gridLines

    // Rebuilt with the default flag, which collapses widened flat lines back onto their midline.
    drawPath.reset()
    drawPath.addPath(createPathFromScribbledData(scribbledData))
    // The line modes also need polyLinePath, since their move previews start from it.
    when (scribbledData.scribbleMode) {
      is PolyLineMode -> polyLinePath.addPath(drawPath)
      is LineMode -> polyLinePath.addPath(drawPath)
      else -> {
      }
    }
    invalidate()
  }

  /**
   * The scribble is drawn before the guides so the guides stay on top.
   */
  override fun onDraw(canvas: Canvas) {
    onDrawScribbledData(canvas)
    onDrawGridLines(canvas)
    super.onDraw(canvas)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // Keeps ancestor views from intercepting the gesture while drawing.
    parent.requestDisallowInterceptTouchEvent(true)

    // Snapping applies only when it is enabled and the mode supports the grid (Line, PolyLine,
    // Curve); it also refreshes the guide lines. event must be non-null.
    val (eventX, eventY) = if (isSnapEnabled && scribbledData.isGridSupported()) snapTouch(
        event!!.x, event.y
    ) else Pair(
        event!!.x, event.y
    )

    // ViewMode consumes touches without drawing; all other modes are handled.
    when (val scribbleMode = scribbledData.scribbleMode) {
      is ViewMode -> {}
      else -> {
        when (event.actionMasked) {
          MotionEvent.ACTION_DOWN -> {
            handleActionDown(eventX, eventY)
            //Time stamps for shape recognition
            timeStamps.clear()
            // Timestamps are milliseconds since the press. The UP stamp is added after
            // handleActionUp, so recognition, which runs inside it, sees only the press and move
            // stamps.
            startTime = System.currentTimeMillis()
            timeStamps.add((System.currentTimeMillis() - startTime).toFloat())
          }
          MotionEvent.ACTION_MOVE -> {

            val thresholdDistance: Float = when (scribbleMode) {
              is NormalScribbleMode -> scribbleMode.thresholdDistance
              is SmoothScribbleMode -> scribbleMode.thresholdDistance
              else -> 0f
            }

            // Moves within thresholdDistance of the last accepted touch are consumed without
            // drawing or updating minus1Point. With threshold 5, a move 3px away is dropped and
            // the next move is measured from the same point.
            var isThresholdDistanceExceeded = false
            if (isDistanceGreaterThanThresholdLimit(
                    minus1Point.x, minus1Point.y,
                    eventX, eventY, thresholdDistance
                )
            ) {
              isThresholdDistanceExceeded = true
            }
            if (!isThresholdDistanceExceeded) {
              return true
            }
            handleActionMove(eventX, eventY)
            //Time stamps for shape recognition
            timeStamps.add((System.currentTimeMillis() - startTime).toFloat())
          }
          MotionEvent.ACTION_UP -> {
            handleActionUp(eventX, eventY)
            //Time stamps for shape recognition
            timeStamps.add((System.currentTimeMillis() - startTime).toFloat())
          } //UP
        }
        // The previous-point pair rotates after the handlers, so during a handler minus1Point is
        // still the previous touch. A press copies the cleared minus1Point into minus2Point, which
        // is why the smooth code checks for a FIRST minus1Point before using minus2Point.
        when (event.actionMasked) {
          MotionEvent.ACTION_DOWN -> minus2Point.set(minus1Point)
              .also {
                minus1Point.set(
                    eventX, eventY,
                    CustomPointF.PointType.FIRST
                )
              }
          MotionEvent.ACTION_MOVE -> minus2Point.set(minus1Point)
              .also {
                minus1Point.set(
                    eventX, eventY,
                    CustomPointF.PointType.INTERMEDIATE
                )
              }
          else -> {
            // UP, CANCEL and any other action end the gesture and reset both previous points.
            minus1Point.clear()
            minus2Point.clear()
            invalidate()
            return true
          }
        }
      }
    }
    invalidate()
    return true
  }

  /**
   * Takes effect at the next draw; no invalidate is issued here.
   */
  fun setDrawMode(drawMode: DrawMode) {
    this.drawMode = drawMode
  }

  /**
   * Showing deep-copies scribbledData, so editing does not touch the caller's instance, then maps
   * it to screen space and hides the recognition switch. Hiding only clears the paths and keeps
   * the last data. drawMode and the listener are replaced in both cases.
   */
  fun setScribbleMode(
    isScribbleMode: Boolean, drawMode: DrawMode = DrawMode.PenMode(),
    scribbledData: ScribbledData,
    scribbleListener: (ScribbledInfo) -> Unit
  ) {
    this.drawMode = drawMode
    this.scribbleListener = scribbleListener
    if (isScribbleMode) {
      this.visibility = View.VISIBLE
      shapeRecognitionSwitch.visibility = View.INVISIBLE
      paint.strokeWidth = STROKE_WIDTH * iTalkToZoomView.zoomScale.toFloat()
      this.scribbledData = ScribbledData(scribbledData)
      updatePathFromShapeObject()
    } else {
      this.visibility = View.GONE
      clearAllPaths()
    }
  }

  /**
   * A path point with two cubic handles: before shapes the segment arriving here and after shapes
   * the one leaving. Construction copies only currentPoint's coordinates, and each instance gets
   * its own handle objects by default.
   */
  class CustomPointF(
    val before: PointF = PointF(),
    val after: PointF = PointF(),
    currentPoint: PointF = PointF(),
    internal var pointType: PointType = NONE
  ) : PointF(currentPoint.x, currentPoint.y) {

    /**
     * Tells createPathFromScribbledData how to treat a point. FIRST opens a contour, SINGLE_POINT
     * marks a tap triplet, HORIZONTAL_LINE and VERTICAL_LINE mark a widened flat line, and CLOSE
     * sits on the start. LAST, INTERMEDIATE and NONE are plain segment ends; smooth-mode points
     * are stored as NONE.
     */
    enum class PointType {
      SINGLE_POINT, HORIZONTAL_LINE, VERTICAL_LINE, FIRST, INTERMEDIATE,
      LAST, CLOSE, NONE
    }

    constructor(x: Float, y: Float, pointType: PointType) : this(pointType = pointType) {
      set(x, y)
    }

    fun getPointType(): PointType = pointType

    /**
     * Resets to the origin with type NONE; onTouchEvent relies on this between gestures.
     */
    fun clear() {
      before.set(0f, 0f)
      after.set(0f, 0f)
      pointType = NONE
      set(0f, 0f)
    }

    /**
     * Exact float equality on coordinates only, with no tolerance and ignoring handles and type.
     */
    fun compareWithCurrentPoint(pointF: PointF) = x == pointF.x && y == pointF.y

    /**
     * For Smooth Scribble data, comparison with other points shall be done
     * for current point, not including control points
     * @param customPointF point to know whether the current point is same as this point
     */
    fun compareWithoutControlPoint(customPointF: CustomPointF) =
      compareWithCurrentPoint(customPointF)

    /**
     * Copies values into this point's own handle objects instead of sharing the other point's.
     */
    fun set(customPointF: CustomPointF) {
      this.before.set(customPointF.before)
      this.after.set(customPointF.after)
      this.pointType = customPointF.pointType
      set(customPointF as PointF)
    }

    fun set(x: Float, y: Float, pointType: PointType) {
      this.pointType = pointType
      set(x, y)
    }
  }

  /**
   * Mutable rectangle in model units; width and height are plain differences and are negative if
   * the edges are swapped.
   */
  data class CustomRectF(
    var left: Float,
    var top: Float,
    var right: Float,
    var bottom: Float
  ) {
    fun height(): Float = bottom - top

    fun set(customRectF: CustomRectF) {
      left = customRectF.left
      top = customRectF.top
      right = customRectF.right
      bottom = customRectF.bottom
    }

    fun width(): Float = right - left
  }

  /**
   * A point list plus its model rectangle, pixel size and mode. As a data class over ArrayList,
   * its generated equals, hashCode and toString use only the four constructor properties, not the
   * points.
   */
  data class ScribbledData(
    val shapeRectF: CustomRectF = CustomRectF(0f, 0f, 0f, 0f),
    val pathWidth: Float = 0f,
    val pathHeight: Float = 0f,
    val scribbleMode: ScribbleMode = NormalScribbleMode()
  ) : ArrayList<CustomPointF>() {
    /**
     * Deep copy: a new rectangle and new points, while scribbleMode is shared.
     */
    constructor(scribbledData: ScribbledData) : this(
        shapeRectF = CustomRectF(0f, 0f, 0f, 0f),
        pathWidth = scribbledData.pathWidth, pathHeight = scribbledData.pathHeight,
        scribbleMode = scribbledData.scribbleMode
    ) {
      this.shapeRectF.set(scribbledData.shapeRectF)
      scribbledData.forEach {
        val customPointF = CustomPointF().apply {
          set(it)
        }
        add(customPointF)
      }
    }

    /**
     * Adds the given point objects themselves, without copying.
     */
    constructor(scribbleMode: ScribbleMode, pathList: List<CustomPointF>) : this(
        scribbleMode =
        scribbleMode
    ) {
      addAll(pathList)
    }

    constructor(
      shapeRectF: CustomRectF, pathWidth: Float, pathHeight: Float, scribbleMode: ScribbleMode,
      pathList: List<CustomPointF>
    ) : this(shapeRectF, pathWidth, pathHeight, scribbleMode) {
      addAll(pathList)
    }

    /**
     * The modes in which touches are snapped to the grid.
     */
    internal fun isGridSupported() = scribbleMode is ScribbleMode.LineMode ||
        scribbleMode is ScribbleMode.PolyLineMode || scribbleMode is ScribbleMode.CurveMode
  }

  /**
   * Messages sent to scribbleListener: the switch's mode change, a recognised shape, or raw stroke
   * data with the zoom scale at report time.
   */
  sealed class ScribbledInfo {
    class ChangeScribbleMode(val scribbleMode: ScribbleMode.SmoothScribbleMode) : ScribbledInfo()

    class RecognisedShape(val recognisedShapes: RecognisedShapes) :
      ScribbledInfo()

    class UnRecognisedShape(val scribbledData: ScribbledData, val scale: Float) :
      ScribbledInfo()
  }

  /**
   * thresholdDistance filters MOVE events, editPointLengthRatio scales curve handles, and
   * isShapeRecognitionEnabled routes smooth strokes to the recognizer.
   */
  sealed class ScribbleMode {
    object InvisibleMode : ScribbleMode()
    object LineMode : ScribbleMode()
    object PolyLineMode : ScribbleMode()
    object ViewMode : ScribbleMode()

    class CurveMode(val editPointLengthRatio: Float = 0.125f) : ScribbleMode()
    class NormalScribbleMode(val thresholdDistance: Float = 0f) : ScribbleMode()

    class SmoothScribbleMode(
      val thresholdDistance: Float = 0f, val editPointLengthRatio: Float = 0.125f,
      val isShapeRecognitionEnabled: Boolean = false, val isAnimPath: Boolean = false,
      var pathScale: Float = 1f
    ) : ScribbleMode()
  }

  /**
   * Pen draws opaque and Marker uses transparency 0.6, giving alpha (1 − 0.6) × 255, about 102,
   * truncated by toInt.
   */
  sealed class DrawMode(
    val strokeWidth: Float,
    private val transparency: Float, val color: Int
  ) {

    class PenMode(color: Int = Color.YELLOW, scribbleSize: Float = 2f)
      : DrawMode(scribbleSize, 0f, color)

    class MarkerMode(color: Int = Color.YELLOW, scribbleSize: Float = 18f)
      : DrawMode(scribbleSize, 0.6f, color)

    val alpha: Int
      get() = ((1 - transparency) * 255).toInt()
  }
}
