/*
 * Runs as a two-argument suspend lambda. invoke builds a fresh instance through create and runs it
 * at once. That run reads the subject's value as a Boolean, hands it to onChanged and finishes
 * without suspending. Both variants behave the same, and variant only selects which create branch
 * copies the fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui5

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import runtime.snapshot.BooleanSink
import runtime.StateValue

/** Passes the current value of a boolean state to [onChanged]. */
class StateCollectLambda(
    @JvmField val onChanged: Function1<Boolean, Unit>,
    @JvmField val subjectObserver: BooleanSink,
    continuation: Continuation<*>?,
    @JvmField val variant: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * The value argument is ignored. The copy keeps the same callback and observer, and any
     * variant other than 0 becomes 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> {
                val observer = this.subjectObserver
                return StateCollectLambda(onChanged, observer, completion, 0)
            }
            else -> {
                val observer = this.subjectObserver
                return StateCollectLambda(onChanged, observer, completion, 1)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val scope = p1 as CoroutineScope?
        val continuation = p2 as Continuation<*>
        when (variant) {
            // This instance acts as a template: each call runs a new copy, started with a
            // successful Unit result.
            0 -> return (create(scope, continuation) as StateCollectLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, continuation) as StateCollectLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val variant = this.variant
        val state: StateValue = this.subjectObserver
        val onChanged = this.onChanged
        when (variant) {
            0 -> {
                // Rethrows a failed result before the state is read.
                result.getOrThrow()
                // The cast fails if the state holds null or a value that is not a Boolean.
                val value = state.value as Boolean
                onChanged.invoke(value)
                return Unit
            }
            else -> {
                result.getOrThrow()
                val value = state.value as Boolean
                onChanged.invoke(value)
                return Unit
            }
        }
    }
}
