/*
 * Drives the map spot-search sheet by turning typed queries, POI search and Places autocomplete
 * results, saved my-spots and recent history into one screen state. updateQuery feeds _query,
 * searchResults debounces and fetches from it, and screenState combines both with isLoading,
 * mySpots and recentHistory. isLoading is shared: the search pipeline, loadSelectedPlace and
 * selectPrediction each set it. Selections come out through selectedPlace and selectedHistory, and
 * history is written on the side. mySpots stays empty until loadMySpots has run.
 */
package zallato.`fun`.myroute.viewmodel.map

import Cd.BaseViewModel
import Mc.AppStateHelper
import Oc.MySpotRepository
import Pa.MySpotStorage
import Sb.SearchHistoryItem
import Sd.CategoryFilterState
import Sd.FilterAction
import Xb.PoiSpot
import Xb.SearchSuggestions
import vh.Logger
import xg.PassArgs
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import hd.MapPlace
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.repository.HistoryRepository
import zallato.`fun`.myroute.data.repository.PlaceRepository
import zallato.`fun`.myroute.data.repository.PoiSearchRepository
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.view.fragment.map.MapFragmentArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * マップ画面のスポット検索バーシートに紐づくViewModel。
 *
 * @param historyRepository 検索履歴の保存・取得に使用するリポジトリ
 */
