package app.core2

import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
 * Runs [block] on [coroutine] without dispatching. Returns its result, or
 * [COROUTINE_SUSPENDED] when it suspends or still waits for children.
 */
@Suppress("UNCHECKED_CAST")
fun <R> runBlockUndispatched(
    coroutine: t70.q_2,
    alwaysRethrow: Boolean,
    receiver: R,
    block: suspend R.() -> Any?
): Any? {
    val result: Any? = try {
        // A block that is not a BaseContinuationImpl goes through the helper. Otherwise it is
        // invoked directly with the coroutine as its continuation.
        if (block !is BaseContinuationImpl) {
            y60.a_2.c(block, receiver, coroutine)
        } else {
            (block as Function2<R, t70.q_2, Any?>).invoke(receiver, coroutine)
        }
    } catch (e: DispatchException) {
        // The cause is recorded as the coroutine's completion before it is rethrown.
        val cause = e.d
        coroutine.P(o70.t_2(false, cause))
        throw cause
    } catch (e: Throwable) {
        // Any other failure becomes a failed result instead of propagating here.
        o70.t_2(false, e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.V(result)
    // Waiting for children is reported the same way as a suspension.
    if (state === o70.j0.e) return COROUTINE_SUSPENDED
    coroutine.n0()
    if (state is o70.t_2) {
        if (!alwaysRethrow) {
            val exception = state.a
            // A timeout raised by this very coroutine yields the block's own outcome
            if (exception is TimeoutCancellationException && exception.d === coroutine) {
                if (result is o70.t_2) throw result.a
                return result
            }
        }
        throw state.a
    }
    return o70.j0.u(state)
}
