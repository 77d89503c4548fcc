/*
 * Builds the coroutine that loads coupon top information for a request and writes the result into
 * the repositories and the view model's state. It sets the loading flag, then passes the current
 * area list, selected area and tab data to loadTopInfo. It publishes the new regions, selected
 * area and tabs before choosing a sub-category from them. The loading flag is cleared only after
 * every later step completes.
 */
package app.benefit.viewmodel

import app.prefs.AppPrefs
import app.ticket8.ProductType
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import kotlinx.coroutines.CoroutineScope

/** Loads the coupon top information and publishes it to the repositories and the view model state. */
internal fun loadBenefitListLambda(
    viewModel: ReserveViewModel,
    data: InputBenefitData,
    onFilterChanged: (InputBenefitData) -> Unit
): suspend CoroutineScope.() -> Unit = {
    val ticketRepository = viewModel.ticketRepository
    val areaRepository = viewModel.areaRepository
    val contentsTabState = viewModel.contentsTabState
    val selectedCategoryState = viewModel.selectedCategoryState
    viewModel.loadingState.value = true
    val info = viewModel.topInfoUseCase.loadTopInfo(
        ProductType.COUPON,
        areaRepository.areaListFlowView.value,
        areaRepository.selectedArea.value,
        contentsTabState.value,
        AppPrefs.isLoggedIn(),
        data.areaCode
    )
    areaRepository.updateAreaList(info.regionList)
    areaRepository.selectedAreaState.value = info.selectedArea
    contentsTabState.value = info.tabData
    val subCategoryCode = data.categoryCode
    if (subCategoryCode != null) {
        // Runs after the new tab data is stored, so the lookup searches the freshly loaded
        // category list.
        val category = viewModel.subCategoryCodeUseCase.findCategory(
            data.displayType,
            data.areaCode,
            subCategoryCode,
            info.regionList,
            contentsTabState.value.categoryList
        )
        // An unknown code leaves any earlier selection in place.
        if (category != null) {
            selectedCategoryState.value = category
        }
    }
    // Fall back to the first sub-category when none could be selected.
    if (selectedCategoryState.value == null) {
        // With an empty category list the selection stays null.
        val category = contentsTabState.value.categoryList.firstOrNull()
        if (category != null) {
            selectedCategoryState.value = category
        }
    }
    if (data.areaCode != null || data.categoryCode != null) {
        // Called only when the request named an area or a category. A request with neither leaves
        // the filter untouched.
        onFilterChanged.invoke(data.copyDisplayType())
    }
    val notice = info.ticketNotice
    if (notice != null) {
        // Ticket counts change only when the response carries a notice.
        ticketRepository.updateTicketCounts(notice)
    }
    val items = info.newHistory
    if (items != null) {
        // Each item is cast, and an item of any other type throws ClassCastException.
        val list = items.map { it as CouponSectionItem }
        ticketRepository.couponSectionItems.value = list
    }
    viewModel.loadingState.value = false
}
