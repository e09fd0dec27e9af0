/*
 * A corner size given as a fraction of the shorter side of the bounds, so it scales with the
 * shape, with equality and hashing based on the fraction.
 */
package app.ui.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize
{

    /**
     * Cached private value for relative corner size.
     */
    private final float relativeSize;

    public RelativeCornerSize( float relativeSize )
    {
        this.relativeSize = relativeSize;
    }

    @Override
    public float getCornerSize(RectF bounds )
    {
        // For bounds 200 wide and 80 high with a fraction of 0.5, the shorter side of 80 gives 40.
        return relativeSize * shorterSide( bounds );
    }

    private static float shorterSide( RectF rect )
    {
        // Taking the shorter side keeps a fraction of 0.5 from exceeding half of either side.
        return Math.min( rect.width(), rect.height() );
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        if ( !( o instanceof RelativeCornerSize ) )
        {
            return false;
        }
        RelativeCornerSize that = (RelativeCornerSize) o;
        return relativeSize == that.relativeSize;
    }

    @Override
    public int hashCode()
    {
        // Boxes the fraction so equal fractions give equal hashes, as equals compares.
        return Arrays.hashCode( new Object[] { relativeSize } );
    }

}
