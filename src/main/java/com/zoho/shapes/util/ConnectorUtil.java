/*
 * Builds Android Path outlines for connector end markers, and trims a connector path so those
 * markers fit at its ends. getMarker reads the marker proto, maps its size enums to units, scales
 * them by the stroke width and hands the numbers to one shape builder. The open, block and classic
 * builders all start from getOpenMarkerPath and differ only in how they close it. getValueToReduce
 * gives the trim length for each marker type. getReducedPath walks a path with PathMeasure to cut
 * both ends, and returns the trimmed path with the head and tail angles in a MarkerTransform.
 */
package com.zoho.shapes.util;

import Show.Fields;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.shapes.MarkerProtos;

public class ConnectorUtil {

    /**
     * Rhombus centred on (startX, startY), with length along the y axis and height along the x
     * axis, both times scaleFactor; scaleFactor 2, length 3 and height 2 give vertices (0,-3),
     * (2,0), (0,3), (-2,0).
     */
    private static Path diamond(float scaleFactor, float length, float height, float startX, float startY) {
        Path markerPath = new Path();
        markerPath.moveTo(startX, startY + (-scaleFactor * length / 2));
        markerPath.lineTo(startX + (height * scaleFactor / 2), startY);
        markerPath.lineTo(startX, startY + (scaleFactor * length / 2));
        markerPath.lineTo(startX + (-height * scaleFactor / 2), startY);
        markerPath.close();
        return markerPath;
    }

    /**
     * Closes the chevron through a notch on the centre line at startX plus notchRatio times the
     * depth, so the -0.4 from headEndClassicMarker pulls it 40 percent of the way from the base
     * toward the tip.
     */
    private static Path getClassicMarkerPath(float startX, float startY, float depthPoint, float endY, float midY, float notchRatio) {
        Path markerPath = getOpenMarkerPath(startX, startY, depthPoint, endY, midY);
        markerPath.lineTo(startX + Math.abs(startX - depthPoint) * notchRatio, midY);
        markerPath.close();
        return markerPath;
    }

    /**
     * Returns null when the proto has no type or the type matches none of the branches; a missing
     * height or width leaves that size at 0, which flattens the shape.
     */
    public static Path getMarker(MarkerProtos.Marker markerProtos, float strokeWidth) {
        Fields.StrokeField.MarkerType markerType = null;
        float markerHeight = 0;
        float markerWidth = 0;
        if (markerProtos.hasType()) {
            markerType = markerProtos.getType();
        }
        if (markerProtos.hasHeight()) {
            markerHeight = getMarkerSize(markerProtos.getHeight());
        }
        if (markerProtos.hasWidth()) {
            markerWidth = getMarkerSize(markerProtos.getWidth());
        }
        if (markerType == null) {
            return null;
        }
        float miterLength = 0;
        if (markerType.equals(Fields.StrokeField.MarkerType.OPEN)) {
            miterLength = getMiterLength(markerHeight, markerWidth);
        }
        // For OPEN the base is pushed back by the miter length so the stroked tip lands on the
        // end; MEDIUM height and width with strokeWidth 2 give miter 1.118, startX 8.236 and
        // startY -3, so the chevron runs (8.236,-3), (2.236,0), (8.236,3). Other arrow types get
        // miter 0, so their tip sits at x 0.
        float scaleFactor = strokeWidth;
        float startX = miterLength * scaleFactor + markerHeight * scaleFactor;
        float startY = (float) (-(markerWidth / 2.0) * scaleFactor);
        if (markerType.equals(Fields.StrokeField.MarkerType.OPEN)) {
            return headEndOpenMarker(scaleFactor, markerHeight, markerWidth, startX, startY);
        } else if (markerType.equals(Fields.StrokeField.MarkerType.DIAMOND)) {
            // Diamond and oval are drawn around the origin rather than behind it, so the offsets
            // computed above are dropped.
            startX = 0;
            startY = 0;
            return diamond(scaleFactor, markerWidth, markerHeight, startX, startY);
        } else if (markerType.equals(Fields.StrokeField.MarkerType.OVAL)) {
            startX = 0;
            startY = 0;
            return oval(scaleFactor, markerWidth, markerHeight, startX, startY);
        } else if (markerType.equals(Fields.StrokeField.MarkerType.BLOCK)) {
            return headEndBlockMarker(scaleFactor, markerHeight, markerWidth, startX, startY);
        } else if (markerType.equals(Fields.StrokeField.MarkerType.CLASSIC)) {
            return headEndClassicMarker(scaleFactor, markerHeight, markerWidth, startX, startY);
        }
        return null;
    }

