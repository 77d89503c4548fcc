/*
 * Keeps the suspended state of ComponentHolder.filterTickets; source and items persist as fields
 * across resumptions, and invokeSuspend re-enters filterTickets with a null first argument.
 */
package resultstate

import app.gateway.ComponentHolder
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ticket2.ChangeIxsaVanCancelModel

/** Continuation state for [ComponentHolder.filterTickets]. */
class RepositoryContinuation(
    val repository: ComponentHolder,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var source: ChangeIxsaVanCancelModel? = null
    var items: List<Any?>? = null
    var result: Any? = null
    var state = 0
    override fun invokeSuspend(result: Any?): Any? {
        // The sign bit is set on state before re-entry.
        this.result = result; state = state or Integer.MIN_VALUE
        return repository.filterTickets(null, this)
    }
}
