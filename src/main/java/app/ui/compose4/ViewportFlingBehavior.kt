/*
 * This nested scroll connection hands the scroll-axis part of each offset to an AnchoredDragState.
 * It reports what the state consumed, packed back into a Long on the same axis. Scrolls from
 * source 1 are taken after the child scrolls, and also before it when they are negative. Flings
 * settle the state. kind only chooses between controller and initTransition, which pack the value
 * in the same way.
 */
package app.ui.compose4

import density.Velocity
import app.request.Orientation
import nestedscroll.ScrollConnection

class ViewportFlingBehavior(
    val state: AnchoredDragState,
    val orientation: Orientation,
    val kind: Int,
): ScrollConnection {

    /**
     * Horizontal puts the raw Float bits in the high 32 bits and vertical puts them in the low 32
     * bits, with zero in the other half. For example, horizontal 1.0f gives 0x3F800000 shifted
     * left by 32.
     */
    fun controller(orientation: Float): Long {
        val x: Float = if (this.orientation == Orientation.Horizontal) orientation else 0.0f
        val y: Float = if (this.orientation == Orientation.Vertical) orientation else 0.0f
        val packedValue = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFF)
        return packedValue
    }

    fun initTransition(`this`: Float): Long {
        val x: Float = if (this.orientation == Orientation.Horizontal) `this` else 0.0f
        val y: Float = if (this.orientation == Orientation.Vertical) `this` else 0.0f
        val packedValue = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFF)
        return packedValue
    }


    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        if (source == 1) {
            // The axis part is read back as a Float from the high half for horizontal or the low
            // half for vertical.
            val delta = Float.fromBits(
                (if (orientation == Orientation.Horizontal) available shr 32 else available and 4294967295L).toInt()
            )
            return if (kind == 0) controller(state.dispatchRawDelta(delta)) else initTransition(state.dispatchRawDelta(delta))
        } else {
            // Scrolls from any source other than 1 consume nothing.
            return 0L
        }
    }

    override fun onPreScroll(source: Int, available: Long): Long {
        val delta = Float.fromBits(
            (if (orientation == Orientation.Horizontal) available shr 32 else available and 4294967295L).toInt()
        )
        // Before the child scrolls, only negative deltas from source 1 go to the state; all others
        // pass through untouched.
        if (delta < 0.0f && source == 1) {
            return if (kind == 0) controller(state.dispatchRawDelta(delta)) else initTransition(state.dispatchRawDelta(delta))
        } else {
            return 0L
        }
    }

    override suspend fun onPostFling(consumed: Long, available: Long): Velocity {
        val velocity = if (orientation == Orientation.Horizontal)
            Velocity.x(available) else Velocity.y(available)

        // After settling with the axis velocity, the whole available velocity is reported as
        // consumed.
        state.settle(velocity)
        return Velocity(available)

    }

    override suspend fun onPreFling(available: Long): Velocity {
        val velocity =
            if (orientation == Orientation.Horizontal) Velocity.x(available) else Velocity.y(available)
        val offset = state.requireOffset()
        // The state settles only on a negative velocity while the offset is above the minimum
        // anchor; otherwise it consumes zero velocity.
        return if (velocity < 0.0f && offset > state.anchors.minAnchor()) {
            state.settle(velocity)
            Velocity(available)
        } else {
            Velocity(0L)
        }

    }
}
