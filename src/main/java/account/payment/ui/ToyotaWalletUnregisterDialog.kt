/*
 * Dialog event for the wallet unregister prompt, holding dismiss and delete request members.
 */
package account.payment.ui

import app.ticket.events.StateUpdateAction

data class ToyotaWalletUnregisterDialog(
    val onDismissRequest: StateUpdateAction,
    val onDeleteRequest: MemoState,
) : LifecycleEvent
