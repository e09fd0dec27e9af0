package app.ui.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapePath;

/**
 * Adds a segment to a shape path, sized either directly or by a {@link CornerSize}.
 */
public abstract class EdgeTreatment
{
    /**
     * Adds the segment to the shape path.
     *
     * @param shapePath - the path to add the segment to
     * @param size - the resolved size of the segment
     */
    public abstract void addEdge( ShapePath shapePath, float boundsLength,
                                  float top, float size );

    /**
     * Calls size.getCornerSize(bounds) and hands the result to addEdge, so subclasses implement only addEdge
     * and get this CornerSize variant as well.
     */
    public void addEdgeForBounds( ShapePath shapePath, float boundsLength,
                                  float top, RectF bounds, CornerSize size )
    {
        addEdge( shapePath, boundsLength, top, size.getCornerSize( bounds ) );
    }
}