    /**
     * Size units before stroke scaling; WIDE and EXTRA_WIDE share 5, and any other value gives 0.
     */
    private static float getMarkerSize(Fields.StrokeField.Size markerSize) {
        switch (markerSize) {
            case NARROW:
                return 2;
            case MEDIUM:
                return 3;
            case WIDE:
            case EXTRA_WIDE:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * Theta is the tip's half-angle atan2(width/2, height), and 1/(2 sin theta) is how far a
     * unit-width stroke's miter corner reaches past the vertex; height 3 and width 3 give theta
     * about 0.464 rad and a result of about 1.118.
     */
    private static float getMiterLength(float markerHeight, float markerWidth) {
        float theta = (float) Math.atan2(0.5 * markerWidth, markerHeight);
        return (float) (1 / (2 * Math.sin(theta)));
    }

    private static Path getOpenMarkerPath(float startX, float startY, float depthPoint, float endY, float midY) {
        Path markerPath = new Path();
        markerPath.moveTo(startX, startY);
        markerPath.lineTo(depthPoint, midY);
        markerPath.lineTo(startX, endY);
        return markerPath;
    }

    /**
     * The head is trimmed by stepping one unit at a time until the straight-line distance from the
     * first point falls in (startX - 1.1, startX + 0.1]; the rest of the path is kept from there.
     * The tail steps back from the end until the distance falls in (endX - 1, endX]. Each loop
     * does one PathMeasure lookup per unit of length.
     */
    public static MarkerTransform getReducedPath(Path path, float startX, float endX) {
        MarkerTransform markerTransform = new MarkerTransform();
        PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);
        float pathLength = pathMeasure.getLength();
        Path startPath = null;
        float pathLen = 1;
        float[] pos = new float[2];
        pathMeasure.getPosTan(0, pos, null);
        PointF startPoint = new PointF(pos[0], pos[1]);
        PointF endPoint = new PointF();
        while (pathLen <= pathLength) {
            pathMeasure.getPosTan(pathLen, pos, null);
            endPoint.x = pos[0];
            endPoint.y = pos[1];
            float distance = MathUtil.distanceBetweenPoints(startPoint, endPoint);
            if(distance > startX - 1.1f && distance <= startX + 0.1f ) {
                MarkerTransform.setHMarkerRotate(markerTransform, (float) MathUtil.angleBetweenPoints(startPoint, endPoint));
                startPath = new Path();
                pathMeasure.getSegment(pathLen, pathLength, startPath, true);
                break;
            }

            pathLen++;
        }
        // When no step hits the head window, the head stays untrimmed; the tail pass then works on
        // a copy, so the caller's path is not changed here.
        if (startPath == null) {
            startPath = new Path(path);
        }
        pathMeasure = new PathMeasure();
        pathMeasure.setPath(startPath, false);
        // The count starts at the original length, which is at least the length of the
        // head-trimmed path.
        pathLen = pathLength;
        pathMeasure.getPosTan(pathLen, pos, null);
        startPoint.x = pos[0];
        startPoint.y = pos[1];
        Path endPath = null;
        while (--pathLen >= 0) {
            pathMeasure.getPosTan(pathLen, pos, null);
            endPoint.x = pos[0];
            endPoint.y = pos[1];
            float distance = MathUtil.distanceBetweenPoints(startPoint, endPoint);
            if(distance > endX - 1f && distance <= endX) {
                // The tail angle points from the path end back toward the cut point, roughly
                // opposite the direction of travel.
                MarkerTransform.setTMarkerRotate(markerTransform, (float) MathUtil.angleBetweenPoints(startPoint, endPoint));
                endPath = new Path();
                pathMeasure.getSegment(0, pathLen, endPath, true);
                break;
            }
        }
        // When the tail window is never hit, the head-trimmed path is returned as is.
        MarkerTransform.setReducedPath(markerTransform, endPath!=null?endPath:startPath);
        return markerTransform;
    }


    /**
     * Returns 0 unless the proto has height, width and type; BLOCK with MEDIUM height and
     * scaleFactor 2 gives 2 * (3 - 0.3) = 5.4.
     */
    public static float getValueToReduce(MarkerProtos.Marker markerProtos, float scaleFactor, Fields.StrokeField.CapType joinType) {
        if (markerProtos.hasHeight() && markerProtos.hasWidth() && markerProtos.hasType()) {
            float headWidth = getMarkerSize(markerProtos.getWidth());
            float headLength = getMarkerSize(markerProtos.getHeight());
            float miterLength = getMiterLength(headLength, headWidth);
            if (markerProtos.getType().equals(Fields.StrokeField.MarkerType.DIAMOND) || markerProtos.getType().equals(Fields.StrokeField.MarkerType.OVAL)) {
                return scaleFactor;
            } else if (markerProtos.getType().equals(Fields.StrokeField.MarkerType.OPEN)) {
                return scaleFactor * miterLength;
            } else if (markerProtos.getType().equals(Fields.StrokeField.MarkerType.BLOCK)) {
                return (float) (scaleFactor * (headLength - 0.3));
            } else if (markerProtos.getType().equals(Fields.StrokeField.MarkerType.CLASSIC)) {
                // Classic trims half its length, half a unit less for a FLAT cap, and nothing when
                // no cap type is given.
                if (joinType == null) {
                    return 0;
                } else if (joinType.equals(Fields.StrokeField.CapType.FLAT)) {
                    return (float) (scaleFactor * (headLength * 0.5 - 0.5));
                }
                return (float) (scaleFactor * (headLength * 0.5));
            }
        }
        return 0;
    }


    /**
     * Closing the chevron straight back to its start gives a solid triangle; MEDIUM size with
     * stroke 2 puts the base at x 6 and the tip at x 0.
     */
    private static Path headEndBlockMarker(float scaleFactor, float markerHeight, float markerWidth, float startX, float startY) {
        float endY = markerWidth * scaleFactor + startY;
        float depthPoint = startX - markerHeight * scaleFactor;
        float midY = (endY - startY) / 2 + startY;
        Path markerPath = getOpenMarkerPath(startX, startY, depthPoint, endY, midY);
        markerPath.close();
        return markerPath;
    }

    private static Path headEndClassicMarker(float scaleFactor, float markerHeight, float markerWidth, float startX, float startY) {
        float endY = markerWidth * scaleFactor + startY;
        float depthPoint = startX - markerHeight * scaleFactor;
        float midY = (endY - startY) / 2 + startY;
        return getClassicMarkerPath(startX, startY, depthPoint, endY, midY, -0.4f);
    }


    private static Path headEndOpenMarker(float scaleFactor, float markerHeight, float markerWidth, float startX, float startY) {
        float endY = markerWidth * scaleFactor + startY;
        float depthPoint = startX - markerHeight * scaleFactor;
        float midY = (endY - startY) / 2 + startY;
        return getOpenMarkerPath(startX, startY, depthPoint, endY, midY);
    }

    /**
     * Holds the result of getReducedPath; its setters are package-private statics, so only this
     * package fills it.
     */
    public static class MarkerTransform {
        private Path reducedPath;
        private float tMarkerRotate;
        private float hMarkerRotate;

        static void setHMarkerRotate(MarkerTransform markerTransform, float hMarkerRotate) {
            markerTransform.hMarkerRotate = hMarkerRotate;
        }
        static void setReducedPath(MarkerTransform markerTransform, Path reducedPath) {
            markerTransform.reducedPath = reducedPath;
        }

        static void setTMarkerRotate(MarkerTransform markerTransform, float tMarkerRotate) {
            markerTransform.tMarkerRotate = tMarkerRotate;
        }

        public float getHMarkerRotate() {
            return hMarkerRotate;
        }

        public Path getReducedPath() {
            return reducedPath;
        }

        public float getTMarkerRotate() {
            return tMarkerRotate;
        }
    }

    /**
     * Ellipse centred on (startX, startY) with x extent height and y extent length, both times
     * scaleFactor, built from the top as two half arcs: the right side from 270 to 90 degrees,
     * then the left side from 90 back to 270.
     */
    private static Path oval(float scaleFactor, float length, float height, float startX, float startY) {
        Path markerPath = new Path();
        markerPath.moveTo(startX, startY + (-scaleFactor * length / 2));
        RectF markerRect = new RectF(startX + (-scaleFactor * height / 2), startY + (-scaleFactor * length / 2), startX + (height * scaleFactor / 2), startY + (scaleFactor * length / 2));
        markerPath.arcTo(markerRect, 270, 180);
        markerPath.arcTo(markerRect, 90, 180);
        markerPath.close();
        return markerPath;
    }
}
