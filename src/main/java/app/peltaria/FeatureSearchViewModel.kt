package app.peltaria

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.analytics4.AnalyticsLogger
import app.data.mapper.toFeatureDetail
import app.feature.FeatureBase
import app.feature.FeatureDetail
import app.feature.FeatureSpotItem
import app.feature.FeatureSpotList
import app.feature.FeatureSummaryItem
import app.feature.FeatureSummaryList
import app.feature.summary.FeatureSummaryModel
import app.elviren.FeatureSummaryListFragmentArgs
import app.elviren.SortOption
import app.feature.summary.ContentNone
import app.feature.summary.FeatureSummaryAction
import app.feature.summary.FeatureSummaryListUiState
import app.feature.summary.LayoutType
import app.ticket8.FeatureRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeatureSearchViewModel(
    private val peltaRiaRepository: FeatureRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * 画面の引数
     */
    val featureArgs = FeatureSummaryListFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Missing ids become empty strings, never null.
     */
    val featureId: String = featureArgs.featureId.orEmpty()
    val summaryId: String = featureArgs.summaryId.orEmpty()

    /**
     * スポット一覧に表示する一覧アイテムのリスト
     */
    private val featureItemsState: MutableStateFlow<FeatureSummaryListUiState?> = MutableStateFlow(
        FeatureSummaryListUiState(
            layoutType = LayoutType.VERTICAL_LIST,
            featureSummaryList = listOf(),
            action = ContentNone,
            goToFeatureDetail = ::setGoToFeatureDetailAction
        )
    )

    /**
     * Read-only view; only this class changes the list state.
     */
    val uiState = featureItemsState.asStateFlow()

    /**
     * 選択中の並び順
     */
    private val categoryState: MutableStateFlow<SortOption?> = MutableStateFlow(SortOption.RECOMMEND)
    /**
     * Starts at RECOMMEND. Being LiveData, it delivers only while observed.
     */
    val categoryFlow = categoryState.asLiveData()

    /**
     * 絞り込み選択状態
     */
    private val searchQueryState: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * True when there is no query, that is null or empty. This is always the opposite of
     * historyFlow.
     */
    val suggestionsFlow = searchQueryState.map { query ->
        query.isNullOrEmpty()
    }.asLiveData()

    /**
     * True only for a non-empty query, so exactly one of the two flows is true.
     */
    val historyFlow = searchQueryState.map { query ->
        !query.isNullOrEmpty()
    }.asLiveData()

    /** The feature as the server answered it (its header and its items); null until then, or when it refused. */
    private val featureDetailState = MutableStateFlow<FeatureDetail?>(null)

    /** The feature's title, for the screen's view log; null until the feature loads. */
    val titleFlow = featureDetailState.map { it?.featureSummaryItem?.title ?: it?.featureInfo?.title }.asLiveData()

    /** What the summary above the list shows: the feature's title as its lead message and its header image as its banner. */
    private val summaryModelState = featureDetailState.map { detail ->
        detail?.let { FeatureSummaryModel(it.featureSummaryItem?.title, listOfNotNull(it.featureSummaryItem?.imageUrl), null) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun getSummaryModelStateFlow() = summaryModelState

    /** The feature's items, one page, in the chosen order: by distance when that is chosen, else as the server lists them. */
    private val featureResult = featureDetailState.combine(categoryState) { detail, sort ->
        val items: List<FeatureBase> = when (detail) {
            is FeatureSpotList -> detail.velraTiaInfoList
            is FeatureSummaryList -> detail.featureSummaryInfoList
            else -> emptyList()
        }
        PagingData.from(if (sort == SortOption.DISTANCE) items.sortedBy { (it as? FeatureSpotItem)?.distance?.toDoubleOrNull() ?: Double.MAX_VALUE } else items)
    }

    fun getFeatureResult() = featureResult

    /** Picks the list's order. */
    fun selectSort(option: SortOption) {
        categoryState.value = option
    }

    /** Logs that an item of the list came into view. */
    fun exposeFeatureSeen(item: FeatureBase) {
        val title = when (item) {
            is FeatureSpotItem -> item.title
            is FeatureSummaryItem -> item.title
            else -> null
        }
        AnalyticsLogger.logSectionItem("view_area_special_list_item", featureArgs.karteViewTitle.orEmpty(), featureId, title.orEmpty())
    }

    init {
        // The feature handed in, with its summary when one is given.
        viewModelScope.launch {
            featureDetailState.value = peltaRiaRepository.fetchFeatureDetail(featureId, summaryId.ifEmpty { null })?.toFeatureDetail()
        }
    }

    /** The list's tap on a feature: the screen then opens what [action] names. */
    private fun setGoToFeatureDetailAction(action: FeatureSummaryAction) {
        featureItemsState.update { it?.copy(action = action) }
    }
}
