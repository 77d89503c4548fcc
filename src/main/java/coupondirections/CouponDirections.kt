package coupondirections

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess

/** The coupon-used popup with the used coupon's texts: the shop, the description, the date, the close button and the facility. */
data class ToCouponUsedDialogAction(
    val title: String?,
    val contents: String?,
    val expireDate: String?,
    val actionButton: String?,
    val facilityName: String?,
) : NavDirections {
    override val actionId: Int = R.id.couponUsingSuccessPopupDialog
    override val arguments: Bundle
        get() = bundleOf("title" to title, "contents" to contents, "expireDate" to expireDate, "actionButton" to actionButton, "facilityName" to facilityName)
}

/** The success screen of coupons used together, which hands its result back under [resultKey]. */
data class ToMultipleCouponUsageSuccessAction(val successData: MultipleCouponUsageSuccess, val resultKey: String?) : NavDirections {
    override val actionId: Int = R.id.multipleCouponUsageSuccessFragment
    override val arguments: Bundle
        get() = bundleOf("successData" to successData, "resultKey" to resultKey)
}
