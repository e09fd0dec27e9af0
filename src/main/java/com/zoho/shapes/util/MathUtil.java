/*
 * Static geometry helpers on PointF values in screen coordinates, where y grows downward. They
 * cover angles, distances, line equations, rotation of points and bounds, ellipse parameters and
 * neighbour searches in sorted arrays. Most methods stand alone: getRotatedPoints calls
 * getRotatedValue, the two equidistant-point methods share getEquiDistancePoints, and
 * angleBetweenTwoVectors uses mod.
 */
package com.zoho.shapes.util;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Locale;

public class MathUtil {

    /**
     * The y difference is reversed so the angle turns counterclockwise on screen, then shifted
     * into [0, 360) degrees; from (0,0) to (0,10), a point below, atan2(-10, 0) is -90 and the
     * result is 270.
     */
    public static double angleBetweenPoints(PointF pointF1, PointF pointF2) {
        double angle = Math.toDegrees(Math.atan2((pointF1.y - pointF2.y), (pointF2.x - pointF1.x)));
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }

    /**
     * Signed angle in degrees from vector1 to vector2: the arc cosine of the normalized dot
     * product gives the size and the cross product gives the sign, so (1,0) to (0,1) gives 90 and
     * the reverse gives -90.
     */
    static float angleBetweenTwoVectors(PointF vector1, PointF vector2) {
        float sign = 1.0f;
        // Calculate the Cross Product
        double cross = vector1.x * vector2.y - vector1.y * vector2.x;

        if (cross < 0) {
            sign = -1.0f;
        }
        // Rounding keeps float error such as 1.0000001 away from acos, which returns NaN outside
        // [-1, 1].
        float normalizedDotProduct
                = (vector1.x * vector2.x + 0.0f
                + vector1.y * vector2.y) / (mod(vector1) * mod(vector2));
        // Round to five decimals before taking the arc cosine
        normalizedDotProduct = Float.parseFloat(String.format(Locale.US, "%.5f", normalizedDotProduct));

        return (float) (sign * Math.toDegrees(Math.acos(normalizedDotProduct)));
    }

    /**
     * Projects length hx onto the x axis along direction (x, y); hx 10 with (3, 4) gives 6, and
     * sinTan gives the matching 8.
     */
    static float cosTan(float hx, float x, float y) {
        return (float) (hx * Math.cos(Math.atan2(y, x)));
    }

    public static float distanceBetweenPoints(PointF pointF1, PointF pointF2) {
        return distanceBetweenPoints(pointF1.x, pointF1.y, pointF2.x, pointF2.y);
    }

    /**
     * Parametric angle in [0, 2π) of a point on the ellipse centred at (a, b) with semi-axes a and
     * b; scaling by a and b undoes the stretch, so with a 4 and b 2 the point (8, 2) gives 0 and
     * (4, 4) gives π/2.
     */
    public static float getAngleForPointOnEllipse(float x1, float y1, float a, float b) {
        double theta = Math.atan2(a * (y1 - b), b * (x1 - a));
        theta = (theta + (Math.PI * 2)) % (Math.PI * 2);
        return (float) theta;
    }

    /**
     * Inverse of getAngleForPointOnEllipse: rayPoint serves as both the centre and the semi-axes,
     * and angle is in radians, so rayPoint (4, 2) at angle 0 gives (8, 2).
     */
    public static float[] getEllipseCoOrdinates(float angle, PointF rayPoint) {
        float xPos = (float) (rayPoint.x * Math.cos(angle));
        float yPos = (float) (rayPoint.y * Math.sin(angle));

        // x, y represent the line drawn from center to any point in ellipse with parameter angle
        return new float[]{rayPoint.x + xPos, rayPoint.y + yPos};
    }

