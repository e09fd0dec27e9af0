/*
 * Converts and adjusts colors held as lists of three 0–255 channels, and builds Android
 * ColorMatrix filters. In applyTweaks, tint and shade scale channels in linear light (toScRGB,
 * then scRGBToRGB). applyHsl then runs luminance, hue and saturation tweaks, each a round trip
 * through toHSL, one changed component and HSLToRGB. The adjust*Filter methods post-concatenate a
 * brightness, hue-rotation or saturation matrix onto a caller's ColorMatrix, so effects stack in
 * call order. themeLuminousColorList derives ten lightness variants of a color, and
 * getFilteredColorValue quantizes a channel through a constant table.
 */
package com.zoho.shapes.util;

import android.graphics.ColorMatrix;

import com.zoho.common.TweakProtos;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.HSLTweakProtos;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every method is static and the only field is a private table that the code only reads.
 */
public class ColorUtil {
    /**
     * Eleven output levels, indexed 0–10 by getFilteredColorValue, one per tenth of the 0–1
     * channel range.
     */
    private static final ArrayList<Integer> filteredColor = new ArrayList<Integer>(
            Arrays.asList(0, 90, 124, 149, 170, 188, 203, 218, 231, 244, 255));

    /**
     * Inverse of toHSL: takes hue, saturation and lightness as 0–1 fractions and returns a new
     * three-element list of 0–255 channels. Example: (0, 1, 0.5) gives q = 1 and p = 0. Red's
     * offset 1/3 falls in the flat q band and green's 0 gives p. Blue's -1/3 wraps to 2/3, which
     * is past the falling ramp, so the result is (255, 0, 0).
     */
    private static ArrayList<Integer> HSLToRGB(float hsl[]) {

        float H = hsl[0];
        float S = hsl[1];
        float L = hsl[2];
        float q = 0;

        // q and p are the upper and lower channel levels for this lightness and saturation; with S
        // = 0 both equal L, which gives a gray.
        if (L < 0.5) {
            q = L * (1 + S);
        }
        else {
            q = (L + S) - (L * S);
        }
        float p = 2 * L - q;
        // Each channel samples the same periodic curve at a hue offset of +1/3 for red, 0 for
        // green and -1/3 for blue.
        float tr = (float) (H + 0.3333333333333333);
        float tg = H;
        float tb = (float) (H - 0.3333333333333333);

        float[] t = { tr, tg, tb };

        // Each offset is wrapped once toward 0–1 before sampling.
        for (int i = 0; i < 3; i++) {
            if (t[i] < 0) {
                t[i] += 1f;
            }
            else if (t[i] > 1) {
                t[i] -= 1f;
            }
            float val = t[i] % 1;
            // Piecewise curve: rises from p to q over [0, 1/6), holds q until 1/2, falls back to p
            // by 2/3, and stays at p after that.
            if (val < 0.16666666666666666) {
                val = p + ((q - p) * 6f * val);
            }
            else if (val >= 0.16666666666666666 && val < 0.5) {
                val = q;
            }
            else if (val >= 0.5 && val < 0.6666666666666666) {
                val = (float) (p + ((q - p) * 6.0 * (0.6666666666666666 - val)));
            }
            else {
                // A NaN hue from a gray input fails every comparison above and also lands here, so
                // gray channels come out as p, which equals L when S is 0.
                val = p;
            }
            // Scales to 0–255, rounds, and clamps with the local limit; the float array then holds
            // whole numbers for the int casts below.
            t[i] = limit(Math.round(255.0 * val), 255);
        }
        // Double-brace initialization creates an anonymous ArrayList subclass holding the three
        // channels.
        return new ArrayList<Integer>() {{
            add((int) t[0]);
            add((int) t[1]);
            add((int) t[2]);
        }};
    }

    /**
     * Puts value in the red, green and blue offset column of a 4×5 matrix, so value is in 0–255
     * channel units; e.g. 20 lifts every channel by 20 and leaves alpha alone. Zero returns
     * without touching cm.
     */
    public static void adjustBrightnessFilter(ColorMatrix cm, float value) {

        if (value == 0) return;

        float[] brightMatrix = new float[]{1, 0, 0, 0, value, 0, 1, 0, 0, value, 0, 0, 1, 0, value, 0, 0, 0, 1, 0};

        // postConcat applies this matrix after whatever cm already holds, so call order decides
        // how adjustments combine.
        cm.postConcat(new ColorMatrix(brightMatrix));
    }

