@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.account.settings

import account.AccountUiState
import android.app.Activity
import zallato.`fun`.myroute.data.client.rest.response.GetTwoStepAuthResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * ActionCoroutine's kinds 24 and 25, moved out as they stand: the account settings' two-step authentication status
 * loaded (24) and the link the repository fetches opened (25). caseId picks the body and never changes after
 * construction; holder and captured are its inputs.
 *
 * It stays outside the build: it reads another version's AccountSettingsViewModel: account.AccountUiState (isLoading,
 * copyWith) is in no file, and the view model here (outside the build) keeps its state private and has no
 * isLinkRequested, linkRepository or linkOpener; nothing constructs these kinds.
 */
class AccountSettingsCoroutine(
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

    private fun openLink(result: Result<Any?>): Any? {
        val viewModel = holder as AccountSettingsViewModel
        val received: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // While loading, the body ends at once: no fetch happens and isLinkRequested is
                // left unchanged.
                if ((viewModel.uiState.value as AccountUiState).isLoading) {
                    return Unit
                }
                // Set before the fetch and not reset here, so it stays true even when no URL is
                // returned.
                viewModel.isLinkRequested = true
                val linkRepository = viewModel.linkRepository
                label = 1
                received = linkRepository.fetchUrl(this)
                if (received === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> received = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null URL opens nothing.
        val url = received as String?
        if (url != null) {
            val activity = captured as Activity
            viewModel.linkOpener.open(url, activity)
        }
        return Unit
    }

    /**
     * Builds a fresh instance with the same caseId and the same inputs, so each start begins at
     * label 0. Case 24 takes holder from value (the receiver passed to
     * invoke) instead of from this instance. A holder or captured of the wrong type for the case
     * fails here with ClassCastException; a caseId that this class does not hold throws
     * IllegalArgumentException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (caseId) {
            24 -> AccountSettingsCoroutine(captured as AccountSettingsViewModel, completion, 24).also { it.holder = value }
            25 -> AccountSettingsCoroutine(holder as AccountSettingsViewModel, captured as Activity, completion, 25)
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
        return (create(scope, completion as Continuation<*>) as AccountSettingsCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            24 -> {
                val viewModel = captured as AccountSettingsViewModel
                val uiState = viewModel.mutableUiState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        do {
                            val value = uiState.value
                        } while (!uiState.k(value,
                                AccountUiState.copyWith(value as AccountUiState, null, null, true, null, null, null, null,
                                    false, false, null, 2097147)))
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null response or one that fails isSuccess() is treated like no data: only
                // loading is cleared. Thrown errors are turned into a failure outcome and are not
                // rethrown.
                val outcome: Result<GetTwoStepAuthResponse?> = try {
                    val received: Any?
                    if (label == 0) {
                        val accountRepository = viewModel.accountRepository
                        holder = null
                        label = 1
                        received = accountRepository.getTwoStepAuth(this)
                        if (received === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        received = result.getOrThrow()
                    }
                    val response = received as GetTwoStepAuthResponse?
                    Result.success(if (response != null && response.isSuccess()) response else null)
                } catch (t: Throwable) {
                    Result.failure(t)
                }
                if (outcome.exceptionOrNull() == null) {
                    val response = outcome.getOrNull()
                    // The flag is true only when twoStepAuthStatus() equals "1". The loading reset
                    // that follows still runs afterwards.
                    if (response != null) {
                        do {
                            val value = uiState.value
                        } while (!uiState.k(value,
                                AccountUiState.copyWith(value as AccountUiState, null, null, false, null, null, null, null,
                                    false, response.twoStepAuthStatus() == "1", null, 2096127)))
                    }
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value,
                            AccountUiState.copyWith(value as AccountUiState, null, null, false, null, null, null, null,
                                false, false, null, 2097147)))
                } else {
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value,
                            AccountUiState.copyWith(value as AccountUiState, null, null, false, null, null, null, null,
                                false, false, null, 2097147)))
                }
                return Unit
            }
            25 -> return openLink(result)
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
