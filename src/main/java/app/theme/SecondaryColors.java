package app.theme;

import q1.h1_2;

/**
 * Every field is final and set once at class load. The getters only read them, so values stay
 * fixed for the life of the process.
 */
public abstract class SecondaryColors {
   private static final long scrimLight = h1_2.d(4294953216L);
   private static final long errorLight = h1_2.d(4279176192L);
   private static final long outlineDark = h1_2.d(4294963335L);
   private static final long tertiaryLight = h1_2.d(4280096512L);
   private static final long cream = h1_2.d(4294966512L);
   /**
    * Same constant as lightGray in ThemeColors. The two classes do not share the field, so each
    * must be edited on its own.
    */
   private static final long outlineLight = h1_2.d(4294440951L);
   /**
    * Same constant as white in ThemeColors, despite the dark name.
    */
   private static final long backgroundDark = h1_2.d(4294967295L);
   private static final long backgroundMuted = h1_2.d(4294638330L);
   private static final long scrimDark = h1_2.d(4294639095L);
   private static final long errorDark = h1_2.d(4293322472L);
   /**
    * Same constant as errorLight, but stored in its own field. Editing one leaves the other as it
    * is.
    */
   private static final long tertiaryDark = h1_2.d(4279176192L);
   private static final long darkOlive = h1_2.d(4281216033L);
   private static final long warmGray = h1_2.d(4286413941L);
   private static final long lightWarmGray = h1_2.d(4288979870L);
   private static final long primaryDark = h1_2.d(4279111188L);
   private static final long primaryLight = h1_2.d(4279571743L);
   private static final long primaryMuted = h1_2.d(4280756016L);
   private static final long primaryAccent = h1_2.d(4279966495L);
   private static final long onSecondary = h1_2.d(4282598218L);
   private static final long onTertiary = h1_2.d(4292467161L);
   private static final long silver = h1_2.d(4290164413L);
   private static final long mediumGray = h1_2.d(4285887861L);
   private static final long darkGray = h1_2.d(4283453520L);
   private static final long lightRed = h1_2.d(4293227379L);
   private static final long lightGreen = h1_2.d(4286695300L);
   private static final long lightBlue = h1_2.d(4282557941L);
   private static final long amber = h1_2.d(4294812710L);
   private static final long blueGray = h1_2.d(4287669422L);
   private static final long surfaceMuted = h1_2.d(4287992975L);
   private static final long green = h1_2.d(4282235505L);
   private static final long secondaryLight = h1_2.d(4293900761L);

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
