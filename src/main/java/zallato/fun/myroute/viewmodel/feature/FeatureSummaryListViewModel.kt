/*
 * Loads a feature summary for one route and turns it into list UI state. loadSummary collects the
 * selected type, so each new selectType value triggers a repository fetch. The raw response is
 * stored in summaryFlow, and the display type and mapped items are written into the UI state.
 * TitleFlow and HasNextFlow read summaryFlow to expose a title and a has-next flag as LiveData.
 * Item taps come back through setGoToFeatureDetailAction, which stores a navigation action in the
 * UI state until resetState sets it back to None.
 */
package zallato.`fun`.myroute.viewmodel.feature

import base.BaseViewModel
import ui.FeatureSummaryAction
import ui.FeatureSummaryUiState
import ui.ListDisplayType
import zallato.`fun`.myroute.data.entity.feature.FeatureSummaryItem
import zallato.`fun`.myroute.data.entity.feature.FeatureSummaryResponse
import zallato.`fun`.myroute.data.entity.feature.SummarySpot
import zallato.`fun`.myroute.data.entity.feature.SummarySpotItem
import util.DistanceFormatter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.repository.PeltaRiaRepository
import zallato.`fun`.myroute.view.fragment.feature.FeatureSummaryListArgs
import zallato.`fun`.myroute.view.fragment.feature.FeatureSummaryListFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeatureSummaryListViewModel(
    private val peltaRiaRepository: PeltaRiaRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val args = FeatureSummaryListArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * A missing route id or name becomes an empty string, so the fetch in loadSummary never
     * receives null for these.
     */
    private val routeId = args.routeId ?: ""
    private val routeName = args.routeName ?: ""

    /**
     * The item callback is bound to setGoToFeatureDetailAction here, so the UI can report taps
     * without holding the view model.
     */
    private val _uiStateFlow = MutableStateFlow(
        FeatureSummaryUiState(
            onItemSelected = ::setGoToFeatureDetailAction
        )
    )
    val uiStateFlow = _uiStateFlow.asStateFlow()

    /**
     * Starting at RECOMMEND means the first loadSummary call fetches that type before any
     * selectType call.
     */
    private val _typeFlow = MutableStateFlow(FeatureSummaryListFragment.Type.RECOMMEND)
    val typeFlow = _typeFlow.asLiveData()

    /**
     * Holds null until the first response arrives, so the derived flows first emit a null title
     * and false.
     */
    private val summaryFlow = MutableStateFlow<FeatureSummaryResponse?>(null)

    val titleFlow = TitleFlow(summaryFlow).asLiveData()
    val hasNextFlow = HasNextFlow(summaryFlow).asLiveData()

    data class Item(
        val rawItem: SummarySpotItem,
        val imgUrl: String?,
        val title: String?,
        val desc: String?,
        val distance: String? = null
    ) {
        // Both factories keep the raw item so a tap can later be mapped to an action; only
        // summaries get a formatted distance, while detail items leave it null.
        companion object ItemFactory {
            fun fromSummary(raw: SummarySpot): Item {
                return Item(
                    raw,
                    raw.imgUrl,
                    raw.title,
                    raw.description,
                    DistanceFormatter.format(raw.distance?.toDouble())
                )
            }

            fun fromDetail(raw: FeatureSummaryItem): Item {
                return Item(raw, raw.imgUrl, raw.title, raw.description)
            }
        }
    }

    fun resetState() {
        _uiStateFlow.update { state ->
            state.copy(
                action = FeatureSummaryAction.None
            )
        }
    }

    fun loadSummary() {
        viewModelScope.launch {
            // With collectLatest, a newer type cancels the block still running for the older one,
            // so its response never reaches summaryFlow or the UI state. Each loadSummary call
            // launches another collector, which would fetch again for every type.
            _typeFlow.collectLatest { type ->
                setLoading(true)

                val response = peltaRiaRepository.fetchFeatureSummary(routeId, routeName, type.typeValue)
                summaryFlow.value = response

                val displayType =
                    when {
                        // A null response, or an isGrid that is false or null, falls through to
                        // VERTICAL_LIST.
                        response?.isGrid == true -> ListDisplayType.GRID
                        else -> ListDisplayType.VERTICAL_LIST
                    }

                // A null response yields an empty list, which replaces the items shown before.
                val items: List<Item> = when (response) {
                    is FeatureSummaryResponse.Details -> response.items.map { Item.fromDetail(it) }
                    is FeatureSummaryResponse.Summaries -> response.items.map {
                        Item.fromSummary(
                            it
                        )
                    }

                    else -> listOf()
                }

                _uiStateFlow.update { state ->
                    state.copy(
                        displayType = displayType,
                        items = items
                    )
                }

                setLoading(false)
            }
        }
    }

    fun selectType(type: FeatureSummaryListFragment.Type) {
        viewModelScope.launch {
            // A StateFlow ignores a value equal to its current one, so selecting RECOMMEND while
            // it is already selected does not refetch.
            _typeFlow.emit(type)
        }
    }

    fun setGoToFeatureDetailAction(item: SummarySpotItem) {
        val action = when (item) {
            is FeatureSummaryItem -> item.toDetailItem()
            is SummarySpot -> FeatureSummaryAction.OpenDetail(item.id, item.name)
        }
        _uiStateFlow.update { state ->
            state.copy(
                action = action
            )
        }
    }

    // Picks the navigation action that matches the feature item's type.
    private fun FeatureSummaryItem.toDetailItem(): FeatureSummaryAction {
        return when (this.type) {
            FeatureSummaryItem.Type.FEATURE_SUMMARY -> {
                // Prefers the route id from the loaded header; the fallback is the raw argument,
                // which may be null, unlike the routeId field.
                val routeId = summaryFlow.value?.header?.routeId ?: args.routeId
                FeatureSummaryAction.OpenSummary(
                    routeId, this.id, this.title
                )
            }

            FeatureSummaryItem.Type.FEATURE_DESCRIPTION_DETAIL -> {
                val info = this.descriptionInfo as FeatureSummaryItem.DescriptionInfo.Detail
                FeatureSummaryAction.OpenDetail(info.id, info.name)
            }

            FeatureSummaryItem.Type.FEATURE_DESCRIPTION_WEB -> {
                val info = this.descriptionInfo as FeatureSummaryItem.DescriptionInfo.Web
                FeatureSummaryAction.OpenWeb(info.url, this.title, this.description)
            }

            else -> FeatureSummaryAction.None
        }
    }

    // Emits the feature item's title, falling back to its description.
    private class TitleFlow(
        private val source: Flow<FeatureSummaryResponse?>
    ) : Flow<String?> {

        override suspend fun collect(collector: FlowCollector<String?>) {
            source.collect { response ->
                collector.emit(response?.featureItem?.title ?: response?.featureItem?.description)
            }
        }
    }

    private class HasNextFlow(
        private val source: Flow<FeatureSummaryResponse?>
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Both a null response and a null hasNext map to false.
            source.collect { response ->
                collector.emit(response?.hasNext ?: false)
            }
        }
    }
}
