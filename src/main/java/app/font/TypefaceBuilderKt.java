package app.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * A factory function for creating a new [Typeface.Builder] for font data in asset directory.
 *
 * @param assetManager The assetManager to be used to load assets.
 * @param path         The file name of the font data in the assets directory.
 *
 * @return A new [Typeface.Builder].
 */
public abstract class TypefaceBuilderKt {
    public static Typeface.Builder createTypefaceBuilder(AssetManager assetManager, String path) {
        // Typeface.Builder needs API 26, and the path is relative to the assets directory.
        return new Typeface.Builder(assetManager, path);
    }
}
