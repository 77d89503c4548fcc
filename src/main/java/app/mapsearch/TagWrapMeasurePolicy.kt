/*
 * Lays out tags left to right and starts a new row when the next tag would pass the maximum width.
 * It reports a fixed content height derived from the first tag's height. During measurement it
 * writes a vertical offset to offsetState. During placement it shifts every tag up by
 * contentState.
 */
package app.mapsearch

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

class TagWrapMeasurePolicy(
    val spacing: Float,
    val offsetState: MutableState<Int>,
    val contentState: MutableState<Int>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Each child is measured with the parent's full constraints, so any single tag may be as
        // wide as the container.
        val itemPlaceables = measurables.map { it.measure(constraints) }
        val itemElapsedTime = mutableListOf<IntOffset>()
        var wrappingValue = 0
        var screenElapsedTimeValue = 0
        var line = 1
        var itemHeightValue = 0

        itemPlaceables.forEach { placeable ->
            // 幅に収まらない場合は次の行へ折り返す
            if (constraints.maxWidth < wrappingValue + placeable.width) {
                wrappingValue = 0
                screenElapsedTimeValue += itemHeightValue
                line++
            }
            itemElapsedTime += IntOffset(
                wrappingValue, screenElapsedTimeValue,
            )
            itemHeightValue = placeable.height
            wrappingValue += placeable.width
        }

        // Only the first tag's height counts as the row height, and an empty list gives 0.
        val height = if (itemPlaceables.size > 0) itemPlaceables[0].height
        else 0

        val topOffset = spacing.toInt()
        var offsetValue = 0
        // Beyond seven rows, the offset is half of (height minus spacing) plus one height for each
        // row past eight. With height 40, spacing 8 and 10 rows, that is 16 + 2*40 = 96.
        if (line > 7) {
            line -= 8
            offsetValue = (height - topOffset) / 2 + line * height
        }
        offsetState.value = offsetValue
        // The reported height is seven rows plus half of (height minus spacing), whatever the tag
        // count. Height 40 and spacing 8 give 280 + 16 = 296.
        val contentValue = height * 7 + ((height - topOffset) / 2)

        return layout(
            constraints.maxWidth,
            contentValue
        ) {
            itemPlaceables.forEachIndexed { index, placeable ->
                val position = itemElapsedTime[index]
                // Because contentState is read inside the placement block, a change to it
                // re-places the tags without measuring them again.
                placeable.placeRelative(position.x, position.y - contentState.value)
            }
        }
    }
}
