/*
 * The value is moved to oldPosition only when it is not already there by Dp.areEqual. If useSnap
 * is false it jumps there; if true it animates there through ValueAnimations.animateTo.
 */
package app.ui.compose4

import animation.AnimatedValue
import density.Dp
import events.MapEvent
import events.MapEventAdd
import events.MapEventMove
import events.MapEventShow

/**
 * Moves [state] to [oldPosition]: directly, or through an animation that starts from
 * the event matching the current value.
 */
class SnapAnimationLambda(
    val state: AnimatedValue,
    val oldPosition: Float,
    val useSnap: Boolean,
    val anchors: ButtonDetail,
    val animationSpec: MapEvent
) {
    suspend fun run() {
        val current = state.valueState.value.value
        if (!Dp.areEqual(current, oldPosition)) {
            if (!useSnap) {
                state.snapTo(Dp(oldPosition))
            } else {
                val value = state.valueState.value.value
                // The anchors are tested in order, first, second, then third, and the first match
                // picks the event. If none matches, animateTo gets a null anchor.
                val anchor = when {
                    Dp.areEqual(value, anchors.firstValue) -> MapEventShow(0L)
                    Dp.areEqual(value, anchors.secondValue) -> MapEventAdd()
                    Dp.areEqual(value, anchors.thirdValue) -> MapEventMove()
                    else -> null
                }
                ValueAnimations.animateTo(state, oldPosition, anchor, animationSpec)
            }
        }
    }
}
