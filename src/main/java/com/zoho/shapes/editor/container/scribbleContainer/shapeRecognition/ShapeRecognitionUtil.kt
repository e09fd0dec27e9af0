/*
 * Turns a shape reported by the recognition library into a RecognisedShapes value whose Transform
 * is in editor coordinates. generateTransformFromRecognisedShape picks a per-shape builder from
 * shape.name, and each builder takes the shape's centre, mirrors its y about height, subtracts the
 * screen offset between the editor container and the zoom view, and divides by zoomScale. The box
 * is then placed by taking half its size off that centre, and any rotation is brought into 0 to
 * 360 by roundAngleToDefaultRange. Arcs instead keep their fit points as scribble points with a
 * default transform. The object holds no state, so calls are independent.
 */
package com.zoho.shapes.editor.container.scribbleContainer.shapeRecognition

import android.graphics.PointF

import com.library.shaperecognition.Shapes
import com.library.shaperecognition.models.Shape
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.util.MathUtil

import app.shapes.recognition2.ArcShape
import app.shapes.recognition2.CircleShape
import app.shapes.recognition2.EllipseShape
import app.shapes.recognition2.LineShape
import app.shapes.recognition2.RectangleShape
import app.shapes.recognition2.SquareShape
import app.shapes.recognition2.TriangleShape

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max

internal object ShapeRecognitionUtil {

    /**
     * Width and height are absolute values, so the flips alone record which way the line runs. The
     * midpoint of the two fit points is used as the box centre.
     */
    private fun generateTransformForLine(
        line: LineShape,
        height: Int,
        editorContainerLocation: IntArray,
        zoomViewLocation: IntArray,
        zoomScale: Float
    ): RecognisedShapes.Line {
        // Worked example with fit points (100,200) and (300,50), height 1000, zoomScale 2 and
        // equal locations: width 100, lineHeight 75, centre (100, 437.5), so left 50 and top 400.
        val width =
            abs((line.fitPoints[0].x - line.fitPoints[1].x)) / zoomScale
        val lineHeight = abs((line.fitPoints[1].y - line.fitPoints[0].y)) / zoomScale
        // The location offset is subtracted before dividing by zoomScale, so it is taken in
        // unscaled screen pixels. The same centre conversion is repeated by every builder except
        // the arc one.
        val customPoint = PointF(
            ((line.fitPoints[0].x + line.fitPoints[1].x) / 2 - (editorContainerLocation[0] - zoomViewLocation[0])) / zoomScale,
            (height - (line.fitPoints[0].y + line.fitPoints[1].y) / 2 - (editorContainerLocation[1] - zoomViewLocation[1])) / zoomScale
        )
        val lineTransform = Transform.newBuilder()
        lineTransform.posBuilder.setLeft((customPoint.x - width / 2))
        lineTransform.posBuilder.setTop((customPoint.y - lineHeight / 2))
        lineTransform.dimBuilder.setWidth(width)
        lineTransform.dimBuilder.setHeight(lineHeight)
        // In the worked example 300 < 100 is false and 200 < 50 is false, so neither flip is set.
        lineTransform.fliph = line.fitPoints[1].x < line.fitPoints[0].x
        lineTransform.flipv = line.fitPoints[0].y < line.fitPoints[1].y
        // The box and the two flips already fix both ends of the line, so no rotation is applied.
        lineTransform.rotate = 0
        lineTransform.rotAngle = lineTransform.rotate
        return RecognisedShapes.Line(transform = lineTransform.build())
    }