    /**
     * The first point lies distToTraverse behind the pivot along angle in radians, and the second
     * lies the same distance ahead.
     */
    private static PointF[] getEquiDistancePoints(double angle, PointF pivot, float distToTraverse) {
        PointF result[] = new PointF[2];
        // Step the distance along the angle in both directions on X and Y axis
        PointF pointF1 = new PointF(pivot.x - (float) (distToTraverse * Math.cos(angle)),
                pivot.y - (float) (distToTraverse * Math.sin(angle)));
        PointF pointF2 = new PointF(pivot.x + (float) (distToTraverse * Math.cos(angle)),
                pivot.y + (float) (distToTraverse * Math.sin(angle)));

        result[0] = pointF1;
        result[1] = pointF2;

        return result;
    }

    public static PointF[] getEquiDistancePointsParallelToTheLine(PointF pointF1OfLine,
                                                                  PointF pointF2OfLine,
                                                                  PointF pivot,
                                                                  float distToTraverse) {

        // Calculate the angle of the line
        double angle = Math.atan2(pointF2OfLine.y - pointF1OfLine.y, pointF2OfLine.x - pointF1OfLine.x);


        return getEquiDistancePoints(angle, pivot, distToTraverse);
    }


    /**
     * Same pair as the parallel version, turned a quarter turn so the points lie across the line.
     */
    public static PointF[] getEquiDistancePointsPerpendicularToTheLine(PointF pointF1OfLine,
                                                                       PointF pointF2OfLine,
                                                                       PointF pivot,
                                                                       float distToTraverse) {
        // Calculate the angle of the line
        double angle = Math.atan2(pointF2OfLine.y - pointF1OfLine.y, pointF2OfLine.x - pointF1OfLine.x);


        // Rotate the angle by 90 degrees
        angle += Math.PI / 2;


        return getEquiDistancePoints(angle, pivot, distToTraverse);
    }

    /**
     * Signed value of the line through pF1 and pF2 at pF: zero on the line, with the sign giving
     * the side; for the line (0,0) to (10,0), (5,3) gives 30 and (5,-3) gives -30. The value is
     * scaled by the segment length, so it is not a distance.
     */
    public static float getLineFunction(PointF pF, PointF pF1, PointF pF2) {
        float a = pF1.y - pF2.y;
        float b = pF2.x - pF1.x;
        float c = (-a * pF2.x) - (b * pF2.y);
        return a * pF.x + b * pF.y + c;
    }

    /*
     * @params array must be sorted in ascending order.
     */
    public static float getMaxValueLesserThanTestValue(float testValue, float array[])
            throws ArrayIndexOutOfBoundsException {
        // Equal values move hi down, so the last probe lands at or beside the first element not
        // below testValue, and the answer is that element or the one before it; for [1,3,5,7] and
        // 5 the last probe is index 2, which is not below 5, so 3 is returned. When there is no
        // smaller element, or the array is empty, index -1 is read and
        // ArrayIndexOutOfBoundsException is thrown.
        int lo = 0;
        int hi = array.length - 1;
        int mid = -1;
        float res1;
        while (lo <= hi) {
            mid = lo + ((hi - lo) / 2);
            if (array[mid] == testValue) {
                hi = mid - 1;
            } else if (array[mid] > testValue) {
                hi = mid - 1;
            } else {
                lo = mid + 1;
            }
        }
        if (array[mid] < testValue) {
            res1 = array[mid];
        } else {
            res1 = array[mid - 1];
        }
        return res1;
    }

    public static PointF getMidPoint(PointF pF1, PointF pF2) {
        PointF pF = new PointF();
        pF.x = (pF1.x + pF2.x) / 2;
        pF.y = (pF1.y + pF2.y) / 2;
        return pF;
    }

