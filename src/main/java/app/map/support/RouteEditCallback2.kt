/*
 * Acts as one callback for RouteEditFragment whose meaning depends on kind. Kind 0 swaps the
 * header buttons from a Boolean. Kind 1 handles a list of map cluster items. Kind 2 handles an app
 * bar tap by re-running the current search for the camera position. Each branch expects a specific
 * argument type and throws on any other. The callback always returns Unit, and a kind with no
 * branch does nothing.
 */
package app.map.support

import android.view.View
import androidx.lifecycle.viewModelScope
import fragmentext.showDialog
import fragmentext.toNav
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`66`.RouteEditFragment
import kotlinx.coroutines.launch
import listitem.ClusterItem
import listitem.RouteNodeViewHolder
import app.content.LocationHelper
import logging.Logger
import mapmodel.AreaTarget
import mapmodel.CategoryTarget
import mapmodel.FavoriteSpotTarget
import mapmodel.FavoriteSpotsSearchLambda
import mapmodel.GroupTarget
import app.route.search.NearbyGroupSpotsLambda
import app.route.search.NearbyMemoLambda
import mapmodel.SearchViewModelLambda
import app.spot.MapSearchTop
import app.banner.TransportType
import viewutil.ClickTracker

class RouteEditCallback2(
    val fragment: RouteEditFragment,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val helper = fragment
        when (kind) {
            0 -> {
                // Visibility 4 is INVISIBLE and 0 is VISIBLE, so the close and primary buttons
                // swap while both keep their layout space. The fragment's view binding must not be
                // null here.
                val isVisible = p1 as Boolean
                if (isVisible) {
                    helper.viewBinding!!.headerBinding.closeButton.setVisibility(4)
                    helper.viewBinding!!.headerBinding.primaryButton.setVisibility(0)
                } else {
                    helper.viewBinding!!.headerBinding.closeButton.setVisibility(0)
                    helper.viewBinding!!.headerBinding.primaryButton.setVisibility(4)
                }
            }
            1 -> {
                val mySpotList = p1 as List<*>
                val viewModel = helper.getSearchViewModel()
                // Only a list of exactly one cluster item holding a MySpot launches mode 12, and
                // it passes just that spot. Example: one spot gives 12; two spots, one non-MySpot
                // item or an empty list give 11 with the whole list. The first element must be a
                // ClusterItem, or the cast throws.
                if (mySpotList.size == 1 && (mySpotList[0] as ClusterItem).data is MySpot) {
                    val spot = (mySpotList[0] as ClusterItem).data as MySpot
                    viewModel.viewModelScope.launch(block = SearchViewModelLambda(viewModel, spot, null, 12))
                } else {
                    viewModel.viewModelScope.launch(block = SearchViewModelLambda(viewModel, mySpotList, null, 11))
                }
            }
            2 -> {
                val appbar = p1 as View
                // The tap is tracked with the fragment and view before any state check, so it is
                // recorded even when no search follows.
                ClickTracker.track(arrayOf(helper, appbar))
                val viewModel = helper.getSearchViewModel()
                val position = viewModel.cameraState.value
                // Nothing happens unless both the camera position and the search target are set. A
                // target type not listed below is ignored.
                if (position != null) {
                    val target = viewModel.targetState.value
                    if (target != null) {
                        when (target) {
                            is CategoryTarget -> {
                                val items = viewModel.itemsState.value
                                if (items != null) {
                                    val categories = items.categories
                                    if (categories != null) {
                                        // Looks up the current category whose id matches the
                                        // target's category. If the items, the categories or a
                                        // match is missing, the camera move is not reported.
                                        val searchResult = categories.firstOrNull {
                                            it.categoryId == target.category.categoryId
                                        }
                                        if (searchResult != null) {
                                            viewModel.onCameraMoved(searchResult, position)
                                        }
                                    }
                                }
                            }
                            is AreaTarget -> {
                                // Each remaining target launches a search coroutine in the view
                                // model's scope with the camera position. The group search also
                                // passes the group id.
                                viewModel.viewModelScope.launch(
                                    block = NearbyMemoLambda(viewModel, position, null)
                                )
                            }
                            is GroupTarget -> {
                                val groupId = target.groupId
                                viewModel.viewModelScope.launch(
                                    block = NearbyGroupSpotsLambda(viewModel, groupId, position, null)
                                )
                            }
                            is FavoriteSpotTarget -> {
                                viewModel.viewModelScope.launch(
                                    block = FavoriteSpotsSearchLambda(viewModel, position, null)
                                )
                            }
                        }
                    }
                }
            }
            // Kinds 3 and 4 (a route row's tap and the search tap) are RouteEditFragment's
            // onClickRouteNode and searchRoute.
        }
        return Unit
    }
}
