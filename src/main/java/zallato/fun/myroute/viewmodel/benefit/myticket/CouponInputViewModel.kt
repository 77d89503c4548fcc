/*
 * Keeps the typed coupon code in a StateFlow and submits it through
 * CampaignRepository.fetchCoupon. Text arrives via setCouponCode or onCouponTextChanged, and
 * submitCoupon publishes either a CouponResult or an error message on SharedFlows.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket

import base.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope

import campaign.CampaignRepository

import coupon.CouponResult

import timber.log.Timber

class CouponInputViewModel(
    private val campaignRepository: CampaignRepository
) : BaseViewModel() {
    private val _couponCode = MutableStateFlow("")
    val couponCode = _couponCode.asStateFlow()

    /**
     * Starts eagerly with false, so observers get a value at once; "" maps to false and "A1" to
     * true.
     */
    val isCouponNotEmpty = _couponCode.map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Created with no replay, so results and errors reach only collectors active at emission time.
     */
    private val _couponResult = MutableSharedFlow<CouponResult>()
    val couponResult: SharedFlow<CouponResult> = _couponResult
    private val _errorMessage = MutableSharedFlow<String?>()
    val errorMessage: SharedFlow<String?> = _errorMessage

    fun setCouponCode(value: String) {
        viewModelScope.launch { _couponCode.emit(value) }
    }

    fun onCouponTextChanged(text: CharSequence) {
        viewModelScope.launch { _couponCode.emit(text.toString()) }
    }

    fun submitCoupon() {
        viewModelScope.launch {
            setLoading(true)
            // Read before the fetch, so edits made during the request do not change the code sent.
            val code = _couponCode.value
            runCatching {
                campaignRepository.fetchCoupon(code)
            }.onSuccess {
                    setLoading(false)
                    _couponResult.emit(it)
                    // Cleared only on success; a failure keeps the code so it can be submitted
                    // again.
                    _couponCode.emit("")
                }.onFailure {
                    setLoading(false)
                    _errorMessage.emit(it.message)
                    Timber.e(it, "#failed to send code : e=$it")
                }
        }
    }
}
