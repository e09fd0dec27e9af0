package app.animation;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Factory for creating {@link PathInterpolator} instances.
 */
public abstract class InterpolatorFactory {

    /**
     * Creates a PathInterpolator with the given cubic bezier control points.
     *
     * @param x1 X coordinate of first control point
     * @param y1 Y coordinate of first control point
     * @param x2 X coordinate of second control point
     * @param y2 Y coordinate of second control point
     * @return a PathInterpolator for the curve
     */
    public static Interpolator createCubicInterpolator(float x1, float y1, float x2, float y2) {
        // The curve always runs from (0,0) to (1,1); x control values outside 0..1 can make it
        // turn back in x, which PathInterpolator rejects.
        return PathInterpolatorHelper.createCubic(x1, y1, x2, y2);
    }

    /**
     * Creates an interpolator from a path.
     */
    public static Interpolator createPathInterpolator(Path path) {
        // PathInterpolator throws IllegalArgumentException unless the path starts at (0,0), ends
        // at (1,1) and never turns back in x.
        return PathInterpolatorHelper.createPath(path);
    }

    abstract static class PathInterpolatorHelper {
        /**
         * A new interpolator per call; nothing is cached.
         */
        static Interpolator createCubic(float x1, float y1, float x2, float y2) {
            return new PathInterpolator(x1, y1, x2, y2);
        }
        static Interpolator createPath(Path path) {
            return new PathInterpolator(path);
        }
    }
}
