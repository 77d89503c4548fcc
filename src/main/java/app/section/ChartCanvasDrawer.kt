/*
 * Renders one chart pass into a draw scope, placing everything on the horizontal line at half the
 * scope height. It hands e_2.p two packed start/end pairs: x = 16 to stepWidth in lineColor, then
 * stepWidth to chartWidth - 20 in textColor. It then visits four tick centers at stepWidth
 * multiples, giving each one two e_2.x calls and a centered text label below the scope. rowCount
 * decides where the single drawFallbackBanner call goes: above tick 5 - rowCount when it is 1 to
 * 4, near the left start when it is 5 or more, and nowhere otherwise.
 */
package app.section

import android.graphics.Paint
import androidx.compose.ui.text.TextStyle
import app.ui7.BusStatusViews
import q3.b_2
import q3.t_2
import q3.z_2
import app.draw.e_2
import t4.o0_2

class ChartCanvasDrawer(
    lineColor: Long,
    stepWidth: Float,
    lineWidth: Float,
    textColor: Long,
    chartWidth: Float,
    rowCount: Int,
    topPadding: Float,
    labelHeight: Float,
    labelOffset: Float,
    labelSpacing: Float,
    labelText: String,
    labelStyle: o0_2,
    labelFont: TextStyle,
    labelWidth: Float,
    barHeight: Float,
    barSpacing: Float,
    barOffset: Float,
    maxValue: Long,
    values: List<String>
) : (e_2) -> Unit {
    val lineColor: Long
    val stepWidth: Float
    val lineWidth: Float
    val textColor: Long
    val chartWidth: Float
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
    /**
     * Needs at least four entries, read in reverse: values[3] labels the first tick at stepWidth
     * and values[0] labels the last.
     */
    val values: List<String>

    init {
        this.lineColor = lineColor
        this.stepWidth = stepWidth
        this.lineWidth = lineWidth
        this.textColor = textColor
        this.chartWidth = chartWidth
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

    // Offsets are packed with x in the high and y in the low 32 bits.
    override fun invoke(drawScope: e_2) {
        // Height is the float stored in the low 32 bits of drawScope.g().
        val height = Float.fromBits((drawScope.g() and 0xffffffffL).toInt())
        val half = 2f
        val centerY = height / half
        val margin = 16f
        val startX = margin + 0.0f
        val startXBits = startX.toRawBits().toLong()
        // Packs (16, centerY) as x-high/y-low; with centerY 20f, the bits of 16f fill the top word
        // and the bits of 20f fill the bottom.
        val lineStart = (centerY.toRawBits().toLong() and 0xffffffffL) or (startXBits shl 32)
        val stepBits = stepWidth.toRawBits().toLong()
        val lineEnd = (centerY.toRawBits().toLong() and 0xffffffffL) or (stepBits shl 32)
        e_2.p(drawScope, lineColor, lineStart, lineEnd, lineWidth, 1, null, 480)
        val trackStartBits = stepWidth.toRawBits().toLong()
        val trackStart = (centerY.toRawBits().toLong() and 0xffffffffL) or (trackStartBits shl 32)
        val trackRight = chartWidth - margin
        val gap = 4f
        val trackEndBits = (trackRight - gap).toRawBits().toLong()
        val trackEnd = (centerY.toRawBits().toLong() and 0xffffffffL) or (trackEndBits shl 32)
        e_2.p(drawScope, textColor, trackStart, trackEnd, lineWidth, 1, null, 480)
        // index runs from 1 to 4, so with stepWidth 60 the tick centers sit at x = 60, 120, 180
        // and 240 on the centerY line.
        var index = 1
        while (index < 5) {
            val center = ((index * stepWidth).toRawBits().toLong() shl 32) or
                (centerY.toRawBits().toLong() and 0xffffffffL)
            // True only when rowCount is 1 to 4 and this index equals 5 - rowCount; for example,
            // rowCount 2 picks index 3 (x = 180 above), while rowCount 0 or below never matches.
            if (rowCount < 5 && 5 - index == rowCount) {
                val centerXBits = (center shr 32).toInt()
                val labelX = Float.fromBits(centerXBits) - topPadding / half
                // The banner's y rises above the center by labelHeight, labelOffset, labelSpacing
                // and drawScope.q0(gap); its x moves left by half of topPadding.
                val labelY = Float.fromBits((center and 0xffffffffL).toInt()) - labelHeight - labelOffset -
                    labelSpacing - drawScope.q0(gap)
                val labelXBits = labelX.toRawBits().toLong()
                val labelYBits = labelY.toRawBits()
                BusStatusViews.drawFallbackBanner(
                    drawScope, labelText, labelStyle, labelFont, labelX + labelWidth, labelSpacing, barHeight,
                    Float.fromBits(centerXBits), (labelYBits.toLong() and 0xffffffffL) or (labelXBits shl 32),
                    barSpacing, barOffset, labelWidth, maxValue
                )
            }
            e_2.x(drawScope, textColor, labelHeight, center, 120)
            e_2.x(drawScope, t_2.d, labelHeight / half, center, 120)
            val canvas = b_2.a(drawScope.u0().x())
            val text = values[4 - index]
            val textX = Float.fromBits((center shr 32).toInt())
            val scopeHeight = Float.fromBits((drawScope.g() and 0xffffffffL).toInt())
            // Labels sit beneath the scope: y is the full height plus drawScope.q0(20f), x is the
            // tick center, and CENTER alignment centers the text on that x.
            val textY = drawScope.q0(20f) + scopeHeight
            val paint = Paint()
            paint.color = z_2.A(textColor)
            paint.textSize = drawScope.O0(labelFont.a.b)
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(text, textX, textY, paint)
            index++
        }
        // With five or more rows the loop never calls the banner, so it is called once here with
        // packed origin (16, labelY) and (stepWidth - 16) / 2 as its x argument.
        if (rowCount >= 5) {
            val labelY = centerY - labelHeight - labelOffset - labelSpacing - drawScope.q0(gap)
            BusStatusViews.drawFallbackBanner(
                drawScope, labelText, labelStyle, labelFont, labelWidth + margin, labelSpacing, barHeight,
                (stepWidth - margin) / half,
                (startX.toRawBits().toLong() shl 32) or (labelY.toRawBits().toLong() and 0xffffffffL),
                barSpacing, barOffset, labelWidth, maxValue
            )
        }
    }
}