    /**
     * Rotates hue around the gray axis by value degrees, using luminance weights for red, green
     * and blue, after cm's existing transforms.
     */
    public static void adjustHueInDegree(ColorMatrix cm, float value) {
        // Java % keeps the sign, so -90 stays -90 and rotates the other way, while 360 or 720
        // reduce to 0 and return early.
        value = value % 360f;
        value = value * (float) Math.PI / 180f;

        if (value == 0) return;

        float cosVal = (float) Math.cos(value);
        float sinVal = (float) Math.sin(value);
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;

        // At angle 0 (cos 1, sin 0) each row reduces to the identity: the red row is lumR + (1 -
        // lumR) = 1, with lumG - lumG = 0 and lumB - lumB = 0. The last row and the zero offsets
        // leave alpha unchanged and add nothing.
        float[] hueMatrix = new float[]{lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0, lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0, lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1};

        cm.postConcat(new ColorMatrix(hueMatrix));
    }

    /**
     * Maps value to ColorMatrix.setSaturation, where 0 is grayscale and 1 leaves colors unchanged.
     */
    public static void adjustSaturationFilter(ColorMatrix cm, float value) {

        if (value == 1) return; //saturation perfect; no need to adjust.
        // Only an exact 1 returns early; 1.5 is clamped to 1 here and concatenates an identity
        // matrix, so saturation can never be raised.
        if (value < 0)
            value = 0;
        else if (value > 1)
            value = 1;

        ColorMatrix tempCM = new ColorMatrix();

        tempCM.setSaturation(value);

        cm.postConcat(tempCM);
    }


    /**
     * Runs every luminance tweak, then every hue tweak, then every saturation tweak, each list in
     * order. Each step re-derives HSL from the current rounded rgb, so results depend on this
     * order and are rounded at every step.
     */
    public static List<Integer> applyHsl(List<Integer> values, HSLTweakProtos.HSLTweak hsl) {
        List<TweakProtos.Tweak> luminanceList = hsl.getLuminanceList();
        if (luminanceList != null) {
            for (TweakProtos.Tweak tweak : luminanceList) {
                values = applyLuminance(values, tweak);
            }
        }
        List<TweakProtos.Tweak> hueList = hsl.getHueList();
        if (hueList != null) {
            for (TweakProtos.Tweak tweak : hueList) {
                values = applyHue(values, tweak);
            }
        }
        List<TweakProtos.Tweak> saturationList = hsl.getSaturationList();
        if (saturationList != null) {
            for (TweakProtos.Tweak tweak : saturationList) {
                values = applySaturation(values, tweak);
            }
        }
        return values;
    }

    /**
     * Hue tweak values are in degrees and are divided by 360 to match toHSL's 0–1 hue; e.g. OFFSET
     * 90 adds 0.25.
     */
    private static List<Integer> applyHue(List<Integer> values, TweakProtos.Tweak tweak) {
        float[] values_ = toHSL(values);
        // toHSL gives a negative hue for reds leaning to blue, such as about -0.084 for (255, 0,
        // 128). Adding 1 moves it into 0–1 before the tweak, so MODIFY scales a positive angle.
        if (values_[0] < 0) {
            values_[0] += 1f;
        }
        values_[0] = modifyValue(values_[0], tweak.getMode(), tweak.getValue() / 360);
        values_[0] = MathUtil.limit(values_[0], 0.0F, 1.0F);
        return HSLToRGB(values_);
    }

    /**
     * Changes only lightness: MODIFY multiplies it and OFFSET adds to it, then the color is
     * rebuilt with the same hue and saturation. createColorWithLuminous also calls it to compute
     * the rgb it stores.
     */
    public static List<Integer> applyLuminance(List<Integer> values, TweakProtos.Tweak tweak) {
        float[] values_ = toHSL(values);
        values_[2] = modifyValue(values_[2], tweak.getMode(), tweak.getValue());
        values_[2] = MathUtil.limit(values_[2], 0.0F, 1.0F);
        return HSLToRGB(values_);
    }

    /**
     * Same round trip as applyLuminance, acting on the saturation component.
     */
    private static List<Integer> applySaturation(List<Integer> values, TweakProtos.Tweak tweak) {
        float[] values_ = toHSL(values);
        values_[1] = modifyValue(values_[1], tweak.getMode(), tweak.getValue());
        values_[1] = MathUtil.limit(values_[1], 0.0F, 1.0F);
        return HSLToRGB(values_);
    }

