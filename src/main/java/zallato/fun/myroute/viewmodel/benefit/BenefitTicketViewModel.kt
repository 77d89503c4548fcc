/*
 * Keeps one mutable BenefitTicketState and derives the categories, banners and ticket section
 * items from it as eagerly started StateFlows in viewModelScope. loadTicketData fills that state
 * and picks a selected category, and replaceLayoutPatternItems later patches one section. The
 * shown ticket list also reacts to the word from ticketRepository.getErrorMessageFlow() and to the
 * selected category.
 */
package zallato.`fun`.myroute.viewmodel.benefit

import analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.repository.AreaRepository
import zallato.`fun`.myroute.data.repository.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import layout.LayoutPattern
import model.CategoryItem
import model.TransCode
import user.UserRepository
import usecase.BenefitTicketBannerFilterUseCase
import usecase.BenefitTicketState
import usecase.ReasonableTopInfoUseCase
import usecase.TakeValidSubCategoryCodeUseCase

class BenefitTicketViewModel(
    private val ticketRepository: TicketRepository,
    private val areaRepository: AreaRepository,
    private val userRepository: UserRepository,
    private val getReasonableTopInfoUseCase: ReasonableTopInfoUseCase,
    private val takeValidSubCategoryCodeUseCase: TakeValidSubCategoryCodeUseCase,
    internal val benefitTicketBannerFilterUseCase: BenefitTicketBannerFilterUseCase
) : ViewModel() {
    /**
     * Derived flows recompute only when a new, unequal state is assigned, since StateFlow drops
     * values equal to the current one.
     */
    private val _ticketState = MutableStateFlow(BenefitTicketState())
    /**
     * True until the first loadTicketData run finishes; only that run clears it.
     */
    private val _loadingFlow = MutableStateFlow(true)
    val loadingFlow: StateFlow<Boolean> =
        _loadingFlow.asStateFlow()
    /**
     * Null until loadTicketData or selectCategory sets it.
     */
    private val _selectedCategoryFlow = MutableStateFlow<CategoryItem?>(null)
    val selectedCategoryFlow: StateFlow<CategoryItem?> =
        _selectedCategoryFlow.asStateFlow()

    /**
     * Eager sharing keeps the value current without subscribers; it stays empty until a state
     * carries categories.
     */
    val categories = CategoryListFlow(_ticketState).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )
    /**
     * The wrapper reads benefitTicketBannerFilterUseCase through this view model, so that property
     * must be visible outside the class.
     */
    val banners = BannerFilterFlow(
        BannerListFlow(_ticketState), this).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    // _ticketStateからTicketSectionItemだけを取り出したフロー
    private val _ticketSectionItemsFlow = TicketSectionItemFlow(_ticketState).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    // 画面に配置するTicketSectionItemのフロー
    val filteredTicketSectionItemsFlow =
        _ticketSectionItemsFlow.combineTransform(ticketRepository.getErrorMessageFlow()) { sectionItems, word ->
            // 選択している地域が特定の地域コードのときに名前でフィルタリング
            val newList =
                if (areaRepository.getSelectedRegion().value?.areaAliasCode == "990201") sectionItems.filter {
                    // Names match the word case-insensitively and items with a null name are
                    // dropped. The region is read as a snapshot, so changing the region alone does
                    // not re-run this step.
                    it.name?.contains(word, ignoreCase = true) == true
                } else sectionItems
            // Runs once both inputs have emitted, then again on each new value from either.
            emit(newList)
        }.combineTransform(selectedCategoryFlow) { items, category ->
            // 全てのカテゴリーから選択中のカテゴリーのみに絞り込み
            // categoryがチケットの場合は、全てのカテゴリーを表示
            val newItems = if (category?.cd == TransCode.TICKET.code()) items
            else items.filter { it.category.contains(category?.cd) }

            // Example: with category cd "A", an item with categories "A" and "B" stays, and one
            // with only "B" is removed.
            emit(newItems)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    /**
     * Emits only when both are non-null; with no replay, a late subscriber waits for the next
     * change.
     */
    val areaCategoryFlow =
        areaRepository.getSelectedRegion().combineTransform(selectedCategoryFlow) { area, category ->
            if (area != null && category != null) {
                emit(area to category)
            }
        }.shareIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed())

    // チケットのステータス選択をログに送る
    fun logTicketStatusSelected(areaName: String, categoryName: String) {
        AnalyticsLogger.logEvent("select_otoku_ticket_status", areaName, categoryName)
    }

    fun selectCategory(category: CategoryItem) {
        _selectedCategoryFlow.value = category
    }

    fun loadTicketData(
        getInputDataListener: () -> BenefitViewModel.InputBenefitData,
        setInputDataListener: (BenefitViewModel.InputBenefitData) -> Unit
    ) {
        // Input is read once before launching, so later input changes do not affect this load.
        val input = getInputDataListener()
        viewModelScope.launch {
            _loadingFlow.value = true
            val availableRegions = areaRepository.getAvailableRegions().value
            val selectedRegion = areaRepository.getSelectedRegion().value
            /**
             * 地域・カテゴリー関連の処理
             */

            // エンドポイント設定や現在選択されている地域によって表示された方がよいと思われる
            // 地域とその地域の有効カテゴリーのペアを取得
            val topData = getReasonableTopInfoUseCase.take(
                category = TicketRepository.TicketCategory.TICKET,
                availableRegions = availableRegions,
                selectedRegion = selectedRegion,
                ticketState = _ticketState.value,
                userData = userRepository.getUserData(),
                willSetAreaAliasCode = input.areaCode
            )

            areaRepository.updateAvailableRegions(topData.availableRegions())
            areaRepository.updateSelectedRegion(topData.selectedRegion())
            // Written before the category step, which reads categories from it.
            _ticketState.value = topData.ticketState()
            /**
             * カテゴリーに関すること
             */

            // 地域とその地域の有効カテゴリーの中で
            if (input.categoryCode != null) {
                // A null result keeps any earlier selection.
                val category = takeValidSubCategoryCodeUseCase.take(
                    displayType = input.displayType,
                    areaAliasCode = input.areaCode,
                    inputCategoryCode = input.categoryCode,
                    selectedRegion = topData.availableRegions(),
                    categoryState = _ticketState.value.categories())

                // もし しっくりくる もしくは　無効化されているカテゴリーコードに紐づいたカテゴリーが存在している場合
                category?.let { selectCategory(it) }
            }

            // Falls back to the first category only when nothing is selected, so earlier
            // selections survive reloads.
            if (selectedCategoryFlow.value == null) {
                val category = _ticketState.value.categories().firstOrNull()
                category?.let { selectCategory(it) }
            }

            if (input.areaCode != null || input.categoryCode != null) {
                // Clearing the consumed codes stops a later load from applying them again; copy
                // keeps the other fields.
                setInputDataListener(input.copy(areaCode = null, categoryCode = null))
            }
            topData.errorMessage()?.let { ticketRepository.handleTicketNotice(it) }
            // Cleared after the state and selection are set, so observers see final data.
            _loadingFlow.value = false
        }
    }

    // チケットのカテゴリー一覧を取得し、LayoutPattern23のセクションの内容を差し替える
    fun replaceLayoutPatternItems() {
        viewModelScope.launch {
            val newCategoryList =
                ticketRepository.getCategories(TransCode.TICKET.code())
            if (newCategoryList.isEmpty()) return@launch
            // Without sectionInfos the list is empty, the search below gives -1 and nothing
            // changes.
            val newSections = _ticketState.value.sectionInfos()?.toMutableList() ?: mutableListOf()
            val trueOxoIndex =
                newSections.indexOfFirst { it.layoutPattern == LayoutPattern.LayoutPattern23.value() }
            if (trueOxoIndex == -1) return@launch
            // Only the first matching section is replaced; its other fields are copied unchanged.
            newSections[trueOxoIndex] =
                newSections[trueOxoIndex].copy(ticketSections = newCategoryList)
            // The new state re-runs the banner, category and section item flows.
            _ticketState.value = _ticketState.value.copy(sectionInfos = newSections)
        }
    }
}
