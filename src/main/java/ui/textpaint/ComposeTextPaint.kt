package ui.textpaint

import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.c_2
import effects.BlurRadius
import geometry.PackedSize
import graphics.ColorConverter
import graphics.FilterQualities
import graphics.PaintFactory
import graphics.ShadowValue
import textstyle.TextDecoration

/**
 * [TextPaint] subclass that enables the usage of Compose [Brush]s and [ShadowValue]s.
 */
internal class ComposeTextPaint(
    flags: Int,
    density: Float
) : TextPaint(flags) {

    /**
     * TextPaint exposes density only as a field, so it is copied here once and fixed for the life
     * of this paint.
     */
    init {
        this.density = density
    }

    /**
     * Created on first use by getPaint and reused after that, so paints that never change blend
     * mode, shader or stroke never build one.
     */
    private var paint: Paint? = null

    /**
     * Current Brush and state data
     */
    private var color: Color? = null
    private var brush: Brush? = null
    private var shaderState: State<Shader?>? = null
    private var shaderSize: PackedSize? = null
    private var drawStyle: DrawStyle? = null
    private var textDecoration = TextDecoration.None
    private var blendMode: Int = DrawScope.j.a()

    /**
     * Clearing the brush and size keys along with the platform shader means a later ShaderBrush
     * always rebuilds instead of matching stale cached values.
     */
    private fun resetShader() {
        shaderState = null
        brush = null
        shaderSize = null
        shader = null
    }

    private fun getPaint(): Paint {
        return paint ?: PaintFactory.create(this).also { paint = it }
    }
    private var shadow: ShadowValue = ShadowValue.None
    /**
     * Sets the shadow properties for this TextPaint, including the blur radius,
     * offset, and color.
     *
     * @param shadow The shadow to apply to this paint.
     *
     * @see [ShadowValue]
     */
    fun setShadow(shadow: ShadowValue?) {
        // A null shadow leaves the current one in place, and an equal shadow skips the platform
        // call.
        if (shadow != null && this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == ShadowValue.None) {
                super.clearShadowLayer()
            } else {
                // the offset packs x in its high and y in its low 32 bits
                setShadowLayer(
                    BlurRadius.adjust(this.shadow.blurRadius),
                    Float.fromBits((this.shadow.offset shr 32).toInt()),
                    Float.fromBits((this.shadow.offset and 0xffffffffL).toInt()),
                    ColorConverter.toArgb(this.shadow.color)
                )
            }
        }
    }

    fun getComposeBlendMode(): Int {
        return blendMode
    }

    /**
     * Sets the blend mode for drawing text in this TextPaint.
     *
     * @param blendMode The blend mode to be applied to the text's foreground.
     * @see BlendMode
     */
    fun setBlendMode(blendMode: Int) {
        // Returning early for an unchanged mode also avoids creating the wrapped paint.
        if (BlendMode.E(blendMode, this.blendMode)) {
            return
        }
        getPaint().e(blendMode)
        this.blendMode = blendMode
    }

    /**
     * Sets a [TextDecoration] this TextPaint should render with.
     *
     * @see setStrikeThruText
     * @see setUnderlineText
     * @param decoration The [TextDecoration] to configure paint to draw.
     */
    fun setTextDecoration(decoration: TextDecoration?) {
        // Both flags are recomputed from the combined decoration, so dropping Underline from a
        // combined value clears only that flag.
        if (decoration != null && textDecoration != decoration) {
            textDecoration = decoration
            isUnderlineText = textDecoration.contains(TextDecoration.Underline)
            isStrikeThruText = textDecoration.contains(TextDecoration.LineThrough)
        }
    }

    /**
     * Apply the specified [brush] to this TextPaint. This function will no-op if the
     * provided [brush] has not changed.
     *
     * @param brush The brush to be applied to this Paint.
     * @param size The size of the drawing environment for sizing brushes
     * @param alpha The alpha this text will be drawn with.
     */
    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            resetShader()
        } else {
            when (brush) {
                is SolidColor -> applyColor(c_2.c(brush.b(), alpha))
                is ShaderBrush -> {
                    val isSameBrush = this.brush == brush
                    val isSameSize = shaderSize?.packedValue == size
                    // The shader is rebuilt only when the brush or the size differs from the
                    // cached pair.
                    if (!isSameBrush || !isSameSize) {
                        // both packed halves are NaN: the size is unspecified
                        if (size != 9205357640488583168L) {
                            // With an unspecified size the cached brush, size and shader stay as
                            // they were.
                            this.brush = brush
                            shaderSize = PackedSize.of(size)
                            shaderState = derivedStateOf { brush.b(size) }
                        }
                    }
                    // The cached shader is applied on every call, including when nothing was
                    // rebuilt.
                    getPaint().v(shaderState?.value)
                    // Clearing color makes the next applyColor with any specified color take
                    // effect and replace this shader.
                    color = null
                    // Alpha is applied on every call, including when the shader is reused.
                    ShadowApplier.applyAlpha(this, alpha)
                }
            }
        }
    }

    /**
     * Applies the specified [color] to the TextPaint's brush and color.
     * Similar to [applyBrush] but simplified for optimized scenarios when a [Color] is provided.
     */
    fun applyColor(color: Long) {
        // 16L is the packed value of an unspecified color
        if ((this.color == null || !Color.o(this.color!!.w(), color)) &&
            color != 16L
        ) {
            // An unspecified color leaves color, shader and paint untouched.
            this.color = Color.i(color)
            super.setColor(ColorConverter.toArgb(color))
            // A solid color always drops the current shader, so a later ShaderBrush rebuilds it.
            resetShader()
        }
    }

    /**
     * Sets a [DrawStyle] to this TextPaint to draw with.
     *
     * @param newStyle The [DrawStyle] to configure paint to draw.
     */
    fun setDrawStyle(newStyle: DrawStyle?) {
        // A null or equal style is a no-op, and a Stroke copies all of its properties onto the
        // wrapped paint.
        if (newStyle != null && this.drawStyle != newStyle) {
            drawStyle = newStyle
            when (newStyle) {
                Fill -> {
                    super.setStyle(android.graphics.Paint.Style.FILL)
                }

                is Stroke -> {
                    getPaint().q(FilterQualities.Stroke)
                    getPaint().r(newStyle.f())
                    getPaint().p(newStyle.d())
                    getPaint().j(newStyle.c())
                    getPaint().g(newStyle.b())
                    getPaint().t(newStyle.e())
                }
            }
        }
    }
}
