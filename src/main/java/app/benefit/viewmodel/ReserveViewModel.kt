package app.benefit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.LoginFlow
import app.benefit.BenefitContentsTabData
import app.benefit.ReasonableTopInfoLoader
import app.ticket8.RegionAreaManager
import app.ticket8.TicketRepository
import app.ui6.TabIndicatorHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ticket.Category2
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem

/**
 * The coupon page of the benefit screen (BenefitCouponContentsFragment): loadBenefitList loads the area's coupon top
 * (loadBenefitListLambda), whose sub-categories are the page's categories and whose coupons are listed for the
 * selected one.
 */
class ReserveViewModel(
    subCategoryCodeUseCase: TabIndicatorHelper,
    topInfoUseCase: ReasonableTopInfoLoader,
    areaRepository: RegionAreaManager,
    ticketRepository: TicketRepository,
    userRepository: LoginFlow,
) : ViewModel() {

    internal val subCategoryCodeUseCase = subCategoryCodeUseCase
    internal val topInfoUseCase = topInfoUseCase
    internal val areaRepository = areaRepository
    internal val ticketRepository = ticketRepository
    private val userRepository = userRepository

    internal val contentsTabState = MutableStateFlow(BenefitContentsTabData())
    internal val selectedCategoryState = MutableStateFlow<Category2?>(null)
    /** True while loadBenefitListLambda loads the coupon top. */
    val loadingState = MutableStateFlow(false)

    val selectedCategory = selectedCategoryState.asStateFlow()
    val couponCategoryList = contentsTabState.map { it.categoryList }
        .stateIn(viewModelScope, r70.v1_2.b, emptyList())
    /** The coupons of the selected sub-category (every coupon while none is selected). */
    val couponList = combine(contentsTabState, selectedCategory) { tab, category ->
        tab.itemList.filterIsInstance<CouponSectionItem>().filter { category == null || it.categoryCd == category.cd }
    }.stateIn(viewModelScope, r70.v1_2.b, emptyList())
    private val scrollEvents = MutableSharedFlow<Unit>()
    /** Requests to bring the list back to its top (none is sent in this version). */
    val scrollEventFlow = scrollEvents.asSharedFlow()

    fun setSelectedCategory(category: Category2) {
        selectedCategoryState.value = category
    }

    /** Loads the coupon top for the page's request (read through [getInput]); [setInput] keeps the request once applied. */
    fun loadBenefitList(getInput: () -> InputBenefitData, setInput: (InputBenefitData) -> Unit) {
        viewModelScope.launch(block = loadBenefitListLambda(this, getInput(), setInput))
    }
}
