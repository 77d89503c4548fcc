package app.coupon.detail

import app.compose3.RouteLambda
import app.core.findNavigator
import app.core.hideKeyboard
import app.core.onDestinationReached
import app.ui.common.setNavResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponInputCodeDialog

class CouponInputCodeAction constructor(
    private val dialog: CouponInputCodeDialog,
    private val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            // Close the dialog unless the flag blocks it
            0 -> {
                val inputValid = dialog.getViewModel().isInputValid.value
                // A null flag is treated like false, so the dialog navigates back.
                if (inputValid == null || inputValid == false) {
                    findNavigator(dialog).navigateBack()
                }
            }
            // Hand the entered code back to the previous screen
            else -> {
                // The keyboard is hidden even when no code was entered.
                hideKeyboard(dialog)
                val value = dialog.getViewModel().inputCode.value as String?
                if (value != null) {
                    // The previous screen must read the result under this same key.
                    setNavResult(dialog, "coupon_input_code_success", value)
                    onDestinationReached(dialog, R.id.coupon_input_code_dialog, RouteLambda(18))
                }
            }
        }
    }
}
