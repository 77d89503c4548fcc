package app.state.flow

import ui.geometry.Rect2

/**
 * Describes a hinge: its bounds and whether it is flat, vertical,
 * separating and occluding.
 */
internal data class HingeInfo(
    val bounds: Rect2,
    val isFlat: Boolean,
    val isVertical: Boolean,
    val isSeparating: Boolean,
    val isOccluding: Boolean,
)
