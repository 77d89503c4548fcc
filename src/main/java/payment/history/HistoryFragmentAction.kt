package payment.history

import androidx.fragment.app.Fragment
import app.facility.ui.DropDown
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TimetableFilter

/**
 * The payment history page's callbacks by kind: as a function of a period (kind 0, its filter listener) it narrows the
 * history to the period chosen in the filter; as a function of nothing (kind 1) it gives the tabs' fragment, whose view
 * model the two history pages share.
 */
class HistoryFragmentAction(private val fragment: PaymentHistoryFragment, private val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment = fragment.requireParentFragment()

    operator fun invoke(item: DropDown) = fragment.viewModel.selectHistoryItem(TimetableFilter.PAYMENT_HISTORY, item)
}

/** The history types under the name that the payment history's collectors use. */
typealias ClearAction = TimetableFilter

/** The fragment component's entry point that the payment history page casts it to: the page takes no injected member. */
typealias PaymentHistoryFragmentInjector = Category

fun Category.injectPaymentHistoryFragment(fragment: PaymentHistoryFragment) = Unit
