package app.route.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.core2.MySpotRepository
import androidx.room.coroutines.createFlow
import app.debounce.QueryFlow
import app.filter.QueryFilterFlow
import app.flow.MappedFlow
import app.db.ItemFlusher as SearchHistoryDaoImpl
import app.altarix.AltaRixSearchUiState
import app.altarix.NetworkErrorAction
import app.altarix.NoAction
import app.map.support.AltaRixSearchFragmentArgs
import app.prefs.AppPrefs
import app.ui.compose.MultiActionFunction as SearchHistoryQuery
import app.spot.SearchSpotResult as SearchResultState
import app.search.MapSearchHistory
import app.support2.ComponentDelegate
import app.ticket8.PlaceSearcher
import app.ticket8.PoiSearchRepository
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.view.fragment.map.PlaceSearchClick
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The my spots that the search offers before a keyword (the idle state's first list). */
typealias AutocompleteItem = MySpot

class PlaceSearchViewModel(
    val placesRepository: PlaceSearcher,
    val historyRepository: ComponentDelegate,
    private val mySpotRepository: MySpotRepository,
    savedStateHandle: SavedStateHandle,
    val poiSearchRepository: PoiSearchRepository
) : DebouncedClickView() {

    // Navigation 引数を SavedStateHandle から読み出す
    private val args: AltaRixSearchFragmentArgs = run {
        // resultKey has no default, so building the arguments fails unless navigation supplied it.
        if (!savedStateHandle.contains("resultKey")) {
            throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
        }
        val resultKey = savedStateHandle.get<String>("resultKey")
            ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value")
        // When showMySpot is absent it defaults to true; when present it must not be null.
        val showMySpot = if (savedStateHandle.contains("showMySpot")) {
            savedStateHandle.get<Boolean>("showMySpot")
                ?: throw IllegalArgumentException("Argument \"showMySpot\" of type boolean does not support null values")
        } else {
            true
        }
        val showCurrentLocation = if (savedStateHandle.contains("showCurrentLocation")) {
            savedStateHandle.get<Boolean>("showCurrentLocation")
                ?: throw IllegalArgumentException("Argument \"showCurrentLocation\" of type boolean does not support null values")
        } else {
            true
        }
        // showSearchSpot is the only argument that may stay null, whether absent or passed as
        // null.
        val showSearchSpot =
            if (savedStateHandle.contains("showSearchSpot")) savedStateHandle.get<String>("showSearchSpot") else null
        // When absent this falls back to a fixed view id; when present it must not be null.
        val karteViewId = if (savedStateHandle.contains("karteViewId")) {
            savedStateHandle.get<String>("karteViewId")
                ?: throw IllegalArgumentException("Argument \"karteViewId\" is marked as non-null but was passed a null value")
        } else {
            "TS-050"
        }
        // The constructor order differs from the read order above: the two strings come before the
        // two booleans.
        AltaRixSearchFragmentArgs(resultKey, showSearchSpot, karteViewId, showMySpot, showCurrentLocation)
    }

    // 現在地の表示は日本居住の場合のみ
    val state =
        IdleStateFields(
            args.showMySpot,
            args.showCurrentLocation && AppPrefs.getResidenceCountries() == ResidenceCountries.JAPAN
        )

    private val _searchQuery = MutableStateFlow<String?>(null)

    val history2 = MutableStateFlow(listOf<AutocompleteItem>())

    /**
     * Re-emits whenever the "SearchHistory" table changes, starting eagerly with an empty list
     * before any collector.
     */
    private val searchHistory =
        MappedFlow(
            createFlow(
                (historyRepository.dao as SearchHistoryDaoImpl).database,
                false,
                arrayOf("SearchHistory"),
                SearchHistoryQuery(5)
            ),
            2
        ).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The Places session of this search: the predictions and the chosen one's details share it. */
    val searchDebouncer: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

    private val _searchResult = MutableStateFlow<String?>(null)
    val searchResult = _searchResult.asStateFlow()

    val isLoading = MutableStateFlow(false)

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage = _errorMessage.asStateFlow()

    private val _popupState = MutableStateFlow(AltaRixSearchUiState(NoAction))
    val popupState = _popupState.asStateFlow()

    /**
     * Query text waits 300 ms of quiet before autocomplete, and mapLatest drops a lookup still
     * running when a newer query arrives.
     */
    val uiState: StateFlow<SearchUiState> =
        combineTransform(
            isLoading,
            _searchQuery,
            QueryFilterFlow(QueryFilterFlow(QueryFlow(_searchQuery.debounce(300L), 6), 5), 6)
                .transformLatest(AutocompleteLambda(this))
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SearchResultState(null, emptyList())),
            history2,
            searchHistory,
            SearchStateUpdater(this)
        ).stateIn(viewModelScope, SharingStarted.Eagerly, Idle(state, emptyList(), emptyList()))

    fun selectHistory(history: MapSearchHistory) {
        // This launches in a new MainScope rather than viewModelScope, so clearing the view model
        // does not cancel it.
        MainScope().launch(block = HistorySelectLambda(this, history))
    }

    fun dismissPopup() {
        // Called when autocomplete fails: the action becomes the network error (the screen shows its
        // dialog and goes back to NoAction), and copy keeps every other field.
        _popupState.update {
            it.copy(action = NetworkErrorAction)
        }
    }


    private val _clickEvent = MutableSharedFlow<PlaceSearchClick>(extraBufferCapacity = 8)

    /** The list's taps (a place, a prediction, the current location, the map, the history list, a new my spot), in order. */
    val clickEvent: SharedFlow<PlaceSearchClick> = _clickEvent.asSharedFlow()

    private val _result = MutableSharedFlow<SearchResult>(extraBufferCapacity = 1)

    /** A place that the search had to look up first (a prediction's details, the current place). */
    val result: SharedFlow<SearchResult> = _result.asSharedFlow()

    private val _finish = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The search is done: a place was chosen and kept in the history. */
    val finish: SharedFlow<Unit> = _finish.asSharedFlow()

    fun click(event: PlaceSearchClick) {
        _clickEvent.tryEmit(event)
    }

    /** Searches the keyword: the POIs and the place predictions near the user (uiState). A blank one is not searched. */
    fun search(query: String) {
        _searchQuery.value = query
    }

    /** The keyword was edited: the results of the last one go, and the idle lists show until it is searched. */
    fun onAdvanceClear() {
        _searchQuery.value = null
    }

    /** The signed-in user's my spots, offered before a keyword when the opener shows them. */
    fun loadSearchHistory() {
        if (!state.showMySpot || !AppPrefs.isLoggedIn()) return
        viewModelScope.launch {
            history2.value = mySpotRepository.syncMySpots()
        }
    }

    /** A prediction's place details, looked up in the search's session; a refused lookup shows the network error. */
    fun selectPrediction(prediction: AutocompletePrediction) {
        viewModelScope.launch {
            isLoading.value = true
            try {
                val place = placesRepository.fetchPlaceDetails(prediction.placeId, searchDebouncer)
                _result.emit(SearchResult.PlaceResult(place, prediction.getPrimaryText(null).toString()))
            } catch (e: ApiException) {
                dismissPopup()
            } finally {
                isLoading.value = false
            }
        }
    }

    /** The place where the user stands; none found there shows the network error. */
    fun selectCurrentLocation() {
        viewModelScope.launch {
            isLoading.value = true
            val place = try {
                placesRepository.findNearbyPlace()
            } catch (e: ApiException) {
                null
            } finally {
                isLoading.value = false
            }
            if (place == null) dismissPopup() else _result.emit(SearchResult.PlaceResult(place))
        }
    }

    /** The network error dialog was shown: the popup goes back to none. */
    fun onPopupShown() {
        _popupState.value = AltaRixSearchUiState(NoAction)
    }

    /** Keeps the chosen place as the newest search history row, then ends the search. */
    suspend fun onResultSelected(result: SearchResult) {
        val history = when (result) {
            is SearchResult.PlaceResult -> MapSearchHistory(result.latLng, result.name, placeId = result.placeId, mobPointCd = result.mobPointCd, trsType = result.trsType, trsFacilityType = result.trsFacilityType)
            is SearchResult.TrafficSpotInfoResult -> MapSearchHistory(result.latLng, result.name, mobPointCd = result.spot.mobPointCd, trsType = result.spot.trsType.code, trsFacilityType = result.spot.trsFacilityType)
            else -> MapSearchHistory(result.latLng, result.name, placeId = result.placeId)
        }
        historyRepository.saveLocation(history)
        _finish.emit(Unit)
    }
}
