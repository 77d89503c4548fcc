/*
 * Holds the coupon code text and derives a flag for whether the apply button can be used.
 */
package zallato.`fun`.myroute.viewmodel.benefit.coupon

import base.BaseViewModel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class CouponInputCodeViewModel : BaseViewModel() {
    /**
     * Starts null, so the button flag stays false until text arrives; for example "ABC1234" (seven
     * characters) enables it and "ABC123" does not.
     */
    val codeInput = MutableStateFlow<String?>(null)

    // 코드가 7자 이상인지 여부
    private val lengthValid = codeInput.map { code -> code != null && 7 <= code.length }

    // 버튼 활성화
    val canApply = combineTransform(
        codeInput,
        lengthValid
    )
    { code, lengthValid -> emit(lengthValid && code!=null) }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)


}
