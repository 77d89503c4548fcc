/*
 * Declares the drawing operations a scope offers over the size held in its drawContext, plus
 * static helpers that fill in default arguments. Each *Defaults helper reads a bitmask whose set
 * bits swap arguments for fixed values, then forwards to the matching interface method on the same
 * receiver. When a size is defaulted, the helpers use minusOffset to shrink the scope's full size
 * by the chosen origin, so the shape reaches the far edge of the scope. drawBrushLine works apart
 * from the interface: it draws through a DefaultEngine's canvas with a stroke paint cached on that
 * engine's canvas scope.
 */
package app.draw

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Density
import app.ui.density.LayoutDirection
import i4.DefaultEngine
import q3.BitmapPainter
import q3.ColorBoxes
import q3.ContentsRepository
import q3.Path2
import app.ui7.SizeMath
import wo.CampaignRepository

/**
 * A scope object that issues draw operations into the current drawing environment.
 */
public interface DrawScope : Density {

    /**
     * Provides access to the center of the current drawing environment
     */
    public val center: Long
        get() = SizeMath.center(drawContext.size)

    /**
     * Provides access to the current size used for the current drawing environment
     */
    public val size: Long
        get() = drawContext.size

    /**
     * The current [LayoutDirection] used within this the current [DrawScope]
     */
    public val layoutDirection: LayoutDirection

    /**
     * Context holding the elements required to perform the drawing operations
     * within this [DrawScope].
     */
    public val drawContext: CampaignRepository

    public fun drawArc(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: PathEffect?
    )

