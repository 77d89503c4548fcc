/*
 * Handles the two buttons of the account withdrawal dialog, chosen by actionIndex. Index 0 logs a
 * "tap_withdraw" event and then starts a ViewTaskCoroutine with the view model, the result of
 * we.v8_2.a(fragment) and the context. Any other index calls n() on that same result.
 */
package app.registration

import analytics.EventLogging

import app.account.settings.PhoneNumberViewModelBase

import app.webview.ViewTaskCoroutine

import zallato.`56`.AccountWithdrawalDialog

class WithdrawalDialogCallback(
    private val fragment: AccountWithdrawalDialog,
    private val actionIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // 0: 退会処理, それ以外: 前の画面に戻る
        when (actionIndex) {
            0 -> {
                val params = EventLogging.eventParams("tap_withdraw", "eventName", "value")
                EventLogging.logEvent(da0.a_2.a, emptyArray<Any?>(), "tap_withdraw", params)
                // The cast throws ClassCastException unless the value is a
                // PhoneNumberViewModelBase; by then the event has already been logged but nothing
                // has been launched.
                val viewModel = fragment.viewModel.value as PhoneNumberViewModelBase
                val context = fragment.requireContext()
                val navController = we.v8_2.a(fragment)
                o70.j0.q(
                    u7.b1_2.l(viewModel),
                    null,
                    null,
                    ViewTaskCoroutine(viewModel, navController, context, null, 2),
                    3
                )
            }
            else -> we.v8_2.a(fragment).n()
        }
    }
}
