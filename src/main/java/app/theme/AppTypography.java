package app.theme;

import androidx.compose.material3.nc_2;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.m_2;
import androidx.compose.ui.text.font.v_2;
import androidx.compose.ui.text.n3_2;

import com.zoho.zohoone.R;

import app.font.d_2;
import z2.p_2;

/**
 * Typography is built once in the static initializer, and the getter hands out that one shared
 * scheme.
 */
public abstract class AppTypography {

   private static final FontFamily puviFontFamily;

   private static final FontFamily puviMediumFamily;

   private static final nc_2 typographyScheme;
   private static final n3_2 titleStyle;
   private static final n3_2 subtitleStyle;
   private static final n3_2 bodyStyle;

   public static final nc_2 getTypographyScheme() {
      return typographyScheme;
   }

   static {
      v_2.a_2 weights = v_2.b;
      // Six font resources, each registered under its own weight. Every style below draws from
      // this family.
      puviFontFamily = d_2.b(m_2.b(R.font.puvi_light, weights.d(), 0, 0, 12, null), m_2.b(R.font.puvi_regular, weights.f(), 0, 0, 12, null), m_2.b(R.font.puvi_medium, weights.e(), 0, 0, 12, null), m_2.b(R.font.puvi_semibold, weights.g(), 0, 0, 12, null), m_2.b(R.font.puvi_bold, weights.b(), 0, 0, 12, null), m_2.b(R.font.puvi_extrabold, weights.c(), 0, 0, 12, null));
      puviMediumFamily = d_2.b(m_2.b(R.font.puvi_medium, weights.f(), 0, 0, 12, null), m_2.b(R.font.puvi_light, weights.d(), 0, 0, 12, null), m_2.b(R.font.puvi_semibold, weights.g(), 0, 0, 12, null), m_2.b(R.font.puvi_extrabold, weights.c(), 0, 0, 12, null));
      v_2 weight = weights.e();
      long size = p_2.i(42);
      // Each style pairs a size with a line height a little above it: 42 with 48 here. The gap
      // ranges from 1 (labelSmall, 10 with 11) to 6 (bodyLarge, 16 with 22).
      long lineHeight = p_2.i(48);
      // All styles fill the same argument positions and share 16646105 and the final null. Only
      // size, weight and line height vary between them.
      n3_2 displayLarge = new n3_2(0L, size, weight, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight2 = weights.e();
      long size2 = p_2.i(34);
      long lineHeight2 = p_2.i(39);
      n3_2 displayMedium = new n3_2(0L, size2, weight2, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight2, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight3 = weights.g();
      long size3 = p_2.i(24);
      long lineHeight3 = p_2.i(28);
      n3_2 displaySmall = new n3_2(0L, size3, weight3, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight3, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight4 = weights.b();
      long size4 = p_2.i(20);
      long lineHeight4 = p_2.i(24);
      n3_2 headlineLarge = new n3_2(0L, size4, weight4, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight4, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight5 = weights.g();
      long size5 = p_2.i(16);
      long lineHeight5 = p_2.i(18);
      n3_2 headlineMedium = new n3_2(0L, size5, weight5, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight5, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight6 = weights.g();
      long size6 = p_2.i(15);
      long lineHeight6 = p_2.i(17);
      n3_2 headlineSmall = new n3_2(0L, size6, weight6, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight6, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight7 = weights.g();
      long size7 = p_2.i(20);
      long lineHeight7 = p_2.i(24);
      // Same 20 and 24 as headlineLarge. Only the weight differs, g here against b there, so the
      // two render differently at the same size.
      n3_2 titleLarge = new n3_2(0L, size7, weight7, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight7, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight8 = weights.e();
      long size8 = p_2.i(16);
      long lineHeight8 = p_2.i(18);
      // Same 16 and 18 as headlineMedium and labelLarge, but with weight e where those two use g.
      n3_2 titleMedium = new n3_2(0L, size8, weight8, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight8, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight9 = weights.e();
      long size9 = p_2.i(14);
      long lineHeight9 = p_2.i(16);
      n3_2 titleSmall = new n3_2(0L, size9, weight9, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight9, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight10 = weights.e();
      long size10 = p_2.i(16);
      long lineHeight10 = p_2.i(22);
      n3_2 bodyLarge = new n3_2(0L, size10, weight10, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight10, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight11 = weights.e();
      long size11 = p_2.i(14);
      long lineHeight11 = p_2.i(16);
      n3_2 bodyMedium = new n3_2(0L, size11, weight11, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight11, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight12 = weights.e();
      long size12 = p_2.i(13);
      long lineHeight12 = p_2.i(14);
      n3_2 bodySmall = new n3_2(0L, size12, weight12, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight12, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight13 = weights.g();
      long size13 = p_2.i(16);
      long lineHeight13 = p_2.i(18);
      n3_2 labelLarge = new n3_2(0L, size13, weight13, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight13, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight14 = weights.e();
      long size14 = p_2.i(14);
      long lineHeight14 = p_2.i(16);
      n3_2 labelMedium = new n3_2(0L, size14, weight14, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight14, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight15 = weights.g();
      long size15 = p_2.i(10);
      long lineHeight15 = p_2.i(11);
      n3_2 labelSmall = new n3_2(0L, size15, weight15, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight15, null, null, null, 0, 0, null, 16646105, null);
      // nc_2 takes the fifteen styles by position: display, headline, title, body, label, each
      // large to small. All share the type n3_2, so swapping two arguments compiles and silently
      // swaps their roles.
      typographyScheme = new nc_2(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
      v_2 weight16 = weights.g();
      long size16 = p_2.i(15);
      long lineHeight16 = p_2.i(17);
      // These three styles are built after the scheme and are not part of it. Changing them does
      // not affect anything read through getTypographyScheme.
      titleStyle = new n3_2(0L, size16, weight16, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight16, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight17 = weights.g();
      long size17 = p_2.i(13);
      long lineHeight17 = p_2.i(15);
      subtitleStyle = new n3_2(0L, size17, weight17, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight17, null, null, null, 0, 0, null, 16646105, null);
      v_2 weight18 = weights.e();
      long size18 = p_2.i(15);
      long lineHeight18 = p_2.i(18);
      bodyStyle = new n3_2(0L, size18, weight18, null, null, puviFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, lineHeight18, null, null, null, 0, 0, null, 16646105, null);
   }
}
