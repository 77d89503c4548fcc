package app.fragment2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import animation.SectionPagingConfig
import app.contents.viewmodel.HomeSectionsLoaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import paging.TicketPagingSource
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment

/**
 * The home's sections (moved from BrivoZoLifecycleLambda's kind 3): the outing top's pages, shared through the view
 * model's scope, handed to the section list as they load; the first page's answer goes to the view model.
 */
class BrivoZoSectionsCollector(private val fragment: BrivoZoFragment) : suspend (CoroutineScope) -> Unit {
    private val sections by lazy {
        val vm = fragment.viewModel
        val loadedCallback = HomeSectionsLoaded(vm)
        // Paged sections, shared through the view model's scope
        Pager(SectionPagingConfig(), pagingSourceFactory = { TicketPagingSource(vm.bffRepository, loadedCallback) })
            .flow
            .cachedIn(vm.viewModelScope)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        sections.collectLatest { fragment.sectionAdapter?.submitData(it) }
    }
}
