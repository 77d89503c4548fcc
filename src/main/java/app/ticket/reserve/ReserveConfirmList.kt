/*
 * Builds the reserve confirmation list as a LazyListScope lambda. Each call adds four items in a
 * fixed order: ticket summary, payment method, port notice and reserve button, all from the data
 * captured at construction.
 */
package app.ticket.reserve

import androidx.compose.foundation.lazy.LazyListScope
import holder.TargetHolder
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import app.ticket5.PaymentDto

class ReserveConfirmList(
    private val mobility: Mobility,
    private val bicycleInfo: BicycleInfo,
    private val portInfo: BicyclePortInfo,
    private val callback: TargetHolder?,
    private val state: PaymentDto?,
    private val enabled: Boolean,
    private val owner: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { ReserveTicketSummary(mobility, portInfo, bicycleInfo) }
        // The payment section gets the same enabled flag and callback as the reserve button below
        // it.
        lazyListScope.item { PaymentMethodSection(state, callback, enabled) }
        lazyListScope.item { PortNoticeSection(portInfo, callback) }
        lazyListScope.item { ReserveButtonSection(callback, enabled, owner) }
    }
}