    private fun generateTransformForEllipse(
        ellipse: EllipseShape,
        height: Int,
        editorContainerLocation: IntArray,
        zoomViewLocation: IntArray,
        zoomScale: Float
    ): RecognisedShapes.Oval {
        // The box is the axis-aligned extent of the unrotated ellipse; the rotation set below
        // turns it about its centre.
        val width = ellipse.majorAxis / zoomScale
        val lineHeight = ellipse.minorAxis / zoomScale
        val customPoint = PointF(
            (ellipse.center.x - (editorContainerLocation[0] - zoomViewLocation[0])) / zoomScale,
            (height - ellipse.center.y - (editorContainerLocation[1] - zoomViewLocation[1])) / zoomScale
        )
        val circleTransform = Transform.newBuilder()
        circleTransform.posBuilder.setLeft((customPoint.x - width / 2).toFloat())
        circleTransform.posBuilder.setTop((customPoint.y - lineHeight / 2).toFloat())
        circleTransform.dimBuilder.setWidth(width.toFloat())
        circleTransform.dimBuilder.setHeight(lineHeight.toFloat())
        // Subtracting from 360 reverses the turning direction to match the mirrored y axis. For
        // example, rotation 30 gives 330, and rotation -30 gives 390, which normalises to 30.
        // toInt then truncates, so 329.7 becomes 329.
        val angleInRounded = (360 - ellipse.rotation).roundAngleToDefaultRange()
        circleTransform.rotate = angleInRounded.toInt()
        circleTransform.rotAngle = circleTransform.rotate
        return RecognisedShapes.Oval(transform = circleTransform.build())
    }

    private fun generateTransformForCircle(
        circle: CircleShape,
        height: Int,
        editorContainerLocation: IntArray,
        zoomViewLocation: IntArray,
        zoomScale: Float
    ): RecognisedShapes.Oval {
        // A circle becomes a square box with side equal to the diameter and no rotation.
        val size = circle.radius * 2 / zoomScale
        val customPoint = PointF(
            (circle.center.x - (editorContainerLocation[0] - zoomViewLocation[0])) / zoomScale,
            (height - circle.center.y - (editorContainerLocation[1] - zoomViewLocation[1])) / zoomScale
        )
        val circleTransform = Transform.newBuilder()
        circleTransform.posBuilder.setLeft((customPoint.x - size / 2).toFloat())
        circleTransform.posBuilder.setTop((customPoint.y - size / 2).toFloat())
        circleTransform.dimBuilder.setWidth(size.toFloat())
        circleTransform.dimBuilder.setHeight(size.toFloat())
        circleTransform.rotate = 0
        circleTransform.rotAngle = circleTransform.rotate
        return RecognisedShapes.Oval(transform = circleTransform.build())
    }

    private fun generateTransformForRectangle(
        rectangle: RectangleShape,
        height: Int,
        editorContainerLocation: IntArray,
        zoomViewLocation: IntArray,
        zoomScale: Float
    ): RecognisedShapes.Rect {
        // The recogniser's height becomes the transform width and its width becomes the transform
        // height.
        val width = rectangle.height / zoomScale
        val rectHeight = rectangle.width / zoomScale
        val customPoint = PointF(
            ((rectangle.center.x - (editorContainerLocation[0] - zoomViewLocation[0])) / zoomScale),
            (height - rectangle.center.y - (editorContainerLocation[1] - zoomViewLocation[1])) / zoomScale
        )
        val rectTransform = Transform.newBuilder()
        rectTransform.posBuilder.setLeft((customPoint.x - (width / 2)).toFloat())
        rectTransform.posBuilder.setTop((customPoint.y - (rectHeight / 2)).toFloat())
        rectTransform.dimBuilder.setWidth(width.toFloat())
        rectTransform.dimBuilder.setHeight(rectHeight.toFloat())
        // Same reversal and normalisation as the ellipse, e.g. rotation 90 gives 270.
        rectTransform.rotate = (360 - rectangle.rotation).roundAngleToDefaultRange().toInt()
        rectTransform.rotAngle = rectTransform.rotate
        return RecognisedShapes.Rect(transform = rectTransform.build())
    }

