// Maps the renamed foundation-layout names of k1 (d_2 padding/Spacer/insets padding, k2 sizes, j_2 arrangements, p_2 box, x1_2 padding values, m1_2 weight, w0_2 horizontal align, c_2 window insets, o1_2 insets sides) onto the served androidx.compose.foundation.layout; w_2, d2_2, p_2, u_2 and Elements are Java files (the served functions and elements they use are visible from Java only).
package k1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.snapshot.compose

/** PaddingValues(start, top, end, bottom) */
class x1_2(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** A default parameter (its bit set in [mask]) is 0.dp. */
private fun dpOr0(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) 0.dp else value.dp

/** PaddingKt, OffsetKt and Spacer. */
object d_2 {
    @JvmStatic fun t(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun u(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic fun v(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(dpOr0(horizontal, mask, 1), dpOr0(vertical, mask, 2))

    @JvmStatic fun w(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun x(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(dpOr0(start, mask, 1), dpOr0(top, mask, 2), dpOr0(end, mask, 4), dpOr0(bottom, mask, 8))

    @JvmStatic fun s(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    @JvmStatic fun b(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(dpOr0(horizontal, mask, 1), dpOr0(vertical, mask, 2))

    @JvmStatic fun c(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(dpOr0(start, mask, 1), dpOr0(top, mask, 2), dpOr0(end, mask, 4), dpOr0(bottom, mask, 8))

    @JvmStatic fun q(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier = modifier.offset(dpOr0(x, mask, 1), dpOr0(y, mask, 2))

    /** Modifier.height(IntrinsicSize) */
    @JvmStatic fun m(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.height(intrinsicSize)

    /** Modifier.windowInsetsPadding(insets) */
    @JvmStatic fun C(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)

    /** Spacer(modifier) */
    @JvmStatic fun d(modifier: Modifier, composer: Composer) = composer.compose { Spacer(modifier) }
}

/** SizeKt */
object k2 {
    /** fillMaxSize() */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(fraction), the fraction defaulting to 1 when bit 1 of [mask] is set. */
    @JvmStatic fun b(modifier: Modifier, fraction: Float, mask: Int, unused: Int): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** fillMaxHeight(fraction) */
    @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic fun m(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** heightIn(min, max); bit 0 of [mask] leaves min out, bit 1 max. */
    @JvmStatic fun g(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    /** widthIn(min, max); bit 0 of [mask] leaves min out, bit 1 max. */
    @JvmStatic fun p(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    /** wrapContentWidth(align); bit 1 of [mask] leaves unbounded at false. */
    @JvmStatic fun s(modifier: Modifier, align: Alignment.Horizontal, mask: Int): Modifier = modifier.wrapContentWidth(align)
}

/** A row or column child's weight. */
fun m1_2(weight: Float, fill: Boolean): Modifier = Elements.weight(weight, fill)

/** A column child's horizontal alignment. */
fun w0_2(alignment: Alignment.Horizontal): Modifier = Elements.horizontalAlign(alignment)

/** The window insets the decompiled code reads: l is the system bars. */
class WindowInsetsSet(@JvmField val l: WindowInsets)

object c_2 {
    /** The current window insets. */
    @JvmStatic fun e(composer: Composer): WindowInsetsSet = composer.compose { WindowInsetsSet(WindowInsets.systemBars) }
}

/** WindowInsets.only(sides), the sides as their int value (16 top, 32 bottom, 48 vertical, 9 start, 6 end, 15 horizontal). */
fun o1_2(insets: WindowInsets, sides: Int): WindowInsets = insets.only(
    when (sides) {
        16 -> WindowInsetsSides.Top
        32 -> WindowInsetsSides.Bottom
        48 -> WindowInsetsSides.Vertical
        9 -> WindowInsetsSides.Start
        6 -> WindowInsetsSides.End
        12 -> WindowInsetsSides.Left
        3 -> WindowInsetsSides.Right
        15 -> WindowInsetsSides.Horizontal
        else -> WindowInsetsSides.Horizontal + WindowInsetsSides.Vertical
    }
)

/** Arrangement */
object j_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    @JvmStatic fun h(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)
}
