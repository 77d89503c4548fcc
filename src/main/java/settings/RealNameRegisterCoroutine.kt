@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package settings

import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import model.RealNameResult
import realname.RealNameRegistered
import realname.RealNameUiState
import realname.TwoStepAuthRequired

/**
 * ActionCoroutine's kind 27, moved out as it stands: the real name registered with the credential, then
 * RealNameRegistered published, or the names cleared and TwoStepAuthRequired published for a two-step authentication
 * failure. caseId picks the body and never changes after construction; holder and captured are its inputs.
 *
 * It stays outside the build: settings.RealNameViewModel, realname.RealNameUiState, RealNameRegistered,
 * TwoStepAuthRequired and model.RealNameResult are another version's and in no file; nothing constructs this kind.
 */
class RealNameRegisterCoroutine(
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

    private fun registerRealName(result: Result<Any?>): Any? {
        val viewModel = captured as RealNameViewModel
        when (label) {
            0 -> result.getOrThrow()
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val outcome: Result<RealNameResult?> = try {
            val received: Any?
            if (label == 0) {
                val credential = viewModel.credential
                val uiState = viewModel.mutableUiState
                // Without a credential, the repository is not called and the outcome is
                // success(null). That path still publishes RealNameRegistered, with a null token.
                if (credential == null) {
                    received = null
                } else {
                    val accountRepository = viewModel.accountRepository
                    val name = RealPersonalName(
                        (uiState.value as RealNameUiState).firstName,
                        (uiState.value as RealNameUiState).lastName
                    )
                    val kind = TwoStepAuthKind.Normal
                    holder = null
                    label = 1
                    received = accountRepository.registerRealName(credential, name, kind, this)
                    if (received === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            } else {
                received = result.getOrThrow()
            }
            Result.success(received as RealNameResult?)
        } catch (t: Throwable) {
            Result.failure(t)
        }
        // Every failure first clears both names to "". A TwoStepAuthException then adds a second
        // update carrying its title and message. Other failures publish no event.
        val failure = outcome.exceptionOrNull()
        val uiState = viewModel.mutableUiState
        if (failure == null) {
            val registered = outcome.getOrNull()
            do {
                val value = uiState.value
            } while (!uiState.k(value,
                    RealNameUiState.copyWith(value as RealNameUiState, null, null, false, false,
                        RealNameRegistered(registered?.token()), 11)))
        } else {
            do {
                val value = uiState.value
            } while (!uiState.k(value, RealNameUiState.copyWith(value as RealNameUiState, "", "", false, false, null, 16)))
            if (failure is TwoStepAuthException) {
                do {
                    val value = uiState.value
                } while (!uiState.k(value,
                        RealNameUiState.copyWith(value as RealNameUiState, null, null, false, false,
                            TwoStepAuthRequired(failure.detail.title, failure.detail.message), 15)))
            }
        }
        return Unit
    }

    /**
     * Builds a fresh instance with the same caseId and the same inputs, so each start begins at
     * label 0. Case 27 takes holder from value (the receiver passed to
     * invoke) instead of from this instance. A holder or captured of the wrong type for the case
     * fails here with ClassCastException; a caseId that this class does not hold throws
     * IllegalArgumentException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (caseId) {
            27 -> RealNameRegisterCoroutine(captured as RealNameViewModel, completion, 27).also { it.holder = value }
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
        return (create(scope, completion as Continuation<*>) as RealNameRegisterCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            27 -> return registerRealName(result)
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
