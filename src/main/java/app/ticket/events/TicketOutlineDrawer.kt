/*
 * Draws a ticket shape: a rectangle with a half-circle notch of radius q0(6f) cut into the left
 * and right edges at mid height. The outline path is built first. Inside try, the canvas is saved,
 * clipped to that path, and filled with leftColor on the top half and rightColor on the bottom
 * half. The finally block then calls a1.s0_2.A with the size saved beforehand. Last, a dashed line
 * in outlineColor is drawn across the middle.
 */
package app.ticket.events

import android.graphics.DashPathEffect
import android.graphics.RectF
import q3.a
import q3.b
import q3.c
import q3.f
import q3.g
import s3.D
import s3.g
import s3.p
import s3.q0
import s3.v0

class TicketOutlineDrawer(
    val outlineColor: Long,
    val leftColor: Long,
    val rightColor: Long
) : (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
        // The high 32 bits of scope.g() are read as Float bits for the width, and the low 32 bits
        // for the height.
        val ticketWidth = Float.fromBits((scope.g() shr 32).toInt())
        val ticketHeight = Float.fromBits((scope.g() and 0xffffffffL).toInt())
        val notchRadius = scope.q0(6f)
        val midHeight = ticketHeight / 2.0f

        // Ticket outline with a half-circle notch cut into each side at mid height
        val path = q3.l.a()
        val androidPath = path.a
        path.g(0f, 0f)
        // With ticketHeight 80 and notchRadius 6, notchTop is 34 and notchBottom 46 on both edges.
        val notchTop = midHeight - notchRadius
        path.f(0f, notchTop)
        val notchBottom = midHeight + notchRadius
        // The RectF in path.b is created lazily and reused for both arcs, which is why the null
        // check appears again before the second arc.
        if (path.b == null) {
            path.b = RectF()
        }
        path.b!!.set(-notchRadius, notchTop, notchRadius, notchBottom)
        // The oval is centred on x = 0. A 180-degree sweep starting at 270 passes through 0
        // degrees, so the arc bulges inward to x = notchRadius and ends at notchBottom.
        androidPath.arcTo(path.b!!, 270f, 180f, false)
        path.f(0f, ticketHeight)
        path.f(ticketWidth, ticketHeight)
        path.f(ticketWidth, notchBottom)
        if (path.b == null) {
            path.b = RectF()
        }
        path.b!!.set(ticketWidth - notchRadius, notchTop, notchRadius + ticketWidth, notchBottom)
        // The oval is centred on the right edge. Starting at 90 and sweeping through 180 bends the
        // arc inward, from notchBottom up to notchTop.
        androidPath.arcTo(path.b!!, 90f, 180f, false)
        path.f(ticketWidth, 0f)
        path.c()

        // Clip to the outline, then fill the top half and the bottom half
        val drawContext = scope.drawContext
        val previousSize = drawContext.D()
        drawContext.canvas.save()
        try {
            (drawContext.transform as androidx.compose.ui.graphics.drawscope.DrawTransform).clipPath(path)
            // Offsets and sizes are packed with x or width in the high 32 bits and y or height in
            // the low 32 bits. This top fill starts at (0, 0) with size ticketWidth by midHeight.
            androidx.compose.ui.graphics.drawscope.DrawScope.v0(
                scope,
                leftColor,
                (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL),
                (midHeight.toRawBits().toLong() and 0xffffffffL) or (ticketWidth.toRawBits().toLong() shl 32),
                0f,
                null,
                120
            )
            // The bottom fill starts at (0, midHeight) and is ticketHeight - midHeight tall, so
            // together the two fills cover the full height.
            androidx.compose.ui.graphics.drawscope.DrawScope.v0(
                scope,
                rightColor,
                (0f.toRawBits().toLong() shl 32) or (midHeight.toRawBits().toLong() and 0xffffffffL),
                (ticketWidth.toRawBits().toLong() shl 32) or
                    ((ticketHeight - midHeight).toRawBits().toLong() and 0xffffffffL),
                0f,
                null,
                120
            )
        } finally {
            a1.s0_2.A(drawContext, previousSize)
        }

        val dashedOutlineWidth = scope.q0(1f)
        // The 30f inset is raw and does not go through scope.q0, unlike the radius and stroke
        // width. For width 200 the line runs from x 30 to 170. Below a width of 60 its end falls
        // left of its start.
        val lineStart = (30f.toRawBits().toLong() shl 32) or (midHeight.toRawBits().toLong() and 0xffffffffL)
        val lineEnd = ((ticketWidth - 30f).toRawBits().toLong() shl 32) or
            (midHeight.toRawBits().toLong() and 0xffffffffL)
        // Dashes of 4 on and 4 off with phase 0, again not passed through scope.q0.
        val dashLengths = floatArrayOf(4f, 4f)
        val dashEffectPath = q3.i_2(DashPathEffect(dashLengths, 0f))
        androidx.compose.ui.graphics.drawscope.DrawScope.p(scope, outlineColor, lineStart, lineEnd, dashedOutlineWidth, 0, dashEffectPath, 464)
    }
}
