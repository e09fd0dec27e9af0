/*
 * Reports whether a file exists, treating a null file as absent.
 */
package app.html;

import java.io.File;

public abstract class FileUtils
{
    public static final boolean isExisting( File file )
    {
        if ( file != null )
        {
            return file.exists();
        }
        return false;
    }
}
