package resultstate

import app.gateway.ApiClient
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ticket2.ChangeIxsaVanStartModel

/** Continuation state for [ApiClient.changeIxsaVan]. */
class ReserveContinuation(
    val repository: ApiClient,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var source: ChangeIxsaVanStartModel? = null
    var items: List<Any?>? = null
    var result: Any? = null
    var state = 0
    override fun invokeSuspend(result: Any?): Any? {
        // Same bit rule as the other continuations: 1 becomes Integer.MIN_VALUE + 1.
        this.result = result; state = state or Integer.MIN_VALUE
        // Re-enters changeIxsaVan with a null first argument, passing this object as the
        // continuation.
        return repository.changeIxsaVan(null, this)
    }
}