    /**
     * Equal values move lo up, and hi starts at array.length; for [1,3,5,7], 5 ends on index 3 and
     * gives 7, while 3 ends on index 1 and returns the next element, 5. When there is no larger
     * element, an index past the end is read and ArrayIndexOutOfBoundsException is thrown.
     */
    public static float getMinValueGreaterThanTestValue(float testValue, float array[])
            throws ArrayIndexOutOfBoundsException {
        int lo = 0;
        int hi = array.length;
        int mid = -1;
        float res;
        while (lo <= hi) {
            mid = lo + ((hi - lo) / 2);
            if (array[mid] == testValue) {
                lo = mid + 1;
            } else if (array[mid] > testValue) {
                hi = mid - 1;
            } else {
                lo = mid + 1;
            }
        }
        if (array[mid] > testValue) {
            res = array[mid];
        } else {
            res = array[mid + 1];
        }
        return res;
    }

    /**
     * Unsigned distance from pointF to the whole line through pF1 and pF2; for the line (0,0) to
     * (10,0) and the point (5,3) it is 30 / 10 = 3.
     */
    public static float getPerpendicularDistance(PointF pointF, PointF pF1, PointF pF2) {
        // Calculate A,B,C linear equation of the line defined into
        // the form Ax + By + C = 0 which is calculated by 2 points values:
        // A = y1 - y2
        // B = x2 - x1
        // C = (-A * x1) - (B * y1)
        float A = pF1.y - pF2.y;
        float B = pF2.x - pF1.x;
        float C = (-A * pF1.x) - (B * pF1.y);

        //Calculate perpendicular distance
        double perpendicularDistance = Math.abs(A * pointF.x + B * pointF.y + C) / Math.sqrt((A * A) + (B * B));

        return (float) perpendicularDistance;
    }

    /**
     * Point P on segment fM to fN with MP : PN = d1 : d2, that is d1/(d1+d2) of the way from fM;
     * (0,0) and (10,0) with d1 1 and d2 3 give (2.5, 0).
     */
    public static PointF getRatioPoint(PointF fM, PointF fN, float d1, float d2) {
        PointF fP = new PointF();
        fP.x = (d1 * fN.x + d2 * fM.x) / (d1 + d2);
        fP.y = (d1 * fN.y + d2 * fM.y) / (d1 + d2);
        return fP;
    }

    /**
     * Axis-aligned bounds, returned as {top-left, bottom-right}, of the rectangle after rotating
     * it by rotate degrees around (vCenterX, vCenterY).
     */
    public static PointF[] getRotatedPoints(int rotate, float x, float y, float width, float height, float vCenterX, float vCenterY) {

        // The reason for using 4 vertices is because the topLeft and bottomRight after rotation can change the area, i.e., the bounds is affected.
        PointF rotatedTopLeft = getRotatedValue(rotate, x, y, vCenterX, vCenterY);
        PointF rotatedTopRight = getRotatedValue(rotate, width + x, y, vCenterX, vCenterY);
        PointF rotatedBottomLeft = getRotatedValue(rotate, x, y + height, vCenterX, vCenterY);
        PointF rotatedBottomRight = getRotatedValue(rotate, width + x, y + height, vCenterX, vCenterY);

        // Starting from extreme values lets the first corner replace them.
        PointF rectTopLeft = new PointF(Float.MAX_VALUE, Float.MAX_VALUE);
        PointF rectBottomRight = new PointF(-Float.MAX_VALUE, -Float.MAX_VALUE);

        PointF[] points = {rotatedTopLeft, rotatedTopRight, rotatedBottomLeft, rotatedBottomRight};

        for (int i = 0; i < 4; i++) {
            rectTopLeft.x = rectTopLeft.x < points[i].x ? rectTopLeft.x : points[i].x;
            rectTopLeft.y = rectTopLeft.y < points[i].y ? rectTopLeft.y : points[i].y;

            rectBottomRight.x = rectBottomRight.x > points[i].x ? rectBottomRight.x : points[i].x;
            rectBottomRight.y = rectBottomRight.y > points[i].y ? rectBottomRight.y : points[i].y;
        }

        return new PointF[]{rectTopLeft, rectBottomRight};
    }

