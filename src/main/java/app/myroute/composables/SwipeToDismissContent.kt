/*
 * Wraps content in a left-swipeable box that snaps to rest, to a partial offset that shows a
 * delete confirmation overlay, or to full width, which deletes at once. One swipeable state drives
 * all three: its confirm callback reports deletion, its settled value reports confirmation, and
 * its live offset shows the overlay.
 */
package app.myroute.composables

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeToDismissContent(
    onDismissed: () -> Unit,
    dismissible: Boolean,
    onConfirm: () -> Unit,
    indicator: @Composable (Dp) -> Unit,
    swipeEnabled: Boolean,
    content: @Composable () -> Unit,
) {

    BoxWithConstraints {
        val density = LocalDensity.current
        val deletionThreshold = 88.dp
        // Full-width swipe distance in pixels, taken from the parent's maximum width.
        val dismissThresholdPx = constraints.maxWidth.toFloat()

        var spotDeleteMode = remember { SpotDeleteMode.Default }

        // offset of this swipe-to-dismiss container
        val dragState = rememberSwipeableState(
            initialValue = SpotDeleteMode.Default,
            confirmStateChange = { targetState ->
                if (targetState == SpotDeleteMode.ImmediateDelete && spotDeleteMode != targetState) {
                    onDismissed()
                }
                spotDeleteMode = targetState
                true
            }
        )

        LaunchedEffect(dismissible) {
            // When the row stops being dismissible, any open swipe is animated back to rest.
            if (!dismissible) {
                dragState.animateTo(SpotDeleteMode.Default)
            }
        }

        LaunchedEffect(dragState) {
            // snapshotFlow skips repeated equal values, so onConfirm runs once each time the box
            // settles at the confirm anchor.
            snapshotFlow { dragState.currentValue }
                .collect { value ->
                    if (value == SpotDeleteMode.ConfirmingDelete) {
                        onConfirm()
                    }
                }
        }

        val anchorPx = with(density) { deletionThreshold.toPx() }
        // Example: a 1080 px wide parent at density 2.75 gives anchors at 0, -1080 and -242 px.
        val anchors = mapOf(
            0f to SpotDeleteMode.Default,
            -dismissThresholdPx to SpotDeleteMode.ImmediateDelete, // swipe to immediate delete
            -anchorPx to SpotDeleteMode.ConfirmingDelete // swipe to show deleting confirm ui
        )

        val isConfirming by remember {
            // True while the live offset, including mid-drag, is at or past the confirm anchor.
            derivedStateOf { dragState.offset.value <= -anchorPx }
        }

        indicator(deletionThreshold)

        // No fling reaches the velocity threshold, so a released swipe settles by position alone;
        // swiping stops once the full-width anchor is reached or when swipeEnabled is false.
        Box(
            modifier = Modifier
                .swipeable(
                    state = dragState,
                    anchors = anchors,
                    orientation = Orientation.Horizontal,
                    enabled = dragState.currentValue != SpotDeleteMode.ImmediateDelete && swipeEnabled,
                    velocityThreshold = Int.MAX_VALUE.dp
                )
                .absoluteOffset { IntOffset(dragState.offset.value.roundToInt(), 0) }
        ) {
            content()
        }

        if (isConfirming) {
            // The overlay covers the whole content area, and tapping it calls the same onDismissed
            // as a full swipe.
            RemovableRow(
                modifier = Modifier.matchParentSize(),
                height = deletionThreshold,
                onClick = { onDismissed() }
            )
        }
    }
}
