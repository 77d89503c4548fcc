/*
 * Supplies the content of a lazy list item, with the branch fixed by the mode given at
 * construction. Both branches run their content only when composer.V returns true, and otherwise
 * skip the group. The non-zero branch turns the optional usingTicketDetail into notice and policy
 * lists. It then hands these lists, together with two remembered click handlers that wrap
 * onAction, to CautionAndPrivacySection.
 */
package app.ticket.events

import common.ActionLambda
import app.legal.CautionAndPrivacySection
import androidx.compose.runtime.Composer

/**
 * Lazy list item content: the ticket list (mode 0) or the notice and privacy policy section.
 */
internal class PolicyNoticeItem(
    private val state: EntryExitUsingTicketUiState,
    private val onAction: (TicketUiEvent) -> Unit,
    private val mode: Int,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, s2.i0_2, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: s2.i0_2,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                // (changed and 0x11) != 16 is false only when bit 0x10 is set and bit 0x01 is
                // clear. For example, changed 16 gives false and changed 17 gives true.
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    ticketList(state, onAction, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This property is read before the skip check, so it is accessed even when the
                // group is skipped.
                val ticketDetail = state.usingTicketDetail
                if (composer.V(changed and 1, (changed and 0x11) != 16)) {
                    // A null detail or a null list becomes an empty list, so
                    // CautionAndPrivacySection is still called, with empty lists.
                    val policies = ticketDetail?.privacyPolicies ?: emptyList()
                    val notices = ticketDetail?.notice ?: emptyList()
                    val horizontal16Modifier = k1.d_2.v(j3.l.d, 16f, 0.0f, 2)
                    // Click handlers are remembered and rebuilt only when onAction changes.
                    val noticeChanged = composer.f(onAction)
                    var onNotice = composer.rememberedValue()
                    if (noticeChanged || onNotice === Composer.Empty) {
                        // The codes 26 and 27 are the only difference between the two handlers,
                        // which both wrap the same onAction.
                        onNotice = ActionLambda(26, onAction)
                        composer.updateRememberedValue(onNotice)
                    }
                    // The check is repeated for the second slot. Remembered values are matched by
                    // call position, so these two blocks must keep their order.
                    val privacyChanged = composer.f(onAction)
                    var onPrivacy = composer.rememberedValue()
                    if (privacyChanged || onPrivacy === Composer.Empty) {
                        onPrivacy = ActionLambda(27, onAction)
                        composer.updateRememberedValue(onPrivacy)
                    }
                    // Both handlers are cast to (Any?) -> Unit to match the parameter types of the
                    // section.
                    CautionAndPrivacySection(
                        notices,
                        policies,
                        onNotice as (Any?) -> Unit,
                        onPrivacy as (Any?) -> Unit,
                        horizontal16Modifier,
                        composer,
                        24576,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
