/*
 * Performs the initial load for the benefit top screen. It raises the loading flag and passes the
 * current area list, selected area, UI state and login status to loadTopInfo. It writes the
 * returned regions, selection and tab data back to the repository and UI state. Then it settles
 * the selected subcategory, updates ticket counts and mobility history when present, and clears
 * the flag.
 */
package app.benefit.viewmodel

import app.ticket8.ProductType
import zallato.`fun`.myroute.data.entity.common.Mobility
import app.prefs.AppPrefs
import app.prefs.CacheHolder

internal class RouteLoadLambda(
    private val viewModel: BenefitTopViewModel,
    private val request: InputBenefitData,
    private val onUpdate: (InputBenefitData) -> Unit
) {
    suspend operator fun invoke() {
        val regionRepository = viewModel.ticketRepository
        val stateFlow = viewModel.isLoadingState
        val areaCode = viewModel._selectedBenefitSubCategory
        val uiState = viewModel._state
        val areaRepository = viewModel.areaRepository
        val areaCodeUseCase = viewModel.getReasonableTopInfoUseCase
        stateFlow.value = true
        val regionList = areaRepository.areaListFlowView.value
        val selectedTopInfo = areaRepository.selectedArea.value
        val ticketQuery = uiState.value
        val lastViewedTicketId = CacheHolder.lazyCache
        val isSignedIn = AppPrefs.isLoggedIn()
        val initResult = areaCodeUseCase.loadTopInfo(
            ProductType.fromValue(request.displayType),
            regionList,
            selectedTopInfo,
            ticketQuery,
            isSignedIn,
            request.areaCode
        )
        val loadedRegionList = initResult.regionList
        
        areaRepository.updateAreaList(initResult.regionList)
        areaRepository.selectedAreaState.value = initResult.selectedArea
        uiState.value = initResult.tabData

        // When the request carries a category code, it is checked against the freshly loaded
        // region list and the new tab categories. An unmatched code leaves the current subcategory
        // as it was.
        request.categoryCode?.let {
            val category = viewModel.takeValidSubCategoryCodeUseCase.findCategory(
                request.displayType,
                request.areaCode,
                it,
                loadedRegionList,
                uiState.value.categoryList
            )
            category?.let { category2 -> areaCode.value = category2 }
        }
        
        // Falls back to the first tab category only if nothing is selected yet. A selection that
        // already exists, or one taken from the request, is kept. An empty category list leaves
        // the selection null.
        if (areaCode.value == null) {
            uiState.value.categoryList.firstOrNull()?.let { category2 -> areaCode.value = category2 }
        }
        
        // The caller receives request.copyDisplayType() only when the request named an area or a
        // category.
        if (request.areaCode != null || request.categoryCode != null) {
            onUpdate(request.copyDisplayType())
        }
        
        initResult.ticketNotice?.let { ticketNotice ->
            regionRepository.updateTicketCounts(ticketNotice)
        }
        
        initResult.newHistory?.let { newHistory ->
            regionRepository.mobilityState.value = newHistory.map { it as Mobility }
        }
        
        stateFlow.value = false
    }
}
