package zallato.`fun`.myroute.view.fragment.benefit.coupon

import app.coupon.detail.CouponDetailDialog
import app.coupon.detail.CouponDetailUiState
import app.events.AnalyticsEvent
import app.ui8.EventLogger.logViewSnackbar as logSnackbarShown
import com.google.android.material.snackbar.Snackbar
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * app.about.compose.ActionSuspendLambda's kind 21, moved out as it stands: shows the 'removed from use later'
 * snackbar of the coupon detail and clears the dialog. It stays outside the build: CouponDetailFragment is outside
 * the build, and app.coupon.detail.CouponDetailDialog (None, RemovedUseLater) is another version's dialog family:
 * the built CouponDetailUiState's dialog is CouponDialogState, which DialogContentUtils enumerates without
 * RemovedUseLater.
 */
class CouponDetailDialogCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as CouponDetailFragment
        when ((target as CouponDetailUiState).dialog) {
            CouponDetailDialog.None -> Unit
            CouponDetailDialog.RemovedUseLater -> {
                val event = AnalyticsEvent.APP_OTOKU_COUPON_DETAIL
                val couponName = fragment.viewModel.coupon.value?.name
                val snackbar = Snackbar.make(
                    fragment.requireActivity().findViewById(android.R.id.content),
                    fragment.getString(R.string.removed_use_later),
                    0
                )
                // Anchoring to the bottom navigation keeps the snackbar above it. The
                // event is logged after the snackbar is shown.
                snackbar.setAnchorView(fragment.requireActivity().findViewById(R.id.bottomNavigationView))
                snackbar.show()
                logSnackbarShown(event, couponName, fragment.getString(R.string.removed_use_later))
            }
        }
        fragment.viewModel.uiState.update { it.copy(dialog = CouponDetailDialog.None) }
        return Unit
    }
}