    /**
     * Darkens by scaling linear-light channels by value, which is clamped to 0–1; e.g. 0.5 turns
     * white (255, 255, 255) into (188, 188, 188).
     */
    private static List<Integer> applyShade(List<Integer> values, float value) {
        ArrayList<Integer> list = new ArrayList<>();
        value = limit(value, 1);
        float[] scRGBValues = modifyShadeRgb(values, value);
        list.add((int) scRGBValues[0]);
        list.add((int) scRGBValues[1]);
        list.add((int) scRGBValues[2]);
        return list;
    }


    /**
     * Moves toward white in linear light, with each channel becoming c·value + (1 - value). Value
     * 1 keeps the color and 0 gives white; e.g. 0.5 turns black into (188, 188, 188).
     */
    private static List<Integer> applyTint(List<Integer> values, float value) {
        ArrayList<Integer> list = new ArrayList<>();
        value = limit(value, 1);
        float[] scRGBValues = modifyTintRGB(values, value);
        list.add((int) scRGBValues[0]);
        list.add((int) scRGBValues[1]);
        list.add((int) scRGBValues[2]);
        return list;
    }

    /**
     * Applies tint, then shade, then HSL tweaks, each only when present; a null tweaks message
     * returns an unchanged copy. The input is copied first and later steps build new lists, so the
     * caller's list is not modified.
     */
    public static List<Integer> applyTweaks(List<Integer> values, ColorTweaksProtos.ColorTweaks tweaks) {
        List<Integer> list = new ArrayList<>(values);
        if (tweaks != null) {
            if (tweaks.hasTint()) {
                list = applyTint(list, tweaks.getTint());
            }
            if (tweaks.hasShade()) {
                list = applyShade(list, tweaks.getShade());
            }
            if (tweaks.hasHsl()) {
                list = applyHsl(list, tweaks.getHsl());
            }
        }
        return list;
    }

    /**
     * Converts the first three 0–255 channels to hue, saturation and lightness as fractions. Hue
     * is computed in degrees from the dominant channel, then divided by 360, and can be slightly
     * negative. Example: (255, 0, 0) gives h = 0, l = 255/510 = 0.5 and s = 255/(2·0.5)/255 = 1.
     */
    private static float[] toHSL(List<Integer> values) {
        float r = values.get(0);
        float g = values.get(1);
        float b = values.get(2);

        float max = Math.max(r, Math.max(b, g));
        float min = Math.min(r, Math.min(b, g));

        float h = 0f;
        // When max equals min the difference is zero, so hue is 0/0, which is NaN in float
        // arithmetic; saturation is forced to 0 below.
        if (max == r) {
            h = (float) (((g - b) / (max - min)) * 60.0 + 0);
        }
        else if (max == g) {
            h = (float) (((b - r) / (max - min)) * 60.0 + 120);
        }
        else {
            h = (float) (((r - g) / (max - min)) * 60.0 + 240);
        }
        h = (float) (h / 360.0);

        // (max + min)/2 scaled from 0–255 to 0–1 in one division.
        float l = (max + min) / 510;

        float s = 0f;
        if (max == min) {
            s = 0;
        }
        else if (l <= 0.5) {
            // max - min is still in 0–255 units here; the division by 255 below brings s into 0–1.
            s = (max - min) / (2 * l);
        }
        else {
            s = (float) ((max - min) / (2.0 - 2 * l));
        }
        s = s / 255;
        return new float[]{h, s, l};
    }

    /**
     * Decodes sRGB 0–255 channels into linear-light 0–1 values with the piecewise sRGB curve;
     * negative channels give 0.
     */
    private static float[] toScRGB(List<Integer> values) {
        float[] scRGB = new float[3];
        for (int i = 0; i < 3; i++) {
            float channel = values.get(i) / 255f;
            if (channel < 0) {
                scRGB[i] = 0;
            }
            else if (channel <= 0.0405) {
                scRGB[i] = channel / 12.92f;
            }
            else if (channel <= 1) {
                scRGB[i] = (float) Math.pow(((channel + 0.055f) / 1.055f), 2.4);
            }
        }
        return scRGB;
    }

