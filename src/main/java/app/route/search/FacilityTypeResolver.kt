/*
 * Fills in a missing facility type on a search-history entry before handing it to the view model.
 * When the type is absent but a point code exists, it searches POIs by the entry's name and takes
 * the type from the first result whose name and point code both match.
 */
package app.route.search

import app.search.MapSearchHistory

class FacilityTypeResolver(private val outer: PlaceSearchViewModel, private val spot: MapSearchHistory) {
    suspend fun resolveFacilityType() {
        var item = spot
        if (item.trsFacilityType == null &&
            item.mobPointCd != null
        ) {
            // trsFacilityType이 없으면 POI 검색을 통해 상세 정보 획득 시도
            val searchResults =
                outer.poiSearchRepository.searchPois(item.name) ?: emptyList()
            val matched = searchResults.find {
                it.name == item.name &&
                    it.mobPointCd == item.mobPointCd
            }
            // With no match the type stays null, so the copy leaves the entry unchanged.
            item = item.copy(
                trsFacilityType = matched?.trsFacilityType
            )
        }
        outer.selectHistory(item)
        outer._errorMessage.value = item
    }

    suspend fun saveHistory() {
        outer.historyRepository.saveLocation(spot)
    }
}
