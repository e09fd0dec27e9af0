package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public abstract class BitmapUtils
{

    /**
     * Needs options already filled by a bounds-only decode. Example: 2000 by 1500 with 500 by 500
     * requested gives 2, decoding at 1000 by 750.
     */
    public static int calculateInSampleSize( BitmapFactory.Options options, int reqWidth, int reqHeight )
    {
        // raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if ( height > reqHeight || width > reqWidth )
        {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ( ( halfHeight / inSampleSize ) >= reqHeight && ( halfWidth / inSampleSize ) >= reqWidth )
            {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap loadSampledBitmap( Context context, String filePath )
    {
        File imageFile = getCacheFile( context, filePath );
        if ( imageFile.exists() )
        {
            // Read BitMap by file path
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions; the flag must be switched off again before
            // the second decode, which loads the pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile( imageFile.getAbsolutePath(), options );
            options.inSampleSize = calculateInSampleSize( options, 500, 500 );
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile( imageFile.getAbsolutePath(), options );
        }

        // No cached file gives null.
        return null;
    }

    public static File getCacheFile( Context context, String fileName )
    {
        return new File( context.getCacheDir(), fileName );
    }
}
