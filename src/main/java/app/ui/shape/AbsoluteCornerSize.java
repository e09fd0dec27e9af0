/*
 * A corner size that returns one fixed value whatever the bounds, with equality and hashing based
 * on that value.
 */
package app.ui.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize
{

    /**
     * Cached private value for corner radius.
     */
    private final float size;

    public AbsoluteCornerSize( float absoluteSize )
    {
        this.size = absoluteSize;
    }

    @Override
    public float getCornerSize(RectF bounds )
    {
        // Bounds are ignored, so a size of 16 stays 16 on any shape.
        return size;
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        if ( !( o instanceof AbsoluteCornerSize ) )
        {
            return false;
        }
        AbsoluteCornerSize that = (AbsoluteCornerSize) o;
        return size == that.size;
    }

    @Override
    public int hashCode()
    {
        // The float is boxed into a one-element array, so equal sizes give equal hashes.
        return Arrays.hashCode( new Object[] { size } );
    }
}
