/*
 * Extends TextPaint with caches of the last decoration, color, shadow, brush and draw style
 * applied, so repeated calls with an equal value return early and only changes reach the paint.
 * Brushes take three paths: null clears the shader, a SolidColor becomes a plain color with the
 * alpha folded in, and a WalletState brush gets a shader cached per brush and size. applyColor and
 * a null brush reset all three shader fields together, so a later shader brush is rebuilt instead
 * of reused. Lower-level settings go through a wrapper that getNativePaint creates lazily.
 */
package app.ui.text

import androidx.compose.ui.graphics.toArgb
import paint.AlphaHelper
import style.ColorUtils
import geometry.ShaderSize
import geometry.ShadowOffsets
import graphics.CleanerHandleImpl
import graphics.DiscoverScreenKt
import graphics.Shadow
import graphics.WalletState
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
class StyledTextPaint(
    flags: Int
) : TextPaint(flags) {

    /**
     * Created on first use and then reused for every later call.
     */
    private var nativePaint: CleanerHandleImpl? = null
    private var decoration: androidx.compose.ui.text.style.TextDecoration? = null
    /**
     * Last ARGB color applied. It starts at 0, so a first setColorInt(0) changes nothing on the
     * paint.
     */
    private var color: Int = 0
    private var shadow: Shadow? = null
    /**
     * brushState, shaderLazy and shaderSize together identify the cached shader, and they are set
     * and cleared as a group.
     */
    private var brushState: DiscoverScreenKt? = null
    private var shaderLazy: androidx.compose.runtime.State<*>? = null
    private var shaderSize: ShaderSize? = null
    private var drawStyle: DrawStyle? = null

    fun getNativePaint(): CleanerHandleImpl =
        nativePaint ?: CleanerHandleImpl(this).also { nativePaint = it }

    fun setColorInt(colorInt: Int) {
        // Values passed through here and colors set by applyColor both update the cache.
        if (colorInt == color) return
        getNativePaint().setColorValue(colorInt)
        color = colorInt
    }

    fun applyBrush(brush: DiscoverScreenKt?, size: Long, alpha: Float) {
        when (brush) {
            null -> {
                shaderLazy = null
                brushState = null
                shaderSize = null
                setShader(null)
            }

            is SolidColor -> {
                applyColor(ColorUtils.withAlpha(brush.color, alpha))
            }

            is WalletState -> {
                // The shader is reused only when both the brush and the size match the cached
                // ones.
                if (!(brushState == brush && shaderSize != null && ShaderSize.same(shaderSize!!.value, size))) {
                    // 9205357640488583168L marks an unspecified size; no shader is created for it
                    if (size != 9205357640488583168L) {
                        brushState = brush
                        shaderSize = ShaderSize(size)
                        shaderLazy = androidx.compose.runtime.derivedStateOf { brush.createShader(size) }
                    }
                }
                // Reads the derived state, so a null shaderLazy clears the shader. Alpha is
                // applied after the shader is set.
                getNativePaint().setShaderInstance(shaderLazy?.value as Shader?)
                AlphaHelper.applyAlpha(this, alpha)
            }
        }
    }

    fun applyColor(colorValue: Long) {
        // 16L marks an unspecified color
        if (colorValue != 16L) {
            val argb = androidx.compose.ui.graphics.Color((colorValue).toULong()).toArgb()
            setColor(argb)
            color = argb
            shaderLazy = null
            brushState = null
            shaderSize = null
            setShader(null)
        }
    }

    fun setDrawStyle(drawStyle: DrawStyle?) {
        // A null style keeps whatever style is already on the paint.
        if (drawStyle == null || this.drawStyle == drawStyle) return
        this.drawStyle = drawStyle

        if (drawStyle == androidx.compose.ui.graphics.drawscope.Fill) {
            setStyle(Paint.Style.FILL)
        } else if (drawStyle is androidx.compose.ui.graphics.drawscope.Stroke) {
            // Sets every stroke parameter together and replaces any path effect left from earlier
            // drawing with the stroke's own.
            getNativePaint().setStyleType(1)
            getNativePaint().setStrokeWidth(drawStyle.width)
            getNativePaint().setStrokeMiter(drawStyle.miter)
            getNativePaint().setStrokeJoin(drawStyle.join)
            getNativePaint().setStrokeCap(drawStyle.cap)
            getNativePaint().getPaint().setPathEffect(drawStyle.pathEffect?.asAndroidPathEffect())
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null || this.shadow == shadow) return
        this.shadow = shadow
        if (shadow == Shadow.None) {
            clearShadowLayer()
        } else {
            // Android's setShadowLayer removes the shadow when the radius is 0, so a zero radius
            // is swapped for the smallest positive float to keep a sharp shadow.
            val radius = if (shadow.radius == 0.0f) Float.MIN_VALUE else shadow.radius
            setShadowLayer(
                radius,
                ShadowOffsets.offsetX(shadow.offset),
                ShadowOffsets.offsetY(shadow.offset),
                androidx.compose.ui.graphics.Color((shadow.color).toULong()).toArgb()
            )
        }
    }

    fun setTextDecoration(decoration: androidx.compose.ui.text.style.TextDecoration?) {
        if (decoration == null || this.decoration == decoration) return
        this.decoration = decoration
        // A combined decoration such as Underline plus LineThrough turns both flags on;
        // TextDecoration.None turns both off.
        isUnderlineText = decoration.contains(androidx.compose.ui.text.style.TextDecoration.Underline)
        isStrikeThruText = decoration.contains(androidx.compose.ui.text.style.TextDecoration.LineThrough)
    }
}
