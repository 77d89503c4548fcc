/*
 * Holds the state of the screen that lists a coupon's sets by shop, loads the shops when created
 * and runs the use flow. A QR code or typed code goes through CouponUseSuspendLambda to the
 * repository. The result comes back to onUseResult, which opens either an error dialog or a
 * confirm dialog and stores the usable set numbers. The plus and minus buttons change the selected
 * count. The use button checks stock and then uses the sets one by one, ending in an error dialog
 * or a success popup action. Every change goes through uiState.update. usableSetNos links
 * onUseResult to onUseClick, so a use needs an earlier successful check.
 */
package app.coupon2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coupon.CouponUseConfirmDialogProperties
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ticket8.TicketRepository
import ticket.CouponAvailableNums
import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess

class CouponSetsShopListViewModel(
    savedStateHandle: SavedStateHandle,
    internal val ticketRepository: TicketRepository,
    internal val couponRepository: TicketRepository,
) : ViewModel() {

    internal val couponArgs = CouponSetsShopListFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * stockModeResolved starts as true only when the args say the coupon is stock managed and
     * stays null otherwise, so stockModeEnabled is false until something sets it.
     */
    val uiState = MutableStateFlow(
        CouponSetsShopListUiState(
            couponCd = couponArgs.couponCd,
            couponSetNoList = couponArgs.couponSetsNoList.toList(),
            isLoading = false,
            title = "",
            shops = emptyList(),
            stockModeResolved = if (couponArgs.isStockManaged) true else null,
            spotInventories = emptyList(),
            availableText = "",
            buttonText = "",
            howToUseText = "",
            action = AvailableArea2,
            dialog = GaldeBexStatus,
        ),
    )

    /**
     * This is a read-only view of uiState for the UI, and all writes stay inside this class and
     * its lambdas.
     */
    val state = uiState.asStateFlow()

    /** The sets that the last use check found usable, used in order by the confirm's use button. */
    private var usableSetNos: List<Int> = emptyList()

    init {
        // The shops load as soon as the view model exists, from the coupon code and set numbers in
        // the navigation args.
        viewModelScope.launch { CouponSetsShopLoadLambda(this@CouponSetsShopListViewModel, couponArgs.couponCd, couponArgs.couponSetsNoList.toList())() }
    }

    /** Checks the coupon's use at the shop whose QR code was read. */
    suspend fun useCouponByQr(qrInfo: String) = CouponUseSuspendLambda(this, qrInfo, 0)()

    /** Checks the coupon's use at the shop whose code was typed. */
    suspend fun useCouponByInputCode(inputCode: String) = CouponUseSuspendLambda(this, inputCode, 1)()

    /** Closes the dialog and reloads the shops, whose uses and stock may have changed. */
    suspend fun dismissDialog(couponCd: Int, couponSetsNos: List<Int>) {
        // The dialog goes back to GaldeBexStatus before the reload runs, so it closes without
        // waiting for the load.
        onDismissUseConfirmDialog()
        CouponSetsShopLoadLambda(this, couponCd, couponSetsNos)()
    }

    fun onUseResult(result: CouponAvailableNums) {
        // Loading is cleared first, on both the error and the confirm paths.
        uiState.update {
            it.copy(isLoading = false)
        }
        // Any procCode other than "000" opens the error dialog with no message, and confirming it
        // also sets CloseAction.
        if (result.procCode != "000") {
            uiState.update {
                it.copy(
                    dialog = ErrorState(
                        onDismissRequest = ::closeErrorDialog,
                        null,
                    ),
                )
            }
        } else {
            // A null list becomes empty, and then the use button requests no sets.
            usableSetNos = result.couponSetNoList.orEmpty()
            uiState.update {
                it.copy(
                    dialog = CouponUseConfirmDialog(
                        properties = CouponUseConfirmDialogProperties(
                            title = if (
                                result.couponUsageShopInfo?.shop?.availableNums == 0
                            ) {
                                // The usage-limit message is shown only when the shop reports
                                // exactly 0 available uses. A missing shop gives null, not 0, so
                                // it gets the confirm title, isAvailable true and availableNumbers
                                // 0.
                                result.appDetails?.messageUsageLimit
                            } else {
                                result.appDetails?.dialogConfirm
                            }.orEmpty(),
                            description = result.appDetails?.dialogDescInUse.orEmpty(),
                            couponUsageShopInfo = result.couponUsageShopInfo,
                            messageUseCountLimit = result.appDetails?.messageUseCountLimit.orEmpty(),
                            messageAvailable = result.appDetails?.dialogUseCount.orEmpty(),
                            isAvailable = result.couponUsageShopInfo?.shop?.availableNums != 0,
                            selectedNumber = 1,
                            availableNumbers = result.couponUsageShopInfo?.shop?.availableNums ?: 0,
                            stockCount = result.couponUsageShopInfo?.shop?.stockCount,
                            messageStockExceeded = result.appDetails?.messageStockExceeded,
                            buttonLabel = result.appDetails?.buttonLabel.orEmpty(),
                            showUsedButton = true,
                            karteCouponName = couponArgs.couponName,
                            karteCouponCd = couponArgs.couponCd,
                            onDismissRequest = ::onDismissUseConfirmDialog,
                            onBackClick = ::onDismissUseConfirmDialog,
                            onPlusClick = ::setTicketCountPlus,
                            onMinusClick = ::setTicketCountMinus,
                            onUseClick = ::onUseClick,
                        ),
                    ),
                )
            }
        }
    }

    fun onDismissUseConfirmDialog() {
        uiState.update {
            it.copy(dialog = GaldeBexStatus)
        }
    }

    fun updateDialog(onDialogUpdate: (CouponUseConfirmDialogProperties) -> CouponUseConfirmDialogProperties) {
        // Only the two dialogs that carry confirm properties are rebuilt. Any other dialog, or
        // none, is left as it is, so plus and minus do nothing when no confirm dialog is open.
        uiState.update {
            it.copy(
                dialog = when (val currentDialog = it.dialog) {
                    is CouponUseConfirmDialog -> {
                        CouponUseConfirmDialog(
                            properties = onDialogUpdate(currentDialog.properties),
                        )
                    }
                    is StockExceeded -> {
                        StockExceeded(
                            properties = onDialogUpdate(currentDialog.properties),
                        )
                    }
                    else -> it.dialog
                },
            )
        }
    }

    /**
     * Sets both the close action and the cleared dialog in one update, so the UI sees them
     * together.
     */
    internal fun closeErrorDialog() {
        uiState.update {
            it.copy(
                action = CloseAction,
                dialog = GaldeBexStatus,
            )
        }
    }

    private fun setTicketCountPlus() {
        updateDialog { it.copy(selectedNumber = it.selectedNumber + 1) }
    }

    private fun setTicketCountMinus() {
        updateDialog { it.copy(selectedNumber = it.selectedNumber - 1) }
    }

    private fun onUseClick() {
        // This does nothing unless the confirm dialog is open, since only it holds the count and
        // shop info.
        val properties = (uiState.value.dialog as? CouponUseConfirmDialog)?.properties ?: return
        val stockCount = properties.stockCount
        // For example, with stockCount 2 and selectedNumber 3, the StockExceeded dialog opens with
        // the same properties and no use request is sent. A null stockCount skips the check.
        if (stockCount != null && properties.selectedNumber > stockCount) {
            uiState.update {
                it.copy(dialog = StockExceeded(properties = properties))
            }
            return
        }
        // The selected number of the usable sets are used one by one; the first refusal ends the use with its message.
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, dialog = GaldeBexStatus) }
            // take returns fewer items when fewer sets are usable. For example, selecting 3 with
            // usableSetNos [5, 8] uses sets 5 and 8, and the popup reports 2.
            val sets = usableSetNos.take(properties.selectedNumber)
            for (setNo in sets) {
                val result = ticketRepository.useCoupon(couponArgs.couponCd.toString(), setNo.toString())
                // Sets used before the failing one stay used, because there is no rollback.
                if (!result.isSuccess) {
                    uiState.update { it.copy(isLoading = false, dialog = ErrorState(::closeErrorDialog, result.msg)) }
                    return@launch
                }
            }
            val shopInfo = properties.couponUsageShopInfo
            uiState.update {
                it.copy(
                    isLoading = false,
                    action = ShowUsingSuccessPopup(
                        MultipleCouponUsageSuccess(it.title, couponArgs.couponName, shopInfo?.shop?.shopName, shopInfo?.facilityName, sets.size, null, null),
                    ),
                )
            }
        }
    }
}
