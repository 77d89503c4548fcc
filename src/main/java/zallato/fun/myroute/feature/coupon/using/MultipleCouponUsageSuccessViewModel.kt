package zallato.`fun`.myroute.feature.coupon.using

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MultipleCouponUsageSuccessViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val navArgs: MultipleCouponUsageSuccessArgs =
        MultipleCouponUsageSuccessArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Loading starts as false, and the usage comes from the navigation arguments, read once from
     * the saved state when the ViewModel is built.
     */
    private val mutableState: MutableStateFlow<MultipleCouponUsageSuccessState> =
        MutableStateFlow(
            MultipleCouponUsageSuccessState(usage = navArgs.usage, isLoading = false),
        )
    val state: StateFlow<MultipleCouponUsageSuccessState> = mutableState.asStateFlow()
}
