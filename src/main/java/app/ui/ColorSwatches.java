package app.ui;

import q1.h1_2;

/**
 * Dark and light palettes repeat some literals in separate fields, so editing one swatch never
 * changes its counterpart.
 */
public abstract class ColorSwatches {
    /**
     * Same literal as lightOnPrimary.
     */
    private static final long darkOnPrimary = h1_2.d(4278190080L);

    public static final long getDarkOnPrimary() {
        return darkOnPrimary;
    }

    private static final long darkOnBackground = h1_2.d(4292467161L);

    public static final long getDarkOnBackground() {
        return darkOnBackground;
    }

    private static final long darkSecondaryText = h1_2.d(4290624957L);

    public static final long getDarkSecondaryText() {
        return darkSecondaryText;
    }

    /**
     * Same literal as lightPrimary.
     */
    private static final long darkPrimary = h1_2.d(4294953216L);

    public static final long getDarkPrimary() {
        return darkPrimary;
    }

    /**
     * Same literal as lightPrimaryContainer; unlike most swatches it is not final, so the getter
     * returns whatever the field holds at the time.
     */
    private static long darkPrimaryContainer = h1_2.d(4294964428L);

    public static final long getDarkPrimaryContainer() {
        return darkPrimaryContainer;
    }

    private static final long darkSecondarySurface = h1_2.d(4282466103L);

    public static final long getDarkSecondarySurface() {
        return darkSecondarySurface;
    }

    private static final long darkBackground = h1_2.d(4279111188L);

    public static final long getDarkBackground() {
        return darkBackground;
    }


    /**
     * Also not final; it is read only through its getter.
     */
    private static long darkSurface = h1_2.d(4279505948L);

    public static final long getDarkSurface() {
        return darkSurface;
    }

    private static final long darkSurfaceVariant = h1_2.d(4280756016L);

    public static final long getDarkSurfaceVariant() {
        return darkSurfaceVariant;
    }

    private static final long errorRed = h1_2.d(4293227379L);

    public static final long getErrorRed() {
        return errorRed;
    }

    private static final long paleYellow = h1_2.d(4294833614L);

    public static final long getPaleYellow() {
        return paleYellow;
    }


    private static final long lightOnPrimary = h1_2.d(4278190080L);

    public static final long getLightOnPrimary() {
        return lightOnPrimary;
    }

    private static final long lightSecondaryText = h1_2.d(4281216033L);

    public static final long getLightSecondaryText() {
        return lightSecondaryText;
    }

    private static final long lightPrimary = h1_2.d(4294953216L);

    public static final long getLightPrimary() {
        return lightPrimary;
    }


    private static long lightPrimaryContainer = h1_2.d(4294964428L);

    public static final long getLightPrimaryContainer() {
        return lightPrimaryContainer;
    }


    private static final long lightSecondarySurface = h1_2.d(4294966512L);

    public static final long getLightSecondarySurface() {
        return lightSecondarySurface;
    }

    private static final long lightBackground = h1_2.d(4294440951L);

    public static final long getLightBackground() {
        return lightBackground;
    }

    private static long lightSurface = h1_2.d(4294967295L);

    public static final long getLightSurface() {
        return lightSurface;
    }

    private static final long lightSurfaceVariant = h1_2.d(4294638330L);

    public static final long getLightSurfaceVariant() {
        return lightSurfaceVariant;
    }

    private static final long orange = h1_2.d(4293285398L);

    public static final long getOrange() {
        return orange;
    }


    /**
     * Built from an int by a different factory call than every other swatch here.
     */
    private static final long translucentGrey = h1_2.b(267250918);

    public static final long getTranslucentGrey() {
        return translucentGrey;
    }


    private static final long lightOnBackground = h1_2.d(4279176192L);

    public static final long getLightOnBackground() {
        return lightOnBackground;
    }


}