    private fun generateTransformForSquare(
        square: SquareShape,
        height: Int,
        editorContainerLocation: IntArray,
        zoomViewLocation: IntArray,
        zoomScale: Float
    ): RecognisedShapes.Rect {
        // A square keeps equal sides, so one size sets both dimensions.
        val size = square.sideLength / zoomScale
        val customPoint = PointF(
            ((square.center.x - (editorContainerLocation[0] - zoomViewLocation[0])) / zoomScale),
            (height - square.center.y - (editorContainerLocation[1] - zoomViewLocation[1])) / zoomScale
        )
        val rectTransform = Transform.newBuilder()
        rectTransform.posBuilder.setLeft((customPoint.x - (size / 2)).toFloat())
        rectTransform.posBuilder.setTop((customPoint.y - (size / 2)).toFloat())
        rectTransform.dimBuilder.setWidth(size.toFloat())
        rectTransform.dimBuilder.setHeight(size.toFloat())
        rectTransform.rotate = (360 - square.rotation).roundAngleToDefaultRange().toInt()
        rectTransform.rotAngle = rectTransform.rotate
        return RecognisedShapes.Rect(transform = rectTransform.build()
        )
    }

    private fun generateTransformForTriangle(
        triangle: TriangleShape,
        height: Int,
        editorContainerLocation: IntArray,
        zoomViewLocation: IntArray,
        zoomScale: Float
    ): RecognisedShapes.Triangle {

        var p0 = triangle.fitPoints[0]
        var p1 = triangle.fitPoints[1]
        var p2 = triangle.fitPoints[2]

        // Calculate side lengths
        val a = MathUtil.distanceBetweenPoints(p0, p1)
        val b = MathUtil.distanceBetweenPoints(p1, p2)
        val c = MathUtil.distanceBetweenPoints(p2, p0)

        // Reorder the points so that p0 and p1 are the ends of the longest side
        if (a >= b && a >= c) {
            // p0 and p1 already form the longest side
        } else if (b >= a && b >= c) {
            // Here the longest side is p1–p2: old p1 and p2 become p0 and p1, and old p0 becomes
            // the apex p2. Ties are settled by the order of the checks, so side a wins over b, and
            // b wins over c.
            val temp = p2
            p2 = p0
            p0 = p1
            p1 = temp
        } else {
            // Here the longest side is p2–p0: old p2 becomes p0, old p0 becomes p1, and old p1
            // becomes the apex.
            val temp = p1
            p1 = p0
            p0 = p2
            p2 = temp
        }

        // p0 and p1 are end points of the base of the isosceles triangle
        val midPoint = MathUtil.getMidPoint(p0, p1)
        // Box height is the distance of the apex p2 from the line through the base p0–p1.
        val triangleHeight = MathUtil.getPerpendicularDistance(
            presentPoint = p2,
            point1 = p0,
            point2 = p1
        )

        // After the reorder this equals the base length |p0p1|, which is used as the box width.
        val baseAndCommonSideSizeOfTriangle = max(a, max(b, c))

        // Two candidates lie at triangleHeight on either side of the base, measured from its
        // midpoint; the one on p2's side is the top edge of the box.
        val equiDistancePointsPerpendicularToTheLine =
            MathUtil.getEquiDistancePointsPerpendicularToTheLine(
                point1 = p0,
                point2 = p1,
                midPoint = midPoint,
                distance = triangleHeight
            )

        // Find the point from equiDistancePointsPerpendicularToTheLine list which is on the same side of the line where the third point lies
        // by calculating the line function of each points in equiDistancePointsPerpendicularToTheLine list
        // and the line function of third point with line made by point p0 and p1.
        // If the line functions of one of the points in equiDistancePointsPerpendicularToTheLine list and of the third point have the same sign then they are on the same side.
        val vertex = MathUtil.getMidPoint(
            point1 =
            if ((MathUtil.getLineFunction(
                    presentPoint = equiDistancePointsPerpendicularToTheLine[0],
                    point1 = p0,
                    point2 = p1
                )
                        * MathUtil.getLineFunction(presentPoint = p2, point1 = p0, point2 = p1)) > 0.0f)
                equiDistancePointsPerpendicularToTheLine[0] else equiDistancePointsPerpendicularToTheLine[1],
            point2 = midPoint
        )

        // The midpoint of the base midpoint and the chosen top point gives vertex, the centre of
        // the base-by-height box. If p2 lies on the base line, the sign product is 0 and index 1
        // is taken.
        val width = baseAndCommonSideSizeOfTriangle / zoomScale
        val rectHeight = triangleHeight / zoomScale
        val customPoint = PointF(
            ((vertex.x - (editorContainerLocation[0] - zoomViewLocation[0])) / zoomScale),
            (height - vertex.y - (editorContainerLocation[1] - zoomViewLocation[1])) / zoomScale
        )

        val heady =
            atan2(p2.y.toDouble() - p0.y, p2.x.toDouble() - p0.x)
        // yy is the direction of the base from p0 to p1, in degrees within -180 to 180.
        val yy = Math.toDegrees(
            atan2(
                p1.y.toDouble() - p0.y,
                p1.x.toDouble() - p0.x
            )
        )

        val rectTransform = Transform.newBuilder()
        rectTransform.posBuilder.setLeft((customPoint.x - (width / 2)))
        rectTransform.posBuilder.setTop((customPoint.y - (rectHeight / 2)))
        rectTransform.dimBuilder.setWidth(width)
        rectTransform.dimBuilder.setHeight(rectHeight)
        // For a horizontal base from p0 to p1, yy is 0, so 360 normalises to rotation 0; a base
        // pointing up-right at 45 gives 315.
        rectTransform.rotate = (360 - yy).roundAngleToDefaultRange().toInt()
        rectTransform.rotAngle = rectTransform.rotate

        // Same perpendicular construction, but anchored at p0, so the chosen point is the box
        // corner directly above p0 on the apex side.
        val equiDistancePointsPerpendicularToTheLineForCalculatingCorner =
            MathUtil.getEquiDistancePointsPerpendicularToTheLine(
                point1 = p0,
                point2 = p1,
                midPoint = p0,
                distance = triangleHeight
            )

        val cornerOfIsoscelesTriangle =
            if ((MathUtil.getLineFunction(
                    presentPoint = equiDistancePointsPerpendicularToTheLineForCalculatingCorner[0],
                    point1 = p0,
                    point2 = p1
                )
                        * MathUtil.getLineFunction(presentPoint = p2, point1 = p0, point2 = p1)) > 0.0f)
                equiDistancePointsPerpendicularToTheLineForCalculatingCorner[0] else equiDistancePointsPerpendicularToTheLineForCalculatingCorner[1]

        // modifier[0] is the distance of the apex from the corner above p0, relative to the length of the longest side
        val modifiers = listOf(
            MathUtil.distanceBetweenPoints(
                point1 = cornerOfIsoscelesTriangle,
                point2 = p2
            ) / baseAndCommonSideSizeOfTriangle
        )
        // Worked example with p0 (0,0), p1 (100,0) and p2 (30,40): base 100, height 40, corner
        // (0,40), and distance to p2 30, so the modifier is 0.3. The box is 100 by 40 centred on
        // (50,20) before conversion.
        return RecognisedShapes.Triangle(
            transform = rectTransform.build(),
            modifiersList = modifiers
        )
    }