    public fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle?,
        colorFilter: ColorFilter?,
        blendMode: Int
    )

    public fun drawImageRect(
        image: BitmapPainter,
        srcOffset: Long,
        srcSize: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int
    )

    public fun drawImage(
        path: Path2,
        color: Long,
        style: DrawStyle?
    )

    public fun drawLine(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle?,
        blendMode: Int
    )

    public fun drawCircle(
        radius: Float,
        color: Long,
        center: Long
    )

    public fun drawLineStroke(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        style: Stroke
    )

    public fun drawBrushAt(
        brush: ContentsRepository,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DrawStyle?
    )

    public fun drawBrushRect(
        brush: ContentsRepository,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle?
    )

    public fun drawImageWithBrush(
        path: Path2,
        brush: ContentsRepository,
        alpha: Float,
        style: DrawStyle?,
        blendMode: Int
    )

    public companion object {

        // In the helpers below, each set bit of `defaults` replaces the matching argument with its default value.

        @JvmStatic
        public fun drawBrushLine(
            engine: DefaultEngine,
            brush: ContentsRepository?,
            start: Long,
            end: Long,
            strokeWidth: Float,
            alpha: Float,
            defaults: Int
        ) {
            // With bit 0x40 set, the passed alpha is ignored and the line is drawn at full opacity
            // 1.0f.
            var lineAlpha = alpha
            if ((defaults and 0x40) != 0) {
                lineAlpha = 1.0f
            }
            val scope = engine.canvasScope
            val canvas = scope.drawParams.canvas
            // The stroke paint is created once, with style 1, and stored on the canvas scope, so
            // later calls reuse it and see whatever earlier calls left set on it.
            var paint = scope.strokePaint
            if (paint == null) {
                paint = ColorBoxes.newPaint()
                paint.setStyle(1)
                scope.strokePaint = paint
            }
            val nativePaint = paint.nativePaint
            // A brush applies the alpha itself, using the scope's size. Without a brush, only the
            // alpha is written: the stored 0–255 alpha is divided by 255 for the compare, so a
            // stored 255 gives 1.0f and matches lineAlpha 1.0f, which skips the write.
            if (brush != null) {
                brush.applyTo(lineAlpha, scope.size, paint)
            } else if (nativePaint.alpha / 255.0f != lineAlpha) {
                paint.setAlpha(lineAlpha)
            }
            // Because the paint is shared, every stroke attribute is forced back to one fixed
            // value here: no color filter, blend mode 3, the given width, miter 4.0f, cap 0, join
            // 0, no path effect and filter quality 1. Each write happens only when the current
            // value differs.
            if (paint.colorFilter != null) {
                paint.setColorFilter(null)
            }
            if (paint.blendMode != 3) {
                paint.setBlendMode(3)
            }
            if (nativePaint.strokeWidth != strokeWidth) {
                paint.setStrokeWidth(strokeWidth)
            }
            if (nativePaint.strokeMiter != 4.0f) {
                nativePaint.strokeMiter = 4.0f
            }
            if (paint.getStrokeCap() != 0) {
                paint.setStrokeCap(0)
            }
            if (paint.getStrokeJoin() != 0) {
                paint.setStrokeJoin(0)
            }
            if (paint.pathEffect != null) {
                paint.setPathEffect(null)
            }
            if (!nativePaint.isFilterBitmap) {
                paint.setFilterQuality(1)
            }
            // The line always uses the fixed attributes above, so a caller cannot change cap, join
            // or path effect through this helper.
            canvas.drawLine(start, end, paint)
        }

        @JvmStatic
        public fun DrawScope.drawBrushAtDefaults(
            brush: ContentsRepository,
            topLeft: Long,
            size: Long,
            cornerRadius: Long,
            style: DrawStyle?,
            defaults: Int
        ) {
            // Bit 2 puts the origin at 0L, the packed pair (0.0f, 0.0f). Bit 4 sizes the shape
            // from that origin to the scope's far edge. For example, a 100x50 scope with origin
            // (10, 20) gives 90x30.
            val origin = if ((defaults and 2) != 0) 0L else topLeft
            // Alpha is always 1.0f because this helper takes no alpha. Bit 8 zeroes the corner
            // radius and bit 0x20 replaces the style with Fill.
            drawBrushAt(
                brush,
                origin,
                if ((defaults and 4) != 0) minusOffset(this.size, origin) else size,
                if ((defaults and 8) != 0) 0L else cornerRadius,
                1.0f,
                if ((defaults and 0x20) != 0) Fill else style
            )
        }

        @JvmStatic
        public fun DrawScope.drawBrushRectDefaults(
            brush: ContentsRepository,
            topLeft: Long,
            size: Long,
            alpha: Float,
            style: DrawStyle?,
            defaults: Int
        ) {
            // This uses the same origin and size rules as drawBrushAtDefaults. Bit 8 forces alpha
            // to 1.0f and bit 0x10 forces Fill.
            val origin = if ((defaults and 2) != 0) 0L else topLeft
            drawBrushRect(
                brush,
                origin,
                if ((defaults and 4) != 0) minusOffset(this.size, origin) else size,
                if ((defaults and 8) != 0) 1.0f else alpha,
                if ((defaults and 0x10) != 0) Fill else style
            )
        }

        @JvmStatic
        public fun DrawScope.drawCircleDefaults(
            color: Long,
            radius: Float,
            center: Long,
            defaults: Int
        ) {
            // Only bit 4 is read: it centres the circle at this scope's center. Radius and color
            // are always passed through unchanged.
            drawCircle(
                radius,
                color,
                if ((defaults and 4) != 0) this.center else center
            )
        }

        @JvmStatic
        public fun DrawScope.drawRectDefaults(
            color: Long,
            topLeft: Long,
            size: Long,
            alpha: Float,
            colorFilter: ColorFilter?,
            defaults: Int
        ) {
            // The style is always Fill. Bit 8 forces alpha to 1.0f, bit 0x20 drops the color
            // filter, and bit 0x40 picks blend mode 3 instead of 0.
            val origin = if ((defaults and 2) != 0) 0L else topLeft
            val rectSize = if ((defaults and 4) != 0) minusOffset(this.size, origin) else size
            val filter = if ((defaults and 0x20) != 0) null else colorFilter
            val blendMode = if ((defaults and 0x40) != 0) 3 else 0
            drawRect(
                color, origin, rectSize,
                if ((defaults and 8) != 0) 1.0f else alpha,
                Fill, filter, blendMode
            )
        }

        @JvmStatic
        public fun DrawScope.drawLineDefaults(
            color: Long,
            topLeft: Long,
            size: Long,
            cornerRadius: Long,
            style: DrawStyle?,
            defaults: Int
        ) {
            // Bit 8 zeroes the corner radius and bit 0x10 forces Fill. Bit 0x80 picks blend mode
            // 3; otherwise the blend mode is 0.
            val origin = if ((defaults and 2) != 0) 0L else topLeft
            drawLine(
                color,
                origin,
                if ((defaults and 4) != 0) minusOffset(this.size, origin) else size,
                if ((defaults and 8) != 0) 0L else cornerRadius,
                if ((defaults and 0x10) != 0) Fill else style,
                if ((defaults and 0x80) != 0) 3 else 0
            )
        }

        @JvmStatic
        public fun DrawScope.drawArcDefaults(
            color: Long,
            start: Long,
            end: Long,
            strokeWidth: Float,
            cap: Int,
            pathEffect: PathEffect?,
            defaults: Int
        ) {
            // Start and end are always passed unchanged. Bit 8 zeroes the stroke width, bit 0x10
            // sets the cap to 0, and bit 0x20 drops the path effect.
            drawArc(
                color, start, end,
                if ((defaults and 8) != 0) 0.0f else strokeWidth,
                if ((defaults and 0x10) != 0) 0 else cap,
                if ((defaults and 0x20) != 0) null else pathEffect
            )
        }

        @JvmStatic
        public fun DrawScope.drawImageRectDefaults(
            image: BitmapPainter,
            srcSize: Long,
            dstSize: Long,
            alpha: Float,
            colorFilter: ColorFilter?,
            filterQuality: Int,
            defaults: Int
        ) {
            // The source offset is always 0L. Bit 0x10 draws at the source size, bit 0x20 forces
            // alpha to 1.0f, and bit 0x200 sets filter quality to 1. The color filter is never
            // defaulted.
            drawImageRect(
                image,
                0L,
                srcSize,
                if ((defaults and 0x10) != 0) srcSize else dstSize,
                if ((defaults and 0x20) != 0) 1.0f else alpha,
                colorFilter,
                if ((defaults and 0x200) != 0) 1 else filterQuality
            )
        }

        @JvmStatic
        public fun DrawScope.drawImageDefaults(
            path: Path2,
            color: Long,
            style: Stroke?,
            defaults: Int
        ) {
            // Only bit 8 is read: it replaces the stroke style with Fill.
            drawImage(
                path,
                color,
                if ((defaults and 8) != 0) Fill else style
            )
        }

        @JvmStatic
        public fun DrawScope.drawImageWithBrushDefaults(
            path: Path2,
            brush: ContentsRepository,
            alpha: Float,
            style: Stroke?,
            defaults: Int
        ) {
            // Bit 4 forces alpha to 1.0f and bit 8 forces Fill. Bit 0x20 picks blend mode 3;
            // otherwise the blend mode is 0.
            drawImageWithBrush(
                path,
                brush,
                if ((defaults and 4) != 0) 1.0f else alpha,
                if ((defaults and 8) != 0) Fill else style,
                if ((defaults and 0x20) != 0) 3 else 0
            )
        }

        /**
         * Subtracts the packed float pair [offset] from the packed float pair [size], component by component.
         */
        @JvmStatic
        public fun minusOffset(size: Long, offset: Long): Long {
            // The x value sits in the high 32 bits and y in the low 32 bits, as raw float bits.
            // For example, size (100, 50) minus offset (10, 20) gives (90, 30), repacked the same
            // way.
            val x: Float = Float.fromBits((size shr 32).toInt()) - Float.fromBits((offset shr 32).toInt())
            val y: Float = Float.fromBits((size and 0xffffffffL).toInt()) - Float.fromBits((offset and 0xffffffffL).toInt())
            // The y bits are masked to 32 bits so that a negative float's sign extension does not
            // overwrite x in the high half.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
