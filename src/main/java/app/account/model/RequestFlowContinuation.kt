/*
 * Holds the suspended state of MySpotEditViewModel.addSpot; a resume stores the result, sets the
 * sign bit of label and calls addSpot again with this continuation.
 */
package app.account.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [MySpotEditViewModel.addSpot]. */
class RequestFlowContinuation(
    val owner: MySpotEditViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var url: String? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        this.result = o
        this.label = this.label or Integer.MIN_VALUE
        return MySpotEditViewModel.addSpot(owner, this)
    }
}
