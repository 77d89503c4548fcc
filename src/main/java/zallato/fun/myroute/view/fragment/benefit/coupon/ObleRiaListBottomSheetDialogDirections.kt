package zallato.`fun`.myroute.view.fragment.benefit.coupon

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

/** The coupon shop list sheet's navigation: the coupon's QR reading, through its global action. */
object ObleRiaListBottomSheetDialogDirections {
    fun actionGlobalToCouponQrCodeDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_coupon_qr_code_dialog)
}