class AltaRixSearchViewModel(
    private val placesRepository: PlaceRepository,
    private val historyRepository: HistoryRepository,
    private val mySpotRepository: MySpotRepository,
    savedStateHandle: SavedStateHandle,
    private val poiSearchRepository: PoiSearchRepository
) : BaseViewModel() {

    /**
     * Navigation arguments for the map fragment; passArgs reads showForGoingTo from them as it is,
     * and shows the workplace entry only if showForWorkplace is true and the residence country is
     * JAPAN.
     */
    private val args: MapFragmentArgs = MapFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * 画面に渡す表示設定
     */
    private val passArgs = PassArgs(
        showForGoingTo = args.showForGoingTo,
        showForWorkplace = args.showForWorkplace && AppStateHelper.residenceCountry == ResidenceCountries.JAPAN,
        powerSFlag = true,
        showScenicSearch = true,
        showWheelchairButton = true,
    )

    /**
     * Starts as null; null or blank queries are never searched but make screenState fall back to
     * Default.
     */
    private val _query = MutableStateFlow<String?>(null)

    /**
     * Filled only by loadMySpots, after the HOME and OFFICE placeholders have been added and ids
     * refreshed.
     */
    private val mySpots = MutableStateFlow(emptyList<MySpot>())

    /**
     * Holds at most RECENT_LIMIT (5) entries from the repository and starts as an empty list.
     */
    private val recentHistory = historyRepository.getRecentHistories(RECENT_LIMIT)
        .stateIn(viewModelScope, SharingStarted.d(), emptyList())

    /**
     * Google Places APIのセッショントークン。
     *
     * セッショントークンは候補の取得から選択確定までを一連の操作（セッション）として
     * Googleに認識させるためのID。候補ごとに個別で持ったり、文字入力のたびに新しく作ったりはしない。
     *
     * セッションの終了条件は以下のいずれか：
     * - 候補の選択（[selectPrediction] での確定）
     * - 本画面の破棄（ViewModelと一緒にこのトークンも破棄される）
     */
    private val sessionToken = AutocompleteSessionToken.newInstance()

    /**
     * オートコンプリート検索で選択されたプレイス
     */
    private val _selectedPlace: MutableStateFlow<Pair<MapPlace, String?>?> = MutableStateFlow(null)
    /**
     * The second element is the display name: null when the place comes from loadSelectedPlace,
     * the prediction's primary text when it comes from selectPrediction.
     */
    val selectedPlace: StateFlow<Pair<MapPlace, String?>?> = _selectedPlace.asStateFlow()

    /**
     * 検索・プレイス取得中かどうか
     */
    private val isLoading = MutableStateFlow(false)

    /**
     * 選択された履歴のフロー
     */
    private val _selectedHistory: MutableStateFlow<SearchHistoryItem?> = MutableStateFlow(null)
    /**
     * Set by selectHistory only after the item has been handed to saveHistory; reset by
     * clearSelectedHistory.
     */
    val selectedHistory: StateFlow<SearchHistoryItem?> = _selectedHistory.asStateFlow()

    /**
     * 選択されたフィルターのフロー
     */
    private val _selectedFilters: MutableStateFlow<CategoryFilterState> = MutableStateFlow(
        CategoryFilterState()
    )
    /**
     * Changed only through CategoryFilterState.reduce; a failed Places call clears the category
     * part.
     */
    val selectedFilters: StateFlow<CategoryFilterState> = _selectedFilters.asStateFlow()

    /**
     * Waits until the query has been still for 300 ms, so typing "tok" then "toky" within that
     * time searches only "toky". Nulls and blanks are then dropped and the text trimmed.
     * transformLatest cancels an unfinished search when a newer query arrives.
     */
    private val searchResults: StateFlow<SearchSuggestions> = _query
        .debounce(DEBOUNCE_MS)
        .filterNotNull()
        .filter { it.isNotBlank() }
        .map { it.trim() }
        .transformLatest { query ->
            isLoading.emit(true)
            val spots = poiSearchRepository.search(query)
            try {
                // Uses the same sessionToken as fetchPlace in selectPrediction, so the predictions
                // and the final pick count as one session.
                val suggestions = placesRepository.fetchAutocompletePredictions(query, sessionToken)
                Logger.debug("#autoComplete results $suggestions")
                emit(SearchSuggestions(spots, suggestions))
            } catch (e: ApiException) {
                // No result is emitted here, so searchResults keeps the previous suggestions.
                clearCategoryFilter()
            } finally {
                // Runs after both success and ApiException, so loading always ends after the
                // Places call.
                isLoading.emit(false)
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            SearchSuggestions(null, emptyList())
        )

    /**
     * 画面の表示状態。
     *
     * 読み込み中は Loading、クエリが空白でなければ Suggestions、それ以外は Default。
     */
    val screenState: StateFlow<AltaRixScreenState> = combineTransform(
        isLoading,
        _query,
        searchResults,
        mySpots,
        recentHistory
    ) { loading, q, results, mySpots, recentHistory ->
        emit(
            when {
                // Loading takes priority, so a non-blank query shows Loading while any fetch or
                // selection is running.
                loading -> AltaRixScreenState.Loading
                // Checks the raw query, not the debounced one. When the user types a new
                // character, Suggestions at first shows the last results, which may be for an
                // older query, until the debounce fires.
                q != null && q.isNotBlank() -> AltaRixScreenState.Suggestions(
                    spots = results.poiSpots,
                    places = results.autoCompleteSuggestions
                )

                else -> AltaRixScreenState.Default(
                    passArgs,
                    mySpots,
                    recentHistory
                )
            }
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.d(),
        AltaRixScreenState.Default(
            passArgs
        )
    )

    /**
     * Used as the response to an ApiException in the search pipeline, loadSelectedPlace and
     * selectPrediction.
     */
    private fun clearCategoryFilter() {
        _selectedFilters.update { it.reduce(FilterAction.ClearCategory) }
    }

    /**
     * 履歴を保存する
     *
     * @param history 保存する履歴アイテム
     */
    fun saveHistory(history: SearchHistoryItem) {
        // MainScope is separate from viewModelScope, so the save keeps running after the ViewModel
        // is cleared.
        MainScope().launch {
            historyRepository.saveHistory(history)
        }
    }

    /**
     * 履歴を選択する
     *
     * @param history 選択された履歴アイテム
     */
    fun selectHistory(history: SearchHistoryItem) {
        // A search by name is needed only when mobPointCd is known and trsFacilityType has not
        // been stored yet.
        viewModelScope.launch {
            //mobPointCdがnull、あるいはすでにtrsFacilityTypeを記録済みの場合はAPIを叩かない
            if (history.trsFacilityType != null || history.mobPointCd == null) {
                saveHistory(history)
                _selectedHistory.value = history
                return@launch
            }
            //trsFacilityTypeが未記録の場合のみ、nameで再検索して替える
            val result: List<PoiSpot>? = poiSearchRepository.search(history.name)
            // A match must have the same name and the same mobPointCd. A null or empty result
            // leaves matched null.
            val matched =
                result?.firstOrNull { it.name == history.name && it.mobPointCd == history.mobPointCd }
            // Without a match, trsFacilityType stays null, so the next selection of this item
            // searches again.
            val item = history.copy(
                trsFacilityType = matched?.trsFacilityType,
            )
            saveHistory(item)
            _selectedHistory.value = item
        }
    }

    /**
     * Builds the history item directly from raw coordinates; country is always null.
     */
    fun saveLocationToHistory(
        lat: Double,
        lng: Double,
        name: String,
        prefecture: String?,
        locality: String?,
        trsFacilityType: String?
    ) {
        MainScope().launch {
            val item = SearchHistoryItem(
                location = LatLng(lat, lng),
                name = name,
                country = null,
                adminArea = prefecture,
                locality = locality,
                trsFacilityType = trsFacilityType
            )
            historyRepository.saveHistory(item)
        }
    }

    /**
     * A RoutePlace without a name is stored with an empty name.
     */
    fun addRoutePlaceToHistory(place: RoutePlace) {
        MainScope().launch {
            historyRepository.saveHistory(
                SearchHistoryItem(
                    location = LatLng(place.lat, place.lng),
                    name = place.name ?: "",
                    country = null,
                )
            )
        }
    }

    /**
     * Makes sure HOME and OFFICE entries exist, adding empty-id placeholders at the front when
     * either is missing.
     */
    fun loadMySpots(): Job = viewModelScope.launch {

        val allSpots =
            mySpotRepository.getMySpots().toMutableList()

        if (allSpots.none { it.category == MySpotCategory.OFFICE }) {
            allSpots.add(
                0,
                MySpot(
                    id = "",
                    category = MySpotCategory.OFFICE,
                    appliedUrl = null
                )
            )
        }

        if (allSpots.none { it.category == MySpotCategory.HOME }) {
            allSpots.add(0, MySpot(id = "", category = MySpotCategory.HOME, appliedUrl = null))
        }

        // Reverses the whole list. Repository [A]: OFFICE is added to give [OFFICE, A], then HOME
        // to give [HOME, OFFICE, A], and the reversal gives [A, OFFICE, HOME].
        allSpots.reverse()
        // Fetches a new id for each spot whose lat and lng are both non-empty, one call after
        // another. Other spots keep their id.
        val updatedSpots = allSpots.map { spot ->
            if (spot.lat.isNotEmpty() && spot.lng.isNotEmpty()) {
                val newId = mySpotRepository.fetchSpotId(spot)
                spot.copy(id = newId)
            } else spot
        }
        // The same list is published to screenState and then saved to MySpotStorage.
        mySpots.value = updatedSpots
        MySpotStorage.save(updatedSpots)

    }

    /**
     * Passing null or a blank string puts the screen back to Default.
     */
    fun updateQuery(query: String?) {
        viewModelScope.launch {
            _query.emit(query)
        }
    }

    /**
     * Reads the current place instead of a search result. The pair's name is null, and a null
     * place clears the category filter.
     */
    fun loadSelectedPlace() {
        viewModelScope.launch {
            isLoading.emit(true)
            try {
                val place = placesRepository.fetchCurrentPlace()
                place?.let {
                    _selectedPlace.emit(Pair(it, null))
                } ?: clearCategoryFilter()
                // Keeps Loading shown for 500 ms after the place is emitted, before isLoading goes
                // back to false.
                delay(500)
            } catch (e: ApiException) {
                clearCategoryFilter()
            } catch (e: ActionRequiredApiException) {
                // ActionRequiredApiException is passed out of the coroutine. All other exceptions
                // are caught here.
                throw e
            } catch (e: Exception) {
                p7.a_2.a(G7.a_2.a).d(e)
            }
            isLoading.emit(false)
        }
    }

    fun selectPrediction(item: AutocompletePrediction) {
        // Turns a primary text that reads "null" into a missing name.
        val name = item.getPrimaryText(null).toString().takeIf { it != "null" }
        viewModelScope.launch {
            // Reset to null first, so picking the same place again still produces a new value for
            // observers.
            _selectedPlace.emit(null)
            isLoading.emit(true)
            try {
                placesRepository.fetchPlace(
                    placeId = item.placeId,
                    sessionToken = sessionToken
                ).also {
                    // The history write runs in MainScope, alongside the emit below, and is not
                    // cancelled with the ViewModel.
                    MainScope().launch {
                        historyRepository.savePlaceHistory(it, name)
                    }
                    _selectedPlace.emit(Pair(it, name))
                    delay(500)
                }
            } catch (e: ApiException) {
                clearCategoryFilter()
            } catch (e: ActionRequiredApiException) {
                throw e
            } catch (e: Exception) {
                // その他の例外は記録する
                p7.a_2.a(G7.a_2.a).d(e)
            }
            isLoading.emit(false)
        }
    }

    /**
     * Clears only the spot part of the filter state; the category part is cleared by
     * clearCategoryFilter.
     */
    fun clearSpotFilter() {
        _selectedFilters.update { currentState ->
            currentState.reduce(FilterAction.ClearSpot)
        }
    }

    /**
     * 選択された履歴をクリア
     */
    fun clearSelectedHistory() {
        _selectedHistory.value = null
    }

    companion object {

        /**
         * Quiet time in milliseconds before a typed query is searched.
         */
        private const val DEBOUNCE_MS = 300L
        /**
         * Maximum number of recent history entries shown in the Default state.
         */
        private const val RECENT_LIMIT = 5

    }

}
