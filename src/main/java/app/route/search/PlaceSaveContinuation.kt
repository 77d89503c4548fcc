/*
 * Saves a chosen spot to search history from a coroutine in the view model's scope, stamped with
 * the current Tokyo time.
 */
package app.route.search

import androidx.lifecycle.viewModelScope
import app.rank.SpotPlace
import app.search.MapSearchHistory
import app.ui7.TokyoTime
import kotlinx.coroutines.launch

/**
 * 場所を検索履歴に保存します
 * 名前が空の場合はスポット名を使い、それも空なら保存しません
 */
internal fun PlaceSearchViewModel.savePlaceToLocal(
    place: SpotPlace,
    placeName: String?
) {
    viewModelScope.launch {
        // A null or empty placeName falls back to place.name. For example, placeName "" with
        // place.name "A" saves "A", and when both are empty nothing is written.
        val name = if (placeName.isNullOrEmpty()) place.name else placeName
        if (!name.isNullOrEmpty()) {
            // place.latLng must be non-null here, or !! throws inside the launched coroutine.
            historyRepository.saveLocation(
                MapSearchHistory(
                    latLng = place.latLng!!,
                    name = name,
                    date = TokyoTime.nowInTokyo().toString(),
                    placeId = place.id
                )
            )
        }
    }
}
