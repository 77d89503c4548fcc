package app.coupon.detail

import zallato.`fun`.myroute.view.fragment.benefit.coupon.ObleRiaListBottomSheetDialog

/**
 * Hands the entered QR info or input code to the view model together with the dialog's usedAtData.
 */
class ObleRiaSubmitHandler(
    private val dialog: ObleRiaListBottomSheetDialog,
    private val isQrInfo: Boolean,
) : (String) -> Unit {
    override fun invoke(code: String) {
        val viewModel = dialog.viewModel
        // Read on every submit, so the dialog's current usedAtData is sent.
        val usedAt = dialog.usedAtData
        // isQrInfo is fixed at construction and decides which view model call receives the code.
        if (isQrInfo) {
            viewModel.useCouponByQrInfo(qrInfo = code, usedAt = usedAt)
        } else {
            viewModel.useCouponByInputCode(inputCode = code, usedAt = usedAt)
        }
    }
}
