/*
 * Derives banner and ticket-section lists from one tab-data state and exposes them as StateFlows
 * started eagerly in viewModelScope, alongside a top-info state and a visibility flag. The
 * ticket-section list is filtered by the repository's config keyword for one area alias code. Both
 * that list and the area pair flow hold back until top info is non-null.
 */
package app.benefit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.LoginFlow
import app.benefit.AreaAliasChecker
import app.benefit.BenefitContentsTabData
import app.benefit.ReasonableTopInfoLoader
import app.ticket8.RegionAreaManager
import app.ticket8.TicketRepository
import app.ui6.TabIndicatorHelper
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class BenefitTicketBannerViewModel(
    private val ticketRepository: TicketRepository,
    private val areaRepository: RegionAreaManager,
    private val userRepository: LoginFlow,
    private val getReasonableTopInfoUseCase: ReasonableTopInfoLoader,
    private val takeValidSubCategoryCodeUseCase: TabIndicatorHelper,
    private val benefitTicketBannerFilterUseCase: AreaAliasChecker): ViewModel() {

    /**
     * Starts null, and filteredBanners and areaSelectedFlow emit nothing while it stays null.
     */
    private val topInfoState = MutableStateFlow<ReasonableTopInfo?>(null)
    val topInfo = topInfoState.asStateFlow()

    private val bannerVisibleState = MutableStateFlow(true)
    val bannerVisible = bannerVisibleState.asStateFlow()

    private val bannerFilterState = MutableStateFlow(BenefitContentsTabData())
    /**
     * Eager start with an empty-list seed, so readers see an empty list until the first mapping
     * runs.
     */
    val bannerItems = bannerFilterState.map { it.bannerList }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Mobility banners go through the filter use case's invoke before being stored.
     */
    val bannerSource = bannerFilterState.map { it.mobilityBannerList }
        .map { benefitTicketBannerFilterUseCase(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The selected area is read as a snapshot on each list or keyword change, so changing only the
     * area does not re-filter.
     */
    val filteredBanners = bannerFilterState.map { it.ticketSectionList }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        .combineTransform(ticketRepository.config) { list: List<TicketSectionItem>, keyword: String ->
            val areaInfo = areaRepository.selectedArea.value

            // 지역 별칭 코드가 990201 인 경우만 검색어로 이름을 필터한다.
            if (areaInfo?.areaAliasCode == "990201") {
                // Case-insensitive match that drops items with a null name; for example, keyword
                // "bus" keeps "City BUS".
                emit(list.filter { it.name?.contains(keyword, ignoreCase = true) == true })
            } else {
                emit(list)
            }
        }.combineTransform(topInfo) { items: List<TicketSectionItem>, top ->
            if (top != null) {
                // While top info is null nothing is emitted, so the state keeps its previous
                // value, which is initially empty.
                emit(items)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * shareIn has no replay here, so a late collector only gets pairs emitted after it subscribes,
     * and sharing stops once no subscriber remains.
     */
    val areaSelectedFlow = areaRepository.selectedArea.combineTransform(topInfo) { area, top ->
        // 정보가 없으면 전송 안함.
        if (area != null && top != null) {
            emit(area to top)
        }
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed())
}
