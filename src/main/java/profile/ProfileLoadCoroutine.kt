@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * ActionCoroutine's kind 22, moved out as it stands: the profile's id, then its user name, loaded into the view model.
 * caseId picks the body and never changes after construction; holder and captured are its inputs.
 *
 * It stays outside the build: profile.ProfileViewModel is another version's and in no file; nothing constructs this
 * kind.
 */
class ProfileLoadCoroutine(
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

    /**
     * Builds a fresh instance with the same caseId and the same inputs, so each start begins at
     * label 0. A holder or captured of the wrong type for the case fails here with
     * ClassCastException; a caseId that this class does not hold throws IllegalArgumentException.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (caseId) {
            22 -> ProfileLoadCoroutine(captured as ProfileViewModel, completion, 22)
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
        return (create(scope, completion as Continuation<*>) as ProfileLoadCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            22 -> {
                val viewModel = captured as ProfileViewModel
                val target: ProfileViewModel
                val id: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val idRepository = viewModel.idRepository
                        holder = viewModel
                        label = 1
                        id = idRepository.getId(this)
                        if (id === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // holder keeps the view model across the first suspension. The id is
                        // stored before the user name is requested, so the two are always fetched
                        // in that order.
                        target = viewModel
                    }
                    1 -> {
                        target = holder as ProfileViewModel
                        id = result.getOrThrow()
                    }
                    2 -> {
                        val resumed = holder as ProfileViewModel
                        val userName = result.getOrThrow()
                        // Resuming at label 2 means getUserName has suspended and its value
                        // arrives here.
                        resumed.userName = userName as String
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                target.id = id as String
                val userNameRepository = viewModel.userNameRepository
                holder = viewModel
                label = 2
                val userName = userNameRepository.getUserName(this)
                if (userName === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                viewModel.userName = userName as String
                return Unit
            }
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
