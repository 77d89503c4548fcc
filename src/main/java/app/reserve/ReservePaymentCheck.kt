// The bike reservation confirmation's answer to the payment service's result (CertificateInfoAdapter's type 6, moved
// as it stood): it launches ViewModelCoroutine's kind 20 in the view model's scope, which no file holds.
package app.reserve

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.ViewModelCoroutine
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.TicketReserveConfirmFragment

class ReservePaymentCheck(@JvmField val fragment: TicketReserveConfirmFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value as Boolean) {
            val viewModel = fragment.viewModel
            @Suppress("UNCHECKED_CAST")
            val block = ViewModelCoroutine(viewModel, null, 20) as suspend CoroutineScope.() -> Unit
            viewModel.viewModelScope.launch(block = block)
        }
    }
}
