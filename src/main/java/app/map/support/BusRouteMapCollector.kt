// SuspendLambda and throwOnFailure are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.map.support

import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda of arity two whose body is chosen by kind. Kind 0 passes the view model's
 * routeState and a BusLocationUpdateLambda to r70.t_2.h, and any other kind passes usage and a
 * BusLocationErrorLambda. Both branches run the same two-state label machine.
 */
class BusRouteMapCollector(
    val kind: Int,
    val fragment: BusRouteMapFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume state: 0 means not yet started and 1 means waiting on the started call. Any other
     * value makes invokeSuspend throw.
     */
    var label = 0
    /**
     * Holds the value passed to create; invokeSuspend clears it before starting the call.
     */
    var scope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                // On a resume with label 1, the earlier result is only checked for failure and the
                // body ends with Unit, so the call is never repeated.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()

                    val flow = fragment.viewModel.routeState
                    val op = BusLocationUpdateLambda(fragment)

                    scope = null
                    // label must be 1 before the call starts, so that a later resume lands in the
                    // label-1 branch instead of starting again.
                    label = 1
                    // If the started call returns COROUTINE_SUSPENDED, the marker is passed up and
                    // this continuation is resumed later. Otherwise the body finishes straight
                    // away with Unit.
                    if (suspend { r70.t_2.h(flow, op) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                // This is the same machine as kind 0, reading usage and using the error lambda
                // instead.
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()

                    val flow = fragment.viewModel.usage
                    val op = BusLocationErrorLambda(fragment)

                    scope = null
                    label = 1
                    if (suspend { r70.t_2.h(flow, op) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // create builds a fresh instance with the same fragment, so each invoke starts at label 0
        // with its own scope. Any kind other than 0 becomes 1.
        val collector = when (kind) {
            0 -> BusRouteMapCollector(0, fragment, completion as Continuation<Any?>)
            else -> BusRouteMapCollector(1, fragment, completion as Continuation<Any?>)
        }
        collector.scope = value
        return collector as Continuation<Unit>
    }

    /**
     * p1 must be a CoroutineScope and p2 a Continuation, or the casts throw ClassCastException.
     * The fresh copy is then started with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as Continuation<*>) as BusRouteMapCollector).invokeSuspend(Result.success(Unit))
}
