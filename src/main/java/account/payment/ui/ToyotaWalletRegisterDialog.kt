/*
 * Dialog event for the wallet register prompt, holding its dismiss and confine request members
 * plus title, message and button labels.
 */
package account.payment.ui

import app.ticket.events.StateUpdateAction

data class ToyotaWalletRegisterDialog(
    val onDismissRequest: StateUpdateAction,
    val onConfineRequest: CouponCompany,
    val title: String,
    val message: String,
    val cancelButtonName: String,
    val confirmButtonName: String,
) : LifecycleEvent
