package app.coupon.usage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.core2.AnalyticsLogger
import app.coupon.CouponUseConfirmDialogProperties
import app.coupon.detail.CouponDetailUiState
import app.coupon.detail.CouponUseConfirmDialogEvent
import app.coupon.detail.DialogEmptyAction
import app.coupon.detail.ErrorDialogEvent
import app.coupon.detail.NoOpAction
import app.coupon.detail.StockExceededEvent
import app.ticket8.FavoriteRepository
import app.ticket8.TicketRepository
import app.ui7.couponArgsFrom
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult
import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ticket.AppDetails
import ticket.Coupon
import ticket.ObleRiaUsedAt
import ticket.CouponAvailableNums

/**
 * Holds the coupon-use dialog state and starts a coupon load as soon as it is created.
 */
class CouponUseViewModel(
    savedStateHandle: SavedStateHandle,
    private val favoriteRepository: FavoriteRepository,
    private val ticketRepository: TicketRepository,
    private val couponRepository: TicketRepository,
    private val couponFlowUseCase: CouponFlowUseCase
) : ViewModel() {
    private val args = couponArgsFrom(savedStateHandle)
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
            action = DialogEmptyAction,
            dialog = NoOpAction,
            onClickUseLater = ::onClickUseLater,
            isLoading = false,
            isUseButtonEnable = true,
            isUsingCoupon = false,
        )
    )
    val dialogState = _dialogState.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asLiveData()

    private val _couponUseResult = MutableStateFlow<CouponUsingResult?>(null)

    private val couponCd = couponArgsFrom(savedStateHandle).couponCd

    private val _couponInfo = MutableStateFlow<Coupon?>(null)
    val couponInfo = _couponInfo.asLiveData()

    /** The loaded coupon, as the detail's use step reads it. */
    val qrCodeData = couponInfo

    /** The loaded coupon, as the detail's collectors read it. */
    val coupon = _couponInfo.asStateFlow()

    /** The detail's state, as its actions read it. */
    val uiStateStore = this

    val uiState = _dialogState

    private val _onClickUseLater = MutableStateFlow(false)

    /** Whether the detail's view was logged, once a screen. */
    val sendCouponDetailEvent = MutableStateFlow<Boolean?>(null)

    /** A use-later tap's result: false added, true added for the first time (the guidance). */
    val addUseLaterResult = MutableStateFlow<Boolean?>(null)

    /** The last use's answer. */
    val couponUsingResult = MutableStateFlow<CouponUsingResult?>(null)

    /** Several coupons of a set used together. */
    val multipleCouponUsageSuccess = MutableStateFlow<MultipleCouponUsageSuccess?>(null)

    /** The use step's way on: the QR reading or the shop list. */
    val couponEvent = MutableSharedFlow<CouponEvent>(extraBufferCapacity = 1)

    /** The used coupon's texts, shown once it was used at a shop. */
    val usedCouponDialog = MutableStateFlow<AppDetails?>(null)

    /** No collection is added from the coupon detail in this version. */
    val collectionResult = MutableStateFlow<Triple<Any?, String?, String?>?>(null)

    /** Set while a guest is sent to the login for a coupon that needs one. */
    private val checkAuth = MutableStateFlow<Boolean?>(null)

    /** The sets that the last use check found usable. */
    private var usableSetNos: List<Int> = emptyList()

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
            _loading.value = true
            _dialogState.update { it.copy(isLoading = true) }
            val coupon = couponFlowUseCase.coupons(couponCd, shop, false)?.coupon?.toCoupon()
            _loading.value = false
            if (coupon == null) {
                _dialogState.update { it.copy(isLoading = false) }
                showDialog("")
                return@launch
            }
            _couponInfo.value = coupon
            _dialogState.update { it.copy(title = coupon.name.orEmpty(), coupon = coupon, isLoading = false, isUseButtonEnable = coupon.isAvailable) }
        }
    }

    /** Reloads the coupon, at the shop where it was used when there is one. */
    fun reloadCoupon(shop: ObleRiaUsedAt? = null) = useCoupon(shop)

    /** The coupon's shops come with its detail: loads it where none is held yet. */
    fun onFetchShop() {
        if (_couponInfo.value == null && !_loading.value) useCoupon()
    }

    /** The ticket's coupon is the detail's own coupon here: reloads it. */
    fun loadMyTicketCoupon() = useCoupon(_selectedShop.value)

    fun startCheckAuth(check: Boolean?) {
        checkAuth.value = check
    }

    fun onSendCouponDetailEvent() {
        sendCouponDetailEvent.value = true
    }

    /** The use button of a coupon used without a shop: kept for later use. */
    fun onCouponDetailUseLater() {
        onClickUseLater()
        addUseLaterResult.value = false
    }

    /** The use button: a stock-managed coupon goes to its shops' list, any other to the QR reading. */
    fun onShowCouponButtonClick() {
        couponEvent.tryEmit(if (_couponInfo.value?.isStockManaged == true) CouponEvent.OpenShopList else CouponEvent.OpenQrReading)
    }

    /** The shop's QR code was read: checks the coupon's use there. */
    fun loadNotice(qrCodeInfo: String) = checkUse { couponRepository.requestWithRetry(couponCd, qrCodeInfo, it) }

    /** The shop's code was typed: checks the coupon's use there. */
    fun loadOfficial(inputCode: String) = checkUse { couponRepository.fetchWithRetry(couponCd, inputCode, it) }

    private fun checkUse(request: suspend (List<Int>) -> CouponAvailableNums) {
        viewModelScope.launch {
            val result = request(_couponInfo.value?.setNoList.orEmpty())
            if (result.procCode != "000") {
                showDialog(result.errorMsg.orEmpty())
                return@launch
            }
            usableSetNos = result.couponSetNoList.orEmpty()
            _dialogState.update {
                it.copy(dialog = CouponUseConfirmDialogEvent(buildDialogState(result, couponCd, _couponInfo.value?.name ?: name)))
            }
        }
    }

    /** A use answered by the shop list sheet: reloads the coupon at the shop where it was used. */
    fun refreshCouponUsingResult(usedAt: ObleRiaUsedAt?) {
        _selectedShop.value = usedAt
        useCoupon(usedAt)
    }

    /**
     * The confirm's use: past the shop's stock the stock notice shows; otherwise the chosen number of usable sets are
     * used, and their answer goes to the screen (several used together to the success screen).
     */
    private fun onUseClick() {
        val properties = (_dialogState.value.dialog as? CouponUseConfirmDialogEvent)?.properties ?: return
        val stockCount = properties.stockCount
        if (stockCount != null && properties.selectedNumber > stockCount) {
            _dialogState.update { it.copy(dialog = StockExceededEvent(properties)) }
            return
        }
        viewModelScope.launch {
            _dialogState.update { it.copy(dialog = NoOpAction, isUsingCoupon = true) }
            val sets = usableSetNos.take(properties.selectedNumber).ifEmpty { listOfNotNull(_couponInfo.value?.setNo) }
            var result: CouponUsingResult? = null
            for (setNo in sets) {
                result = couponRepository.useCoupon(couponCd.toString(), setNo.toString())
                if (!result.isSuccess) break
            }
            _dialogState.update { it.copy(isUsingCoupon = false) }
            val shopInfo = properties.couponUsageShopInfo
            if (result?.isSuccess == true && sets.size > 1) {
                multipleCouponUsageSuccess.value = MultipleCouponUsageSuccess(
                    null, _couponInfo.value?.name ?: name, shopInfo?.shop?.shopName, shopInfo?.facilityName, sets.size, _couponInfo.value?.appDetails?.messageExpiredDate, null,
                )
            } else {
                couponUsingResult.value = result
            }
        }
    }

    /**
     * Replaces only the event, so the other state survives; dismissing puts NoOpAction back.
     */
    private fun showDialog(message: String) {
        _dialogState.update {
            it.copy(
                dialog = ErrorDialogEvent(::onDismissDialog, message)
            )
        }
    }

    private fun clearDialog() {
        _dialogState.update {
            it.copy(
                dialog = NoOpAction,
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
        AnalyticsLogger.logEvent(
            eventName = "tap_coupon_detail_use_later",
            value = mapOf<String, Any?>(
                "title" to couponInfo.value?.name,
                "ID" to couponInfo.value?.cd,
                "enable" to if (!enabled) 1 else 0
            )
        )
    }

    private fun onDismissDialog() {
        clearDialog()
    }

    /** The confirm's count, one more; the stepper offers it up to the usable number. */
    private fun setTicketCountPlus() {
        updateConfirm { it.copy(selectedNumber = it.selectedNumber + 1) }
    }

    /** The confirm's count, one less, never below 1. */
    private fun setTicketCountMinus() {
        updateConfirm { it.copy(selectedNumber = if (it.selectedNumber > 1) it.selectedNumber - 1 else it.selectedNumber) }
    }

    private fun updateConfirm(change: (CouponUseConfirmDialogProperties) -> CouponUseConfirmDialogProperties) {
        _dialogState.update { state ->
            (state.dialog as? CouponUseConfirmDialogEvent)?.let { state.copy(dialog = CouponUseConfirmDialogEvent(change(it.properties))) } ?: state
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
            onUseClick = ::onUseClick
        )
    }
}

/** The detail's use step's way on. */
enum class CouponEvent { OpenQrReading, OpenShopList }
