package app.coupon.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponInputCodeDialog
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's UI state while the dialog's view lifecycle is at least STARTED.
 */
suspend fun CouponInputCodeDialog.collectInputCodeUiState() {
    // Suspends until the view is destroyed; collection stops below STARTED and restarts on return.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels an unfinished render when newer state arrives.
        viewModel.uiState.collectLatest { uiState ->
            render(uiState)
        }
    }
}
