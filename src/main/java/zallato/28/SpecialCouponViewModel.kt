/*
 * Holds the coupon-entry screen's state as flows: the typed code, the campaign list, the last
 * applied coupon and one-shot error messages. Navigation arguments and text edits feed the input
 * flow. submitCoupon sends that input to the repository and, on success, clears it and calls
 * loadCampaigns, which replaces the list. Submit failures appear as messages on events, while
 * failed list loads are only logged unless user action is required.
 */
package zallato.`28`

import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import settings.MobilitySettings
import model.Campaign
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.repository.CampaignRepository
import zallato.`fun`.myroute.data.value.CampaignList
import zallato.`23`.SpecialCouponFragmentArgs
import coupon.CouponInfo
import logging.Logger

/**
 * クーポンコードを入力し特別な EVENT 表示範囲を登録するための ViewModel
 *
 * @param campaignRepository EVENT 表示範囲・クーポンコード登録用リポジトリ
 * @param savedStateHandle SafeArgs で生成された引数オブジェクトを生成するために使用
 */
class SpecialCouponViewModel(
    private val campaignRepository: CampaignRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val args = SpecialCouponFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts from the coupon code passed as a navigation argument, or an empty string when none
     * was given.
     */
    private val _input = MutableStateFlow(args.couponCode ?: "")
    val couponCode: StateFlow<String> = _input.asStateFlow()

    /**
     * True while the input is non-empty: "AB12" gives true, and the clearing after a successful
     * submit gives false.
     */
    val isLoading = _input
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _campaigns = MutableStateFlow<List<Campaign>>(emptyList())
    val campaigns = _campaigns.asStateFlow()

    private val _couponInfo = MutableStateFlow<CouponInfo?>(null)
    val couponInfo = _couponInfo.asStateFlow()

    /**
     * No replay or buffer is set, so a message emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<String?>()
    val events = _events.asSharedFlow()

    /**
     * Read from the settings on every access, not cached.
     */
    val isMobilityEnabled: Boolean get() = MobilitySettings.isEnabled

    /**
     * クーポンに関する情報を取得しようとする
     *
     * 成功したら編集状態を解除し、EVENT 一覧情報を再取得する
     */
    fun submitCoupon() {
        viewModelScope.launch {
            setLoading(true)
            // Sends the input value current when the coroutine runs, not when submitCoupon was
            // called.
            runCatching { campaignRepository.applyCoupon(_input.value) }
                .onSuccess { couponInfo ->
                    setLoading(false)
                    _couponInfo.emit(couponInfo)
                    _input.emit("")
                    loadCampaigns()
                }
                .onFailure { e ->
                    Logger.logError(e)
                    setLoading(false)
                    // The message may be null, which is why events carries String?.
                    _events.emit(e.message)
                }
        }
    }

    /** 入力可能な EVENT 表示範囲を取得 */
    fun loadCampaigns() {
        viewModelScope.launch {
            runCatching { campaignRepository.fetchCampaignList() }
                .onSuccess { campaignList: CampaignList ->
                    campaignList.campaigns?.let { _campaigns.emit(it.toList()) }
                }
                .onFailure { e ->
                    if (e is ActionRequiredApiException) throw e
                    // ActionRequiredApiException is rethrown above, so only other failures reach
                    // this log, and the list stays unchanged.
                    Logger.logWarning(e, "#failed to load coupon list : e=$e")
                }
        }
    }

    /** 入力されたクーポンコードの変更を検知する */
    fun onTextChanged(text: CharSequence) {
        viewModelScope.launch {
            _input.emit(text.toString())
        }
    }

    /**
     * Takes the same path as onTextChanged, for callers holding a String.
     */
    fun setCouponCode(value: String) {
        viewModelScope.launch {
            _input.emit(value)
        }
    }

}
