@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package account

import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * ActionCoroutine's kind 4, moved out as it stands: the residence country update: loading set, the residence updated,
 * then the notices shown as a NoticeEvent or the current profile proceeded with, and loading cleared. caseId picks the
 * body and never changes after construction; holder and captured are its inputs.
 *
 * It stays outside the build: account.ResidenceCountryViewModel, ResidenceCountryUiState and NoticeEvent are another
 * version's and in no file (agreement2's ResidenceCountryViewModel has no updateResidence, proceed or notices).
 * BoundMemberReference's kind 9 constructs ActionCoroutine's kind 4 with account.email's ResidenceChangeViewModel,
 * another version's numbering: it is not this body's caller.
 */
class ResidenceUpdateCoroutine(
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
            4 -> ResidenceUpdateCoroutine(holder as ResidenceCountryViewModel, captured as ResidenceCountries, completion, 4)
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
        return (create(scope, completion as Continuation<*>) as ResidenceUpdateCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            4 -> {
                val countries = captured as ResidenceCountries
                val viewModel = holder as ResidenceCountryViewModel
                when (label) {
                    0 -> result.getOrThrow()
                    1, 2 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Any Exception from the update or proceed steps stops the sequence here and is
                // not rethrown; control falls through to the final loading reset below. Only
                // non-Exception throwables reach the outer handler, which resets loading and
                // rethrows.
                try {
                    try {
                        if (label == 2) {
                            result.getOrThrow()
                        } else {
                            if (label == 1) {
                                result.getOrThrow()
                            } else {
                                val uiState = viewModel.mutableUiState
                                do {
                                    val value = uiState.value
                                } while (!uiState.k(value,
                                        ResidenceCountryUiState.copyWith(value as ResidenceCountryUiState, null, true, null,
                                            null, null, 125)))
                                label = 1
                                if (ResidenceCountryViewModel.updateResidence(viewModel, countries, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                            // Non-empty notices publish a NoticeEvent and skip proceed entirely. A
                            // null or empty collection goes on to proceed with the current
                            // profile.
                            val notices = (viewModel.uiState.value as ResidenceCountryUiState).notices as Collection<*>?
                            if (notices != null && !notices.isEmpty()) {
                                val uiState = viewModel.mutableUiState
                                do {
                                    val value = uiState.value
                                } while (!uiState.k(value,
                                        ResidenceCountryUiState.copyWith(value as ResidenceCountryUiState, null, false, null,
                                            NoticeEvent((viewModel.uiState.value as ResidenceCountryUiState).notices), null, 111)))
                            } else {
                                val profile = (viewModel.uiState.value as ResidenceCountryUiState).profile
                                label = 2
                                if (ResidenceCountryViewModel.proceed(viewModel, profile, countries, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                    } catch (e: Exception) {
                        com.google.firebase.perf.metrics.h_2.k()
                    }
                } catch (t: Throwable) {
                    val uiState = viewModel.mutableUiState
                    do {
                        val value = uiState.value
                    } while (!uiState.k(value,
                            ResidenceCountryUiState.copyWith(value as ResidenceCountryUiState, null, false, null, null, null, 125)))
                    throw t
                }
                val uiState = viewModel.mutableUiState
                do {
                    val value = uiState.value
                } while (!uiState.k(value,
                        ResidenceCountryUiState.copyWith(value as ResidenceCountryUiState, null, false, null, null, null, 125)))
                return Unit
            }
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
