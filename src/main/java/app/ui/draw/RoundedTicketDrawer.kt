/*
 * Draws a ticket shape in one color. The shape is a rounded rectangle whose bottom edge stops
 * padding short of the canvas, plus a downward notch that hangs into that bottom strip. Both
 * outlines are merged into one clip path. The whole canvas is then filled through the clip, and
 * the draw context is restored in finally.
 */
package app.ui.draw

import android.graphics.RectF
import animation.CommonHelpers
import app.draw.DrawScope
import drawing.Path2
import drawing.PathFactory

class RoundedTicketDrawer(
    private val iconSize: Float,
    private val padding: Float,
    private val cornerRadius: Float,
    private val iconCenterFloat: Float, private val color: Long
) : Function1<DrawScope, Unit> {

    override fun invoke(p1: DrawScope) {

        val size = p1.getSize()

        // Only the corner radius is converted to pixels; iconSize and padding are used as given.
        val cornerRadiusPx = p1.toPx(cornerRadius)

        val clip = PathFactory.create()

        // Rounded body outline, ending `padding` above the bottom edge
        val fbts = PathFactory.create()
        val fbm = fbts.path

        fbts.moveTo(cornerRadiusPx, 0f)
        fbts.lineTo(size.width - cornerRadiusPx, 0f)
        // The arcs are drawn on the Android Path behind fbts; because forceMoveTo is false, each
        // arc joins the current point with a straight line.
        fbm.arcTo(
            RectF(
                size.width - cornerRadiusPx,
                0f,
                size.width,
                cornerRadiusPx
            ), 270f, 90f, false
        )
        fbts.lineTo(size.width, size.height - padding - cornerRadiusPx)
        fbm.arcTo(
            RectF(
                size.width - cornerRadiusPx,
                size.height - padding - cornerRadiusPx,
                size.width,
                size.height - padding
            ),

            0f, 90f, false
        )
        fbts.lineTo(cornerRadiusPx, size.height - padding)
        fbm.arcTo(
            RectF(
                0f,
                size.height - padding - cornerRadiusPx,
                cornerRadiusPx,
                size.height - padding
            ),
            90f, 90f, false
        )
        fbts.lineTo(0f, cornerRadiusPx)
        fbm.arcTo(RectF(0f, 0f, cornerRadiusPx, cornerRadiusPx), 180f, 90f, false)

        // The body goes into clip first, and the notch is added to the same path after it.
        Path2.combine(clip, fbts)

        // Calculate icon position
        val iconCenter = size.width * iconCenterFloat
        val iconLeft = iconCenter - iconSize / 2
        // The notch starts on the body's bottom line, so it fills part of the padding strip.
        val iconTop = size.height - padding

        val iconPathjjj = pathProvider(iconSize, iconLeft, iconTop)

        Path2.combine(clip, iconPathjjj)
        clip.close()

        val drawContext = p1.drawContext
        val previousSize = drawContext.size
        drawContext.canvas.save()

        try {
            drawContext.transform.clipPath(clip)
            // The rectangle covers the whole canvas, and only the clip gives it the ticket
            // outline.
            p1.drawRect(color = color, size = p1.getSize())
        } finally {
            // Runs even if clipping or filling throws, so the saved canvas state is handed back on
            // every path.
            CommonHelpers.restoreDrawContext(drawContext, previousSize)
        }
    }

    // Notch shape below the body, scaled from a 30.7 x 12 design
    private fun pathProvider(
        iconSize: Float,
        offsetX: Float,
        offsetY: Float
    ): Path2 {

        val path = PathFactory.create()

        // Horizontal design units are scaled so that the width of 30.7 spans exactly iconSize; for
        // example, an iconSize of 61.4 gives a scale of 2.
        val scale = iconSize / 30.7f
        val baseX = offsetX
        val baseY = offsetY
        // Vertical units are scaled separately by padding/12. The tip's control points reach
        // 12.39, but at t=0.5 the curve's height is (10.83 + 3·12.39 + 3·12.39 + 10.83)/8 = 12. So
        // the tip touches baseY + padding, which is the canvas bottom.
        val iconBottomOffset = padding / 12f

        // Apply offsets to all coordinates
        path.moveTo(baseX + scale * 0.00f, baseY + scale * 0.00f)
        path.cubicTo(
            baseX + scale * 1.08f, baseY + iconBottomOffset * 0f,
            baseX + scale * 2.12f, baseY + iconBottomOffset * 0.43f,
            baseX + scale * 2.89f, baseY + iconBottomOffset * 1.20f
        )
        path.lineTo(baseX + scale * 12.52f, baseY + iconBottomOffset * 10.83f)
        path.cubicTo(
            baseX + scale * 14.08f, baseY + iconBottomOffset * 12.39f,
            baseX + scale * 16.61f, baseY + iconBottomOffset * 12.39f,
            baseX + scale * 18.18f, baseY + iconBottomOffset * 10.83f
        )
        path.lineTo(baseX + scale * 27.81f, baseY + iconBottomOffset * 1.20f)
        path.cubicTo(
            baseX + scale * 28.58f, baseY + iconBottomOffset * 0.43f,
            baseX + scale * 29.61f, baseY + iconBottomOffset * 0f,
            baseX + scale * 30.70f, baseY + iconBottomOffset * 0f
        )
        // Closing draws a straight line back along the body's bottom line to the start.
        path.close()
        return path
    }

}
