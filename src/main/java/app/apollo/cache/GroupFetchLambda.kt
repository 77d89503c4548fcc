/*
 * Runs one of three jobs chosen by mode: 0 re-emits an upstream response flow, 1 saves a facility
 * favorite, and anything else saves an article favorite. Both save paths send the non-null group
 * ids with "-1" split out as a default flag, then post a save message.
 */
package app.apollo.cache

import app.collection.CollectionInfoInput
import app.collection.ItemType
import app.collection.MyCollectionGroup
import app.contents.viewmodel.VelraTiaViewModel
import app.route.search.FacilityViewModel
import savemessage.SaveMessageFactory
import app.bff.param.f_2
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class GroupFetchLambda(
    private val mode: Int,
    private val cacheFirst: Boolean,
    private val viewModel_eventVm: Any? = null,
    private val request_facilityVm: Any? = null,
    private val upstream: Flow<f_2<*>>? = null
) : suspend (Any) -> Unit {

    /**
     * The untyped constructor values are cast per mode, so a mismatch fails with a cast error, and
     * mode 0 without upstream throws a null-pointer exception.
     */
    override suspend fun invoke(p1: Any) {
        when (mode) {
            // Re-emits every response of the upstream chain into the collector
            0 -> (p1 as FlowCollector<f_2<*>>).emitAll(upstream!!)
            // Both save paths ignore p1.
            1 -> fetchFacility(viewModel_eventVm as FacilityViewModel, request_facilityVm as List<MyCollectionGroup>)
            else -> fetchEvent(viewModel_eventVm as VelraTiaViewModel, request_facilityVm as List<MyCollectionGroup>)
        }
    }

    private suspend fun fetchEvent(velraTiaViewModel: VelraTiaViewModel, list: List<MyCollectionGroup>) {
        // Loading stays on across the suspending saveFavorite call and is cleared last.
        velraTiaViewModel.setLoading(true)
        val request = CollectionInfoInput(
            keyInfo = KeyInfoInput(
                type = ItemType.ARTICLE.type,
                articleId = velraTiaViewModel.contentId,
                pjName = velraTiaViewModel.contentsProviderId
            )
        )
        // Null ids are dropped, so ["-1", null, "7"] gives ["-1", "7"].
        val groups = ArrayList<String>()
        for (group: MyCollectionGroup in list) {
            val groupId = group.groupId
            if (groupId != null) {
                groups += groupId
            }
        }
        // "-1" marks the default group
        val isDefault = groups.contains("-1")
        // For that example this sends isDefaultSelected true and groupList ["7"].
        val response = velraTiaViewModel.myCollectionRepository.saveFavorite(
            input = request,
            isDefaultSelected = isDefault,
            groupList = groups.filter { id -> id != "-1" }
        )
        if (response.success) {
            // The count includes "-1", so the example stores 2.
            velraTiaViewModel.pageIndex.value = groups.size
        }
        // The message is posted whether or not the save succeeded, and it is built from the full
        // list, including groups with a null id.
        val message = SaveMessageFactory.toSaveMessage(response, list)
        velraTiaViewModel.loadingState.value = message
        velraTiaViewModel.setLoading(false)
    }

    private suspend fun fetchFacility(facilityViewModel: FacilityViewModel, list: List<MyCollectionGroup>) {
        facilityViewModel.setLoading(true)
        // Keys by facility id and type rather than the article id and provider used by fetchEvent.
        val facility = facilityViewModel.facilityInfo
        val request = CollectionInfoInput(
            keyInfo = KeyInfoInput(
                type = ItemType.TRAFFIC_DETAIL.type,
                facilityId = facility.facility.facilityId,
                facilityType = facility.facility.type
            )
        )
        val groups = ArrayList<String>()
        for (group: MyCollectionGroup in list) {
            val groupId = group.groupId
            if (groupId != null) {
                groups += groupId
            }
        }
        // "-1" marks the default group
        val isDefault = groups.contains("-1")
        val response = facilityViewModel.myCollectionRepository.saveFavorite(
            input = request,
            isDefaultSelected = isDefault,
            groupList = groups.filter { id -> id != "-1" }
        )
        if (response.success) {
            // Uses the same count rule as fetchEvent, with "-1" included.
            facilityViewModel.selectedIndex.value = groups.size
        }
        val message = SaveMessageFactory.toSaveMessage(response, list)
        // The message goes to spotFlow, where the article path uses loadingState.
        facilityViewModel.spotFlow.value = message
        facilityViewModel.setLoading(false)
    }
}
