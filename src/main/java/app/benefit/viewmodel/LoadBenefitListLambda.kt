package app.benefit.viewmodel

import app.callback.FilterUpdateCallback
import app.repository.ContentType
import app.session.SessionState
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import kotlinx.coroutines.CoroutineScope

/** Loads the coupon top information and publishes it to the repositories and the view model state. */
internal fun loadBenefitListLambda(
    viewModel: ReserveViewModel,
    data: InputBenefitData,
    onFilterChanged: FilterUpdateCallback
): suspend CoroutineScope.() -> Unit = {
    val ticketRepository = viewModel.ticketRepository
    val areaRepository = viewModel.areaRepository
    val contentsTabState = viewModel.contentsTabState
    val selectedCategoryState = viewModel.selectedCategoryState
    viewModel.loadingState.value = true
    val info = viewModel.topInfoUseCase.load(
        ContentType.COUPON,
        areaRepository.areaListFlowView.value,
        areaRepository.selectedArea.value,
        contentsTabState.value,
        SessionState.isLoggedIn(),
        data.areaCode
    )
    areaRepository.updateAreaList(info.areas)
    areaRepository.selectedAreaState.value = info.selectedArea
    contentsTabState.value = info.contentsTabData
    val subCategoryCode = data.subCategoryCode
    if (subCategoryCode != null) {
        // A requested sub-category replaces the selection only when it validates against the
        // loaded areas and categories; an invalid code keeps the previous selection.
        val category = viewModel.subCategoryCodeUseCase.findValidSubCategory(
            data.displayType,
            data.areaCode,
            subCategoryCode,
            info.areas,
            contentsTabState.value.categories
        )
        if (category != null) {
            selectedCategoryState.value = category
        }
    }
    // Fall back to the first sub-category when none could be selected.
    if (selectedCategoryState.value == null) {
        val category = contentsTabState.value.categories.firstOrNull()
        if (category != null) {
            selectedCategoryState.value = category
        }
    }
    if (data.areaCode != null || data.subCategoryCode != null) {
        // Once the argument-supplied area or sub-category has been applied, the filter is reset
        // without them so a later reload does not reapply them.
        onFilterChanged.invoke(InputBenefitData.withoutSelection(data))
    }
    val notice = info.ticketNotice
    if (notice != null) {
        // A null notice leaves any previously saved notice in place.
        ticketRepository.saveTicketNotice(notice)
    }
    val items = info.couponSectionItems
    if (items != null) {
        // The cast throws if any item is not a CouponSectionItem; the list replaces the previous
        // one rather than merging.
        val list = items.map { it as CouponSectionItem }
        ticketRepository.couponSectionItems.value = list
    }
    viewModel.loadingState.value = false
}
