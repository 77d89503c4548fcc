package app.selectregion

import app.ticket8.RegionAreaManager
import kotlinx.coroutines.CoroutineScope

/**
 * SelectRegionViewModel's init launch: fetches the region list into the shared [RegionAreaManager].
 * The screen's models follow the list, so the answer shows as it comes.
 */
internal class RegionListFetchTask(
    private val areaRepository: RegionAreaManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        areaRepository.fetchAreaList()
    }
}
