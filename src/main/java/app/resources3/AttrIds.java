/*
 * Integer identifiers for attribute resources, kept as named constants so code refers to names
 * rather than raw numbers.
 */
package app.resources3;

public abstract class AttrIds {

    /**
     * These are compile-time constants, so Java copies their values into every class that reads
     * them. Changing one means recompiling those classes.
     */
    public static final int font = 2130969212;

    public static final int fontProviderAuthority = 2130969214;

    public static final int fontProviderCerts = 2130969215;

    public static final int fontProviderFallbackQuery = 2130969216;

    public static final int fontProviderFetchStrategy = 2130969217;

    public static final int fontProviderFetchTimeout = 2130969218;

    public static final int fontProviderPackage = 2130969219;

    public static final int fontProviderQuery = 2130969220;

    public static final int fontProviderSystemFontFamily = 2130969221;

    public static final int fontStyle = 2130969222;

    public static final int fontVariationSettings = 2130969223;

    public static final int fontWeight = 2130969224;

    public static final int queryPatterns = 2130969731;

    public static final int shortcutMatchRequired = 2130969835;

    public static final int ttcIndex = 2130970154;

    public static final int alpha = 2130968635;

    public static final int lStar = 2130969350;

    public static final int nestedScrollViewStyle = 2130969636;
}
