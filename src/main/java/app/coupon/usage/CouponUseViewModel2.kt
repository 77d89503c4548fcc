package app.coupon.usage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.coupon.detail.ObleRiaListBottomSheetDialogArgs
import app.ticket8.TicketRepository
import zallato.`fun`.myroute.data.entity.benefit.ObleRia
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ticket.DisplayShowShopList
import ticket.ObleRiaUsedAt

class CouponUseViewModel2(savedStateHandle: SavedStateHandle, val ticketRepository: TicketRepository) : DebouncedClickView() {
    /**
     * The shop comes from the saved navigation arguments, so it survives process recreation along
     * with the handle.
     */
    val shopHolder = ObleRiaListBottomSheetDialogArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Starts with the argument shop, so the screen has a shop before any request returns.
     */
    val shopState: MutableStateFlow<ObleRia> = MutableStateFlow(shopHolder.obleRia)
    val couponsState: MutableStateFlow<List<DisplayShowShopList>> = MutableStateFlow(emptyList())
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Stays null until the first coupon-use request completes.
     */
    val resultState: MutableStateFlow<CouponUsingResult?> = MutableStateFlow(null)
    // true while a coupon-use request is running
    val usingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    init {
        // Each flow gets its own coroutine, so neither collector waits for the other's collect to
        // finish.
        viewModelScope.launch {
            with(shopState) { toRequestFlow().collect { it.haveData {}.haveError {} } }
        }
        viewModelScope.launch {
            with(couponsState) { toRequestFlow().collect { it.haveData {}.haveError {} } }
        }
    }

    /**
     * The shops the coupon is used at, one row each, and whether the shop list's use limit is to be shown; where [usedAt]
     * names the facility that the coupon was used at, only that facility's shops.
     */
    suspend fun getCouponShops(usedAt: ObleRiaUsedAt?) {
        loadShopList()
        if (usedAt?.facilityCd != null) couponsState.value = couponsState.value.filter { it.facilityCd == usedAt.facilityCd }
        checkAppShop()
    }

    /** Uses the coupon once, at no chosen shop. */
    fun simpleUse() {
        viewModelScope.launch { useCouponNow() }
    }

    /** Uses the coupon once at [usedAt]'s shop; the list then keeps that facility's shops. */
    fun onceUse(usedAt: ObleRiaUsedAt?) {
        viewModelScope.launch {
            useCouponNow()
            if (resultState.value?.isSuccess == true) getCouponShops(usedAt)
        }
    }
}
