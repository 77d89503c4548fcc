/*
 * A coroutine body for MyCollectionFragment that chooses one of six bodies by switchId. Ids 0, 2
 * and 4 collect the view model's uiState, uiEvents and listState with collectLatest. Ids 1, 3 and
 * any id of 5 or above run repeatOnLifecycle at STARTED with a fresh instance of id 0, 2 or 4.
 * Each body is a two-step state machine on label: it starts at 0, and label is set to 1 before the
 * single suspending call. create and invoke give each run its own instance, with the same fragment
 * and id.
 */
package app.mycollection

import animation.MultiStateSuspendLambda
import kotlinx.coroutines.CoroutineScope
import flow.FlowKt
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import lifecycle.Lifecycle
import lifecycle.RepeatOnLifecycleKt

// switchId picks the body: odd ids repeat the next lower id while the view is STARTED,
// even ids collect one of the view model's flows.
class CollectionFlowLambda(
    val fragment: MyCollectionFragment,
    completion: Continuation<Any?>?,
    val switchId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Only 0 (not started) and 1 (waiting on the suspending call) are valid. Any other value
     * raises the resume-before-invoke error.
     */
    var label: Int = 0

    /**
     * An id outside 0 to 4 becomes 5, which invokeSuspend treats through its else branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (switchId) {
        0 -> CollectionFlowLambda(fragment, completion as Continuation<Any?>, 0)
        1 -> CollectionFlowLambda(fragment, completion as Continuation<Any?>, 1)
        2 -> CollectionFlowLambda(fragment, completion as Continuation<Any?>, 2)
        3 -> CollectionFlowLambda(fragment, completion as Continuation<Any?>, 3)
        4 -> CollectionFlowLambda(fragment, completion as Continuation<Any?>, 4)
        else -> CollectionFlowLambda(fragment, completion as Continuation<Any?>, 5)
    }

    /**
     * Each call builds a new instance, so concurrent runs never share label. It then starts that
     * instance with a successful Unit result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        val continuation = completion as Continuation<Any?>
        return when (switchId) {
            0 -> (create(scope, continuation) as CollectionFlowLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(scope, continuation) as CollectionFlowLambda).invokeSuspend(Result.success(Unit))
            2 -> (create(scope, continuation) as CollectionFlowLambda).invokeSuspend(Result.success(Unit))
            3 -> (create(scope, continuation) as CollectionFlowLambda).invokeSuspend(Result.success(Unit))
            4 -> (create(scope, continuation) as CollectionFlowLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, continuation) as CollectionFlowLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (switchId) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                // A non-zero label means the suspending call has finished. getOrThrow rethrows any
                // failure it resumed with.
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    // On first entry getOrThrow rethrows any failure passed in, before any flow is
                    // touched.
                    result.getOrThrow()
                    val flow = fragment.viewModel.uiState
                    val collector = CollectionFlowAction(fragment, null, 0)
                    // label must be 1 before the call. If the call returns the suspended marker,
                    // the later resume then takes the finishing branch.
                    label = 1
                    // collectLatest cancels the collector's work on the previous value when a new
                    // value arrives. Returning the marker passes the suspension up to the caller.
                    if (FlowKt.collectLatest(flow, collector, this) == suspended) return suspended
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val owner = fragment.viewLifecycleOwner
                    val state = Lifecycle.State.STARTED
                    // The block gets a null completion here. repeatOnLifecycle supplies a
                    // continuation on each run, starting it when the view reaches STARTED and
                    // cancelling it when the view drops below STARTED.
                    val block = CollectionFlowLambda(fragment, null, 0)
                    label = 1
                    // This suspends until the view lifecycle is destroyed, so the collection
                    // restarts on each return to STARTED.
                    if (RepeatOnLifecycleKt.repeatOnLifecycle(owner, state, block, this) == suspended) return suspended
                }
                return Unit
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = fragment.viewModel.uiEvents
                    val collector = CollectionFlowAction(fragment, null, 1)
                    label = 1
                    if (FlowKt.collectLatest(flow, collector, this) == suspended) return suspended
                }
                return Unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val owner = fragment.viewLifecycleOwner
                    val state = Lifecycle.State.STARTED
                    val block = CollectionFlowLambda(fragment, null, 2)
                    label = 1
                    if (RepeatOnLifecycleKt.repeatOnLifecycle(owner, state, block, this) == suspended) return suspended
                }
                return Unit
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = fragment.viewModel.listState
                    // listState uses a separate collector type, MultiStateSuspendLambda with id 1,
                    // rather than CollectionFlowAction.
                    val collector = MultiStateSuspendLambda(fragment, null, 1)
                    label = 1
                    if (FlowKt.collectLatest(flow, collector, this) == suspended) return suspended
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) error("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val owner = fragment.viewLifecycleOwner
                    val state = Lifecycle.State.STARTED
                    // Ids of 5 and above all land here and repeat id 4, the listState collection.
                    val block = CollectionFlowLambda(fragment, null, 4)
                    label = 1
                    if (RepeatOnLifecycleKt.repeatOnLifecycle(owner, state, block, this) == suspended) return suspended
                }
                return Unit
            }
        }
    }
}
