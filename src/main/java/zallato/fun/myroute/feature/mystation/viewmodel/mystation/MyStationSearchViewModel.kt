/*
 * Searches for stations near the device's current location and publishes the results and a loading
 * flag through a read-only StateFlow. Each search launches a coroutine that sets loading, queries
 * with the current location, keeps only results StationOrders.find recognises, sorts them by their
 * order and clears loading.
 */
package zallato.`fun`.myroute.feature.mystation.viewmodel.mystation

import ac.StationSearchItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fe.SearchUiState
import zallato.`fun`.myroute.data.repository.LocationRepository
import zallato.`fun`.myroute.data.repository.MyStationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ne.StationOrders

class MyStationSearchViewModel(
    private val myStationRepository: MyStationRepository,
    private val locationRepository: LocationRepository
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(SearchUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Sorts in ascending StationOrders order; the sort is stable, so items with equal order keep
     * their search order.
     */
    private fun filterSourceData(srcData: List<StationSearchItem>?): List<StationSearchItem>? =
        srcData?.sortedWith(MyStationSearchOrderComparator())


    /**
     * 이 함수는 입력받은 텍스트를 사용하여 현재 위치를 기반으로 장소를 검색하고,
     * 검색 결과를 필터링하여 UI 상태를 업데이트합니다.
     *
     * @param text 검색할 텍스트입니다.
     */
    fun search(text: String) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true) }
            val currentLoction = locationRepository.currentLocation()
            val results = myStationRepository.searchStations(text, currentLoction.first, currentLoction.second)
            // A null result leaves the previous results in place.
            results?.filter { StationOrders.find(it) != null }
                ?.let { filterSourceData(it) }
                ?.let { filteredResults ->
                    mutableUiState.update { it.copy(results = filteredResults) }
                }
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    fun resetSearch() {
        // Runs an ordinary search with empty text.
        search("")
    }
}
