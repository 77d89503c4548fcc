/*
 * Wraps the view model's onAvailableAreaClick as a one-argument callback bound to a single view
 * model instance.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import zallato.`fun`.myroute.data.entity.benefit.ReplaceItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AvailableAreaFunction(
    model: EntryExitUsingTicketViewModel
) : FunctionReferenceImpl(
    1,
    model,
    EntryExitUsingTicketViewModel::class.java,
    "onAvailableAreaClick",
    "onAvailableAreaClick(Lkinto/fun/myroute/data/entity/benefit/ReplaceItem;)V",
    0
), Function1<ReplaceItem?, Unit> {
    /**
     * The item may be null and is passed through unchanged; receiver is the model given to the
     * constructor.
     */
    override fun invoke(p1: ReplaceItem?) {
        (receiver as EntryExitUsingTicketViewModel).onAvailableAreaClick(p1)
    }
}
