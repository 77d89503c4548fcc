/*
 * Runs one of two suspendable transition steps, chosen by kind. Kind 0 runs a multi-step lambda
 * inside a coroutine scope. Kind 1 snaps the host and controller to a value and waits for an
 * animation only when one is needed. Both paths finish the controller after the step and then
 * rethrow any failure carried in the result. The primary constructor yields kind 1 and the
 * secondary constructor yields kind 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import coroutines.CoroutineScopes
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

class SuspendAction(
    val host: TransitionHost,
    val value: Any?,
    val controller: TransitionController,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation),
    Function1<Any?, Any?> {
    /**
     * Set only by the constructors, so a kind fixed at construction never changes afterwards.
     */
    var kind: Int = 1
        private set
    /**
     * 0 on first entry and 1 once a suspending call has been started, so a resumed call skips the
     * setup work.
     */
    var label: Int = 0

    /**
     * Each invoke builds a fresh instance on the given continuation and starts it with a
     * successful Unit result.
     */
    override fun invoke(o: Any?): Any? =
        (create(o as Continuation<*>) as SuspendAction).invokeSuspend(Result.success(Unit))

    constructor(
        controller: TransitionController,
        host: TransitionHost,
        value: Any?,
        continuation: Continuation<Any?>?
    ) : this(host, value, controller, continuation) {
        // The secondary constructor takes the same values in a different order and switches the
        // instance to kind 0.
        kind = 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        // Picks the constructor that matches the current kind, so copies made through create keep
        // the same branch.
        return when (kind) {
            0 -> SuspendAction(controller, host, value, continuation as Continuation<Any?>)
            else -> SuspendAction(host, value, controller, continuation as Continuation<Any?>)
        } as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    label = 1
                    // withScope either returns a result at once, falling through to finish, or
                    // suspends, and this lambda is resumed later with label 1.
                    if (CoroutineScopes.withScope(
                            MultiStepSuspendLambda(host, value, controller, null, 0),
                            this
                        ) === suspended
                    ) return suspended
                }
                // finish runs before getOrThrow, so the controller is finished even when the
                // awaited step failed.
                controller.finish()
                result.getOrThrow()
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    // Stops running animations and resets the frame time and fraction before the
                    // state is read for the comparison below.
                    host.stopAnimations()
                    val native = host.currentState
                    host.frameTime = Long.MIN_VALUE
                    host.setFraction(0f)
                    // -4: already at the target, -5: already at the current state, -3: needs animating
                    val scopeVal = if (value == host.targetState.value) -4f else {
                        if (value == native.value) -5f else -3f
                    }

                    controller.setTargetState(value)
                    controller.setPlayTime(0L)

                    // The current state is overwritten only after the comparison has read its old
                    // value.
                    native.value = value
                    host.setFraction(0f)
                    host.updateTarget(value)
                    controller.setFraction(scopeVal)
                    // Only -3 awaits an animation; -4 and -5 leave label at 0 and go straight to
                    // finish.
                    if (scopeVal == -3f) {
                        label = 1
                        if (TransitionHost.awaitAnimation(host, this) === suspended) return suspended
                    }
                }
                controller.finish()
                result.getOrThrow()
            }
        }

        // Every path that does not suspend or throw ends here with Unit.
        return Unit
    }
}
