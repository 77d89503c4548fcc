/*
 * Holds the suspended state of MySpotEditViewModel.updateSpot. A resume records the result, sets
 * the sign bit of resultFlags and calls updateSpot again with a null argument and itself.
 */
package app.account.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [MySpotEditViewModel.updateSpot]. */
class SessionSuspendContinuation(
    val owner: MySpotEditViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var token: String? = null
    var result: Any? = null
    var resultFlags: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        resultFlags = resultFlags or Int.MIN_VALUE
        return MySpotEditViewModel.updateSpot(owner, null, this)
    }
}
