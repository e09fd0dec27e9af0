package com.zoho.oneadmin.oneadminui;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import org.jetbrains.compose.resources.FontResource;
import org.jetbrains.compose.resources.g_2;

import z2.p_2;

public abstract class OneAdminTypographyKt {

   /**
    * Builds the font family from six font resources, each paired with a FontWeight constant; the
    * work runs again on every call.
    */
   public static final FontFamily getOneAdminFontFamily(Composer composer, int $changed) {

      // Start and end are guarded by the same check, so each traceEventStart is matched by one
      // traceEventEnd within this call.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(222916840, $changed, -1, "com.zoho.oneadmin.oneadminui.getOneAdminFontFamily (OneAdminTypography.kt:14)");
      }
      OneAdminResources.FontFamilyResources fonts = OneAdminResources.FontFamilyResources.INSTANCE;
      FontResource lightResource = OneAdminFonts.getLight(fonts);
      FontWeight.Companion weights = FontWeight.Companion;
      FontFamily fontFamilyFontFamily = r2.d_2.b(g_2.a(lightResource, weights.d(), 0, null, composer, 48, 12), g_2.a(OneAdminFonts.getRegular(fonts), weights.f(), 0, null, composer, 48, 12), g_2.a(OneAdminFonts.getBold(fonts), weights.e(), 0, null, composer, 48, 12), g_2.a(OneAdminFonts.getMedium(fonts), weights.g(), 0, null, composer, 48, 12), g_2.a(OneAdminFonts.getSemiBold(fonts), weights.b(), 0, null, composer, 48, 12), g_2.a(OneAdminFonts.getExtraBold(fonts), weights.c(), 0, null, composer, 48, 12));
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
      return fontFamilyFontFamily;
   }

   /**
    * Builds the Material3 Typography; all eight styles share one font family, computed once per
    * call.
    */
   public static final Typography getOneAdminTypography(Composer composer, int $changed) {

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-496520160, $changed, -1, "com.zoho.oneadmin.oneadminui.getOneAdminTypography (OneAdminTypography.kt:28)");
      }
      FontFamily oneAdminFontFamily = getOneAdminFontFamily(composer, 0);
      FontWeight.Companion weights = FontWeight.Companion;
      // Only titular passes a p_2.g value; all other styles pass 0L in that position.
      TextStyle titular = new TextStyle(0L, p_2.i(16), weights.g(), null, null, oneAdminFontFamily, null, p_2.g(0.02d), null, null, null, 0L, null, null, null, 0, 0, p_2.i(22), null, null, null, 0, 0, null, 16645977, null);
      TextStyle fixedText = new TextStyle(0L, p_2.i(13), weights.e(), null, null, oneAdminFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, p_2.i(20), null, null, null, 0, 0, null, 16646105, null);
      // fixedSubheadS, fixedSubheadXS, fixedSubheadXXS, fixedBoldS and bodyBold pass 0L where
      // titular, fixedText and bodyText pass a p_2.i value.
      TextStyle fixedSubheadS = new TextStyle(0L, p_2.i(18), weights.g(), null, null, oneAdminFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      TextStyle bodyText = new TextStyle(0L, p_2.i(15), weights.g(), null, null, oneAdminFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, p_2.i(22), null, null, null, 0, 0, null, 16646105, null);
      TextStyle fixedSubheadXS = new TextStyle(0L, p_2.i(14), weights.g(), null, null, oneAdminFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      TextStyle fixedSubheadXXS = new TextStyle(0L, p_2.i(11), weights.g(), null, null, oneAdminFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      TextStyle fixedBoldS = new TextStyle(0L, p_2.i(16), weights.g(), null, null, oneAdminFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      TextStyle bodyBold = new TextStyle(0L, p_2.i(14), weights.e(), null, null, oneAdminFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
      // Constructor arguments are positional: moving a style to another position assigns it to a
      // different Typography slot.
      Typography typography = new Typography(null, null, null, null, titular, bodyText, null, fixedSubheadS, null, fixedSubheadXS, fixedText, fixedSubheadXXS, fixedBoldS, bodyBold, null, 16719, null);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
      return typography;
   }
}
