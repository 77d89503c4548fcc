/*
 * Wraps onServiceDetailClick as a one-argument callback bound to one view model instance.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import zallato.`fun`.myroute.data.entity.benefit.ReplaceItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ServiceDetailFunction(model: EntryExitUsingTicketViewModel) : FunctionReferenceImpl(
    1,
    model,
    EntryExitUsingTicketViewModel::class.java,
    "onServiceDetailClick",
    "onServiceDetailClick(Lkinto/fun/myroute/data/entity/benefit/ReplaceItem;)V",
    0
), Function1<ReplaceItem?, Unit> {
    /**
     * Accepts a nullable item, like AvailableAreaFunction, and passes null straight through to
     * onServiceDetailClick.
     */
    override fun invoke(p1: ReplaceItem?) {
        (receiver as EntryExitUsingTicketViewModel).onServiceDetailClick(p1)
    }
}
