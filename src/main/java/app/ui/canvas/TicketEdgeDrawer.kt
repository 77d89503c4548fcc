package app.ui.canvas

import androidx.compose.ui.unit.Density
import animation.AnalyticsUtil
import app.draw.DrawScope
import app.draw.ObjectHolder
import app.ui7.TimeUtils
import android.graphics.RectF
import graphics.ColorValue2
import graphics.DashEffect
import graphics.PathFactory
import ui.geometry.RoundRect

/**
 * Draws a ticket edge: fills the area outside two half-circle notches, draws a
 * vertical line between the notches and, when [shadow] is set, a narrow strip
 * with rounded left corners along the left side.
 */
internal class TicketEdgeDrawer(
    private val color: Long,
    private val notchCenterX: Float,
    private val lineInset: Float,
    private val stroke: DashEffect,
    private val shadow: ColorValue2?,
    private val density: Density,
    private val arcRadius: Float,
    private val fillColor: Long,
) : (DrawScope) -> Unit {

    override operator fun invoke(drawScope: DrawScope) {
        val path = PathFactory.create()
        val androidPath = path.getPath()
        path.reset()

        // The notch spans leftX..rightX; for example, a center of 50 and a radius of 10 give
        // 40..60.
        val leftX = notchCenterX - arcRadius
        val rightX = notchCenterX + arcRadius

        // Outline of the edge with a half-circle notch cut into the top and the bottom.
        path.lineTo(leftX, 0f)

        // The rectangle is kept on the path and reused for both arcs.
        val rectF = path.rectF ?: RectF().also { path.rectF = it }
        // The circle is centred on (notchCenterX, 0). Sweeping -180 from the left point bends the
        // outline down into the shape, cutting the top notch.
        rectF[leftX, -arcRadius, rightX] = arcRadius
        androidPath.arcTo(rectF, 180f, -180f, false)

        val w = drawScope.size.width
        val h = drawScope.size.height

        path.lineTo(w, 0f)
        path.lineTo(w, h)
        path.lineTo(rightX, h)
        // The circle is centred on (notchCenterX, h). Sweeping -180 from the right point to the
        // left point bends the outline up, cutting the bottom notch.
        rectF[leftX, h - arcRadius, rightX] = h + arcRadius
        androidPath.arcTo(rectF, 0f, -180f, false)
        path.lineTo(0f, h)
        path.close()

        // Fill only inside the outline.
        val drawContext = drawScope.drawContext
        // The save count is kept so the canvas can be restored to it, and it is passed on if
        // drawing fails.
        val saveCount = drawContext.save()
        drawContext.canvas.enter()
        try {
            (drawContext.holder as ObjectHolder).attachRenderer(path)
            drawScope.drawRectDefaults(
                fillColor,
                topLeft = 0L,
                size = drawScope.size,
            )
        } catch (e: Throwable) {
            // The saved state is handed over before the error propagates, so the canvas is not
            // left saved.
            AnalyticsUtil.restartAt(drawContext, saveCount)
            throw e
        }
        drawContext.canvas.exit()
        drawContext.restore(saveCount)

        // Line from the top notch to the bottom notch.
        drawScope.drawLineDefaults(
            color,
            start = pack(notchCenterX, lineInset),
            end = pack(notchCenterX, h - lineInset),
            strokeWidth = drawScope.toPx(1f),
            pathEffect = stroke,
        )

        // The strip runs from x 0 to 4 px wide over the full height. Only the first and last
        // corner radii are non-zero.
        if (shadow != null) {
            val shadowRadius = density.toPx(8f)
            val cornerRadius = pack(shadowRadius, shadowRadius)
            val shadowPath = PathFactory.create()
            val stripWidth = drawScope.toPx(4f)
            val contentRect = TimeUtils.rectFrom(
                0L,
                pack(stripWidth, h),
            )
            shadowPath.addRoundRect(
                RoundRect(
                    contentRect.left,
                    contentRect.top,
                    contentRect.right,
                    contentRect.bottom,
                    cornerRadius,
                    0L,
                    0L,
                    cornerRadius,
                )
            )
            drawScope.drawPathDefaults(shadowPath, shadow.color)
        }
    }

}

/** Packs two floats into one long, [x] in the high and [y] in the low 32 bits. */
private fun pack(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
