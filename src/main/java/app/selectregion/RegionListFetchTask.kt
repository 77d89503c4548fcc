package app.selectregion

import app.ticket8.RegionAreaManager
import kotlinx.coroutines.CoroutineScope

/**
 * SelectRegionViewModel's init launch: fetches the region list into the shared [RegionAreaManager].
 * The screen's models are built from the list held before it, so the answer shows the next time.
 */
internal class RegionListFetchTask(
    private val areaRepository: RegionAreaManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        areaRepository.fetchAreaList()
    }
}
