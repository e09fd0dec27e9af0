package app.font;

import android.graphics.Typeface;

public final class TypefaceFactory {
    public static final TypefaceFactory INSTANCE = new TypefaceFactory();

    private TypefaceFactory() {
    }

    /**
     * Creates a new Typeface based on the [base] typeface while overriding the weight
     * and italic values.
     *
     * @param base   The base [Typeface] to use.
     * @param weight The desired font weight. The weight is a number between 1 and 1000.
     * @param italic Whether the italic style is desired.
     *
     * @return A new [Typeface].
     */
    public final Typeface createTypeface(Typeface base, int weight, boolean italic) {
        // Typeface.create with an explicit weight needs API 28. The weight should lie in 1..1000,
        // for example 700 with italic true.
        Typeface fontWithExpectedStyle = Typeface.create(base, weight, italic);
        return fontWithExpectedStyle;
    }
}
