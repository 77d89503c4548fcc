/*
 * Runs the animation from the given starting velocity on a separate copy of the scope's state and
 * reports whether it ended at a bound. It first writes the converted velocity, the target and the
 * running flag into the scope. The copy is then animated while a FrameCallback can set a shared
 * flag, and finishRun is called on both normal and cancelled exits.
 */
package animation

import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

// Runs the animation on a copy of the current state and reports whether it stopped at a bound.
suspend fun boundedUpdate(
    scope: ConfirmationAction,
    initialVelocity: Any?,
    animationSpec: ButtonDetail,
    upperBounds: Long,
    updateBlcok: Function1<*, *>
): AnimationResult<*, *> {
    return try {
        scope.state._targetValue = scope.converter.startToEnd(initialVelocity) as MotionVector
        scope.target.value = animationSpec.targetValue
        scope.running.value = true
        val current = scope.state
        val endState = ScrollDecayAnimationScopeImpl(
            current.converter,
            current.valueState.value,
            copyVector(current._targetValue),
            current._lastFrameTime,
            Long.MIN_VALUE,
            current.canCancel
        )
        // Written by the FrameCallback during frames and read only after animateState returns, to
        // choose BoundReached over Finished.
        val boundReached = Ref.BooleanRef()
        animateState(
            endState,
            animationSpec,
            upperBounds,
            FrameCallback(scope, endState, updateBlcok, boundReached, 0)
        )
        val endReason = if (boundReached.element) {
            AnimationEndReason.BoundReached
        } else {
            AnimationEndReason.Finished
        }
        scope.finishRun()
        AnimationResult(endState, endReason)
    } catch (e: CancellationException) {
        // Cancellation still runs finishRun before rethrowing, so both exits end the run the same
        // way.
        scope.finishRun()
        throw e
    }
}
