/*
 * Wraps onPrivacyPolicyLinkClick as a one-argument callback bound to one view model instance.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import zallato.`fun`.myroute.data.entity.benefit.ReplaceItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The declared arity of 1 matches the single ReplaceItem parameter of the target.
 */
internal class PrivacyPolicyLinkFunction(
    model: EntryExitUsingTicketViewModel
) : FunctionReferenceImpl(
    1,
    model,
    EntryExitUsingTicketViewModel::class.java,
    "onPrivacyPolicyLinkClick",
    "onPrivacyPolicyLinkClick(Lkinto/fun/myroute/data/entity/benefit/ReplaceItem;)V",
    0
), Function1<ReplaceItem, Unit> {
    /**
     * The item is non-null here, as in CautionLinkFunction.
     */
    override fun invoke(p1: ReplaceItem) {
        (receiver as EntryExitUsingTicketViewModel).onPrivacyPolicyLinkClick(p1)
    }
}
