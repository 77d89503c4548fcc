/*
 * Measures and places the children of a vertical stack that supports weights. Intrinsic queries
 * add up child heights along the vertical main axis and take the widest child across it. measure
 * passes the constraints, the spacing and an empty placeable array to measureWithPolicy. The
 * remaining overrides map the main axis to height and the cross axis to width, build child
 * constraints and produce the final layout. Children with weight 0 keep their own size, positive
 * weights share height in proportion, and negative weights are left out of every sum.
 */
package app.compose.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.core2.ConstraintFactory

data class ColumnMeasurePolicy(
    val verticalArrangement: Arrangement.Vertical,
    val horizontalAlignment: BiasAlignment.Horizontal
) : MeasurePolicy, IntrinsicMeasurePolicy {

    /**
     * Returns the smallest height that fits every child at the given width. Unweighted heights are
     * summed. For weighted children, the height of one weight unit is the largest of each child's
     * height divided by its weight, and that unit is multiplied by the total weight. Example:
     * unweighted 40, weight 1 needing 30, weight 2 needing 100, spacing 8: unit = max(30, 50) =
     * 50, weighted part = 150, result = 40 + 150 + 8 × 2 = 206.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val sp = with(verticalArrangement) { spacing.roundToPx() }
        // With no children the gap count would be negative, so 0 is returned first.
        if (measurables.isEmpty()) {
            return 0
        }
        var heightSum = 0
        var weightSum = 0f
        var weightUnitSpace = 0
        for (index in measurables.indices) {
            val measurable = measurables[index]
            val weight = rowColumnWeight(rowColumnParentData(measurable))
            val childHeight = measurable.minIntrinsicHeight(width)
            if (weight == 0f) {
                heightSum += childHeight
            } else if (weight > 0f) {
                weightSum += weight
                weightUnitSpace = max(weightUnitSpace, (childHeight / weight).roundToInt())
            }
        }
        val weightedSpace = (weightUnitSpace * weightSum).roundToInt()
        // Spacing is counted size − 1 times, so a single child adds none.
        return heightSum + weightedSpace + (sp * (measurables.size - 1))
    }

    /**
     * Same computation as minIntrinsicHeight, driven by each child's maximum intrinsic height.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val sp = with(verticalArrangement) { spacing.roundToPx() }
        if (measurables.isEmpty()) {
            return 0
        }
        var heightSum = 0
        var weightSum = 0f
        var weightUnitSpace = 0
        for (index in measurables.indices) {
            val measurable = measurables[index]
            val weight = rowColumnWeight(rowColumnParentData(measurable))
            val childHeight = measurable.maxIntrinsicHeight(width)
            if (weight == 0f) {
                heightSum += childHeight
            } else if (weight > 0f) {
                weightSum += weight
                weightUnitSpace = max(weightUnitSpace, (childHeight / weight).roundToInt())
            }
        }
        val weightedSpace = (weightUnitSpace * weightSum).roundToInt()
        return heightSum + weightedSpace + (sp * (measurables.size - 1))
    }

    /**
     * Allocates one empty slot per child and passes the full range 0 until size, with the bounds
     * in min-height, min-width, max-height, max-width order.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val sp = verticalArrangement.spacing.roundToPx()
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        return measureWithPolicy(
            this@ColumnMeasurePolicy,
            constraints.minHeight,
            constraints.minWidth,
            constraints.maxHeight,
            constraints.maxWidth,
            sp,
            this,
            measurables,
            placeables,
            0,
            measurables.size,
            null,
            0
        )
    }

    /**
     * Height is the main axis for a column.
     */
    override fun getMainAxisSize(placeable: Placeable): Int = placeable.height

    /**
     * Width needed so every child fits in the given height. Unweighted children are first given
     * height in order, each capped by what spacing and earlier children left over; the leftover is
     * then split among weighted children by weight. Example: height 200, spacing 10, three
     * children: reserved starts at 20; a child wanting 50 gets 50 (70 reserved); one wanting 300
     * gets 130 (200 reserved); a weight-1 child is then asked for its width at height 0.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val sp = with(verticalArrangement) { spacing.roundToPx() }
        if (measurables.isEmpty()) {
            return 0
        }
        // Spacing is reserved first, but never more than the available height.
        var heightRemaining = min(sp * (measurables.size - 1), height)
        var maxIntrinsicWidth = 0
        var weightSum = 0f

        for (index in measurables.indices) {
            val measurable = measurables[index]
            val weight = rowColumnWeight(rowColumnParentData(measurable))
            if (weight == 0f) {
                // Int.MAX_VALUE means unbounded and is passed through rather than subtracted from.
                val heightAlloc = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - heightRemaining
                val childHeight = min(measurable.maxIntrinsicHeight(Int.MAX_VALUE), heightAlloc)
                heightRemaining += childHeight
                maxIntrinsicWidth = max(maxIntrinsicWidth, measurable.minIntrinsicWidth(childHeight))
            } else if (weight > 0f) {
                weightSum += weight
            }
        }

        // An unbounded height keeps the unit unbounded, and a height already used up is clamped to
        // 0 instead of going negative.
        val weightUnitHeight = if (weightSum == 0f) {
            0
        } else {
            if (height == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                (max(height - heightRemaining, 0) / weightSum).roundToInt()
            }
        }

        // Weighted children are measured only after every unweighted height is known, because
        // their share depends on the leftover.
        for (index in measurables.indices) {
            val measurable = measurables[index]
            val weight = rowColumnWeight(rowColumnParentData(measurable))
            if (weight > 0f) {
                val weightedHeight = if (weightUnitHeight == Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    (weight * weightUnitHeight).roundToInt()
                }
                maxIntrinsicWidth = max(maxIntrinsicWidth, measurable.minIntrinsicWidth(weightedHeight))
            }
        }
        return maxIntrinsicWidth
    }

    /**
     * Mirrors minIntrinsicWidth but asks children for their maximum intrinsic width at the same
     * allotted heights.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val sp = with(verticalArrangement) { spacing.roundToPx() }
        if (measurables.isEmpty()) {
            return 0
        }
        var heightRemaining = min(sp * (measurables.size - 1), height)
        var weightSum = 0f
        var maxIntrinsicWidth = 0

        for (index in measurables.indices) {
            val measurable = measurables[index]
            val weight = rowColumnWeight(rowColumnParentData(measurable))
            if (weight == 0f) {
                val heightAlloc = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - heightRemaining
                val childHeight = min(measurable.maxIntrinsicHeight(Int.MAX_VALUE), heightAlloc)
                heightRemaining += childHeight
                maxIntrinsicWidth = max(maxIntrinsicWidth, measurable.maxIntrinsicWidth(childHeight))
            } else if (weight > 0f) {
                weightSum += weight
            }
        }

        val weightUnitHeight = if (weightSum == 0f) {
            0
        } else {
            if (height == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                (max(height - heightRemaining, 0) / weightSum).roundToInt()
            }
        }

        for (index in measurables.indices) {
            val measurable = measurables[index]
            val weight = rowColumnWeight(rowColumnParentData(measurable))
            if (weight > 0f) {
                val weightedHeight = if (weightUnitHeight == Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    (weight * weightUnitHeight).roundToInt()
                }
                maxIntrinsicWidth = max(maxIntrinsicWidth, measurable.maxIntrinsicWidth(weightedHeight))
            }
        }
        return maxIntrinsicWidth
    }

    override fun getCrossAxisSize(placeable: Placeable): Int = placeable.width

    /**
     * Two policies are equal when both the arrangement and the alignment match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumnMeasurePolicy) return false
        return verticalArrangement == other.verticalArrangement && horizontalAlignment == other.horizontalAlignment
    }

    /**
     * Combines the arrangement hash with the hash of the alignment's bias, using the factor 31.
     */
    override fun hashCode(): Int {
        var hash = verticalArrangement.hashCode()
        hash = 31 * hash + horizontalAlignment.bias.hashCode()
        return hash
    }

    /**
     * Sizes the layout with crossAxisSize as width and mainAxisLayoutSize as height. Placement is
     * handed to an ActionButton block that holds the placeables, this policy, the scope and the
     * main-axis positions.
     */
    override fun measureChildren(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        beforeCrossAxisAlignmentLine: Int,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisSize: Int,
        crossAxisOffset: IntArray?,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasureResult {
        return measureScope.layout(
            crossAxisSize,
            mainAxisLayoutSize,
            placementBlock = ActionButton(
                placeables,
                this,
                crossAxisSize,
                beforeCrossAxisAlignmentLine,
                measureScope,
                mainAxisPositions
            )
        )
    }

    override fun toString(): String {
        return "ColumnMeasurePolicy(verticalArrangement=$verticalArrangement, horizontalAlignment=$horizontalAlignment)"
    }

    /**
     * Arrangement.Vertical.arrange receives before as the total size and crossAxis as the child
     * sizes, and it writes positions into after.
     */
    override fun placeChildren(
        before: Int,
        crossAxis: IntArray,
        after: IntArray,
        layoutDirection: MeasureScope
    ) {
        with(verticalArrangement) { layoutDirection.arrange(before, crossAxis, after) }
    }

    /**
     * The non-reversed branch gives Constraints 0 and remainingHeight as width bounds, and
     * constraints and crossAxisSize as height bounds. The reversed branch passes the same four
     * values, in the same order, to ConstraintFactory.
     */
    override fun createConstraints(
        constraints: Int,
        crossAxisSize: Int,
        remainingHeight: Int,
        reversed: Boolean
    ): Constraints {
        return if (!reversed) {
            Constraints(0, remainingHeight, constraints, crossAxisSize)
        } else {
            ConstraintFactory.createWidthConstraints(0, remainingHeight, constraints, crossAxisSize)
        }
    }
}
