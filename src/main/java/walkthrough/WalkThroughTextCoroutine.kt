@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package walkthrough

import androidx.compose.material.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * ActionCoroutine's kind 13, moved out as it stands: the walk-through's text shown through its target, then the
 * state's onComplete called. caseId picks the body and never changes after construction; holder and captured are its
 * inputs.
 *
 * It stays outside the build: walkthrough.WalkThroughUiState's text and onComplete are another version's (the built
 * app.walkthrough.WalkThroughUiState has neither), and SnackbarHostState has no b; nothing constructs this
 * kind.
 */
class WalkThroughTextCoroutine(
    @JvmField var holder: Any?,
    @JvmField val captured: Any?,
    continuation: Continuation<*>?,
    @JvmField val caseId: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 is the first run, and each case sets its own value
     * before a suspending call so that the resume goes to the matching branch. Any value a case
     * does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a fresh instance with the same caseId and the same inputs, so each start begins at
     * label 0. A holder or captured of the wrong type for the case fails here with
     * ClassCastException; a caseId that this class does not hold throws IllegalArgumentException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (caseId) {
            13 -> WalkThroughTextCoroutine(holder as WalkThroughUiState, captured as SnackbarHostState, completion, 13)
            else -> throw IllegalArgumentException("kind $caseId")
        }
        return coroutine as Continuation<Unit>
    }

    /**
     * Every case requires an o70.f0_2 receiver. Any other receiver type throws ClassCastException,
     * even in cases that never read it. The body runs on the new copy, so this instance's label
     * stays untouched.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope: Any? = receiver as kotlinx.coroutines.CoroutineScope
        return (create(scope, completion as Continuation<*>) as WalkThroughTextCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            13 -> {
                val state = holder as WalkThroughUiState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val text = state.text
                        // onComplete runs only for a non-null text, and only after the SnackbarHostState.b call
                        // completes. A null text ends the body without calling it.
                        if (text != null) {
                            val target = captured as SnackbarHostState
                            label = 1
                            if (SnackbarHostState.b(target, text, this, 4) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            state.onComplete.invoke()
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        state.onComplete.invoke()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
