/*
 * Handles the result of a coupon use call. On success it passes the coupon number, set number and
 * the facility and shop codes back under "couponUseApiCommonResult", then closes the sheet. On
 * failure it shows the result's message in an alert tagged "coupon_api_alert_fail". In both cases
 * it then restarts the shop list load in the sheet's view model scope.
 */
package zallato.`fun`.myroute.view.fragment.benefit.coupon

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui8.setNavResult
import coupon.CouponUsedLocation
import ext.showCommonDialog
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import obleria.ObleRiaListLambda
import ticket.CouponUsing
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult

/**
 * app.about.compose.ActionSuspendLambda's kind 23, moved out as it stands: hands a used coupon's result back (or
 * shows the failure) and reloads the shop list. It stays outside the build: ObleRiaListBottomSheetDialog is
 * outside the build, and no file holds coupon.CouponUsedLocation or obleria.ObleRiaListLambda.
 */
class CouponUseResultTask(private val target: Any?) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        // A null result skips everything, so the sheet stays open and the list is not reloaded.
        val usingResult = value as CouponUsingResult?
        if (usingResult != null) {
            val dialog = target as ObleRiaListBottomSheetDialog
            if (usingResult.isSuccess) {
                val couponNo = usingResult.couponCd
                val couponBranchNo = usingResult.couponSetNo
                val usedAt = usingResult.usedAt
                // With no usage place in the result, the location passed back is null.
                val couponUsedAt = if (usedAt != null) CouponUsedLocation(usedAt.facilityCd, usedAt.shopCd) else null
                dialog.setNavResult("couponUseApiCommonResult", CouponUsing(couponNo, couponBranchNo, couponUsedAt))
                dialog.findNavController().popBackStack()
            } else {
                // Each line break in the message becomes a literal backslash and n before it is
                // used as the dialog title.
                val message = usingResult.msg
                dialog.showCommonDialog(
                    title = message?.replace("\n", "\\n"),
                    positiveText = dialog.getString(R.string.dialog_ok_button),
                    style = R.style.Theme_Myroute_Dialog_CommonAlert,
                    tag = "coupon_api_alert_fail"
                )
            }
            // Reached on both the success and the failure path.
            val viewModel = dialog.viewModel
            viewModel.viewModelScope.launch(
                block = ObleRiaListLambda(viewModel, null, 2) as suspend CoroutineScope.() -> Unit
            )
        }
        return Unit
    }
}
