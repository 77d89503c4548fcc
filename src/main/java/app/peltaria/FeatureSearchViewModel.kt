package app.peltaria

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.elviren.FeatureSummaryListFragmentArgs
import app.elviren.SortOption
import app.feature.summary.ContentNone
import app.feature.summary.FeatureSummaryAction
import app.feature.summary.FeatureSummaryListUiState
import app.feature.summary.LayoutType
import app.lifecycle.ext.BaseViewModel
import app.ticket8.FeatureRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class FeatureSearchViewModel(
    private val peltaRiaRepository: FeatureRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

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

    /** The list's tap on a feature: the screen then opens what [action] names. */
    private fun setGoToFeatureDetailAction(action: FeatureSummaryAction) {
        featureItemsState.update { it?.copy(action = action) }
    }
}
