package app.jaltavik

import app.auth.AccountTypeStore as AccountTypeRepository
import app.account.state.DebouncedClickView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import notice.SupportUrlPatterns

class InquiryViewModel(
    accountTypeRepository: AccountTypeRepository,
    isInquiryUrl: SupportUrlPatterns,
) : DebouncedClickView() {

    /**
     * Both flags start false and are exposed read-only, so only this class can change them.
     */
    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = this.mutableIsLoading.asStateFlow()

    private val mutableInquiryVisible = MutableStateFlow(false)
    val inquiryVisible: StateFlow<Boolean> = this.mutableInquiryVisible.asStateFlow()

}
