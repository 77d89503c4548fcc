// app.compose.util: the decompiled UI's names for foundation-layout under this package: k1's renamed classes (k2, d_2,
// j_2, p_2, w_2, d2_2, x1_2) and descriptive size, padding, spacer, arrangement and measure-policy helpers.
package app.compose.util

import androidx.compose.foundation.layout.Arrangement as ServedArrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment as ServedAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import j3.omitted

typealias k2 = k1.k2
typealias d_2 = k1.d_2
typealias j_2 = k1.j_2
typealias p_2 = k1.p_2
typealias w_2 = k1.w_2
typealias d2_2 = k1.d2_2
typealias x1_2 = k1.x1_2
typealias CacheStore = ColumnLayout

private fun dpOrZero(value: Float, defaults: Int, bit: Int): Dp = if (omitted(defaults, bit)) 0.dp else value.dp

/** Size modifiers under the decompiled files' names; sizes in dp. */
object SizeModifiers {
    @JvmField val FillMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmField val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun sized(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun withSize(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun fillHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
    @JvmStatic fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun fill(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)
    @JvmStatic fun padded(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** heightIn(min, max); defaults bit 0 leaves out min, bit 1 max. */
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(if (omitted(defaults, 0)) Dp.Unspecified else min.dp, if (omitted(defaults, 1)) Dp.Unspecified else max.dp)

    /** widthIn(min, max); defaults bit 0 leaves out min, bit 1 max. */
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.widthIn(if (omitted(defaults, 0)) Dp.Unspecified else min.dp, if (omitted(defaults, 1)) Dp.Unspecified else max.dp)

    /** wrapContentSize(align); defaults bit 0 leaves out the alignment, bit 1 unbounded. */
    @JvmStatic fun wrapContentSize(modifier: Modifier, align: ServedAlignment, defaults: Int): Modifier =
        modifier.wrapContentSize(align)
}

/** Spacers and paddings under the decompiled files' names; paddings take a defaults mask (start, top, end, bottom). */
object Spacing {
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer) = k1.d_2.d(modifier, composer)
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(dpOrZero(start, defaults, 0), dpOrZero(top, defaults, 1), dpOrZero(end, defaults, 2), dpOrZero(bottom, defaults, 3))
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(dpOrZero(horizontal, defaults, 0), dpOrZero(vertical, defaults, 1))
}

object LayoutModifiers {
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer) = k1.d_2.d(modifier, composer)
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun padding(modifier: Modifier, padding: androidx.compose.foundation.layout.PaddingValues): Modifier = modifier.padding(padding)
    @JvmStatic fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        Spacing.padding(modifier, start, top, end, bottom, defaults)
    @JvmStatic fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        Spacing.padding(modifier, start, top, end, bottom, defaults)
}

object Layouts {
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer) = k1.d_2.d(modifier, composer)
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        Spacing.padding(modifier, start, top, end, bottom, defaults)
}

object PaddingKt {
    @JvmStatic fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        Spacing.padding(modifier, start, top, end, bottom, defaults)
}

/** Measure policies under the decompiled files' names. */
object BoxKt {
    @JvmStatic fun boxMeasurePolicy(alignment: ServedAlignment, propagateMinConstraints: Boolean): MeasurePolicy =
        k1.p_2.d(alignment, propagateMinConstraints)
    @JvmStatic fun maybeCachedBoxMeasurePolicy(alignment: ServedAlignment, propagateMinConstraints: Boolean): MeasurePolicy =
        k1.p_2.d(alignment, propagateMinConstraints)
}

object BoxPolicies {
    @JvmStatic fun boxMeasurePolicy(alignment: ServedAlignment, propagateMinConstraints: Boolean): MeasurePolicy =
        k1.p_2.d(alignment, propagateMinConstraints)
    @JvmStatic fun boxPolicy(alignment: ServedAlignment, propagateMinConstraints: Boolean): MeasurePolicy =
        k1.p_2.d(alignment, propagateMinConstraints)
}

object BoxLayouts {
    @JvmStatic fun measurePolicy(alignment: ServedAlignment, propagateMinConstraints: Boolean): MeasurePolicy =
        k1.p_2.d(alignment, propagateMinConstraints)
}

