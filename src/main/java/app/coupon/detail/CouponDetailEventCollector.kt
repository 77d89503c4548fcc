package app.coupon.detail

import androidx.navigation.fragment.findNavController
import app.coupon.usage.CouponEvent
import jp.co.toyota.myroute.R
import navigation.navigateSafely
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment

/**
 * The coupon detail's use step (kind 2): the QR reading opens over the detail, whose read or typed code comes back to
 * it; a stock-managed coupon opens its shops' list.
 */
class CouponDetailEventCollector(
    private val fragment: CouponDetailFragment,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CouponEvent) -> Unit {
    override suspend fun invoke(event: CouponEvent) {
        when (event) {
            CouponEvent.OpenQrReading -> fragment.navigateSafely(R.id.couponDetailFragment) {
                it.navigate(R.id.action_global_to_coupon_qr_code_dialog)
            }
            CouponEvent.OpenShopList -> fragment.openShopList(fragment.viewModel.uiState.value)
        }
    }
}
