package app.font;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontListFontFamily;

import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class FontFamilyKt {
    /**
     * Create a new font family based on a list of fonts.
     *
     * @param fonts The list of fonts to create the font family from.
     *
     * @return A new [FontListFontFamily].
     */
    public static final FontFamily fontFamilyOf(List<Font> fonts) {
        // The list is passed straight to FontListFontFamily, and its order is the order of the
        // fonts in the family.
        return new FontListFontFamily(fonts);
    }

    /**
     * Create a new font family based on a list of fonts.
     *
     * @param fonts The list of fonts to create the font family from.
     *
     * @return A new [FontListFontFamily].
     */
    public final static FontFamily fontFamily(Font... fonts) {
        // This is the varargs form of fontFamilyOf. The array is viewed as a list, and a call with
        // no fonts gives an empty list.
        return new FontListFontFamily(ArraysKt.asList(fonts));
    }
}
