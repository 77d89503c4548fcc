package app.jaltavik

import app.auth.AccountTypeStore as AccountTypeRepository
import app.account.state.DebouncedClickView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import notice.SupportUrlPatterns

class InquiryViewModel(
    accountTypeRepository: AccountTypeRepository,
    private val isInquiryUrl: SupportUrlPatterns,
) : DebouncedClickView() {

    /**
     * Both flags start false and are exposed read-only, so only this class can change them.
     */
    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = this.mutableIsLoading.asStateFlow()

    private val mutableInquiryVisible = MutableStateFlow(false)
    val inquiryVisible: StateFlow<Boolean> = this.mutableInquiryVisible.asStateFlow()

    /** Whether the web view has pages to go back and forward to, as its client reports after each page. */
    val canGoBack = MutableStateFlow(false)
    val canGoForward = MutableStateFlow(false)

    fun setLoading(isLoading: Boolean) {
        mutableIsLoading.value = isLoading
    }

    /** The inquiry entry shows while the page is the support site's inquiry page. */
    fun onPageStarted(url: String?) {
        mutableInquiryVisible.value = url != null && isInquiryUrl.invoke(url)
    }

}
