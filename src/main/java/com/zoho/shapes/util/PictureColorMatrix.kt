package com.zoho.shapes.util

import android.graphics.ColorMatrix

import com.zoho.shapes.ColorProtos
import com.zoho.shapes.PicturePropertiesProtos.PictureProperties.ColorMode
import com.zoho.shapes.PictureProtos

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

@Suppress("KotlinConstantConditions")
object PictureColorMatrix {

    /**
     * Gets a color matrix for applying a bi-level effect to an image.
     *
     * The resulting color matrix can be used to apply a bi-level effect to an image, transforming it into binary
     * colors (black and white).
     */
    private fun getBilevelColorMatrix(): ColorMatrix? {
        // 360 clamped to [-180, 180] gives 180, so theta here is π.
        val threshold = cleanValue(360F, 180F)
        val theta = (threshold / 180.0f) * Math.PI.toFloat()
        if (theta == 0f) return null
        val cosT = cos(theta)
        val sinT = sin(theta)
        val colorMatrix = ColorMatrix()
        // Each channel becomes 85 * (R + G + B - 345), and results are clamped to 0..255 when
        // applied. A channel sum of 345 or less gives black, 348 or more gives white, and only
        // sums in between give gray.
        colorMatrix.postConcat(
            ColorMatrix(
                floatArrayOf(
                    // Each channel becomes 85 * (R + G + B) - 29325, pushing pixels to black or white
                    85f, 85f, 85f, 0f, -29325f,
                    85f, 85f, 85f, 0f, -29325f,
                    85f, 85f, 85f, 0f, -29325f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
        )
        return colorMatrix
    }

    /**
     * Gets a color matrix for applying a brightness effect to an image.
     *
     * This method creates a color matrix based on the provided brightness value. The resulting color matrix can be used
     * to apply a brightness effect to an image, adjusting the brightness level of the image.
     */
    private fun getBrightnessColorMatrix(brightness: Float): ColorMatrix {

        val colorArray: FloatArray
        // All multipliers are zero, so each color channel becomes the constant offset 255 whatever
        // the input, while alpha is kept.
        if (brightness == 1.0f) {
            colorArray = floatArrayOf(
                0.0f, 0.0f, 0.0f, 0.0f, 255.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 255.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 255.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
            )
        } else if (brightness < 0) {
            // Darkening scales every channel by brightness + 1, e.g. -0.25 gives 0.75. At -1 or
            // below the factor is 0 or less, which gives black.
            val a = (brightness + 1)
            colorArray = floatArrayOf(
                a, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, a, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, a, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
            )
        } else {
            // The polynomial runs on brightness as a percentage, e.g. 0.5 gives x = 50. At x = 0
            // it yields a = 1, an identity scale.
            val x: Double = (brightness * 100.0f).toDouble()
            val a = ((1.81739 * Math.pow(10.0, -21.0) * (x.pow(13)) -
                    1.08005 * Math.pow(10.0, -18.0) * (x.pow(12)) +
                    2.89312 * Math.pow(10.0, -16.0) * (x.pow(11)) -
                    4.61016 * Math.pow(10.0, -14.0) * (x.pow(10)) +
                    4.85753 * Math.pow(10.0, -12.0) * (x.pow(9)) -
                    3.55736 * Math.pow(10.0, -10.0) * (x.pow(8)) +
                    1.85191 * Math.pow(10.0, -8.0) * (x.pow(7)) -
                    6.88383 * Math.pow(10.0, -7.0) * (x.pow(6)) +
                    1.80646e-05 * (x.pow(5)) -
                    0.000324773 * (x.pow(4)) + 0.0037737 * (x.pow(3)) -
                    0.0250879 * (x.pow(2)) + 0.0820697 * x + 1).toFloat())
            colorArray = floatArrayOf(
                a, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, a, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, a, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
            )
        }
        return ColorMatrix(colorArray)
    }

    /**
     * Gets a color matrix that converts an image to gray and then tints it with the given color.
     *
     * When isDarker is true the gray levels are scaled by the color; otherwise they are mapped inversely, with the
     * color as offset.
     */
    private fun getColorMatrix(red: Int, green: Int, blue: Int, isDarker: Boolean): ColorMatrix {
        // Averages the channels into gray. The weights sum to 0.99, so pure white maps to about
        // 252.
        val colorMatrix = ColorMatrix(
            floatArrayOf(
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
        if (isDarker) {
            // Gray is scaled by color / 255, so black stays black and white becomes the given
            // color.
            colorMatrix.postConcat(
                ColorMatrix(
                    floatArrayOf(
                        red / 255f, 0f, 0f, 0f, 0f,
                        0f, green / 255f, 0f, 0f, 0f,
                        0f, 0f, blue / 255f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            )
        } else {
            // Output is gray * (1 - c / 255) + c, so black becomes the color and white stays 255.
            // For example, with c = 100, gray 0 gives 100 and gray 255 gives 255.
            colorMatrix.postConcat(
                ColorMatrix(
                    floatArrayOf(
                        (1.0f - red / 255f), 0f, 0f, 0f, red.toFloat(),
                        0f, (1.0f - green / 255f), 0f, 0f, green.toFloat(),
                        0f, 0f, (1.0f - blue / 255f), 0f, blue.toFloat(),
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            )
        }
        return colorMatrix
    }

    /**
     * Gets a color matrix for applying a DuoTone effect to an image.
     *
     * This method creates a color matrix based on the provided dark and light colors of type ColorProtos.Color. The
     * resulting color matrix can be used to apply a DuoTone effect to an image, blending the dark and light colors.
     */
    private fun getDuoToneColorMatrix(duoToneList: List<ColorProtos.Color>): ColorMatrix {
        // Needs at least two entries, dark at index 0 and light at index 1, each with at least
        // three RGB values. Tweaks are applied only to the light color.
        val lightColor = duoToneList[1]
        var rgbList = lightColor.rgbList
        if (lightColor.hasTweaks()) {
            rgbList = ColorUtil.applyTweaks(rgbList, lightColor.tweaks)
        }
        var red = rgbList[0]
        var green = rgbList[1]
        var blue = rgbList[2]
        //light color white but not use 255 value 254
        var isPixelSetDark = true
        val darker = 254
        // A near-white light color (254 or more in every channel) carries no tint, so the dark
        // color is used with the lightening mapping instead.
        if (red >= darker && green >= darker && blue >= darker) {
            red = duoToneList[0].rgbList[0]
            green = duoToneList[0].rgbList[1]
            blue = duoToneList[0].rgbList[2]
            isPixelSetDark = false
        }
        return getColorMatrix(red, green, blue, isPixelSetDark)
    }

    /**
     * Gets a color matrix for applying a grayscale effect to an image.
     *
     * This method creates a color matrix that transforms an image into grayscale, removing all color information and
     * converting the image to black, white, and shades of gray.
     */
    private fun getGrayScaleColorMatrix(): ColorMatrix {
        return ColorMatrix(
            floatArrayOf(
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }

    /**
     * Gets a color matrix for applying a sepia effect to an image.
     *
     * This method creates a color matrix that applies a sepia filter to an image, giving it a warm, brownish-yellowish
     * tone often associated with vintage or antique photographs.
     */
    private fun getSepiaColorMatrix(): ColorMatrix {
        val colorMatrix = ColorMatrix(
            floatArrayOf(
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0.33f, 0.33f, 0.33f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        )
        // Tints the gray, e.g. gray 200 becomes (194, 180, 164).
        colorMatrix.postConcat(
            ColorMatrix(
                floatArrayOf(
                    0.97f, 0f, 0f, 0f, 0f,
                    0f, 0.9f, 0f, 0f, 0f,
                    0f, 0f, 0.82f, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
        )
        return colorMatrix
    }

    /**
     * Clamps the value to the range [-maxSide, maxSide].
     */
    private fun cleanValue(value: Float, maxSide: Float): Float {
        // Assumes maxSide >= 0.
        return min(maxSide, max(-maxSide, value))
    }

    /**
     * Gets the ColorMatrix for the given picture and applies adjustments based on color settings.
     *
     * This function builds the ColorMatrix for the given picture and applies color adjustments based on luminance,
     * color mode, and specific color modes (Grayscale, Sepia, DuoTone, and Bilevel).
     */
    fun getColorMatrixColorFilter(picture: PictureProtos.Picture): ColorMatrix {
        // Steps are post-concatenated, so they apply in this order: contrast, then brightness,
        // then color mode. Reordering changes the result, because contrast and brightness do not
        // commute with the mode matrices.
        var colorMatrix = ColorMatrix()
        if (picture.hasPictureProps()) {
            val pictureProps = picture.pictureProps
            if (pictureProps.hasLuminance()) {
                val luminance = pictureProps.luminance
                if (luminance.hasContrast()) {
                    colorMatrix = ColorMatrix()
                    colorMatrix.postConcat(getContrastColorMatrix(luminance.contrast))
                }
                // Zero brightness is skipped, leaving the matrix as it is.
                if (luminance.hasBrightness() && luminance.brightness != 0f) {
                    colorMatrix.postConcat(getBrightnessColorMatrix(luminance.brightness))
                }
            }
            // Without a color mode, only the luminance adjustments are returned.
            if (!pictureProps.hasColorMode()) {
                return colorMatrix
            }
            val mode = pictureProps.colorMode
            if (mode.hasMode()) {
                when (mode.mode) {
                    ColorMode.Mode.GRAYSCALE -> {
                        colorMatrix.postConcat(getGrayScaleColorMatrix())
                    }
                    ColorMode.Mode.SEPIA -> {
                        colorMatrix.postConcat(getSepiaColorMatrix())
                    }
                    ColorMode.Mode.DUOTONE -> {
                        colorMatrix.postConcat(getDuoToneColorMatrix(mode.duotoneList))
                    }
                    ColorMode.Mode.BILEVEL -> {
                        colorMatrix.postConcat(getBilevelColorMatrix())
                    }
                    else -> {}
                }
            }
        }
        return colorMatrix
    }

    /**
     * Gets a color matrix for applying a contrast effect to an image.
     *
     * This method creates a color matrix that adjusts the contrast of an image based on the specified contrast value.
     */
    private fun getContrastColorMatrix(contrast: Float): ColorMatrix {

        // The offset keeps mid-gray 127.5 fixed while scaling by a. For example, contrast 0.5
        // gives a = 1.5 and offset -63.75, and 127.5 * 1.5 - 63.75 = 127.5.
        val a = contrast + 1
        val value = (-0.5f * a + 0.5f) * 255.0f
        val colorArray = floatArrayOf(
            a, 0.0f, 0.0f, 0.0f, value,
            0.0f, a, 0.0f, 0.0f, value,
            0.0f, 0.0f, a, 0.0f, value,
            0.0f, 0.0f, 0.0f, 1.0f, 0.0f
        )
        return ColorMatrix(colorArray)
    }
}