    private static float[] modifyShadeRgb(List<Integer> values, float value) {
        // Scales all three linear channels by value and re-encodes them; scRGBToRGB overwrites
        // this same array.
        float[] scRGB = toScRGB(values);
        scRGB[0] *= value;
        scRGB[0] = limit(scRGB[0], 1);
        scRGB[1] *= value;
        scRGB[1] = limit(scRGB[1], 1);
        scRGB[2] *= value;
        scRGB[2] = limit(scRGB[2], 1);
        return scRGBToRGB(scRGB);
    }

    /**
     * Each channel is scaled by value, then lifted by 1 - value, clamping after each step to stay
     * in 0–1; e.g. value 0.25 takes linear 0.4 to 0.1 + 0.75 = 0.85.
     */
    private static float[] modifyTintRGB(List<Integer> values, float value) {
        float[] scRGB = toScRGB(values);

        scRGB[0] *= value;
        scRGB[0] = limit(scRGB[0], 1);
        scRGB[0] += (1f - value);
        scRGB[0] = limit(scRGB[0], 1);

        scRGB[1] *= value;
        scRGB[1] = limit(scRGB[1], 1);
        scRGB[1] += (1f - value);
        scRGB[1] = limit(scRGB[1], 1);

        scRGB[2] *= value;
        scRGB[2] = limit(scRGB[2], 1);
        scRGB[2] += (1f - value);
        scRGB[2] = limit(scRGB[2], 1);

        return scRGBToRGB(scRGB);
    }

    /**
     * Re-encodes linear values to 0–255 sRGB in place, using exponent 0.41666666 (1/2.4) to invert
     * toScRGB. Values below 0 become 0, values above 1 become 255, and the argument array itself
     * is returned. Example: 0.5 gives 1.055·0.7492 - 0.055 ≈ 0.7354, times 255 ≈ 187.5, rounded to
     * 188.
     */
    private static float[] scRGBToRGB(float[] scRGB) {
        for (int i = 0; i < 3; i++) {
            float rgbValue = 0;
            if (scRGB[i] < 0) {
                rgbValue = 0f;
            }
            else if (scRGB[i] <= 0.0031308) {
                rgbValue = 12.92f * scRGB[i];
            }
            else if (scRGB[i] <= 1) {
                rgbValue = (float) ((1.055f * Math.pow(scRGB[i], 0.41666666f)) - 0.055f);
            }
            else {
                rgbValue = 1f;
            }
            scRGB[i] = Math.round(255 * rgbValue);
        }
        return scRGB;
    }

    /**
     * MODIFY multiplies by modifier, OFFSET adds it, and any other mode returns value unchanged;
     * callers clamp the result.
     */
    private static float modifyValue(float value, TweakProtos.Tweak.TweakMode tweakMode, float modifier) {
        switch (tweakMode) {
            case MODIFY:
                return value * modifier;
            case OFFSET:
                return value + modifier;
            default:
                return value;
        }
    }

    /**
     * Clamps to 0..limit; used with 255 for channels and with 1 for linear values and tint or
     * shade amounts.
     */
    private static float limit(float value, int limit) {
        return Math.max(Math.min(value, limit), 0);
    }


    /**
     * Returns a new list of ten fixed CUSTOM colors, each with only rgb set, in the same order on
     * every call.
     */
    public static ArrayList<ColorProtos.Color> solidStandaradColor() {
        ArrayList<ColorProtos.Color> colors = new ArrayList<>();
        colors.add(createSolidColor(255, 0, 0));
        colors.add(createSolidColor(192, 0, 0));
        colors.add(createSolidColor(255, 192, 0));
        colors.add(createSolidColor(255, 255, 0));
        colors.add(createSolidColor(146, 208, 80));
        colors.add(createSolidColor(0, 176, 80));
        colors.add(createSolidColor(0, 176, 240));
        colors.add(createSolidColor(0, 112, 192));
        colors.add(createSolidColor(0, 32, 96));
        colors.add(createSolidColor(112, 48, 160));
        return colors;
    }

    /**
     * rgb is a repeated field, so the order of the addRgb calls sets the positions read back
     * elsewhere as indices 0, 1 and 2.
     */
    private static ColorProtos.Color createSolidColor(int r, int g, int b) {
        ColorProtos.Color.Builder colorBuilder = ColorProtos.Color.newBuilder();
        colorBuilder.setType(ColorProtos.Color.ColorReference.CUSTOM);
        colorBuilder.addRgb(r);
        colorBuilder.addRgb(g);
        colorBuilder.addRgb(b);
        return colorBuilder.build();
    }


