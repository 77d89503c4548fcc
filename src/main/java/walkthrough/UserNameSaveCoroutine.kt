@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package walkthrough

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import preferences.AppPreferences
import preferences.PreferenceKeys
import app.ui8.qb_2

/**
 * ActionCoroutine's kind 9, moved out as it stands: the walk-through's last step: the user name saved, the walk-
 * through flag written and the walk-through finished, then WalkThroughFinished published. caseId picks the body and
 * never changes after construction; holder and captured are its inputs.
 *
 * It stays outside the build: walkthrough.WalkThroughViewModel is another version's: the built
 * app.walkthrough.WalkThroughViewModel has no userNameRepository, uiState copyWith or finishWalkThrough, and
 * WalkThroughFinished, preferences.AppPreferences and PreferenceKeys are in no file. FragmentEventHandler's kind 6
 * constructs ActionCoroutine's kind 9 with app.debug.DebugViewModel (the terminal id input), another version's
 * numbering: it is not this body's caller.
 */
class UserNameSaveCoroutine(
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
            9 -> UserNameSaveCoroutine(holder as WalkThroughViewModel, captured as String, completion, 9)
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
        return (create(scope, completion as Continuation<*>) as UserNameSaveCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            9 -> {
                val viewModel = holder as WalkThroughViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val loading = WalkThroughUiState.copyWith(viewModel.uiState.value as WalkThroughUiState, true, false,
                            null, null, null, null, 8190)
                        viewModel.mutableUiState.m(null, loading)
                        val repository = viewModel.userNameRepository
                        val name = captured as String
                        label = 1
                        // The in-memory name is set before persisting, so it is already updated if
                        // the data store write fails.
                        repository.userName = name
                        val key = PreferenceKeys.USER_NAME
                        val saved = qb_2.a(repository.dataStore, a20.k(key, name, null, 17), this)
                        if (saved === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // label 1 means the name is stored and the walk-through flag still has to be written
                if (label == 1) {
                    val sharedPreferences = AppPreferences.sharedPreferences()
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("IS_GO_TO_WALK_THROUGH_PAGE", true)
                    // commit() writes synchronously, so the flag is stored before
                    // finishWalkThrough is called.
                    editor.commit()
                    val userRepository = viewModel.userRepository
                    label = 2
                    if (userRepository.finishWalkThrough(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The finished state is published only after both the name and the walk-through
                // steps have completed.
                val finished = WalkThroughUiState.copyWith(viewModel.uiState.value as WalkThroughUiState, false, false,
                    null, null, null, WalkThroughFinished, 8158)
                viewModel.mutableUiState.m(null, finished)
                return Unit
            }
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
