/*
 * Content lambda that sizes a route chart from scope.b and passes n_2.b a draw callback. The width
 * is a_2.h(scope.b) minus 16, split into five steps. Those values and every constructor input
 * build a ChartCanvasDrawer, which is stored through the composer. The stored drawer is reused on
 * later passes unless a key call returns true or the stored value is l.a.
 */
package app.section

import androidx.compose.ui.text.TextStyle
import app.query.n_2
import app.ui.density.a_2
import app.compose.util.d_2
import app.compose.util.u_2
import app.compose.util.v_2
import runtime.snapshot.i0_2
import runtime.snapshot.l
import app.draw.e_2
import t4.o0_2

class RouteChartContent(
    lineColor: Long,
    stepWidth: Float, textColor: Long,
    rowCount: Int,
    topPadding: Float, labelHeight: Float,
    labelOffset: Float, labelSpacing: Float,
    labelText: String, labelStyle: o0_2,
    labelFont: TextStyle, labelWidth: Float,
    barHeight: Float, barSpacing: Float,
    barOffset: Float, maxValue: Long,
    values: List<String>
) : (v_2, i0_2, Int) -> Unit {
    val lineColor: Long
    val stepWidth: Float
    val textColor: Long
    val rowCount: Int
    val topPadding: Float
    val labelHeight: Float
    val labelOffset: Float
    val labelSpacing: Float
    val labelText: String
    val labelStyle: o0_2
    val labelFont: TextStyle
    val labelWidth: Float
    val barHeight: Float
    val barSpacing: Float
    val barOffset: Float
    val maxValue: Long
    val values: List<String>

    init {
        this.lineColor = lineColor
        this.stepWidth = stepWidth
        this.textColor = textColor
        this.rowCount = rowCount
        this.topPadding = topPadding
        this.labelHeight = labelHeight
        this.labelOffset = labelOffset
        this.labelSpacing = labelSpacing
        this.labelText = labelText
        this.labelStyle = labelStyle
        this.labelFont = labelFont
        this.labelWidth = labelWidth
        this.barHeight = barHeight
        this.barSpacing = barSpacing
        this.barOffset = barOffset
        this.maxValue = maxValue
        this.values = values
    }

    override fun invoke(scope: v_2, composer: i0_2, changed: Int) {
        // flags starts as changed; when both bits of 6 are clear, bit 4 or bit 2 is added
        // depending on composer.f(scope).
        var flags = changed
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(scope)) 4 else 2)
        }
        // The second argument is false only when 0x10 and 0x2 are set and 0x1 is clear, so with
        // changed 0 it is always true.
        if (composer.V(flags and 1, (flags and 0x13) != 18)) {
            // Example: if a_2.h(scope.b) is 336, chartWidth is 320 and step is 64, so ticks land
            // at x = 64 to 256 and the track ends at 300.
            val chartWidth = a_2.h(scope.b).toFloat() - 16
            val step = chartWidth / 5
            val modifier = d_2.x(u_2.a.b(), 0.0f, 8f, 0.0f, 0.0f, 13)
            // The draw callback is rebuilt only when one of its inputs changed.
            val keysChanged = composer.e(lineColor) or composer.c(step) or composer.c(stepWidth) or
                // This uses plain or rather than ||, so all nineteen calls run on every pass even
                // after an earlier one returns true.
                composer.e(textColor) or composer.c(chartWidth) or composer.d(rowCount) or
                composer.c(topPadding) or composer.c(labelHeight) or composer.c(labelOffset) or
                composer.c(labelSpacing) or composer.f(labelText) or composer.f(labelStyle) or
                composer.f(labelFont) or composer.c(labelWidth) or composer.c(barHeight) or
                composer.c(barSpacing) or composer.c(barOffset) or composer.e(maxValue) or
                composer.f(values)
            var onDraw = composer.rememberedValue()
            // onDraw is also rebuilt when the stored value is the l.a object itself, not only when
            // a key call returned true.
            if (keysChanged || onDraw === l.a) {
                // The arguments shift against the names: step becomes the drawer's stepWidth, and
                // this class's stepWidth becomes the drawer's lineWidth.
                val drawer = ChartCanvasDrawer(
                    lineColor, step, stepWidth, textColor, chartWidth, rowCount, topPadding,
                    labelHeight, labelOffset, labelSpacing, labelText, labelStyle, labelFont,
                    labelWidth, barHeight, barSpacing, barOffset, maxValue, values
                )
                composer.updateRememberedValue(drawer)
                onDraw = drawer
            }
            @Suppress("UNCHECKED_CAST")
            n_2.b(modifier, onDraw as (e_2) -> Unit, composer, 0)
        } else {
            // When V returns false, no drawer is built and n_2.b is not called.
            composer.skipToGroupEnd()
        }
    }
}
