/*
 * A pointer node that tracks two gestures of the same kind. onPointerEvent keeps one in
 * pendingDrag, and onPostEvent keeps the other in pendingSwipe. Each one starts on a Main pass,
 * where the first change is consumed and stored and the start callback runs if the node is
 * enabled. It finishes when a later Main pass sees the press complete, which calls finishDrag with
 * the start position and then onCancel. Movement, or consumption by another handler on a Main or
 * Final pass, ends it through cancelSwipe, which clears the matching field and calls resetState
 * with the same flag.
 */
package app.query

import android.view.KeyEvent
import androidx.appcompat.widget.a0_2
import app.motion.DragSample
import app.pointer.PointerChange
import app.pointer.PointerEvent
import app.pointer.PointerEventPass
import app.pointer.PointerHelpers
import app.semantics.PointerHandler
import app.request.RemoveFavoriteContinuation
import app.request.SaveFavoriteContinuation
import ui.geometry.Offset
import app.callbacks3.SoftwareKeyboardController
import app.callbacks3.CompositionLocals
import events.EventChannel
import ui.modifier.core.FragmentExtensions
import kotlin.math.abs

open class SwipeGestureNode(
    events: EventChannel,
    state: StateHolder,
    enabled: Boolean,
    orientation: Boolean,
    hitRegionTag: String,
    hitRegion: PointerHandler,
    onCancelPointerInput: () -> Unit
) : GaldeBexStatus(events, state, enabled, orientation, hitRegionTag, hitRegion, onCancelPointerInput) {

    // The trailing int is not used.
    constructor(
        events: EventChannel,
        state: StateHolder,
        enabled: Boolean,
        orientation: Boolean,
        hitRegionTag: String,
        hitRegion: PointerHandler,
        onCancelPointerInput: () -> Unit,
        flags: Int
    ) : this(events, state, enabled, orientation, hitRegionTag, hitRegion, onCancelPointerInput)

    /**
     * Null means no gesture is being tracked. pendingSwipe belongs to onPostEvent and pendingDrag
     * to onPointerEvent.
     */
    var pendingSwipe: PointerChange? = null
    var pendingDrag: DragSample? = null

    override fun onPointerEvent(descriptor: a0_2, pass: PointerEventPass) {
        val event = descriptor.c as ArrayList<*>
        prepareSwipe()
        // dragNode is created once, and only while the node is enabled.
        if (isEnabled && dragNode == null) {
            val node = EmptyContinuation(this)
            attachDelegate(node)
            dragNode = node
        }

        if (pass == PointerEventPass.Main) {
            val drag = pendingDrag
            if (drag == null) {
                val size = event.size
                for (i in 0 until size) {
                    // A match on any change starts tracking. pendingDrag is set even when the node
                    // is disabled, and it is cleared later by completion or cancellation.
                    if (RemoveFavoriteContinuation.isSwipeStart(event[i] as DragSample)) {
                        val change = event[0] as DragSample
                        change.consumed = true
                        pendingDrag = change
                        if (isEnabled) {
                            startDrag(change)
                            return
                        }
                        return
                    }
                }
                return
            }

            val size = event.size
            var index = 0
            // The loop stops at the first change that is consumed, was not pressed before, or is
            // still pressed. For example, with two changes that were both just released
            // unconsumed, index reaches 2, which equals size.
            while (index < size) {
                val change = event[index] as DragSample
                if (change.consumed || !change.previousPressed || change.pressed) break
                index++
            }
            // Every change was released: the press is complete.
            if (index == size) {
                val sourceChange = event[0] as DragSample
                sourceChange.consumed = true
                if (isEnabled) {
                    val dragSample = pendingDrag
                    // finishDrag gets the position stored at the start, not the release position.
                    dragSample!!.let { same -> finishDrag(true, same.position) }
                    onCancel()
                }
                pendingDrag = null
                return
            }

            // Each change is measured from the start position. With a slop of 8, a change that has
            // moved 10 cancels the drag.
            val touchSlop = (FragmentExtensions.currentValueOf(this, CompositionLocals.viewConfiguration) as SoftwareKeyboardController).touchSlop()
            val size2 = event.size
            for (i in 0 until size2) {
                val change = event[i] as DragSample
                val distance = Offset.getDistance(Offset.minus(change.position, pendingDrag!!.position))
                if (change.consumed || abs(distance) > touchSlop) {
                    cancelSwipe(true)
                    return
                }
            }
            // The press is still held within the slop, so tracking goes on.
            return
        }

        // On the Final pass, any consumed change other than the stored one means another handler
        // has taken the gesture.
        if (pass == PointerEventPass.Final && pendingDrag != null) {
            val size = event.size
            for (i in 0 until size) {
                val change = event[i] as DragSample
                if (change.consumed && change != pendingDrag) {
                    cancelSwipe(true)
                    return
                }
            }
        }
    }

    /**
     * true clears only pendingDrag and false clears only pendingSwipe. resetState gets the same
     * flag.
     */
    fun cancelSwipe(dragging: Boolean) {
        if (dragging) pendingDrag = null else pendingSwipe = null
        resetState(dragging)
    }

    override fun onCancelPointerInput() {
        super.onCancelPointerInput()
        // Only swipe tracking is dropped here, after the base class has handled the cancel.
        cancelSwipe(false)
    }

    override fun onPostEvent(event: PointerEvent, pass: PointerEventPass, bounds: Long) {
        super.onPostEvent(event, pass, bounds)
        if (pass == PointerEventPass.Main) {
            val swipe = pendingSwipe
            if (swipe == null) {
                // The start is decided by SaveFavoriteContinuation.isSwipeValid. The first change
                // is consumed and stored even when the node is disabled.
                if (SaveFavoriteContinuation.isSwipeValid(event, true)) {
                    val change = event.changes[0]
                    change.consume()
                    pendingSwipe = change
                    if (isEnabled) {
                        startSwipe(change)
                    }
                }
                return
            }

            val changes = event.changes
            val size = changes.size
            // If any change fails PointerHelpers.isConsumed, the swipe is either cancelled (a
            // change is consumed or has moved in the time derived from bounds) or left waiting.
            // Only when all changes pass does it complete below.
            for (i in 0 until size) {
                if (!PointerHelpers.isConsumed(changes[i])) {
                    val time = toPointerTime(bounds)
                    val size2 = changes.size

                    for (i2 in 0 until size2) {
                        val change = changes[i2]
                        if (change.isConsumed() || PointerHelpers.isMoved(change, bounds, time)) {
                            cancelSwipe(false)
                            return
                        }
                    }
                    return
                }
            }

            changes[0].consume()
            if (isEnabled) {
                pendingSwipe!!.let { context -> finishDrag(false, context.position) }
                onCancel()
            }
            pendingSwipe = null
            return
        }

        // Final pass: mirrors the drag check, and runs only while a swipe is tracked.
        if (pass != PointerEventPass.Final || pendingSwipe == null) return
        val changes = event.changes
        val size = changes.size
        for (i in 0 until size) {
            val change = changes[i]
            if (change.isConsumed() && change != pendingSwipe) {
                cancelSwipe(false)
                return
            }
        }
    }

    /**
     * Returning false leaves every key event unhandled before it reaches children.
     */
    override fun onPreKeyEvent(event: KeyEvent): Boolean = false

    override fun onKeyDismiss(event: KeyEvent) = onCancel()

    override fun onReset() {
        // Only the drag tracking is cleared. pendingSwipe keeps its value.
        cancelSwipe(true)
    }
}