    public static PointF getRotatedValue(int rotate, float x, float y, float sX, float sY) {
        // Rotation matrix:
        //| cosO -sinO |
        //| sinO cosO  |

        // the co-ordinates are not centered at origin,
        // so before rotation trying to normalize the point to the origin,
        // Rotation and later de-normalizing back the rotated point.

        //This function simply implements the above rotation matrix.

        float sinO = (float) Math.sin(Math.toRadians(rotate));
        float cosO = (float) Math.cos(Math.toRadians(rotate));

        float cosValX = -1 * (float) Math.sin(Math.toRadians(rotate));
        float cosValY = (float) Math.cos(Math.toRadians(rotate));

        float sinValX = (float) Math.sin(Math.toRadians(rotate));
        float sinValY = (float) Math.cos(Math.toRadians(rotate));


        // Rotating by 90 about (5,5) takes (10,5) to (5,10), so a positive angle turns clockwise
        // on the y-down screen.
        PointF value = new PointF();
        //  x' = cosValY * x + cosValX * y + (sY * sinO - sX * cosO + sX)
        value.x = (cosValY * x + cosValX * y) + (sY * sinO - sX * cosO + sX);
        //  y' = sinValX * x + sinValY * y + (sY - sX * sinO - sY * cosO)

        value.y = (sinValX * x + sinValY * y) + (sY - sX * sinO - sY * cosO);

        return value;
    }

    /**
     * Scales bounds about their centre; (0,0,10,20) with scale 0.5 gives (2.5,5,7.5,15).
     */
    public static RectF getScaledRectF(RectF bounds, Float scale) {
        float vCenterX = bounds.left + (bounds.right - bounds.left) / 2;
        float vCenterY = bounds.top + (bounds.bottom - bounds.top) / 2;
        float scaledWidth = bounds.width() * scale;
        float scaledHeight = bounds.height() * scale;
        RectF rectF = new RectF(vCenterX - scaledWidth / 2, vCenterY - scaledHeight / 2, vCenterX + scaledWidth / 2, vCenterY + scaledHeight / 2);
        return rectF;
    }

    /**
     * Matrix.mapPoints overwrites the x,y pairs in place, so the returned array is the caller's
     * own array.
     */
    public static float[] getTransformedPoint(float[] points, Matrix matrix) {
        matrix.mapPoints(points);
        return points;
    }

    /**
     * Clamps v into [lowerLimit, upperLimit]; when the limits are swapped, lowerLimit wins, so
     * limit(5, 8, 3) is 8.
     */
    public static float limit(float v, float lowerLimit, float upperLimit) {
        return Math.max(Math.min(v, upperLimit), lowerLimit);
    }

    static float maxLimit(float v, float maxLimit) {
        return Math.min(v, maxLimit);
    }

    private static float mod(PointF vector) {
        return (float) Math.sqrt(0
                + vector.x * vector.x
                + vector.y * vector.y);
    }

    /**
     * Signed perpendicular distance from fM to the whole line through fP and fQ, with the sign
     * giving the side; fP (0,0), fQ (10,0) and fM (5,3) give -3. When fP and fQ coincide, the
     * result is 0.
     */
    public static float shortestDistanceToLineSegment(PointF fM, PointF fP, PointF fQ) {

        float mPQx = fQ.x - fP.x;
        float mPQy = fQ.y - fP.y;

        float cosDenote = (fP.y * mPQx) - (fP.x * mPQy);

        if (mPQx == 0 && mPQy == 0) {
            return 0;
        }

        return (float) ((fM.x * mPQy - fM.y * mPQx + cosDenote) / Math.sqrt((Math.pow(mPQx, 2) + Math.pow(mPQy, 2))));

    }
    static float sinTan(float hy, float x, float y) {
        return (float) (hy * Math.sin(Math.atan2(y, x)));
    }

    public static float distanceBetweenPoints(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }
}
