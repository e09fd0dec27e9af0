package app.font;

import android.graphics.fonts.FontVariationAxis;

public abstract class FontVariationAxisKt {
    /**
     * Create a font variation axis.
     *
     * @param tag   The tag.
     * @param value The value.
     *
     * @return The new [FontVariationAxis].
     */
    public static FontVariationAxis newFontVariationAxis(String tag, float value) {
        // The platform constructor rejects a tag that is not four ASCII characters.
        return new FontVariationAxis(tag, value);
    }
}
