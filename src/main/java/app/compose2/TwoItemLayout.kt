package app.compose2

import androidx.compose.ui.layout.Placeable

// Places [second] below [first] when [firstAtStart] is set, otherwise centres both vertically.
internal class TwoItemLayout(
    private val first: Placeable,
    private val firstAtStart: Boolean,
    private val width: Int,
    private val second: Placeable,
    private val secondOffset: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Here [width] is the layout height, used for vertical centring. For example, a height of
        // 40 and a first item 30 tall give y = 5.
        val y1 = if (firstAtStart) 0 else (width - first.height) / 2
        with(scope) { first.placeRelative(x = 0, y = y1) }
        val y2 = if (firstAtStart) first.height else (width - second.height) / 2
        // placeRelative mirrors x in right-to-left layouts, for both items.
        with(scope) { second.placeRelative(secondOffset, y2) }
    }
}
