@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package entry

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import response.EntryResponse

/**
 * ActionCoroutine's kind 21, moved out as it stands: an entry posted for its id, the response published and loading
 * cleared. caseId picks the body and never changes after construction; holder and captured are its inputs.
 *
 * It stays outside the build: entry.EntryViewModel, EntryUiState and response.EntryResponse are another version's and
 * in no file; nothing constructs this kind.
 */
class EntryPostCoroutine(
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
            21 -> EntryPostCoroutine(holder as EntryViewModel, captured as String, completion, 21)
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
        return (create(scope, completion as Continuation<*>) as EntryPostCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            21 -> {
                val viewModel = holder as EntryViewModel
                val uiState = viewModel.mutableUiState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        do {
                            val value = uiState.value
                        } while (!uiState.k(value, EntryUiState.copyWith(value as EntryUiState, true, null, null, null, 254)))
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Loading is cleared on every exit. On failure it is cleared before rethrowing,
                // and on success the response update is followed by the same reset.
                try {
                    val received: Any?
                    if (label == 0) {
                        val api = viewModel.api
                        val entryId = captured as String
                        label = 1
                        // The string arguments are fixed values passed as given; only entryId
                        // varies.
                        received = api.postEntry("10040", entryId, "1", this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        received = result.getOrThrow()
                    }
                    val response = received as EntryResponse
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value, EntryUiState.copyWith(value as EntryUiState, false, null, response, null, 247)))
                } catch (t: Throwable) {
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value, EntryUiState.copyWith(value as EntryUiState, false, null, null, null, 254)))
                    throw t
                }
                do {
                    val value = uiState.value
                } while (!uiState.k(value, EntryUiState.copyWith(value as EntryUiState, false, null, null, null, 254)))
                return Unit
            }
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
