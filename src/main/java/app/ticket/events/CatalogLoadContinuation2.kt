/*
 * Holds the suspended state of MyTicketViewModel.refreshUsageHistory. When the awaited value
 * arrives, invokeSuspend stores it, flags the label and re-enters refreshUsageHistory with this
 * object, returning its result, which may be the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ticket.events

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CatalogLoadContinuation2(
        val owner: MyTicketViewModel,
        completion: ContinuationImpl?
) : ContinuationImpl(completion) {
        var tickets: List<*>? = null
        var result: Any? = null
        var resumeLabel: Int = 0
        public override fun invokeSuspend(result: Result<Any?>): Any? {
                this.result = result.value
                // the sign bit tells the state machine that it is being resumed
                this.resumeLabel = (this.resumeLabel or Integer.MIN_VALUE)
                return MyTicketViewModel.refreshUsageHistory(owner, null, this)
        }
}
