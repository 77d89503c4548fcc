/*
 * Lays out up to three children, each found by its layoutId, with the departure row as the anchor.
 * The ticket is measured only against the width the departure row leaves. When both a ticket and a
 * priority item exist, the ticket is placed and the priority item is not.
 */
package app.compose2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

// Puts the ticket at the right end of the departure row; without a ticket the priority item
// goes to the right end, or below when both don't fit in one line.
internal object TicketRowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val maxWidth = constraints.maxWidth
        val desDepMeasurable = measurables.firstOrNull { it.layoutId == "desDepId" }
        val desDepPlaceable = desDepMeasurable?.measure(constraints)
        val priorityMeasurable = measurables.firstOrNull { it.layoutId == "priorityId" }
        val priorityPlaceable = priorityMeasurable?.measure(constraints)
        val remainingWidth = maxWidth - (desDepPlaceable?.width ?: 0)
        val ticketMeasurable = measurables.firstOrNull { it.layoutId == "ticketId" }
        // remainingWidth stays non-negative because the departure row is measured within the same
        // maxWidth. minWidth is set to 0 so the ticket can be narrower than the incoming minimum.
        val ticketPlaceable = ticketMeasurable?.measure(constraints.copy(minWidth = 0, maxWidth = remainingWidth))

        // Without a departure row nothing is placed, even when a ticket or priority item exists.
        if (desDepPlaceable == null) {
            return layout(0, 0) {}
        }

        if (ticketPlaceable != null) {
            val ticketX = maxWidth - ticketPlaceable.width
            // Both children are centred in the taller height. For example, a departure row of
            // height 40 and a ticket of height 24 give a total height of 40, with the ticket at y
            // 8.
            val totalHeight = maxOf(desDepPlaceable.height, ticketPlaceable.height)
            return layout(maxWidth, totalHeight) {
                desDepPlaceable.place(0, (totalHeight - desDepPlaceable.height) / 2)
                ticketPlaceable.place(ticketX, (totalHeight - ticketPlaceable.height) / 2)
            }
        }
        if (priorityPlaceable != null) {
            val priorityX = maxWidth - priorityPlaceable.width
            // Example: with maxWidth 300, a departure row of width 200 and a priority item of
            // width 120, the combined 320 exceeds 300. The height becomes the sum of both heights,
            // and the priority item sits under the departure row at x 180.
            val needsTwoLines = desDepPlaceable.width + priorityPlaceable.width > maxWidth
            val totalHeight = if (needsTwoLines) {
                desDepPlaceable.height + priorityPlaceable.height
            } else {
                maxOf(desDepPlaceable.height, priorityPlaceable.height)
            }
            return layout(maxWidth, totalHeight, placementBlock = TwoItemLayout(desDepPlaceable, needsTwoLines, totalHeight, priorityPlaceable, priorityX))
        }
        return layout(maxWidth, desDepPlaceable.height) {
            desDepPlaceable.place(0, 0)
        }
    }
}
