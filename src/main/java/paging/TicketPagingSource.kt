package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.banner.BffOutingInfoTopResponse
import app.banner.SectionManageInfoList
import app.ticket8.RouteRepository

/**
 * The home's sections, page by page (from 1), from the outing top at the current position; the first page's answer goes
 * to [onLoaded] (its memos and notices), with false: it is no refresh request. A failed load is the page's error.
 */
class TicketPagingSource(
    private val repository: RouteRepository,
    private val onLoaded: (TicketPagingSource, Boolean, BffOutingInfoTopResponse?) -> Unit,
) : PagingSource<Int, SectionManageInfoList>() {

    override fun getRefreshKey(state: PagingState<Int, SectionManageInfoList>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SectionManageInfoList> {
        val page = params.key ?: 1
        return try {
            val response = repository.refreshLocation(page, params.loadSize)
            if (page == 1) onLoaded(this, false, response)
            LoadResult.Page(response.sectionManageInfoList, if (page > 1) page - 1 else null, response.nextPageNo)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
