/*
 * Saves the spot loaded in SpotDetailViewModel as a favorite in the given groups and reports the
 * outcome through the view model's flows. When no article or no googleMapInfo is loaded, it
 * returns before touching isLoading. Otherwise it raises isLoading, builds the save input from the
 * map info and the route tag argument, calls saveFavorite, and then lowers isLoading.
 */
package app.contents.viewmodel

import app.collection.CollectionInfoInput
import app.collection.ItemType
import app.collection.MyCollectionGroup
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import savemessage.toSaveMessage

class SpotLoadLambda(
    private val viewModel: SpotDetailViewModel,
    private val groups: MutableList<MyCollectionGroup>,
) {
    suspend fun load() {
        val selectedSpot = viewModel.spotCommand.value ?: return
        val saveInfo = selectedSpot.googleMapInfo ?: return
        viewModel.isLoading.value = true

        val keyInfo = KeyInfoInput(
            myRouteType = ItemType.SPOT_DETAIL.type,
            placeId = saveInfo.placeId
        )

        val collectionInput =
            CollectionInfoInput(
                keyInfoInput = keyInfo,
                tagIds = viewModel.spotHolder.myRouteTag,
                myRouteTitle = saveInfo.name,
                address = saveInfo.formattedAddress,
                lat = saveInfo.lat,
                lng = saveInfo.lng
            )

        val selectedGroupIds =
            groups.mapNotNull { it.groupId }
        // Group id "-1" goes in the separate unclassified flag, not in the id list: ids [-1, 5]
        // give true and [5].
        val unclassifiedSelected = selectedGroupIds.contains("-1")
        val groupIds =
            selectedGroupIds.filter { it != "-1" }

        val saveFavorite =
            viewModel.myCollectionRepository.saveFavorite(
                collectionInput,
                unclassifiedSelected,
                ArrayList(groupIds),
            )

        // mapPage counts every selected id, "-1" included, so [-1, 5] gives 2. On failure mapPage
        // keeps its old value, but errorState still gets the message.
        if (saveFavorite.success) {
            viewModel.mapPage.value = selectedGroupIds.size
        }
        viewModel.errorState.value =
            toSaveMessage(saveFavorite, groups)


        viewModel.isLoading.value = false
    }
}
