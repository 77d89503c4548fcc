/*
 * Fetches the shop list of a coupon's sets through the view model's ticket repository and writes
 * the result into that view model's uiState flow. The invoke marks loading before the suspending
 * fetch. On success it fills the title, the shop rows, the spot inventories and the texts in one
 * update. On failure it ends loading and opens an ErrorState dialog that closes through the view
 * model's closeErrorDialog. Rows and inventories both come from the same facilities, flattened
 * facility by facility in order.
 */
package app.coupon2

import app.coupon.AvailableUsage
import app.coupon.CouponItemModel
import app.coupon.CouponSpotInventory
import app.coupon.StockStatus
import app.coupon.UnavailableUsage
import app.coupon.UsedUsage
import kotlinx.coroutines.flow.update

/**
 * Loads the shops of the coupon's sets into the shop list's state: each shop's row with its usage, and the stock
 * of each spot when the coupon is stock managed or any spot reports its stock.
 */
internal class CouponSetsShopLoadLambda(
    private val couponViewModel: CouponSetsShopListViewModel,
    private val couponCd: Int,
    private val couponSetNoList: List<Int>,
) {
    suspend operator fun invoke() {
        val flow = couponViewModel.uiState
        flow.update { it.copy(isLoading = true) }
        val details = couponViewModel.ticketRepository
            .fetchCouponSetsShopList(couponCd, couponSetNoList)
        // A null result is the only failure case; it leads to the error dialog branch below.
        if (details != null) {
            // Null facilities are dropped here, while each facility's shops may still hold nulls,
            // which are filtered at each use.
            val shopList = details.facilities.filterNotNull()
            val appDetail = details.appDetail
            // The stock list is shown when enabled, or when any spot reports a stock status.
            val showsStock = flow.value.stockModeEnabled ||
                shopList.any { facility -> facility.shops.any { it?.stockStatus != null } }
            // The stock decision above reads flow.value before this update, so it uses
            // stockModeEnabled as it stands when the fetch returns.
            flow.update { current ->
                current.copy(
                    isLoading = false,
                    title = appDetail.title ?: "",
                    shops = shopList.flatMap { facility ->
                        val facilityName = facility.name ?: ""
                        // A shop becomes a row only with a name and a status of 0, 1 or 2; for
                        // example, status 3 or a null name drops the shop from the list.
                        facility.shops.filterNotNull().mapNotNull { shop ->
                            val name = shop.name
                            val usage = when (shop.status) {
                                0 -> AvailableUsage(appDetail.buttonLabelUsable)
                                1 -> UsedUsage(appDetail.buttonLabelUsed)
                                2 -> UnavailableUsage(appDetail.buttonLabelUnavailable)
                                else -> null
                            }
                            if (name != null && usage != null) CouponItemModel(name, facilityName, usage) else null
                        }
                    },
                    stockModeResolved = showsStock,
                    spotInventories = if (showsStock) {
                        shopList.flatMap { facility ->
                            facility.shops.filterNotNull().mapNotNull { shop ->
                                val spotName = shop.name
                                val stockStatus = shop.stockStatus
                                // A spot without a name or a stock status gets no inventory entry,
                                // even while the stock list is shown.
                                if (spotName == null || stockStatus == null) {
                                    null
                                } else {
                                    // Every status other than 0 or 1 maps to SOLD_OUT; for
                                    // example, both 2 and 7 give SOLD_OUT.
                                    val status = when (stockStatus) {
                                        0 -> StockStatus.IN_STOCK
                                        1 -> StockStatus.LOW_STOCK
                                        else -> StockStatus.SOLD_OUT
                                    }
                                    val buttonLabel = when (status) {
                                        // A missing label becomes empty text rather than null.
                                        StockStatus.IN_STOCK -> appDetail.buttonLabelStockAvailable ?: ""
                                        StockStatus.LOW_STOCK -> appDetail.buttonLabelStockLow ?: ""
                                        StockStatus.SOLD_OUT -> appDetail.buttonLabelStockFinished ?: ""
                                    }
                                    // Sold-out spots carry no stock numbers.
                                    val isSoldOut = status == StockStatus.SOLD_OUT
                                    // The facility name falls back to empty text, while both
                                    // Japanese names pass through as they are, null included.
                                    CouponSpotInventory(
                                        facility.name ?: "",
                                        facility.nameJa,
                                        spotName,
                                        shop.nameJa,
                                        status,
                                        buttonLabel,
                                        if (isSoldOut) null else shop.stockCount,
                                        if (isSoldOut) null else shop.stockTotal,
                                    )
                                }
                            }
                        }
                    } else {
                        // Without stock display the inventories become an empty list, replacing
                        // any list from an earlier load.
                        emptyList()
                    },
                    availableText = appDetail.messageAvailable,
                    buttonText = appDetail.buttonLabelQr,
                    howToUseText = appDetail.messageHowToUse ?: "",
                )
            }
        } else {
            // Only loading and the dialog change here; the title, rows and texts keep their
            // previous values.
            flow.update { current ->
                current.copy(
                    isLoading = false,
                    dialog = ErrorState(couponViewModel::closeErrorDialog, null),
                )
            }
        }
    }
}
