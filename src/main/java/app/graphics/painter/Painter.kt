/*
 * Base for drawable content. Its draw method passes alpha, color filter and layout direction to
 * the subclass hooks only when they differ from the last values it stored. It then calls the
 * transform's setClipRect with the gap between the draw area and the requested size, runs onDraw,
 * and calls setClipRect again with the negated gap.
 */
package app.graphics.painter

import androidx.compose.ui.graphics.ColorFilter
import app.ui.density.LayoutDirection
import q3.PaintHolder
import app.draw.DrawScope
import app.draw.ObjectHolder

abstract class Painter {
    var appliedColorFilter: ColorFilter? = null;
    var cachedPaint: PaintHolder? = null;
    /**
     * Starts at 1, so a first draw at full alpha never calls applyAlpha.
     */
    var alpha: Float = 1f
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr;

    abstract fun applyAlpha(alpha: Float)

    abstract fun applyColorFilter(colorFilter: ColorFilter?)

    open fun applyLayoutDirection(layoutDirection: LayoutDirection) {}

    abstract fun getIntrinsicSize(): Long

    abstract fun onDraw(drawScope: DrawScope)

    fun draw(drawScope: DrawScope, size: Long, alpha: Float, colorFilter: ColorFilter?): Unit {
        if (this.alpha != alpha) {
            applyAlpha(alpha)
            this.alpha = alpha
        }
        if (appliedColorFilter != colorFilter) {
            applyColorFilter(colorFilter)
            appliedColorFilter = colorFilter
        }
        val layoutDirection = drawScope.getLayoutDirection()
        if ((layoutDirection != this.layoutDirection)) {
            this.applyLayoutDirection(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        // Space left around the content inside the draw area
        val horizontalInset = Float.fromBits((drawScope.getSize() shr 32).toInt()) - Float.fromBits((size shr 32).toInt())
        val verticalInset = Float.fromBits((drawScope.getSize() and 0xFFFFFFFF).toInt()) - Float.fromBits((size and 0xFFFFFFFF).toInt())
        (drawScope.getDrawContext().transform as ObjectHolder).setClipRect(0f, 0f, horizontalInset, verticalInset)
        // Nothing is drawn at zero or negative alpha or when either requested dimension is not
        // positive, but both setClipRect calls still run.
        if ((alpha > 0f)) {
            try {
                if ((Float.fromBits((size shr 32).toInt()) > 0f) && (Float.fromBits((size and 0xFFFFFFFF).toInt()) > 0f)) {
                    onDraw(drawScope)
                }
            } catch (e: Throwable) {
                (drawScope.getDrawContext().transform as ObjectHolder).setClipRect(-0f, -0f, -horizontalInset, -verticalInset)
                // The negated call runs before rethrowing, so a failing onDraw leaves the same
                // pairing of calls as a normal return.
                throw e
            }
        }
        (drawScope.getDrawContext().transform as ObjectHolder).setClipRect(-0f, -0f, -horizontalInset, -verticalInset)
    }
}
