package app.ticket.ui

import app.facility.ui.MultiViewTypeListAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui8.FragmentResults
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingPaymentBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.core2.EventSender
import viewmodel.PaymentViewModel

/**
 * Coroutine body for the payment bottom sheet: modes 1 and 3 repeat modes 0 and 2 while the
 * view is started; mode 0 collects the payment list, mode 2 the back click state.
 */
class PaymentSheetCollector(
    val dialog: TicketBuyingPaymentBottomSheetDialog,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Modes 1 and 3 wrap modes 0 and 2 in repeatOnLifecycle(STARTED). Collection is cancelled when
     * the view stops and starts again from scratch on the next start. Any mode other than 0, 1 or
     * 2 behaves as mode 3.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if paymentViewModel holds any other type.
                val payments = (dialog.paymentViewModel.value as PaymentViewModel).payments
                // collectLatest cancels a handler that is still running when a newer list arrives.
                payments.collectLatest(PaymentSheetUpdate(dialog, 0))
            }
            1 -> {
                // This is the view's lifecycle, not the dialog's, so the call needs an existing
                // view. viewLifecycleOwner throws when there is none.
                val viewLifecycleOwner = dialog.viewLifecycleOwner
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, PaymentSheetCollector(dialog, 0))
            }
            2 -> {
                val backClicked = (dialog.paymentViewModel.value as PaymentViewModel).backClicked
                backClicked.collectLatest(PaymentSheetUpdate(dialog, 1))
            }
            else -> {
                val viewLifecycleOwner = dialog.viewLifecycleOwner
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, PaymentSheetCollector(dialog, 2))
            }
        }
    }
}

/**
 * Handles values collected for the payment bottom sheet: mode 0 shows the payment list,
 * mode 1 reports a back click to the caller and leaves the sheet.
 */
class PaymentSheetUpdate(
    val dialog: TicketBuyingPaymentBottomSheetDialog,
    val mode: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                // Throws if the binding has already been cleared.
                val binding = dialog._binding!!
                val paymentList: RecyclerView = binding.paymentList
                // Each emission builds a new adapter, so submitList never diffs against the
                // previously shown list.
                val adapter = MultiViewTypeListAdapter(PaymentItemDiff.callback, 8)
                adapter.onItemClick = SheetValue(dialog, 2)
                adapter.submitList(list)
                paymentList.adapter = adapter
            }
            else -> {
                // Null and false are ignored. Only true sends the result and leaves the sheet.
                val clicked = value as Boolean?
                if (clicked != null && clicked) {
                    // The result is set before navigating back, so the caller can read it once
                    // this sheet is gone.
                    FragmentResults.setResult(dialog, "BACK_CLICK_PAYMENT_INFO", true)
                    EventSender.of(dialog).navigateBack()
                }
            }
        }
    }
}
