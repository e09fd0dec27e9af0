package app.ui.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * A container for a {@link CornerSize} that modifies it, such as adding or subtracting, by a certain
 * size in pixels.
 *
 */
public final class AdjustedCornerSize implements CornerSize
{
    private final CornerSize cornerSize;
    private final float delta;

    /**
     * Nested adjustments collapse into one: wrapping base with +3 and then +2 stores base with a
     * delta of 5, so equals compares the flattened form.
     */
    public AdjustedCornerSize( float adjustment, CornerSize other )
    {
        // Unwrap the underlying CornerSize if it's another AdjustedCornerSize.
        while ( other instanceof AdjustedCornerSize )
        {
            AdjustedCornerSize wrapped = (AdjustedCornerSize) other;
            other = wrapped.cornerSize;
            adjustment += wrapped.delta;
        }
        this.cornerSize = other;
        this.delta = adjustment;
    }

    /**
     * Example: an inner size of 4 with a delta of -6 resolves to 0.
     */
    @Override
    public float getCornerSize(RectF bounds )
    {
        // Clamp so the corner size is never negative.
        float delta = Math.max( 0, cornerSize.getCornerSize( bounds ) + this.delta );
        return delta;
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        if ( !( o instanceof AdjustedCornerSize ) )
        {
            return false;
        }
        AdjustedCornerSize that = (AdjustedCornerSize) o;
        return cornerSize.equals( that.cornerSize ) && delta == that.delta;
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode( new Object[] { cornerSize, delta } );
    }
}