    /**
     * The arc is passed on as a freehand scribble of its fit points rather than as a sized box.
     */
    private fun generateTransformForArc(
        arc: ArcShape,
        height: Int
    ): RecognisedShapes.Arc {
        val scribbledData =
            ScribbleContainer.ScribbledData(mode = ScribbleContainer.ScribbleMode.NormalScribbleMode())
        // The first point is tagged FIRST, the inner points INTERMEDIATE and the final point LAST,
        // each with y mirrored about height. With a single fit point the middle range is empty and
        // that point is added twice, as FIRST and as LAST.
        scribbledData.add(
            ScribbleContainer.CustomPointF(
                arc.fitPoints.get(0).x,
                (height - arc.fitPoints.get(0).y),
                ScribbleContainer.CustomPointF.PointType.FIRST
            )
        )
        (1 until arc.fitPoints.size - 1).forEach {
            scribbledData.add(
                ScribbleContainer.CustomPointF(
                    arc.fitPoints.get(it).x,
                    (height - arc.fitPoints.get(it).y),
                    ScribbleContainer.CustomPointF.PointType.INTERMEDIATE
                )
            )
        }
        scribbledData.add(
            ScribbleContainer.CustomPointF(
                arc.fitPoints.get(arc.fitPoints.size - 1).x,
                (height - arc.fitPoints.get(arc.fitPoints.size - 1).y),
                ScribbleContainer.CustomPointF.PointType.LAST
            )
        )
        // No location offset or zoomScale is applied to these points, and the transform is left as
        // the default instance.
        return RecognisedShapes.Arc(transform = Transform.getDefaultInstance(), scribbledData = scribbledData)
    }