    /**
     * Builds ten luminance variants of baseColor from its first three rgb entries; a shorter list
     * throws IndexOutOfBoundsException. One builder copied from baseColor is reused, and before
     * each variant its rgb and luminance tweaks are cleared, so other fields carry over. build()
     * takes a snapshot, so later clearing does not change colors already added.
     */
    public static List<ColorProtos.Color> themeLuminousColorList(ColorProtos.Color baseColor) {
        List<ColorProtos.Color> colorList = new ArrayList<>();
        ColorProtos.Color.Builder colorBuilder = baseColor.toBuilder();
        List<Integer> rgbList = baseColor.getRgbList();

        // White: MODIFY scales lightness 1.0 by 0.1 up to 1.0, so the list runs from darkest to
        // unchanged white.
        if (rgbList.get(0) == 255 && rgbList.get(1) == 255 && rgbList.get(2) == 255) {

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.1f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.2f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.3f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.4f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.5f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.6f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.7f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.8f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.9f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 1f).build());
        }

        else if (rgbList.get(0) == 0 && rgbList.get(1) == 0 && rgbList.get(2) == 0) {

            // Black: lightness is 0, so the MODIFY step keeps it 0 and the OFFSET then adds its
            // value to 0, giving grays from 0 up to 1 with 0.5 left out.
            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            List<Integer> modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 1f).getRgbList();
            // Only rgb is cleared here, not luminance, so the built color carries both tweaks,
            // MODIFY then OFFSET, matching the chain that produced its rgb.
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.0f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.9f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.1f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.8f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.2f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.7f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.3f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.6f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.4f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.4f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.6f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.3f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.7f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.2f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.8f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.1f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.9f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.0f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 1f).build());
        }

        else {

            // Other colors: five MODIFY steps scale lightness by 0.2 up to 1.0. Then five pairs
            // scale by m and add o, from (0.8, 0.2) to (0.1, 1), lifting toward white.
            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();
            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.2f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();
            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.4f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();
            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.6f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();
            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.8f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();
            colorList.add(createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 1f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            List<Integer> modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.8f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.2f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.6f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.4f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.4f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.6f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.2f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 0.8f).build());

            colorBuilder.clearRgb();
            colorBuilder.getTweaksBuilder().getHslBuilder().clearLuminance();

            modifiedRgb = createColorWithLuminous(baseColor.getRgbList(), colorBuilder, TweakProtos.Tweak.TweakMode.MODIFY, 0.1f).getRgbList();
            colorBuilder.clearRgb();
            colorList.add(createColorWithLuminous(modifiedRgb, colorBuilder, TweakProtos.Tweak.TweakMode.OFFSET, 1f).build());
        }
        return colorList;
    }

    /**
     * Appends one luminance tweak to colorBuilder's HSL tweaks, and appends the three channels
     * that applyLuminance gives for rgbList. Both are appends, so callers clear rgb, and luminance
     * when starting a new variant, first. Returns the same mutated builder.
     */
    private static ColorProtos.Color.Builder createColorWithLuminous(List<Integer> rgbList, ColorProtos.Color.Builder colorBuilder, TweakProtos.Tweak.TweakMode mode, Float val) {
        TweakProtos.Tweak.Builder tweakBuilder = TweakProtos.Tweak.newBuilder();
        tweakBuilder.setMode(mode);
        tweakBuilder.setValue(val);
        colorBuilder.getTweaksBuilder().getHslBuilder().addLuminance(tweakBuilder.build());
        colorBuilder.addAllRgb(applyLuminance(rgbList, tweakBuilder.build()));
        return colorBuilder;
    }

    /**
     * Quantizes a channel to tenths of 255 and looks it up in the table; e.g. 128 gives 0.502,
     * which rounds HALF_UP to 0.5, index 5, 188. Values are clamped first, so negatives give index
     * 0 and anything above 255 gives index 10.
     */
    public static int getFilteredColorValue(int pixelValue) {

        float colorValue = BigDecimal.valueOf(pixelValue / 255.0f).setScale(1, RoundingMode.HALF_UP).floatValue();
        colorValue = colorValue > 1.0f ? 1.0f : colorValue;
        colorValue = colorValue < 0.0f ? 0.0f : colorValue;
        return filteredColor.get((int) (colorValue / 0.1f));
    }
}
