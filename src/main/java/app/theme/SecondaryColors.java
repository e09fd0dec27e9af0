/*
 * Defines a fixed palette of Compose colors as private static constants, each built once at class
 * load by ColorKt.Color from an ARGB literal, and exposes part of it through static getters. A
 * Compose Color is an inline value class, so from Java every constant and getter is a raw long
 * holding the packed color, not a Color object.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Abstract with only static members, it serves as a namespace, and nothing here creates or needs
 * an instance.
 */
public abstract class SecondaryColors {
   /**
    * Color(Long) reads the low 32 bits of its argument as alpha, red, green and blue, eight bits
    * each, and converts them to Compose's packed long form, so the stored long differs from the
    * literal passed in.
    */
   private static final long scrimLight = ColorKt.Color(4294953216L);
   /**
    * errorLight and tertiaryDark are built from the same literal, so they hold equal values and
    * compare equal as longs.
    */
   private static final long errorLight = ColorKt.Color(4279176192L);
   private static final long outlineDark = ColorKt.Color(4294963335L);
   private static final long tertiaryLight = ColorKt.Color(4280096512L);
   private static final long cream = ColorKt.Color(4294966512L);
   private static final long outlineLight = ColorKt.Color(4294440951L);
   private static final long backgroundDark = ColorKt.Color(4294967295L);
   private static final long backgroundMuted = ColorKt.Color(4294638330L);
   private static final long scrimDark = ColorKt.Color(4294639095L);
   private static final long errorDark = ColorKt.Color(4293322472L);
   private static final long tertiaryDark = ColorKt.Color(4279176192L);
   private static final long darkOlive = ColorKt.Color(4281216033L);
   private static final long warmGray = ColorKt.Color(4286413941L);
   private static final long lightWarmGray = ColorKt.Color(4288979870L);
   private static final long primaryDark = ColorKt.Color(4279111188L);
   private static final long primaryLight = ColorKt.Color(4279571743L);
   private static final long primaryMuted = ColorKt.Color(4280756016L);
   private static final long primaryAccent = ColorKt.Color(4279966495L);
   private static final long onSecondary = ColorKt.Color(4282598218L);
   private static final long onTertiary = ColorKt.Color(4292467161L);
   private static final long silver = ColorKt.Color(4290164413L);
   private static final long mediumGray = ColorKt.Color(4285887861L);
   private static final long darkGray = ColorKt.Color(4283453520L);
   private static final long lightRed = ColorKt.Color(4293227379L);
   private static final long lightGreen = ColorKt.Color(4286695300L);
   private static final long lightBlue = ColorKt.Color(4282557941L);
   private static final long amber = ColorKt.Color(4294812710L);
   private static final long blueGray = ColorKt.Color(4287669422L);
   private static final long surfaceMuted = ColorKt.Color(4287992975L);
   private static final long green = ColorKt.Color(4282235505L);
   private static final long secondaryLight = ColorKt.Color(4293900761L);

   /**
    * Each getter returns the precomputed constant, so repeated calls do no conversion and always
    * yield the same long.
    */
   public static final long getOnTertiary() {
      return onTertiary;
   }

   public static final long getOnSecondary() {
      return onSecondary;
   }

   public static final long getPrimaryDark() {
      return primaryDark;
   }

   public static final long getPrimaryLight() {
      return primaryLight;
   }

   public static final long getPrimaryMuted() {
      return primaryMuted;
   }

   public static final long getPrimaryAccent() {
      return primaryAccent;
   }

   public static final long getSecondaryLight() {
      return secondaryLight;
   }

   public static final long getTertiaryLight() {
      return tertiaryLight;
   }

   public static final long getTertiaryDark() {
      return tertiaryDark;
   }

   public static final long getErrorLight() {
      return errorLight;
   }

   public static final long getErrorDark() {
      return errorDark;
   }

   public static final long getSurfaceMuted() {
      return surfaceMuted;
   }

   public static final long getOutlineDark() {
      return outlineDark;
   }

   public static final long getOutlineLight() {
      return outlineLight;
   }

   public static final long getBackgroundDark() {
      return backgroundDark;
   }

   public static final long getBackgroundMuted() {
      return backgroundMuted;
   }

   public static final long getScrimDark() {
      return scrimDark;
   }

   public static final long getScrimLight() {
      return scrimLight;
   }
}
