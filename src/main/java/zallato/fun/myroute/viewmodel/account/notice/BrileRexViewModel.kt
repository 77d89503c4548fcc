/*
 * Keeps two notice lists taken from the ticket use case, derives a read flag for each, and sends
 * read requests for chosen notices or for every notice in both lists. Each read request is
 * followed by a new flag derivation, and a mark-all request also raises pendingUpdate after the
 * server call returns.
 */
package zallato.`fun`.myroute.viewmodel.account.notice

import action.DeferredAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.SpotSummary
import notice.NoticeType
import repository.TicketUseCase

class BrileRexViewModel(
    private val brileRexRepository: TicketUseCase
) : BaseViewModel() {

    /**
     * Read when a read request is sent, so it must hold the wanted type before markNoticesRead
     * runs.
     */
    val noticeType: MutableStateFlow<NoticeType> = MutableStateFlow(NoticeType.CAMPAIGN)

    val primaryNotices: MutableStateFlow<List<SpotSummary>> = brileRexRepository.primaryNotices()
    val secondaryNotices: MutableStateFlow<List<SpotSummary>> = brileRexRepository.secondaryNotices()

    val hasUnreadPrimary = MutableLiveData(false)
    val hasUnreadSecondary = MutableLiveData(false)

    val pendingUpdate = MutableLiveData(false)

    init {
        refreshReadStatus()
    }

    /** 읽음 상태 갱신 */
    fun refreshReadStatus() {
        viewModelScope.launch {
            setLoading(true)
            // Notices are fetched only when the primary list is empty, so a list that is already
            // filled is not reloaded here.
            if (brileRexRepository.primaryNotices().value.isEmpty())
                brileRexRepository.fetchNotices("4,13")
            // all returns true for an empty list, so an empty list gives true here.
            hasUnreadPrimary.p(primaryNotices.value.all { it.readStatus })
            hasUnreadSecondary.p(secondaryNotices.value.all { it.readStatus })
            setLoading(false)
        }
    }

    /** 모든 읽음 요청 */
    fun markAllRead() {
        DeferredAction { collectNoticeIds() }.execute()
    }

    /** 전체 알림 ID 읽음 요청 */
    private fun collectNoticeIds() = markNoticesRead(
        primaryNotices.value.map { it.noticeId } +
                secondaryNotices.value.map { it.noticeId },
        markAll = true
    )

    fun markNoticesRead(noticeId: List<Int>, markAll: Boolean, spotId: Int? = null) {
        pendingUpdate.p(false)
        viewModelScope.launch {
            setLoading(true)
            brileRexRepository.markRead(noticeId, noticeType.value, markAll, spotId)
            // refreshReadStatus launches its own coroutine, so the steps below do not wait for it.
            refreshReadStatus()  // 요청 후 갱신
            if (markAll) {
                pendingUpdate.p(true)
            }
            setLoading(false)
        }
    }
}
