package payment.history

import androidx.recyclerview.widget.RecyclerView

/**
 * The payment history's paging (app.mycollection.MultiScrollListener's kind 6, moved as it stood): a downward scroll that
 * reaches the list's end loads the next page, while a further page is left and no load runs.
 */
class PaymentHistoryScrollListener(private val fragment: PaymentHistoryFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            val vm = fragment.viewModel
            if (vm.canLoadMore()) vm.loadNextPage()
        }
    }
}
