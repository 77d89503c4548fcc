@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.account.settings

import account.PhoneNumberDeleted
import account.PhoneNumberUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import model.DeletePhoneNumberResult

/**
 * ActionCoroutine's kind 26, moved out as it stands: the phone number deleted, PhoneNumberDeleted published on success
 * and loading cleared. caseId picks the body and never changes after construction; holder and captured are its inputs.
 *
 * It stays outside the build: it reads another version's PhoneNumberViewModel: account.PhoneNumberUiState and
 * model.DeletePhoneNumberResult are in no file, and the view model here (outside the build) holds
 * RegistrationPhoneNumberUiState and no accountRepository; nothing constructs this kind. (account.PhoneNumberDeleted is
 * account.email.RegistrationPhoneNumberAction.Deleted, for an import alias when the kind joins.)
 */
class PhoneNumberDeleteCoroutine(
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
     * Leaves holder null; the cases that need a receiver assign it in create.
     */
    constructor(captured: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(null, captured, continuation, caseId)

    private fun deletePhoneNumber(result: Result<Any?>): Any? {
        val viewModel = captured as PhoneNumberViewModel
        when (label) {
            0 -> {
                result.getOrThrow()
                val uiState = viewModel.mutableUiState
                // Retries until k accepts the pair (value just read, copy built from it). Each new
                // state is therefore derived from the freshly read value, never from an earlier
                // one.
                do {
                    val value = uiState.value
                } while (!uiState.k(value,
                        PhoneNumberUiState.copyWith(value as PhoneNumberUiState, true, null, null, false, null, null, 1022)))
            }
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The first run calls the repository. On resume at label 1, the repository's value arrives
        // through result. Every throwable from either path becomes the failure outcome and is not
        // rethrown.
        val outcome: Result<DeletePhoneNumberResult> = try {
            val received: Any?
            if (label == 0) {
                val accountRepository = viewModel.accountRepository
                holder = null
                label = 1
                received = accountRepository.deletePhoneNumber(this)
                if (received === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                received = result.getOrThrow()
            }
            Result.success(received as DeletePhoneNumberResult)
        } catch (t: Throwable) {
            Result.failure(t)
        }
        // Only success attaches PhoneNumberDeleted. Both branches clear loading.
        if (outcome.exceptionOrNull() == null) {
            val deleted = PhoneNumberDeleted()
            val uiState = viewModel.mutableUiState
            do {
                val value = uiState.value
            } while (!uiState.k(value,
                    PhoneNumberUiState.copyWith(value as PhoneNumberUiState, false, null, null, false, null, deleted, 990)))
        } else {
            val uiState = viewModel.mutableUiState
            do {
                val value = uiState.value
            } while (!uiState.k(value,
                    PhoneNumberUiState.copyWith(value as PhoneNumberUiState, false, null, null, false, null, null, 1022)))
        }
        return Unit
    }

    /**
     * Builds a fresh instance with the same caseId and the same inputs, so each start begins at
     * label 0. Case 26 takes holder from value (the receiver passed to
     * invoke) instead of from this instance. A holder or captured of the wrong type for the case
     * fails here with ClassCastException; a caseId that this class does not hold throws
     * IllegalArgumentException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (caseId) {
            26 -> PhoneNumberDeleteCoroutine(captured as PhoneNumberViewModel, completion, 26).also { it.holder = value }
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
        return (create(scope, completion as Continuation<*>) as PhoneNumberDeleteCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            26 -> return deletePhoneNumber(result)
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
