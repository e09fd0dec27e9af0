package app.font;

public abstract class FontSingletonsKt {

    /**
     * Shared cache for typefaces.
     */
    private static final TypefaceCache typefaceCache = new TypefaceCache();

    /**
     * Created once when the class loads and shared by every caller of getFontHelper.
     */
    private static final androidx.compose.ui.text.font.h_2 fontHelper = new androidx.compose.ui.text.font.h_2();

    /**
     * Returns the shared [TypefaceCache].
     */
    public static final androidx.compose.ui.text.font.h_2 getFontHelper() {
        return fontHelper;
    }

    /**
     * Returns the shared [TypefaceCache].
     */
    public static final TypefaceCache getTypefaceCache() {
        // One cache for the whole process, guarded by its own lock.
        return typefaceCache;
    }
}
