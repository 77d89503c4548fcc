/*
 * Wraps onUsageHistoryClick as a no-argument callback bound to the view model passed to the
 * constructor.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UsageHistoryClickFunction(
    model: EntryExitUsingTicketViewModel
) : FunctionReferenceImpl(
    0,
    model,
    EntryExitUsingTicketViewModel::class.java,
    "onUsageHistoryClick",
    "onUsageHistoryClick()V",
    0
), Function0<Unit> {
    /**
     * Each invocation forwards to onUsageHistoryClick with no arguments.
     */
    override fun invoke() {
        (receiver as EntryExitUsingTicketViewModel).onUsageHistoryClick()
    }
}
