package app.contents.viewmodel

import androidx.lifecycle.viewModelScope
import app.banner.BffOutingInfoTopResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.TicketPagingSource

/**
 * The home's first page of sections has loaded: a refresh request reloads the sections; otherwise the answer's personal
 * memos replace the saved ones and its unread notice shows on the home's banner (unless the user closed it).
 */
class HomeSectionsLoaded(private val viewModel: HomeViewModel) : (TicketPagingSource, Boolean, BffOutingInfoTopResponse?) -> Unit {
    override fun invoke(pagingSource: TicketPagingSource, isRefresh: Boolean, response: BffOutingInfoTopResponse?) {
        if (isRefresh) {
            pagingSource.invalidate()
            return
        }
        val memos = response?.personalInfoList?.firstOrNull()?.memoInfo
        if (memos != null) viewModel.viewModelScope.launch { viewModel.memoRepository.replaceAllMemos(memos) }
        val notices = response?.noticeList ?: return
        if (!viewModel.uiState.value.noticeModel.hasNoticeClicked) {
            viewModel.uiState.update { it.copy(noticeModel = it.noticeModel.copy(notice = viewModel.findUnreadNotice(notices))) }
        }
    }
}
