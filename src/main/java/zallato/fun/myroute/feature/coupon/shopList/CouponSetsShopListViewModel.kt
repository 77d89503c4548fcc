/*
 * Fetches the coupon set for a ticket and its category ids from the navigation arguments when the
 * ViewModel is created. It flattens the grouped response into one list of shop items for the UI
 * state. The initial state already holds ticketId and categoryIds, so they are readable before the
 * load finishes. A null result stores an error-dialog callback, and dismissDialog hides the dialog
 * afterwards.
 */
package zallato.`fun`.myroute.feature.coupon.shopList

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apimodel.CouponSetsResponse
import zallato.`fun`.myroute.data.repository.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uimodel.CouponShopItem

class CouponSetsShopListViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository
) : ViewModel() {

    private val navArgs = CouponSetsArgs.from(savedStateHandle)

    private val uiState = MutableStateFlow(
        ObleRiaListState(
            ticketId = navArgs.ticketId,
            categoryIds = navArgs.categoryIds.toList()
        )
    )

    val uiStateFlow = uiState.asStateFlow()

    init {
        loadShopList(navArgs.ticketId, navArgs.categoryIds.toList())
    }

    private fun loadShopList(ticketId: Int, categoryIds: List<Int>) {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            // A null return is the only failure signal handled here, and it sends the code to the
            // error branch.
            val result = ticketRepository.fetchCouponDetail(ticketId, categoryIds)
            if (result != null) {
                uiState.update { s ->
                    s.copy(
                        isLoading = false,
                        title = result.header.title ?: "",
                        shopItems = buildShopList(result),
                        subtitle = result.header.subtitle,
                        caption = result.header.caption,
                        remark = result.header.remark ?: ""
                    )
                }
            } else {
                uiState.update { s ->
                    s.copy(
                        isLoading = false,
                        errorDialogAction = ErrorDialogAction.ErrorDialogCallback(
                            ::closeErrorDialog
                        )
                    )
                }
            }
        }
    }

    /**
     * Every item in every group goes to ShopItemMapper together with its group name ("" when
     * absent) and the header's start date, end date and note. Items the mapper turns into null are
     * dropped. For example, groups of 2 and 3 items with one null mapping give 4 shop items, kept
     * in group order.
     */
    private fun buildShopList(couponSetsShopList: CouponSetsResponse): List<CouponShopItem> {
        val header = couponSetsShopList.header
        return couponSetsShopList.groups.flatMap { group ->
            group.items.mapNotNull {
                ShopItemMapper.map(
                    item = it,
                    categoryName = group.groupName ?: "",
                    correspondStartDate = header.startDate,
                    correspondEndDate = header.endDate,
                    correspondRemark = header.note,
                )
            }
        }
    }

    private fun closeErrorDialog() {
        uiState.update { s ->
            s.copy(
                errorDialogState = ErrorDialogState.ErrorDialogShown,
                errorDialogAction = ErrorDialogAction.ErrorDialogDismissed
            )
        }
    }

    /**
     * Only errorDialogState is reset, and errorDialogAction is left unchanged.
     */
    fun dismissDialog() {
        uiState.update {
            it.copy(
                errorDialogState = ErrorDialogState.ErrorDialogHidden,
            )
        }
    }
}
