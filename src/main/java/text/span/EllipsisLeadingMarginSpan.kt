/*
 * Reserves no leading margin and, when drawing the last line of an ellipsized layout, shifts the
 * canvas right by a width computed from that line.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EllipsisLeadingMarginSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        val lineNumber = layout?.getLineForOffset(start) ?: return
        // Acts only on the last line, index lineCount - 1, and only when that line has ellipsized
        // characters.
        if (lineNumber != (layout.lineCount - 1)) return
        if (layout.getEllipsisCount(lineNumber) <= 0) return

        paint ?: return

        val ellipsisLeft = xe.nb_2.a(layout, lineNumber, paint)
        val ellipsisTextWidth = xe.nb_2.b(layout, lineNumber, paint)

        // For example, 120.0 plus 18.5 shifts the canvas by 138.5; a zero sum skips the translate.
        val ellipsisWidth = ellipsisLeft + ellipsisTextWidth
        if (ellipsisWidth == 0.0f) return

        canvas!!.translate(ellipsisWidth, 0.0f)
    }

}