object ColumnLayout {
    @JvmStatic fun columnMeasurePolicy(
        arrangement: ServedArrangement.Vertical, alignment: ServedAlignment.Horizontal, composer: Composer, changed: Int
    ): MeasurePolicy = k1.w_2.a(arrangement, alignment, composer, changed)
}

object RowLayout {
    @JvmStatic fun rowMeasurePolicy(
        arrangement: ServedArrangement.Horizontal, alignment: ServedAlignment.Vertical, composer: Composer, changed: Int
    ): MeasurePolicy = k1.d2_2.a(arrangement, alignment, composer, changed)
}

object RowPolicies {
    @JvmStatic fun measurePolicy(
        arrangement: ServedArrangement.Horizontal, alignment: ServedAlignment.Vertical, composer: Composer, changed: Int
    ): MeasurePolicy = k1.d2_2.a(arrangement, alignment, composer, changed)
    @JvmStatic fun rowMeasurePolicy(
        arrangement: ServedArrangement.Horizontal, alignment: ServedAlignment.Vertical, composer: Composer, changed: Int
    ): MeasurePolicy = k1.d2_2.a(arrangement, alignment, composer, changed)
}

object BoxDefaults {
    @JvmStatic fun rowMeasurePolicy(
        arrangement: ServedArrangement.Horizontal, alignment: ServedAlignment.Vertical, composer: Composer, changed: Int
    ): MeasurePolicy = k1.d2_2.a(arrangement, alignment, composer, changed)
}

/** Arrangements under the decompiled files' names. */
object Arrangement {
    @JvmField val horizontal: ServedArrangement.Horizontal = ServedArrangement.Start
    @JvmField val horizontalStart: ServedArrangement.Horizontal = ServedArrangement.Start
    @JvmField val vertical: ServedArrangement.Vertical = ServedArrangement.Top
    @JvmField val top: ServedArrangement.Vertical = ServedArrangement.Top
    @JvmField val Center: ServedArrangement.HorizontalOrVertical = ServedArrangement.Center
}

object Arrangements {
    @JvmField val top: ServedArrangement.Vertical = ServedArrangement.Top
    @JvmField val Top: ServedArrangement.Vertical = ServedArrangement.Top
    @JvmField val columnDefault: ServedArrangement.Vertical = ServedArrangement.Top
    @JvmField val forColumn: ServedArrangement.Vertical = ServedArrangement.Top
    @JvmField val start: ServedArrangement.Horizontal = ServedArrangement.Start
    @JvmField val rowDefault: ServedArrangement.Horizontal = ServedArrangement.Start
    @JvmField val forRow: ServedArrangement.Horizontal = ServedArrangement.Start
    @JvmField val center: ServedArrangement.HorizontalOrVertical = ServedArrangement.Center
    @JvmField val Centered: ServedArrangement.HorizontalOrVertical = ServedArrangement.Center
    @JvmField val SpaceBetween: ServedArrangement.HorizontalOrVertical = ServedArrangement.SpaceBetween
    @JvmStatic fun spacedBy(space: Float): ServedArrangement.HorizontalOrVertical = ServedArrangement.spacedBy(space.dp)
}

/** Alignments under the decompiled files' names. */
object Alignment {
    @JvmField val Start: ServedAlignment.Horizontal = ServedAlignment.Start
    @JvmField val start: ServedAlignment.Horizontal = ServedAlignment.Start
    @JvmField val horizontal: ServedAlignment.Horizontal = ServedAlignment.Start
    @JvmField val vertical: ServedAlignment.Vertical = ServedAlignment.Top
    @JvmField val centerVertically: ServedAlignment.Vertical = ServedAlignment.CenterVertically
}

/** The row scope's instance. */
object h2_2 {
    @JvmField val a: androidx.compose.foundation.layout.RowScope = k1.Elements.rowScope()
}

/** A row or column child's weight (the served weight element). */
fun m1_2(weight: Float, fill: Boolean): Modifier = k1.Elements.weight(weight, fill)

/** WindowInsets.only(sides), the sides as their int value (k1.o1_2). */
fun o1_2(insets: androidx.compose.foundation.layout.WindowInsets, sides: Int) = k1.o1_2(insets, sides)

/** Vertical arrangements under this name. */
object VerticalAlignment {
    @JvmField val top: ServedArrangement.Vertical = ServedArrangement.Top
    @JvmField val center: ServedArrangement.HorizontalOrVertical = ServedArrangement.Center
}
