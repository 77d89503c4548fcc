/*
 * Wraps onCautionLinkClick as a one-argument callback bound to one view model instance.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import zallato.`fun`.myroute.data.entity.benefit.ReplaceItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CautionLinkFunction(
    model: EntryExitUsingTicketViewModel
) : FunctionReferenceImpl(
    1,
    model,
    EntryExitUsingTicketViewModel::class.java,
    "onCautionLinkClick",
    "onCautionLinkClick(Lkinto/fun/myroute/data/entity/benefit/ReplaceItem;)V",
    0
), Function1<ReplaceItem, Unit> {
    /**
     * The item parameter is non-null, unlike in AvailableAreaFunction and ServiceDetailFunction,
     * so callers must supply a ReplaceItem.
     */
    override fun invoke(p1: ReplaceItem) {
        (receiver as EntryExitUsingTicketViewModel).onCautionLinkClick(p1)
    }
}
