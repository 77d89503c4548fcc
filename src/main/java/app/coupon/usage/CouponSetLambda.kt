/*
 * Runs the coupon set step for CouponUseViewModel: kind 0 calls fetchWithRetry and any other kind
 * calls enrollWithRetry, passing the current coupon's setNoList. A procCode other than "000" shows
 * the error message in a dialog. Any other result becomes a confirm dialog event in uiState.
 * isUseButtonEnable is set true before the call and false on every way out.
 */
package app.coupon.usage

import app.coupon.detail.CouponUseConfirmDialogEvent
import kotlinx.coroutines.flow.update

internal class CouponSetLambda(
    private val viewModel: CouponUseViewModel,
    private val kind: Int,
    private val couponNo: String,
) {
    /**
     * When no coupon is loaded or it has no setNoList, no repository call is made and the flag is
     * simply cleared at the end of the branch.
     */
    suspend fun run(): Unit = with(viewModel) {
        if (kind != 0) {
            uiState.update { it.copy(isUseButtonEnable = true) }
            val coupon = couponFlow.value
            val setNoList = coupon?.setNoList
            if (coupon != null && setNoList != null) {
                val couponCd = viewModel.couponCd
                val couponRepository = couponRepository
                val result = couponRepository.enrollWithRetry(couponCd, couponNo, setNoList)
                // The early return below skips the final reset, so isUseButtonEnable has to be
                // cleared on this failure path itself.
                if (result.procCode != "000") {
                    viewModel.showDialog(result.errorMsg)
                    uiState.update { it.copy(isUseButtonEnable = false) }
                    return
                } else {
                    uiState.update {
                        // If the dialog state lacks them, couponId falls back to 0 and the name to
                        // an empty string.
                        val state = buildDialogState(
                            result,
                            dialogState.value.couponId ?: 0,
                            dialogState.value.coupon?.name ?: "",
                        )
                        it.copy(dialog = CouponUseConfirmDialogEvent(state))
                    }
                }
            }
            uiState.update { it.copy(isUseButtonEnable = false) }
        } else {
            uiState.update { it.copy(isUseButtonEnable = true) }
            val coupon = couponFlow.value
            val setNoList = coupon?.setNoList
            if (coupon != null && setNoList != null) {
                val couponCd = viewModel.couponCd
                val couponRepository = couponRepository
                // Same steps as the enroll branch, but through fetchWithRetry.
                val result = couponRepository.fetchWithRetry(couponCd, couponNo, setNoList)
                if (result.procCode != "000") {
                    viewModel.showDialog(result.errorMsg)
                    uiState.update { it.copy(isUseButtonEnable = false) }
                    return
                } else {
                    uiState.update {
                        val state = buildDialogState(
                            result,
                            dialogState.value.couponId ?: 0,
                            dialogState.value.coupon?.name ?: "",
                        )
                        it.copy(dialog = CouponUseConfirmDialogEvent(state))
                    }
                }
            }
            uiState.update { it.copy(isUseButtonEnable = false) }
        }
    }
}
