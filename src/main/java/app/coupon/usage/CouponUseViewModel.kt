package app.coupon.usage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.coupon.CouponUseConfirmDialogProperties
import app.coupon.detail.CouponDetailFragmentArgs
import app.coupon.detail.CouponDetailUiState
import app.coupon.detail.DialogEmptyAction
import app.coupon.detail.ErrorDialogEvent
import app.coupon.detail.NoOpAction
import app.ticket8.FavoriteRepository
import app.ticket8.TicketRepository
import app.ui7.couponArgsFrom
import usecount.UseCountListener
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ticket.Coupon
import ticket.ObleRiaUsedAt
import ticket.CouponAvailableNums

/**
 * Holds the coupon-use dialog state and starts a coupon load as soon as it is created.
 */
internal class CouponUseViewModel(
    savedStateHandle: SavedStateHandle,
    private val favoriteRepository: FavoriteRepository,
    private val ticketRepository: TicketRepository,
    private val couponRepository: CouponRepository,
    private val couponFlowUseCase: CouponFlowUseCase
) : ViewModel() {
    private val args = CouponDetailFragmentArgs.couponArgsFrom(savedStateHandle)
    /**
     * Falls back to an empty title when the arguments carry no coupon data.
     */
    private val name: String = args.couponData?.name ?: ""

    /**
     * Starts with no coupon, not loading, the use button enabled and no dialog event until an
     * error sets one.
     */
    private val _dialogState = MutableStateFlow(
        CouponDetailUiState(
            title = name,
            coupon = null,
            isUseLater = false,
            tag = DialogEmptyAction,
            event = NoOpAction,
            onClickUseLater = ::onClickUseLater,
            isLoading = false,
            isUseButtonEnable = true,
            isUsing = false,
        )
    )
    val dialogState = _dialogState.asStateFlow()

    private val _loading = MutableStateFlow(false)

    private val _couponUseResult = MutableStateFlow<CouponUsingResult?>(null)

    private val couponCd = CouponDetailFragmentArgs.couponArgsFrom(savedStateHandle).couponCd

    private val _couponInfo = MutableStateFlow<Coupon?>(null)
    private val couponInfo = _couponInfo.asLiveData()

    private val _couponUseShopList = MutableStateFlow<ShowShopList?>(null)
    private val _couponUnUseShopList = MutableStateFlow<ShowShopList?>(null)
    private val shopUsageFlow = MutableStateFlow<List<ShopUsage>?>(null)

    private val _onClickUseLater = MutableStateFlow(false)

    private val _notifyError = MutableStateFlow<Throwable?>(null)

    private val _notifyEvent = MutableStateFlow<CouponEvent?>(null)

    /**
     * Runs before _selectedShop below is assigned, so nothing reached from here may read it.
     */
    init {
        useCoupon()
    }

    private val _selectedShop = MutableStateFlow<ObleRiaUsedAt?>(null)

    /**
     * A null shop loads without a shop choice; the third argument is always false from here.
     */
    fun useCoupon(shop: ObleRiaUsedAt? = null) {
        viewModelScope.launch {
            couponFlowUseCase.coupons(couponCd, shop, false)
        }
    }

    /**
     * Replaces only the event, so the other state survives; dismissing puts NoOpAction back.
     */
    private fun showDialog(message: String) {
        _dialogState.update {
            it.copy(
                event = ErrorDialogEvent(::onDismissDialog, message)
            )
        }
    }

    private fun clearDialog() {
        _dialogState.update {
            it.copy(
                event = NoOpAction,
            )
        }
    }

    /**
     * The first tap only reloads and sets the flag. Later taps are tracked only while the flag is
     * true, then flip it to false, so the tap after that takes the first branch again.
     */
    private fun onClickUseLater() {
        if (!_onClickUseLater.value) {
            useCoupon()
            _onClickUseLater.value = true
            return
        }

        trackUseLaterTap(enabled = _onClickUseLater.value)

        _onClickUseLater.update {
            !it
        }
        useCoupon()
    }

    /**
     * Sends 1 for "enable" when enabled is false and 0 when it is true; title and ID are null
     * until couponInfo has a value.
     */
    private fun trackUseLaterTap(enabled: Boolean) {
        performance(
            eventName = "tap_coupon_detail_use_later",
            value = mapOf(
                "title" to couponInfo.value?.name,
                "ID" to couponInfo.value?.cd,
                "enable" to if (!enabled) 1 else 0
            )
        )
    }

    private fun onDismissDialog() {
        clearDialog()
    }

    /**
     * Keeps only selected entries, each raised by one; unselected entries are dropped and a null
     * list becomes empty. Example: [2 selected, 5 unselected] becomes [3].
     */
    private fun setTicketCountPlus() {
        viewModelScope.launch {
            shopUsageFlow.update {
                val list = it.orEmpty().toMutableList()
                val selected = buildList {
                    list.forEachIndexed { _, shopUsage ->
                        if (shopUsage.isSelected) {
                            this.add(shopUsage.copy(usageCount = shopUsage.usageCount + 1))
                        }
                    }
                }
                list.clear()
                list.addAll(selected)
                list
            }
        }
    }

    private fun setTicketCountMinus() {
        viewModelScope.launch {
            shopUsageFlow.update {
                val list = it.orEmpty().toMutableList()
                val selected = buildList {
                    list.forEachIndexed { _, shopUsage ->
                        if (shopUsage.isSelected) {
                            // Never lowers a count below 1: 3 becomes 2, while 1 and 0 stay as
                            // they are.
                            val latest = if ((shopUsage.usageCount > 1)) shopUsage.usageCount - 1 else shopUsage.usageCount
                            this.add(shopUsage.copy(usageCount = latest))
                        }
                    }
                }
                list.clear()
                list.addAll(selected)
                list
            }
        }
    }

    private fun buildDialogState(
        coupon: CouponAvailableNums,
        couponCd: Int,
        couponName: String,
    ): CouponUseConfirmDialogProperties {
        // Only an availableNums of exactly 0 counts as unavailable. Missing shop info still uses
        // dialogConfirm, while availableNumbers falls back to 0.
        val isUnavailable = coupon.couponUsageShopInfo?.shop?.availableNums == 0
        return CouponUseConfirmDialogProperties(
            title = if (!isUnavailable) {
                coupon.appDetails?.dialogConfirm.orEmpty()
            } else {
                coupon.appDetails?.messageUsageLimit.orEmpty()
            },
            description = coupon.appDetails?.dialogDescInUse.orEmpty(),
            couponUsageShopInfo = coupon.couponUsageShopInfo,
            messageUseCountLimit = coupon.appDetails?.messageUseCountLimit.orEmpty(),
            messageAvailable = coupon.appDetails?.dialogUseCount.orEmpty(),
            isAvailable = coupon.couponUsageShopInfo?.shop?.availableNums != 0,
            selectedNumber = 1,
            availableNumbers = coupon.couponUsageShopInfo?.shop?.availableNums ?: 0,
            stockCount = coupon.couponUsageShopInfo?.shop?.stockCount,
            messageStockExceeded = coupon.appDetails?.messageStockExceeded,
            buttonLabel = coupon.appDetails?.buttonLabel.orEmpty(),
            showUsedButton = true,
            karteCouponName = couponName,
            karteCouponCd = couponCd,
            onDismissRequest = ::onDismissDialog,
            onBackClick = ::onDismissDialog,
            onPlusClick = ::setTicketCountPlus,
            onMinusClick = ::setTicketCountMinus,
            onUseClick = UseCountListener(this, !isUnavailable)
        )
    }
}
