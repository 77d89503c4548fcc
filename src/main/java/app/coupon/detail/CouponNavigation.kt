/*
 * Runs one of two coupon-detail actions as a no-argument function, using a CouponDetailUiState and
 * an internal kind fixed by the public constructor chosen. Kind 0 logs the QR start event and
 * opens the QR code dialog, going through the shop list when the coupon is stock-managed. The
 * other kind opens the shop list for coupons with a set list. Otherwise it shows the usage-limit
 * confirmation dialog, or starts the coupon detail flow directly when no limit title exists.
 */
package app.coupon.detail

import androidx.navigation.ActionOnlyNavDirections
import app.core2.AnalyticsTracker
import navigation.navigateSafely
import app.core2.showCommonDialogForFragmentWithDefaults
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment
import logging.PerfLogger

/**
 * The constructor's argument order selects the action: the QR start (state first)
 * or the usage limit check (fragment first).
 */
class CouponNavigation private constructor(
    private val fragment: CouponDetailFragment,
    private val couponState: CouponDetailUiState,
    private val kind: Int,
) : () -> Unit {

    constructor(fragment: CouponDetailFragment, couponState: CouponDetailUiState) : this(fragment, couponState, 1)

    constructor(couponState: CouponDetailUiState, fragment: CouponDetailFragment) : this(fragment, couponState, 0)

    override operator fun invoke() {
        when (kind) {
            0 -> {
                val key = couponState
                val params = mapOf(
                    "title" to key.title,
                    "ID" to key.getCouponId(),
                    "service_name" to key.coupon?.company?.name,
                )
                // The same map goes to the debug log and to the analytics event, and null values
                // stay in it as entries.
                PerfLogger.d(params.toString())
                AnalyticsTracker.logEvent("tap_otoku_coupon_detail_QRstart", params)
                if (key.isStockManagedCoupon()) {
                    fragment.openShopList(key)
                    // For stock-managed coupons the shop list opens first, and navigation to the
                    // QR dialog is tied to the shop list destination instead of the detail one.
                    fragment.navigateSafely(R.id.couponSetsShopListFragment) {
                        it.navigate(R.id.action_global_to_coupon_qr_code_dialog)
                    }
                } else {
                    val directions = ActionOnlyNavDirections(R.id.action_global_to_coupon_qr_code_dialog)
                    fragment.navigateSafely(R.id.couponDetailFragment) {
                        it.navigate(directions)
                    }
                }
            }

            else -> {
                val key = couponState
                // A non-empty setNoList sends the user to the shop list. A null or empty list goes
                // on to the limit check.
                val shopCd = key.coupon?.setNoList?.takeIf { it.isNotEmpty() }
                if (shopCd != null) {
                    fragment.openShopList(key)
                } else {
                    val coupon = fragment.viewModel.couponInfo.value
                    val appDetails = coupon?.appDetails
                    val dialogTitleLimit = appDetails?.dialogTitleLimit
                    val dialogMessageLimit = appDetails?.dialogMessageLimit
                    // The dialog appears only with a non-empty title, and the button result comes
                    // back under "alert_dialog_result". Line breaks in the title and message
                    // become the literal characters backslash and n.
                    if (!dialogTitleLimit.isNullOrEmpty()) {
                        val message = dialogMessageLimit?.replace("\n", "\\n")
                        val title = dialogTitleLimit.replace("\n", "\\n")
                        val dialogMessage = message?.replace("\n", "\\n")
                        val cancelText = fragment.getString(R.string.dialog_cancel_button)
                        showCommonDialogForFragmentWithDefaults(
                            fragment,
                            title,
                            dialogMessage,
                            fragment.getString(R.string.dialog_ok_button),
                            cancelText,
                            R.style.Theme_Myroute_Dialog_CommonAlert,
                            "alert_dialog_result",
                            0,
                        )
                    } else {
                        // With no limit title, the detail start runs at once without a dialog.
                        fragment.trackCouponDetailStart()
                    }
                }
            }
        }
    }
}
