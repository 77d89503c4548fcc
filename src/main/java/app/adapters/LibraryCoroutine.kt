/*
 * Runs one of twelve suspend bodies picked by caseId, each as a resumable state machine. invoke
 * checks the receiver's type, create builds a copy with label 0 and the same inputs, and
 * invokeSuspend dispatches on caseId and then on label. Before each suspending call a body stores
 * the branch to resume into in label. When the call returns COROUTINE_SUSPENDED, the body returns
 * that marker, and the later resume reenters invokeSuspend with the call's outcome in result. In
 * cases 2, 15 and 17, holder is an input and also the slot that carries a value across a
 * suspension, because locals do not survive it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.adapters

import app.request.u2_2
import app.ui.compose4.d3_2
import app.ui.compose4.g2_2
import app.callbacks3.a3_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * ActionCoroutine's kinds 0, 1, 2, 3, 5, 15, 16, 17, 18, 19, 28 and 29, moved out as they stand: the library
 * coroutines merged into it: a text field's context menu action (0) and its input session (1), a fetched string stored
 * on its target (2), a Room transaction run (3), a node's flow collected (5), a scroll event loop and two scroll calls
 * (15, 16, 18), a channel's receive under a job (17), a job joined before its target's call (19), bounds copied before
 * their target's call (28) and a request handed to its target (29, ActionCoroutine's else). caseId picks the body and
 * never changes after construction; holder and captured are its inputs.
 *
 * It stays outside the build: nothing in the app constructs these kinds (the served libraries run their own),
 * and the renamed library names they use are in no file: app.adapters' p1_2, n1_2, g1_2, h1_2, i0_2, t1.v0_2, j4.o0_2,
 * app.callbacks3.a3_2, d30.l, x8.x_2, d9.e_2, e2.h_2/g_2, c30.g_2, g1's r1_2, m1_2, s1_2, u1_2, x_2, z1_2, c1.i1_2,
 * c00.f_2, q70.w_2/l, f5.q_2, app.request.u2_2, app.ui.compose4's d3_2/g2_2, PressInteraction.Press, and o70.p1_2's S and n.
 */
