/*
 * Lets the reserve confirmation screen draw its body through one abstract Render call that takes
 * the scaffold's inner padding. UiWrapper holds the screen's data and flags and hands them on to
 * ReserveConfirmViews.reserveConfirmBody.
 */
package app.ticket.reserve

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import holder.TargetHolder
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import app.ticket5.PaymentDto

sealed class ReserveConfirmContent {

    class UiWrapper(
        private val mobility: Mobility,
        private val bicycleInfo: BicycleInfo,
        private val portInfo: BicyclePortInfo,
        private val callback: TargetHolder?,
        private val state: PaymentDto?,
        private val enabled: Boolean,
        private val owner: Boolean,
    ) : ReserveConfirmContent() {
        @Composable
        override fun Render(innerPadding: PaddingValues) {
            // The body takes portInfo before bicycleInfo, the reverse of this constructor's order.
            ReserveConfirmViews.reserveConfirmBody(
                innerPadding,
                callback,
                mobility,
                portInfo,
                bicycleInfo,
                state,
                enabled,
                owner,
            )
        }
    }

    @Composable
    abstract fun Render(innerPadding: PaddingValues)
}
