/*
 * Handles a tap on a saved-item row. It records the click, then, unless the adapter is in edit
 * mode, builds a navigation action from the item's data and navigates through the registry owner
 * found from the row view. Mode 0 opens an article screen, mode 1 a spot detail built from the
 * item's Google Maps data, and any other mode a facility detail.
 */
package wanttogo

import android.view.View
import app.collection.MyCollectionInfo
import app.map.support.ActionMapFragmentToFacilityDetail as ActionGlobalToFacilityDetail
import app.navigation.args.ActionGlobalToSpotArticleFragment
import app.navigation.args.ActionGlobalToSpotDetailFragment
import app.ui7.AppContextHolder.trackClick
import app.ui7.findRegistryOwner
import zallato.`fun`.myroute.entity.PlaceInfo

/**
 * Opens the detail screen of [collectionItem]; [mode] selects the kind of item.
 * Clicks are ignored while the list is in edit mode.
 */
class WantToGoClickListener(
    private val adapter: MyCollectionListAdapter,
    private val view: View,
    private val collectionItem: MyCollectionInfo,
    private val mode: Int,
) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        // Tracking runs before the mode and edit-mode checks, so taps made in edit mode are still
        // recorded.
        trackClick(adapter, view, collectionItem, clickedView)
        when (mode) {
            0 -> {
                if (adapter.isEditMode) return

                // A null velraTiaContentInfo still navigates, with null ids and content.
                val velraTiaContentInfo = collectionItem.velraTiaContentInfo
                val direction = ActionGlobalToSpotArticleFragment(
                    velraTiaContentInfo?.contentId,
                    velraTiaContentInfo?.contentsProviderId,
                    velraTiaContentInfo
                )

                view.findRegistryOwner().navigate(direction)
            }
            1 -> {
                if (adapter.isEditMode) return

                // Items with no Google Maps data do nothing. The tags are joined with commas, so
                // ["a", "b"] becomes "a,b", and a null tag list passes null.
                collectionItem.googleMapInfo?.let { googleMapInfo ->
                    val googleMapSpotInfo = PlaceInfo(
                        placeId = googleMapInfo.placeId!!,
                        name = googleMapInfo.name,
                        lat = googleMapInfo.lat,
                        lng = googleMapInfo.lng,
                        address = googleMapInfo.formattedAddress
                    )
                    val direction = ActionGlobalToSpotDetailFragment(
                        googleMapSpotInfo,
                        null,
                        googleMapInfo.myRouteTag?.joinToString(",")
                    )
                    view.findRegistryOwner().navigate(direction)
                }
            }
            else -> {
                if (adapter.isEditMode) return

                // Items with no facilityDetail do nothing.
                collectionItem.facilityDetail?.let { facilityDetail ->

                    val direction = ActionGlobalToFacilityDetail(facilityDetail)

                    view.findRegistryOwner().navigate(direction)
                }
            }
        }
    }
}
