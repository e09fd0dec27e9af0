/*
 * Holds a second palette of Compose colors as private static fields. Each is converted once at
 * class load from an ARGB literal by ColorKt.Color and handed out through static getters as the
 * packed long form of a Compose Color. Four fields are final; the rest are plain static fields,
 * yet none is reassigned within this class, so each keeps its load-time value. Literals with an L
 * suffix go through the Long overload, which keeps only the low 32 bits; those without it go
 * through the Int overload.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Abstract and static-only, it acts as a namespace and is never instantiated here.
 */
public abstract class ThemeColors {
   private static final long brightBlue = ColorKt.Color(4282026751L);
   private static final long surfaceLight = ColorKt.Color(4294833614L);
   private static final long surfaceDark = ColorKt.Color(4294562008L);
   private static final long lightGray = ColorKt.Color(4294440951L);
   /**
    * From here on the fields are non-final. Being private, they can only change inside this class,
    * and this class never assigns them after initialization.
    */
   private static long accentLight = ColorKt.Color(4280119282L);
   private static long backgroundAlt = ColorKt.Color(4293849846L);
   private static long accentSoft = ColorKt.Color(4293259263L);
   private static long selectionTint = ColorKt.Color(4281695469L);
   private static long labelColor = ColorKt.Color(4293980661L);
   private static long dividerColor = ColorKt.Color(4278913805L);
   private static long hintColor = ColorKt.Color(4283851631L);
   /**
    * borderColor repeats backgroundAlt's literal, so both hold equal longs. The same holds for
    * secondaryAccent and charcoal, and for white, opaqueWhite and onErrorColor.
    */
   private static long borderColor = ColorKt.Color(4293849846L);
   private static long iconTint = ColorKt.Color(4288195003L);
   private static long onErrorColor = ColorKt.Color(4294967295L);
   private static long onPrimaryColor = ColorKt.Color(4294375676L);
   private static long onSecondaryColor = ColorKt.Color(4291086036L);
   private static long chipColor = ColorKt.Color(1099511627719L);
   private static long teal = ColorKt.Color(4279539851L);
   private static long orange = ColorKt.Color(4292179712L);
   private static long onBackground = ColorKt.Color(4293284901L);
   private static long slateGray = ColorKt.Color(4285822595L);
   private static long coolGray = ColorKt.Color(4287796130L);
   private static long tertiaryAccent = ColorKt.Color(4281433588L);
   private static long charcoal = ColorKt.Color(4282467149L);
   private static long inverseSurface = ColorKt.Color(4280362030L);
   private static long primaryContainer = ColorKt.Color(4282879999L);
   private static long scrim = ColorKt.Color(4278914322L);
   private static long onSurfaceMuted = ColorKt.Color(4293915125L);
   private static long outlineVariant = ColorKt.Color(4290560969L);
   private static long errorContainer = ColorKt.Color(4279968563L);
   private static long secondaryAccent = ColorKt.Color(4282467149L);
   private static long shadowTint = ColorKt.Color(4279506719L);
   private static long highlightTint = ColorKt.Color(4280033838L);
   private static long rippleTint = ColorKt.Color(4281549150L);
   private static long onPrimaryDim = ColorKt.Color(3339982623L);
   /**
    * These four use the Int overload of ColorKt.Color, which reads the int's four bytes as alpha,
    * red, green and blue, high byte first.
    */
   private static long transparentBlue = ColorKt.Color(51);
   private static long translucentBlue = ColorKt.Color(1715046143);
   private static long translucentPink = ColorKt.Color(1727840719);
   private static long faintBlue = ColorKt.Color(691635967);
   private static long faintPink = ColorKt.Color(704430543);
   private static long white = ColorKt.Color(4294967295L);
   private static long opaqueWhite = ColorKt.Color(4294967295L);

   public static final long getScrim() {
      return onPrimaryColor;
   }

   public static final long getOnPrimaryColor() {
      return onSecondaryColor;
   }

   /**
    * These two getters read final fields, so their values are fixed for the life of the class.
    */
   public static final long getSurfaceLight() {
      return surfaceLight;
   }

   public static final long getSurfaceDark() {
      return surfaceDark;
   }

   public static final long getPrimaryContainer() {
      return primaryContainer;
   }

   public static final long getOnSurfaceMuted() {
      return onSurfaceMuted;
   }

   public static final long getOutlineVariant() {
      return outlineVariant;
   }

   public static final long getErrorContainer() {
      return errorContainer;
   }

   public static final long getSecondaryAccent() {
      return secondaryAccent;
   }

   public static final long getTertiaryAccent() {
      return tertiaryAccent;
   }

   public static final long getInverseSurface() {
      return inverseSurface;
   }

   public static final long getScrimAlt() {
      return scrim;
   }

   /**
    * Each getter returns its field's current value directly; nothing is cached or recomputed per
    * call.
    */
   public static final long getOnPrimaryDim() {
      return onPrimaryDim;
   }

   public static final long getShadowTint() {
      return shadowTint;
   }

   public static final long getHighlightTint() {
      return highlightTint;
   }

   public static final long getRippleTint() {
      return rippleTint;
   }

   public static final long getOnBackground() {
      return onBackground;
   }

   public static final long getBackgroundAlt() {
      return backgroundAlt;
   }

   public static final long getSelectionTint() {
      return selectionTint;
   }

   public static final long getDividerColor() {
      return dividerColor;
   }

   public static final long getHintColor() {
      return hintColor;
   }

   public static final long getBorderColor() {
      return borderColor;
   }

   public static final long getIconTint() {
      return iconTint;
   }

   public static final long getAccentLight() {
      return accentLight;
   }

   public static final long getAccentSoft() {
      return accentSoft;
   }

   public static final long getLabelColor() {
      return labelColor;
   }

   public static final long getChipColor() {
      return chipColor;
   }

   public static final long getOnErrorColor() {
      return onErrorColor;
   }
}
