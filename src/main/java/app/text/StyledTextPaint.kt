package app.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.brush.LetterSpacing
import app.core2.LockGuideScreens
import app.draw.DefaultCanvas
import app.draw.DrawStyle
import app.draw.Stroke
import runtime.snapshot.ComposeUtils
import runtime.snapshot.StateHolder
import ui.geometry.Size2
import ui.graphics.CameraEvent
import ui.graphics.ColorBoxes
import ui.graphics.ColorValue2
import ui.graphics.ContentsRepository
import ui.graphics.PaintHolder
import ui.graphics.ProvidedValue
import ui.graphics.TextIndent

/**
 * Text paint that remembers the last applied blend mode, brush, color, draw style, shadow and
 * decoration, so setting an equal value again skips the platform calls.
 */
internal class StyledTextPaint(flags: Int) : TextPaint(flags) {
    var textDecoration: LetterSpacing? = null
    private var backingBlendMode: Int = 0
    private var shaderState: StateHolder<Shader?>? = null
    private var shaderBrush: ContentsRepository? = null
    private var shaderSize: Size2? = null
    private var colorValue: ColorValue2? = null
    private var drawStyle: DrawStyle? = null
    private var backingPaint: PaintHolder? = null
    private var shadowValue: TextIndent? = null
    /**
     * Created on first access and then reused for the life of this paint.
     */
    val paintDelegate: PaintHolder get() = backingPaint ?: PaintHolder(this).also { backingPaint = it }

    fun setBlendMode(blendMode: Int) {
        // backingBlendMode starts at 0, so a first call with 0 changes nothing on the delegate.
        if (blendMode == backingBlendMode) return
        paintDelegate.blendMode = blendMode
        backingBlendMode = blendMode
    }

    /**
     * Sets the brush to be rendered onto a shader for all the text this paint is
     * used to draw.
     *
     * @param brush The Brush to use for rendering the text this paint is used for
     *   if brush is non-null
     * @param size The size of the area to be painted by the brush
     * @param alpha The alpha value to be applied to the brush
     */
    fun setBrush(brush: ContentsRepository?, size: Long, alpha: Float) {
        // A null brush drops the cached shader and its brush/size key, so the next gradient brush
        // is always rebuilt.
        if (brush == null) {
            shaderState = null
            shaderBrush = null
            shaderSize = null
            shader = null
        } else {
            when (brush) {
                is ProvidedValue -> {
                    val color = LockGuideScreens.scaleDuration(alpha, brush.value)
                    setColor2(color)
                }

                is CameraEvent -> {
                    // With an unspecified size the earlier shaderState is kept as is, which may be
                    // null or belong to a previous brush.
                    if (brush != shaderBrush || shaderSize != Size2(size)) {
                        // The shader is only built once the size is specified
                        // (9205357640488583168L is the unspecified size)
                        if (size != 9205357640488583168L) {
                            shaderBrush = brush
                            shaderSize = Size2(size)
                            shaderState = ComposeUtils.derivedStateOf { brush.createShader(size) }
                        }
                    }
                    paintDelegate.shader = shaderState?.value
                    // Cleared so that a later setColor2 with the same color is not skipped after a
                    // shader has taken over.
                    colorValue = null
                    Alignment.applyAlpha(this, alpha)
                }
            }
        }
    }

    fun setColor2(c: Long) {
        // 16L is the unspecified color
        if (colorValue != ColorValue2(c) && c != 16L) {
            colorValue = ColorValue2(c)
            super.setColor(ColorBoxes.toArgb(c))
            // A solid color replaces the brush shader; the cache is cleared so the next brush
            // rebuilds it.
            shaderState = null
            shaderBrush = null
            shaderSize = null
            shader = null
        }
    }

    fun setDrawStyle(newDrawStyle: DrawStyle?) {
        // Null or an equal style is ignored; a Stroke's settings are applied only when it differs
        // by equality.
        if (newDrawStyle == null) return
        if (drawStyle == newDrawStyle) return
        drawStyle = newDrawStyle
        if (newDrawStyle == DefaultCanvas) {
            style = Paint.Style.FILL
        } else if (newDrawStyle is Stroke) {
            // 1 selects the stroke painting style
            paintDelegate.style = 1
            paintDelegate.strokeWidth = newDrawStyle.width
            paintDelegate.paint.strokeMiter = newDrawStyle.miter
            paintDelegate.strokeJoin = newDrawStyle.join
            paintDelegate.strokeCap = newDrawStyle.cap
            paintDelegate.pathEffect = newDrawStyle.pathEffect
        }
    }

    fun setShadow(shadow: TextIndent?) {
        if (shadow == null) return
        if (shadowValue == shadow) return
        shadowValue = shadow
        if (shadow == TextIndent.NONE) {
            clearShadowLayer()
        } else {
            // Android removes the shadow layer when the radius is 0, so a zero blur is raised to
            // Float.MIN_VALUE to keep a hard shadow.
            setShadowLayer(
                shadow.radius.takeIf { it != 0.0f } ?: Float.MIN_VALUE,
                shadow.offset.x,
                shadow.offset.y,
                ColorBoxes.toArgb(shadow.color),
            )
        }
    }

    fun setTextDecoration(newTextDecoration: LetterSpacing?) {
        // A null decoration keeps whatever is set now.
        if (newTextDecoration != null && textDecoration != newTextDecoration) {
            textDecoration = newTextDecoration
            // bit 1 is underline, bit 2 is line-through
            isUnderlineText = newTextDecoration.a.let {
                // True when bit 1 is already set in a; for example, a = 3 turns on both underline
                // and strike-through.
                it or 1 == it
            }
            isStrikeThruText = newTextDecoration.a.let {
                it or 2 == it
            }
        }
    }
}