    /**
     * Brings any angle into the range 0 (inclusive) to 360 (exclusive). For example, 725 gives 5,
     * -30 gives 330, and -720 gives -0 + 360 = 360, which then reduces to 0.
     */
    private fun Double.roundAngleToDefaultRange(): Double = when {
        this >= 0.0 && this < 360.0 -> this
        this >= 360.0 -> (this % 360.0).roundAngleToDefaultRange()
        else -> ((this % 360.0) + 360.0).roundAngleToDefaultRange()
    }

    /**
     * Dispatches on shape.name and casts to the matching library type; a name that does not match
     * the object's real class fails the cast with ClassCastException.
     */
    internal fun generateTransformFromRecognisedShape(
        shape: Shape,
        height: Int,
        editorContainerLocation: IntArray,
        zoomViewLocation: IntArray,
        zoomScale: Float
    ): RecognisedShapes = when (shape.name) {
        Shapes.Line -> {
            generateTransformForLine(
                line = (shape as LineShape),
                height = height,
                editorContainerLocation = editorContainerLocation,
                zoomViewLocation = zoomViewLocation,
                zoomScale = zoomScale
            )
        }
        Shapes.Ellipse -> {
            generateTransformForEllipse(
                ellipse = (shape as EllipseShape),
                height = height,
                editorContainerLocation = editorContainerLocation,
                zoomViewLocation = zoomViewLocation,
                zoomScale = zoomScale
            )
        }
        Shapes.Circle -> {
            generateTransformForCircle(
                circle = (shape as CircleShape),
                height = height,
                editorContainerLocation = editorContainerLocation,
                zoomViewLocation = zoomViewLocation,
                zoomScale = zoomScale
            )
        }
        Shapes.Rectangle -> {
            generateTransformForRectangle(
                rectangle = (shape as RectangleShape),
                height = height,
                editorContainerLocation = editorContainerLocation,
                zoomViewLocation = zoomViewLocation,
                zoomScale = zoomScale
            )
        }
        Shapes.Square-> {
            generateTransformForSquare(
                square = (shape as SquareShape),
                height = height,
                editorContainerLocation = editorContainerLocation,
                zoomViewLocation = zoomViewLocation,
                zoomScale = zoomScale
            )
        }
        Shapes.Triangle -> {
            generateTransformForTriangle(
                triangle = (shape as TriangleShape),
                height = height,
                editorContainerLocation = editorContainerLocation,
                zoomViewLocation = zoomViewLocation,
                zoomScale = zoomScale
            )
        }
        // The arc builder takes only height, so the location and zoom arguments are ignored for
        // arcs.
        Shapes.Arc -> {
            generateTransformForArc(
                arc = (shape as ArcShape),
                height = height,
            )
        }
        else -> {
            // Any name without a builder ends here, so callers must expect NotImplementedError for
            // unsupported shapes.
            throw NotImplementedError()
        }
    }
}
