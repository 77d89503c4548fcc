// s3: androidx.compose.ui.graphics.drawscope under renamed names: DrawScope's g (its packed size), q0 (a dp value in
// pixels) and its companion's v0 = drawRect and p = drawLine in the decompiled call form (packed colour, offsets and sizes
// with a defaults mask), and the draw context's D (packed size).
package s3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import j3.color
import j3.omitted

/** A size in its packed form: the width's float bits high, the height's low. */
internal fun packed(size: Size): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

internal fun size(packed: Long): Size = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

internal fun offset(packed: Long): Offset = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

fun DrawScope.g(): Long = packed(size)
fun DrawScope.q0(dp: Float): Float = Dp(dp).toPx()
fun DrawContext.D(): Long = packed(size)

/** drawRect(color, topLeft, size, alpha, style); a set bit of [defaults] leaves that argument (from color on) at its default. */
fun DrawScope.Companion.v0(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, defaults: Int) {
    val origin = if (omitted(defaults, 1)) Offset.Zero else offset(topLeft)
    scope.drawRect(
        color(color),
        origin,
        if (omitted(defaults, 2)) Size(scope.size.width - origin.x, scope.size.height - origin.y) else size(size),
        if (omitted(defaults, 3)) 1f else alpha,
        if (omitted(defaults, 4)) Fill else style!!,
    )
}

/** drawLine(color, start, end, strokeWidth, cap, pathEffect); a set bit of [defaults] leaves that argument at its default. */
fun DrawScope.Companion.p(
    scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, defaults: Int,
) = scope.drawLine(
    color(color),
    offset(start),
    offset(end),
    if (omitted(defaults, 3)) Stroke.HairlineWidth else strokeWidth,
    if (omitted(defaults, 4)) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
    if (omitted(defaults, 5)) null else pathEffect,
)
