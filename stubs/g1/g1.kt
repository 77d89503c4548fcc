// Maps the renamed gesture names of g1 (o3_2.h rememberDraggableState, n2_2.b Modifier.draggable) onto the served androidx.compose.foundation.gestures.
package g1

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.snapshot.compose

object o3_2 {
    /** rememberDraggableState(onDelta) */
    @JvmStatic fun h(onDelta: (Float) -> Unit, composer: Composer, changed: Int): DraggableState =
        composer.compose { rememberDraggableState(onDelta) }
}

/**
 * The defaults mask is ignored, so every argument is used as passed, whereas the library's
 * compiled default form would put its own defaults where the mask's bits are set.
 */
object n2_2 {
    /** Modifier.draggable(state, orientation, enabled, interactionSource, reverseDirection) */
    @JvmStatic fun b(
        modifier: Modifier, state: DraggableState, orientation: Orientation, enabled: Boolean, reverseDirection: Boolean,
        interactionSource: MutableInteractionSource?, defaults: Int,
    ): Modifier = modifier.draggable(state, orientation, enabled, interactionSource, reverseDirection = reverseDirection)
}
