/*
 * Backs a coupon detail screen: it loads one coupon chosen by the navigation arguments and exposes
 * it, with flags derived from it, as StateFlow and LiveData. It also drives favorite toggling,
 * redemption by typed code or QR code, a ticket-count confirm dialog and the final multi-coupon
 * use call. Most screen state lives in one CouponDetailUiState that is replaced by copy; its
 * dialog field carries the redemption steps. A successful code or QR check opens
 * CouponUseConfirmDialog, its callbacks edit the count in place, and its confirm path reads that
 * dialog back and then closes it. Redemption, use-result and ObleRia loading do nothing useful
 * until a coupon with setNo or setNoList has been loaded.
 */
package zallato.`fun`.myroute.viewmodel.benefit.coupon

import analytics.AnalyticsLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import coupon.CouponAppDetails
import coupon.CouponDetail
import coupon.CouponFetchOption
import coupon.CouponStatus
import coupon.CouponUsageCheckResponse
import coupon.toMultipleCouponUsageSuccess
import dialog.CouponUseConfirmDialogData
import favorite.CollectionType
import favorite.FavoriteContentType
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.data.repository.CouponRepository
import zallato.`fun`.myroute.data.repository.FavoriteRepository
import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailDialog
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragmentArgs
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailUiState
import zallato.`fun`.myroute.view.fragment.benefit.coupon.FavoriteMessageState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.toCouponDetail
import network.ApiResult
import ticket.UseResult

/**
 * Receives its repositories and use case through the constructor, and reads its coupon identity
 * once from the SavedStateHandle.
 */
class CouponDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val favoriteRepository: FavoriteRepository,
    private val ticketRepository: TicketRepository,
    private val couponRepository: CouponRepository,
    private val couponFlowUseCase: CouponFlowUseCase,
) : ViewModel() {

    private val couponArgs = CouponDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The screen state starts with the title from the section item, or empty when there is none,
     * and with this ViewModel's own handler as the use-later callback, so state copies keep
     * pointing back here.
     */
    private val _uiState = MutableStateFlow(
        CouponDetailUiState(
            title = couponArgs.couponSectionItem?.name ?: "",
            favoriteMessage = FavoriteMessageState.None,
            onClickUseLater = ::onClickUseLater
        )
    )
    val uiState: StateFlow<CouponDetailUiState> = _uiState.asStateFlow()
    private val _isDataLoading = MutableStateFlow(false)
    /**
     * Tri-state result of the last add-favorite call: null means nothing to report, false means
     * success and true means failure; refreshErrorState puts it back to null.
     */
    val error = MutableStateFlow<Boolean?>(null)
    private val couponCd = CouponDetailFragmentArgs.fromSavedStateHandle(savedStateHandle).couponCd
    private val _couponLiveData = MutableStateFlow<CouponDetail?>(null)
    val couponLiveData: LiveData<CouponDetail?> = _couponLiveData.asLiveData()
    private val _isProcessing = MutableStateFlow(false)
    val isProcessing: LiveData<Boolean> = _isProcessing.asLiveData()
    val isInitialized = MutableStateFlow(true)
    val usageResult = MutableStateFlow<UseResult?>(null)
    val usageSuccess = MutableStateFlow<MultipleCouponUsageSuccess?>(null)
    val shopState = MutableStateFlow<ObleRia?>(null)
    val isConfirmed = MutableStateFlow(false)
    val appDetail = MutableStateFlow<CouponAppDetails?>(null)
    val isSubmitting = MutableStateFlow<Boolean?>(null)

    /**
     * Kotlin runs initializers in declaration order and this launch can start at once, so any
     * property that loadCouponDetail or startCoupon reads must stay declared above this block.
     */
    init {
        loadCouponDetail()
    }

    val barcodeInfo = MutableStateFlow<Triple<CollectionType, String, String>?>(null)

    /**
     * Only coupon types 0 and 1 change state; any other type, or a null coupon, leaves every flow
     * as it was. _isProcessing set here later blocks loadUseResult.
     */
    private fun startCoupon(couponData: CouponDetail?) {
        viewModelScope.launch {
            couponData?.let {
                when (it.type) {
                    // Type 0 first clears processing, then sets it back to true only when an
                    // in-use shop message exists. appDetail is published only when a used-shop
                    // dialog text is present.
                    0 -> {
                        _isProcessing.emit(false)
                        isInitialized.emit(it.status == CouponStatus.USE)
                        if (!it.appDetails?.dialogUsedShop.isNullOrEmpty()) {
                            appDetail.emit(it.appDetails)
                        }
                        if (!it.appDetails?.messageInUseForShop.isNullOrEmpty()) {
                            _isProcessing.emit(true)
                        }
                    }
                    1 -> {
                        _isProcessing.emit(!it.appDetails?.messageInUseForShop.isNullOrEmpty())
                    }
                }
            }
        }
    }

    /**
     * Toggles favorite state: a current favorite is removed, otherwise the coupon is added. The
     * analytics flag is logged as 0 when adding and as 1 when removing.
     */
    private fun onClickUseLater() {
        val isFavorite = uiState.value.isFavorite
        if (isFavorite) {
            verifyCouponUsage()
            trackUseLaterTap(false)
        } else {
            checkUsableState()
            trackUseLaterTap(true)
        }
    }

    fun refreshErrorState() {
        viewModelScope.launch { error.emit(null) }
    }

    private fun onDismissDialog() {
        _uiState.update { it.copy(dialog = CouponDetailDialog.None) }
    }

    private fun trackUseLaterTap(isEnabled: Boolean) {
        AnalyticsLogger.logEvent(
            "tap_coupon_detail_use_later",
            mapOf(
                "title" to couponLiveData.value?.name,
                "ID" to couponLiveData.value?.cd,
                "enable" to if (isEnabled) 0 else 1
            )
        )
    }

    // Adds the coupon to the favorites
    private fun checkUsableState() {
        viewModelScope.launch {
            // A Success copies whatever boolean the repository returns into isFavorite; both an
            // Error and a null result report a failure through error.
            when (val result = favoriteRepository.addFavorite(
                KeyInfoInput(
                    keyInfoKindType = FavoriteContentType.COUPON.code,
                    couponCd = couponCd.toString()
                )
            )) {
                is ApiResult.Success -> {
                    _uiState.update { it.copy(isFavorite = result.data) }
                    error.emit(false)
                }
                is ApiResult.Error, null -> error.emit(true)
            }
        }
    }

    // Removes the coupon from the favorites
    private fun verifyCouponUsage() {
        viewModelScope.launch {
            val isConfirmed = favoriteRepository.removeFavorite(
                keyInfoInput = KeyInfoInput(
                    keyInfoKindType = FavoriteContentType.COUPON.code,
                    couponCd = couponCd.toString()
                )
            )
            // The coupon stays marked as favorite unless removeFavorite returns exactly true; a
            // null or false result keeps it. The Removed message is set in every case.
            _uiState.update {
                it.copy(
                    isFavorite = isConfirmed != true,
                    favoriteMessage = FavoriteMessageState.Removed
                )
            }
        }
    }

    private fun setTicketCountMinus() {
        updateTicketCount(-1)
    }

    private fun setTicketCountPlus() {
        updateTicketCount(1)
    }

    /**
     * Acts only while the confirm dialog is shown, and rebuilds that dialog with the new count.
     * For example, a count of 2 becomes 1 on minus; this method applies no lower or upper bound.
     */
    private fun updateTicketCount(change: Int) {
        val currentDialog = _uiState.value.dialog
        if (currentDialog is CouponDetailDialog.CouponUseConfirmDialog) {
            val currentTicketData = currentDialog.data
            val count = currentTicketData.ticketCount + change
            _uiState.update { state ->
                state.copy(
                    dialog = CouponDetailDialog.CouponUseConfirmDialog(
                        currentTicketData.copy(ticketCount = count)
                    )
                )
            }
        }
    }

    /**
     * Also clears isLoading, because the redeem methods return straight after calling this and
     * skip their own loading reset.
     */
    private fun showErrorDialog(message: String?) {
        _uiState.update {
            it.copy(
                dialog = CouponDetailDialog.ErrorDialog(::onDismissDialog, message),
                isLoading = false
            )
        }
    }

    /**
     * isAvailable is fixed when the confirm state is built, so an exhausted shop (availableNums 0)
     * only closes the dialog.
     */
    private fun handleAvailability(isAvailable: Boolean) {
        if (isAvailable) startUsingCoupon() else onDismissDialog()
    }

    /**
     * Each guard returns silently before loading starts: it needs a non-empty setNoList, an open
     * confirm dialog, a shop and a facility code. The count sent is the one the dialog holds at
     * the time of the tap.
     */
    private fun startUsingCoupon() {
        viewModelScope.launch {
            val setNoList = _couponLiveData.value?.setNoList
            if (setNoList.isNullOrEmpty()) return@launch
            val currentTicket = _uiState.value.dialog
            if (currentTicket !is CouponDetailDialog.CouponUseConfirmDialog) return@launch

            val ticketData = currentTicket.data
            val shopInfo = ticketData.shop ?: return@launch
            val facilityCd = shopInfo.facilityCd ?: return@launch
            val shopCd = shopInfo.shop.shopCd
            _uiState.update { it.copy(isLoading = true) }

            val result = ticketRepository.useMultipleCoupons(
                couponCd,
                setNoList,
                facilityCd,
                shopCd,
                ticketData.ticketCount
            )
            // A null repository result is emitted as null. Otherwise it is mapped using the loaded
            // coupon, the chosen shop and the dialog's app details.
            usageSuccess.emit(
                result?.toMultipleCouponUsageSuccess(
                    couponLiveData.value,
                    shopInfo,
                    ticketData.appDetail
                )
            )
            _uiState.update { it.copy(dialog = CouponDetailDialog.None, isLoading = false) }
        }
    }

    /**
     * isForIntent only adds an extra appDetail emission. Without it, appDetail stays cleared
     * unless startCoupon republishes it for a type-0 coupon.
     */
    fun loadCouponDetail(couponData: CouponFetchOption? = null, isForIntent: Boolean = false): Job =
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            appDetail.emit(null)

            // Falls back to converting the navigation section item when the fetch yields no result
            // or no coupon. The result can still be null when neither source has data.
            val fetchedBenefit = couponFlowUseCase.fetchCoupon(
                couponCd,
                couponArgs.couponSectionItem?.setNo,
                couponArgs.couponSectionItem?.couponSetNoList,
                couponData
            )?.coupon ?: couponArgs.couponSectionItem?.toCouponDetail()

            // The coupon is published before startCoupon runs, so loadUseResult and the redeem
            // methods can read setNo and setNoList from _couponLiveData.
            _couponLiveData.emit(fetchedBenefit)
            _uiState.update { it.copy(coupon = fetchedBenefit) }

            ticketRepository.setCoupon(fetchedBenefit)

            if (isForIntent) {
                appDetail.emit(fetchedBenefit?.appDetails)
            }

            updateAppDetails(fetchedBenefit?.appDetails)
            startCoupon(fetchedBenefit)
            _uiState.update { it.copy(isLoading = false) }
        }

    /**
     * isConfirmed is true only when both the limit title and the limit message are present; a null
     * appDetails gives false.
     */
    fun updateAppDetails(appDetails: CouponAppDetails?) {
        viewModelScope.launch {
            isConfirmed.emit(
                appDetails?.dialogTitleLimit != null && appDetails.dialogMessageLimit != null
            )
        }
    }

    /**
     * Availability depends only on availableNums. With 0, the limit message is shown, the flag is
     * false, the maximum is 0 and confirming just dismisses. With 3, the confirm text is shown,
     * the flag is true and the maximum is 3. With no response at all, the strings are empty, the
     * flag is true (null is not 0) and the maximum is 0.
     */
    private fun createConfirmState(
        couponInfo: CouponUsageCheckResponse?,
        couponCd: Int,
        couponName: String
    ): CouponUseConfirmDialogData {
        val isLimited = couponInfo?.couponUsageShopInfo?.shop?.availableNums == 0
        val shouldUse = !isLimited

        return CouponUseConfirmDialogData(
            if (isLimited) {
                couponInfo?.appDetails?.messageUsageLimit.orEmpty()
            } else {
                couponInfo?.appDetails?.dialogConfirm.orEmpty()
            },
            couponInfo?.appDetails?.dialogDescInUse.orEmpty(),
            couponInfo?.couponUsageShopInfo,
            couponInfo?.appDetails?.messageUseCountLimit.orEmpty(),
            couponInfo?.appDetails?.dialogUseCount.orEmpty(),
            couponInfo?.couponUsageShopInfo?.shop?.availableNums != 0,
            1,
            couponInfo?.couponUsageShopInfo?.shop?.availableNums ?: 0,
            couponInfo?.appDetails?.buttonLabel.orEmpty(),
            couponName,
            couponCd,
            ::onDismissDialog,
            ::onDismissDialog,
            ::setTicketCountPlus,
            ::setTicketCountMinus,
            { handleAvailability(shouldUse) }
        )
    }

    /**
     * Emits the value unchanged, so null can be passed to put the submitting state back to
     * unknown.
     */
    fun updateSubmitting(submitting: Boolean?): Job =
        viewModelScope.launch {
            isSubmitting.emit(submitting)
        }

    /**
     * shopState is cleared first so observers do not keep a stale shop. It stays null when the
     * loaded coupon has no setNo.
     */
    fun loadObleRia() {
        viewModelScope.launch {
            shopState.emit(null)
            _uiState.update { it.copy(isLoading = true) }
            _couponLiveData.value?.setNo?.let { setNo ->
                val shop = ticketRepository.fetchObleRia(couponArgs.couponCd, setNo)
                shopState.emit(shop)
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The procCode "000" is the only success path. When setNoList is null, the only effect is
     * switching loading on and then off again.
     */
    fun redeemCoupon(inputCouponCode: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val setNoList = _couponLiveData.value?.setNoList
            if (setNoList != null) {
                val result = couponRepository.checkCouponCode(couponCd, setNoList, inputCouponCode)
                when (result.procCode) {
                    "000" -> {
                        _uiState.update {
                            it.copy(
                                dialog = CouponDetailDialog.CouponUseConfirmDialog(
                                    createConfirmState(
                                        result,
                                        _uiState.value.couponCd ?: 0,
                                        _uiState.value.couponName ?: ""
                                    )
                                )
                            )
                        }
                    }

                    else -> {
                        showErrorDialog(result.errorMsg)
                        return@launch
                    }
                }
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Uses the same flow as redeemCoupon, but validates scanned QR content instead of a typed
     * code.
     */
    fun redeemQrCode(qrInfo: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val setNoList = _couponLiveData.value?.setNoList
            if (setNoList != null) {
                val result = couponRepository.checkQrCode(couponCd, setNoList, qrInfo)
                when (result.procCode) {
                    "000" -> {
                        _uiState.update {
                            it.copy(
                                dialog = CouponDetailDialog.CouponUseConfirmDialog(
                                    createConfirmState(
                                        result,
                                        _uiState.value.couponCd ?: 0,
                                        _uiState.value.couponName ?: ""
                                    )
                                )
                            )
                        }
                    }

                    else -> {
                        showErrorDialog(result.errorMsg)
                        return@launch
                    }
                }
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Sets the value directly, so it is cleared before this call returns, unlike clearUsageResult,
     * which clears from a launched coroutine.
     */
    fun clearUsageSuccess() {
        usageSuccess.value = null
    }

    fun clearUsageResult() {
        viewModelScope.launch {
            usageResult.emit(null)
        }
    }

    /**
     * Skipped while a shop in-use message marks the coupon as processing, or when no setNo is
     * loaded. Both identifiers are sent as strings.
     */
    fun loadUseResult() {
        viewModelScope.launch {
            if (_isProcessing.value) return@launch
            val setNo = _couponLiveData.value?.setNo ?: return@launch
            val result = ticketRepository.fetchUseResult(
                couponCd.toString(),
                setNo.toString()
            )
            usageResult.emit(result)
        }
    }

    fun clearBarcodeInfo(): Job =
        viewModelScope.launch {
            barcodeInfo.emit(null)
        }

    fun resetFavoriteMessage() {
        _uiState.update { it.copy(favoriteMessage = FavoriteMessageState.None) }
    }

    /**
     * The coupon counts as favorite only when the first returned entry has favoriteFlg "1". A null
     * response or an empty list gives false.
     */
    fun refreshFavorite() {
        viewModelScope.launch {
            val couponCds = listOf(
                KeyInfoInput(
                    keyInfoKindType = FavoriteContentType.COUPON.code,
                    couponCd = couponCd.toString()
                )
            )
            val favorite = favoriteRepository.fetchMyCollection(
                keyInfoInput = couponCds,
                collectionKind = "1"
            )
            _uiState.update { it.copy(isFavorite = favorite?.myCollectionContentList?.firstOrNull()?.favoriteFlg == "1") }
        }
    }
}
