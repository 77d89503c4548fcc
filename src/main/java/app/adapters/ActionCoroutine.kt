@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.adapters

import android.view.textclassifier.TextClassifier
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.`64`.AppSessionCoordinator
import zallato.`64`.SignInResultCode
import zallato.myroute.shared.api.exception.TokenRefreshException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * One SuspendLambda class carries many separate coroutine bodies; caseId picks the body and never
 * changes after construction. holder and captured are that body's inputs, and some cases also
 * reuse holder to keep a value across a suspension point.
 */
class ActionCoroutine(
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
     * Fixes caseId 23: the classifier goes in holder and the block in captured.
     */
    constructor(classifier: TextClassifier?, function: Function2<*, *, *>, continuation: Continuation<*>?) :
        this(classifier, function as SuspendLambda, continuation, 23)

    /**
     * Leaves holder null; the cases that need a receiver assign it in create.
     */
    constructor(captured: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(null, captured, continuation, caseId)

    /**
     * Builds a fresh instance with the same caseId and the same inputs, so each start begins at
     * label 0. A holder or captured of the wrong type for the case fails here with
     * ClassCastException. A caseId that no case here holds throws IllegalArgumentException: the
     * other kinds moved out as they stand (README ## Part: dispatch names their classes).
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = when (caseId) {
            10 -> ActionCoroutine(holder as Throwable, captured as MainActivity, completion, 10)
            23 -> ActionCoroutine(holder as TextClassifier?, captured as SuspendLambda as Function2<*, *, *>, completion)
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
        return (create(scope, completion as Continuation<*>) as ActionCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            10 -> {
                val activity = captured as MainActivity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The session was refused: what the multi sign-in alert tells the user.
                        AppSessionCoordinator.setSignInResultCode(
                            if (holder is TokenRefreshException) SignInResultCode.ERROR_AUTO_SIGN_IN_MULTI_SIGN_IN else SignInResultCode.ERROR_MULTI_SIGN_IN
                        )
                        val logger = da0.a_2.a
                        com.google.firebase.perf.metrics.h_2.G(arrayOf<Any?>())
                        val parameters = emptyMap<String, Any?>()
                        a1.s0_2.y(logger, arrayOf<Any?>(), "log_logout_process", parameters)
                        val userRepository = activity.userRepository
                        label = 1
                        // Navigation happens only after logout returns. If logout throws, the
                        // dialog is not shown.
                        if (suspend { userRepository.logout() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The logout event is logged before logout starts, so it is recorded even when
                // logout fails.
                activity.navController.navigate(androidx.navigation.ActionOnlyNavDirections(jp.co.toyota.myroute.R.id.action_global_to_multi_login_alert_dialog))
                return Unit
            }
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val classifier = holder as TextClassifier?
                        if (classifier != null) {
                            val block = captured as SuspendLambda
                            label = 1
                            return (block as Function2<Any?, Any?, Any?>).invoke(classifier, this)
                        }
                        return null
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> throw IllegalArgumentException("kind $caseId")
        }
    }
}
