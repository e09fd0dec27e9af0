package app.data.cursor;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

/**
 * Extends {@link CursorWrapper} and delegates calls down to the encapsulated cursor.
 * Allows clients to expose a {@link CursorWindow} that they own to a client in a different
 * process.
 *
 */
public class WindowedCursorWrapper extends CursorWrapper implements CrossProcessCursor
{
    private AbstractWindowedCursor windowedCursor;

    /**
     * Ordinary calls go to the cursor as passed, but window calls, onMove and getWrappedCursor go
     * to the innermost AbstractWindowedCursor found beneath it.
     */
    public WindowedCursorWrapper( Cursor windowedCursor )
    {
        super( windowedCursor );
        // unwrap nested wrappers to reach the underlying windowed cursor
        int count = 0, MAX_UNWRAP_COUNT = 10;

        // At most 10 wrapper layers are peeled; a cursor still wrapped after that is rejected
        // below, because a CursorWrapper is not an AbstractWindowedCursor.
        while ( count < MAX_UNWRAP_COUNT && windowedCursor instanceof CursorWrapper )
        {
            windowedCursor = ( (CursorWrapper) windowedCursor ).getWrappedCursor();
            count++;
        }

        if ( windowedCursor instanceof AbstractWindowedCursor )
        {
            this.windowedCursor = (AbstractWindowedCursor) windowedCursor;
        }
        else
            throw new IllegalArgumentException( "Unknown type: " + windowedCursor.getClass().getName() );
    }

    public void setWindow( CursorWindow window )
    {
        windowedCursor.setWindow( window );
    }

    @Override
    public void fillWindow( int position, CursorWindow window )
    {
        windowedCursor.fillWindow( position, window );
    }

    @Override
    public CursorWindow getWindow()
    {
        return windowedCursor.getWindow();
    }

    @Override
    public final Cursor getWrappedCursor()
    {
        return windowedCursor;
    }

    @Override
    public final boolean onMove( int oldPosition, int newPosition )
    {
        return windowedCursor.onMove( oldPosition, newPosition );
    }
}
