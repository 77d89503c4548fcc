/*
 * Parses the navigation arguments from the SavedStateHandle at creation and exposes them to the
 * screen as a read-only state flow; construction throws if successData is missing or null.
 */
package app.ui2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MultipleCouponUsageSuccessViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val args = MultipleCouponUsageSuccessFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Property initializers run top to bottom, so args must stay declared above this line; the
     * flow starts non-null and nothing here updates it.
     */
    private val _uiState = MutableStateFlow(MultipleCouponUsageSuccessUiState(args.successData))
    val uiState: StateFlow<MultipleCouponUsageSuccessUiState?> = _uiState.asStateFlow()
}
