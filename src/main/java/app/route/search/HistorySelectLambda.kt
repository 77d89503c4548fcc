package app.route.search

import app.search.MapSearchHistory
import app.ui7.TokyoTime
import kotlinx.coroutines.CoroutineScope

/** PlaceSearchViewModel.selectHistory's job: the chosen history place is stored again as the newest search. */
class HistorySelectLambda(
    private val viewModel: PlaceSearchViewModel,
    private val history: MapSearchHistory,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.historyRepository.saveLocation(history.copy(date = TokyoTime.nowInTokyo().toString()))
    }
}
