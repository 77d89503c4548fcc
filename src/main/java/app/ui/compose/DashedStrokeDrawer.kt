/*
 * Holds three drawing behaviors chosen by mode. Mode 0 fills the whole scope with color and cuts a
 * 275 by 275 rounded hole at the offset. Mode 1 registers a mode 2 copy of itself through
 * DrawResult. Any other mode strokes a dashed rounded rectangle, and in that mode offsetX serves
 * as the stroke width and offsetY as the corner radius, not as a position.
 */
package app.ui.compose

import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import app.draw.DrawScope
import app.draw.Stroke
import app.modifier.DrawResult
import app.modifier.MeasureScopeHolder
import app.graphics.CanvasConverter
import app.graphics.ColorValue2
import app.graphics.DashEffect
import java.lang.Float.floatToRawIntBits

class DashedStrokeDrawer(
    val offsetX: Float,
    val offsetY: Float,
    val mode: Int,
    val color: Long
) : (Any?) -> Any? {

    /**
     * The secondary constructor defaults to mode 0, the cut-out overlay.
     */
    constructor(offsetX: Float, offsetY: Float, color: Long) :
            this(offsetX, offsetY, 0, color)

    override fun invoke(arg: Any?): Any? = when (mode) {

        0 -> {
            val scope = arg as DrawScope
            val canvas = CanvasConverter.toAndroidCanvas(
                scope.drawContext.canvas
            )

            // Drawing into a separate layer lets the CLEAR transfer mode below erase only this
            // overlay's pixels. restoreToCount then composites the layer, hole included, over what
            // was drawn before.
            val checkpoint = canvas.saveLayer(null, null)

            scope.drawRect(color = color)

            val cutoutColor = ColorValue2.clearColor
            val width = scope.toPx(275f)
            val height = scope.toPx(275f)
            // Masking the low half matters: floatToRawIntBits(-1f) is negative, and without the
            // mask its sign extension would overwrite the high value. Packing (1f, 2f) gives
            // 0x3F80000040000000.
            val radius = scope.toPx(7f)

            // pairs of floats are packed into one Long: first value high, second value low
            scope.drawRoundRect(
                color = cutoutColor,
                topLeft = floatToRawIntBits(
                    scope.toPx(offsetX)
                ).toLong() shl 32 or
                        (floatToRawIntBits(
                            scope.toPx(offsetY)
                        ).toLong() and 0xFFFFFFFFL),

                size = floatToRawIntBits(width).toLong() shl 32 or
                        (floatToRawIntBits(height).toLong() and 0xFFFFFFFFL),

                cornerRadius = floatToRawIntBits(radius).toLong() shl 32 or
                        (floatToRawIntBits(radius).toLong() and 0xFFFFFFFFL)
            )

            // The same rectangle is cleared again directly on the Android canvas with a CLEAR
            // paint, recomputing left and top from the offsets so both shapes line up.
            val left = scope.toPx(offsetX)
            val top = scope.toPx(offsetY)
            canvas.drawRoundRect(
                RectF(left, top, left + width, top + height),
                radius,
                radius,
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
            )

            canvas.restoreToCount(checkpoint)
            Unit
        }

        1 -> {
            val layoutScope = arg as MeasureScopeHolder
            layoutScope.subscribe(
                DrawResult(
                    0,
                    DashedStrokeDrawer(
                        offsetX,
                        offsetY,
                        2,
                        color
                    )
                )
            )
        }

        else -> {
            val scope = arg as DrawScope

            // Dash intervals are 10 px on and 10 px off, starting at phase 0, and offsetX sets the
            // line width.
            val stroke = Stroke(
                width = offsetX,
                pathEffect = DashEffect(
                    DashPathEffect(
                        floatArrayOf(10f, 10f),
                        0f
                    )
                )
            )

            // Both corner radii are set to offsetY.
            scope.drawRoundRect(
                color = color,
                cornerRadius =
                    floatToRawIntBits(offsetY)
                        .toLong() shl 32 or
                            (floatToRawIntBits(offsetY)
                                .toLong() and 0xFFFFFFFFL),
                style = stroke
            )

            Unit
        }
    }
}
