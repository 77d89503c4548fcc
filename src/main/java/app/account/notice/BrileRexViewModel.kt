/*
 * Backs the notice screens: it starts a fetch through NoticeRepository as soon as it is created,
 * and it exposes the repository's campaignNotices and maintenanceNotices properties as notices and
 * unreadCount. isLoading is true while a fetch runs, and isError reports whether the result was
 * empty.
 */
package app.account.notice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.auth.NoticeRepository
import app.ticket.domain.TicketType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BrileRexViewModel(
    val brileRexRepository: NoticeRepository,
) : DebouncedClickView() {

    val noticeType = MutableStateFlow(TicketType.CAMPAIGN)

    val notices = brileRexRepository.campaignNotices
    val unreadCount = brileRexRepository.maintenanceNotices

    val isLoading = MutableLiveData(false)
    val isError = MutableLiveData(false)
    val isDismissing = MutableLiveData(false)

    /**
     * This block comes after the LiveData fields because Kotlin runs initializers from top to
     * bottom. The launched coroutine can set isLoading right away, so moving init higher would
     * reach an uninitialized field.
     */
    init {
        fetchNotices()
    }

    /** Loads the campaign and maintenance notices (types 4 and 13) into the repository's lists, which the pages show. */
    fun fetchNotices() {
        viewModelScope.launch {
            isLoading.value = true
            // An empty result counts as an error, so a fetch that succeeds with no notices also
            // sets isError to true. Each call sets the flag again.
            isError.value = brileRexRepository.fetchNotices("4,13").isEmpty()
            isLoading.value = false
        }
    }

    fun dismissNotices(
        noticeId: List<String?>,
        isRead: Boolean,
        clickTime: Int?
    ) {
        isDismissing.value = false
        viewModelScope.launch {

        }
    }
}