class LibraryCoroutine(
    @JvmField var holder: Any?,
    @JvmField val captured: Any?,
    continuation: Continuation<*>?,
    @JvmField val caseId: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the running copy: 0 means not started, and each body sets it just before a
     * suspending call. A value a body does not expect throws IllegalStateException. Case 0 uses 1
     * to 3, case 19 uses 1 and 2, case 15 uses 1 and 2, and every other case uses 1.
     */
    @JvmField
    var label: Int = 0

    /**
     * Leaves holder null: cases 1, 5, 15 and 17 get it from create's value afterwards, and case 2
     * fills it itself before suspending.
     */
    constructor(captured: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(null, captured, continuation, caseId)

    /**
     * Used only for case 3: the receiver becomes holder, and the function must be a SuspendLambda
     * or the cast throws ClassCastException.
     */
    constructor(receiver: x8.x_2, function: Function1<*, *>, continuation: Continuation<*>?) :
        this(receiver, function as SuspendLambda, continuation, 3)

    /**
     * Case 28's body: it copies the four fields a, b, c and d of captured onto the target, then
     * calls target.b once.
     */
    private fun updateBounds(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val target = holder as d3_2
                val bounds = captured as g2_2
                val left = bounds.a
                val top = bounds.b
                val right = bounds.c
                val bottom = bounds.d
                // Set before the copy and the call, so a resume lands in branch 1, which only
                // rethrows a failed result.
                label = 1
                target.a = left
                target.b = top
                target.c = right
                target.d = bottom
                // If target.b finishes without suspending, control falls through to return Unit,
                // just as a resume through branch 1 does.
                if (target.b(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Builds a fresh instance with the same caseId and the same inputs, so each start begins at
     * label 0. Cases 1, 5, 15 and 17 take holder from value (the receiver passed to
     * invoke) instead of from this instance. A holder or captured of the wrong type for the case
     * fails here with ClassCastException; a caseId that this class does not hold throws
     * IllegalArgumentException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (caseId) {
            0 -> LibraryCoroutine(holder as t1.v0_2, captured as p1_2, completion, 0)
            1 -> LibraryCoroutine(captured as p1_2, completion, 1).also { it.holder = value }
            2 -> LibraryCoroutine(captured as d30.l, completion, 2)
            // Goes through the case 3 constructor, so captured is cast to SuspendLambda and then
            // to Function1. Any other type fails here.
            3 -> LibraryCoroutine(holder as x8.x_2, captured as SuspendLambda as Function1<*, *>, completion)
            5 -> LibraryCoroutine(captured as e2.h_2, completion, 5).also { it.holder = value }
            15 -> LibraryCoroutine(captured as g1.r1_2, completion, 15).also { it.holder = value }
            16 -> LibraryCoroutine(holder as g1.u1_2, captured as Function2<*, *, *>, completion, 16)
            17 -> LibraryCoroutine(captured as q70.l, completion, 17).also { it.holder = value }
            18 -> LibraryCoroutine(holder as g1.x_2, captured as u2_2, completion, 18)
            19 -> LibraryCoroutine(holder as kotlinx.coroutines.Job, captured as g1.z1_2, completion, 19)
            28 -> LibraryCoroutine(holder as d3_2, captured as g2_2, completion, 28)
            29 -> LibraryCoroutine(holder as d3_2, captured as androidx.compose.foundation.interaction.PressInteraction.Press, completion, 29)
            else -> throw IllegalArgumentException("kind $caseId")
        }
        return coroutine as Continuation<Unit>
    }

    /**
     * Case 1 needs a j4.o0_2 receiver and every other case needs a CoroutineScope; a mismatch
     * throws ClassCastException before create runs. The body runs on the new copy, so this
     * instance's label stays at 0 and the instance can be invoked again.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope: Any? = if (caseId == 1) receiver as j4.o0_2 else receiver as kotlinx.coroutines.CoroutineScope
        // Starts with Result.success(Unit), so the result.getOrThrow() at the top of each label-0
        // branch passes.
        return (create(scope, completion as Continuation<*>) as LibraryCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each label-0 branch first calls result.getOrThrow(), so a failed outcome handed in at the
     * start propagates before any work. A caseId outside the twelve throws
     * IllegalArgumentException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val node = captured as p1_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Any other t1.v0_2 value does nothing and the body returns Unit. Labels 1
                        // to 3 only record which of the three calls suspended; all three resume
                        // the same way.
                        when (holder as t1.v0_2) {
                            t1.v0_2.COPY -> {
                                val selection = node.z0
                                label = 1
                                if (selection.e(false, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            t1.v0_2.CUT -> {
                                val selection = node.z0
                                label = 2
                                if (selection.f(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            t1.v0_2.PASTE -> {
                                val selection = node.z0
                                label = 3
                                if (selection.s(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            else -> {}
                        }
                    }
                    1, 2, 3 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val node = captured as p1_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = holder as j4.o0_2
                        val fieldState = node.x0
                        val layoutState = node.y0
                        val imeOptions = node.B0.b(node.C0)
                        // The handlers are built new on each start from the node's current fields,
                        // so they reflect the node as it is when this case begins.
                        val imeActionHandler = n1_2(1, node, p1_2::class.java, "onImeActionPerformed",
                            "onImeActionPerformed-KlQnJC8(I)Z", 8, 0)
                        val requestHandler = g1_2(node, 12)
                        val events = node.E0
                        val compositionLocal = i4.n_2.e(node, j4.l1_2.u) as a3_2
                        val focusHandler = h1_2(node, 8)
                        label = 1
                        // Branch 1 and a direct return from this call both reach the throw below.
                        // The call is thus expected never to complete normally, and if it does,
                        // the body ends with KotlinNothingValueException.
                        if (i0_2.x(scope, fieldState, layoutState, imeOptions, imeActionHandler, requestHandler, events,
                                compositionLocal, focusHandler, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }
            2 -> {
                val target: d30.l
                val fetched: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        target = captured as d30.l
                        // Stores the target in holder before suspending, because branch 1 can only
                        // recover it from there.
                        holder = target
                        label = 1
                        fetched = d30.l.a(target, this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        target = holder as d30.l
                        fetched = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The fetched value must be a non-null String; null or another type throws here,
                // and target.d is left unchanged.
                target.d = fetched as String
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val receiver = holder as x8.x_2
                        val block = captured as SuspendLambda
                        val transaction = d9.e_2(receiver, null, block as Function1<Any?, Any?>, 1)
                        label = 1
                        // Unlike the other cases, case 3 returns receiver.v's outcome as its own
                        // result. If v suspends, the marker goes up, and a resume through label 1
                        // returns the resumed value, so the body's value is the transaction's
                        // value.
                        return receiver.v(false, transaction, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                val node = captured as e2.h_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = holder as kotlinx.coroutines.CoroutineScope
                        // The flow is built from the node, and the collector from the node and the
                        // receiver scope. The body ends only when collection on that flow finishes
                        // or fails.
                        val flow = s2.h_2.N(e2.g_2(node, 0))
                        val collector = c30.g_2(1, node, scope)
                        label = 1
                        if (flow.b(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                val node = captured as g1.r1_2
                val scope: kotlinx.coroutines.CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = holder as kotlinx.coroutines.CoroutineScope
                    }
                    // On a resume, the scope comes back from holder, which every suspension point
                    // in this case sets to the scope first.
                    1, 2 -> scope = holder as kotlinx.coroutines.CoroutineScope
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Repeats a receive on node.g (label 1) followed by one event step (label 2) for
                // as long as o70.j0.o(scope.h()) is true. For example, a resume at label 1 handles
                // the received event; if that step suspends, the next resume at label 2 skips to
                // the check and receives again.
                try {
                    var received: Any?
                    if (label == 1) {
                        received = result.getOrThrow()
                    } else {
                        if (label == 2) {
                            result.getOrThrow()
                        }
                        // When the check fails, node.h is cleared and the body ends with Unit, the
                        // same exit used inside the loop.
                        if (!o70.j0.o(scope.h())) {
                            node.h = null
                            return Unit
                        }
                        val channel = node.g
                        holder = scope
                        label = 1
                        received = channel.e(this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // A receive that returns a value at once loops again without returning. A
                    // receive that suspends leaves the loop, which then returns
                    // COROUTINE_SUSPENDED with label 1 set.
                    do {
                        val event = received as g1.m1_2
                        // Both thresholds are read again from node.c for every event, so changes
                        // to node.c between events take effect.
                        val firstThreshold = node.c.q0(g1.s1_2.a)
                        val secondThreshold = node.c.q0(g1.s1_2.b)
                        val scrollState = node.a
                        holder = scope
                        label = 2
                        if (g1.r1_2.c(node, scrollState, event, firstThreshold, secondThreshold, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        if (!o70.j0.o(scope.h())) {
                            node.h = null
                            return Unit
                        }
                        val channel = node.g
                        holder = scope
                        label = 1
                        received = channel.e(this)
                    } while (received !== COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                } catch (t: Throwable) {
                    // Any throw, cancellation included, clears node.h before it is rethrown.
                    // node.h is thus null after every exit except a suspension.
                    node.h = null
                    throw t
                }
            }
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scrollableState = (holder as g1.u1_2).a
                        // The captured block is handed to scrollableState.f at priority
                        // c1.i1_2.UserInput. The body finishes when that call does.
                        val priority = c1.i1_2.UserInput
                        val block = captured as Function2<Any?, Any?, Any?>
                        label = 1
                        if (scrollableState.f(priority, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                val job: kotlinx.coroutines.Job
                val received: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The job starts from the receiver scope before the channel is read.
                        // holder is then reused to hold the job, so branch 1 can reach it.
                        job = o70.j0.q(holder as kotlinx.coroutines.CoroutineScope, null, null, c00.f_2(2, 1, null), 3)
                        received = try {
                            val channel: q70.w_2 = captured as q70.l
                            holder = job
                            label = 1
                            channel.e(this)
                        } catch (t: Throwable) {
                            // job.n(null) runs on each way out: a throwing receive here, a failed
                            // resume at 879, and a normal finish at 885. It does not run on a
                            // suspension.
                            job.n(null)
                            throw t
                        }
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        job = holder as kotlinx.coroutines.Job
                        received = try {
                            result.getOrThrow()
                        } catch (t: Throwable) {
                            job.n(null)
                            throw t
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                job.n(null)
                // The received value is this case's result. Case 3 is the only other case whose
                // result is not Unit.
                return received
            }
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scroll = holder as g1.x_2
                        // scroll.b picks the sign: true gives -1.0f and false gives 1.0f. f5.q_2.f
                        // then combines that sign with scroll.a into the offset passed to the
                        // scroll state.
                        val direction = if (scroll.b) -1.0f else 1.0f
                        val scrollState = (captured as u2_2).U0
                        val offset = f5.q_2.f(direction, scroll.a)
                        label = 1
                        if (scrollState.b(offset, false, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // If job.S does not suspend, control falls straight through to the target
                        // call. A resume at label 1 rejoins at the same point.
                        val job = holder as kotlinx.coroutines.Job
                        label = 1
                        if (job.S(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val target = captured as g1.z1_2
                // Label 2 is set before target.d, so a resume after that call returns Unit at
                // once, without calling job.S or target.d again.
                label = 2
                if (target.d(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            28 -> return updateBounds(result)
            29 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = holder as d3_2
                        // captured must be a PressInteraction.Press, which is passed to target.a
                        // unchanged; create already applied the same cast.
                        val request = captured as androidx.compose.foundation.interaction.PressInteraction.Press
                        label = 1
                        if (target.a(request, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
