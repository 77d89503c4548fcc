/*
 * Handles taps on a collection row's content by opening the detail screen for the row kind, chosen
 * by the integer type that CollectionAdapter passes in. Each branch records the tap through
 * AppContextHolder.track before checking the adapter's selectionMode, so taps are tracked even
 * while selecting and only navigation is skipped.
 */
package app.list.adapter

import android.view.View
import app.collection.MyCollectionInfo
import app.map.support.ActionMapFragmentToFacilityDetail as ActionGlobalToFacilityDetail
import app.navigation.args.ActionGlobalToSpotArticleFragment
import app.navigation.args.ActionGlobalToSpotDetailFragment
import app.ui7.AppContextHolder
import app.ui7.findRegistryOwner
import zallato.`fun`.myroute.entity.PlaceInfo

/**
 * view is the row root used to reach the navigation owner. type 0 means article, 1 means spot, and
 * any other value means facility.
 */
class DetailClickListener(
    private val adapter: CollectionAdapter,
    private val view: View,
    private val item: MyCollectionInfo,
    private val type: Int
) : (View) -> Unit {
    /**
     * p1 is the view that was tapped, passed on to tracking alongside the row root.
     */
    override fun invoke(p1: View) {
        when (type) {
            // Article -> article screen
            0 -> {
                AppContextHolder.track(adapter, view, item, p1)
                if (adapter.selectionMode) return  // Do nothing in selection mode
                // A missing content info still navigates, with a null contentId, provider and
                // input.
                val event = item.velraTiaContentInfo
                view.findRegistryOwner().navigate(
                    ActionGlobalToSpotArticleFragment(
                        contentId = event?.contentId,
                        contentsProviderId = event?.contentsProviderId,
                        treasureInput = event
                    )
                )
            }
            // Spot -> spot detail screen
            1 -> {
                AppContextHolder.track(adapter, view, item, p1)
                if (adapter.selectionMode) return  // Do nothing in selection mode
                // Without map info nothing happens, and a null placeId inside it throws. Tags are
                // comma-joined, so ["a", "b"] gives "a,b", and a null tag list passes null.
                item.googleMapInfo?.let { mapInfo ->
                    view.findRegistryOwner().navigate(
                        ActionGlobalToSpotDetailFragment(
                            PlaceInfo(
                                placeId = mapInfo.placeId!!,
                                name = mapInfo.name,
                                lat = mapInfo.lat,
                                lng = mapInfo.lng,
                                address = mapInfo.formattedAddress
                            ),
                            null,
                            mapInfo.myRouteTag?.joinToString(separator = ",")
                        )
                    )
                }
            }
            // Facilities
            else -> {
                AppContextHolder.track(adapter, view, item, p1)
                if (adapter.selectionMode) return  // Do nothing in selection mode
                // Nothing happens when facilityDetail is null.
                item.facilityDetail?.let { detail ->
                    view.findRegistryOwner().navigate(
                        ActionGlobalToFacilityDetail(detail)
                    )
                }
            }
        }
    }
}
