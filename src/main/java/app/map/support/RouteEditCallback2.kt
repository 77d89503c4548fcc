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
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the swapped button keeps its space
                // and the header layout does not shift.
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
                // A single cluster holding a my-spot gets its own search variant; any other list,
                // including an empty one, is searched as a whole.
                if (mySpotList.size == 1 && (mySpotList[0] as ClusterItem).data is MySpot) {
                    val spot = (mySpotList[0] as ClusterItem).data as MySpot
                    viewModel.viewModelScope.launch(block = SearchViewModelLambda(viewModel, spot, null, 12))
                } else {
                    viewModel.viewModelScope.launch(block = SearchViewModelLambda(viewModel, mySpotList, null, 11))
                }
            }
            2 -> {
                val appbar = p1 as View
                ClickTracker.track(arrayOf(helper, appbar))
                val viewModel = helper.getSearchViewModel()
                val position = viewModel.cameraState.value
                // A re-search needs both a camera position and a target; otherwise the tap does
                // nothing.
                if (position != null) {
                    val target = viewModel.targetState.value
                    if (target != null) {
                        when (target) {
                            is CategoryTarget -> {
                                val items = viewModel.itemsState.value
                                if (items != null) {
                                    val categories = items.categories
                                    if (categories != null) {
                                        // A category target is searched again only while that
                                        // category is still among the current items.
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
            3 -> {
                val item = p1 as RouteNodeViewHolder
                // The adapter position indexes the key table directly, so it must be within its
                // bounds.
                val searchResultKey = RouteEditFragment.searchResultKeys[item.absoluteAdapterPosition]
                val chip = LocationHelper.isLocationAvailable()
                val command = MapSearchTop.ResultKey(
                    searchResultKey,
                    null,
                    "TS-050",
                    true,
                    chip
                )
                helper.toNav().navigate(
                    command
                )
            }
            else -> {
                // Handles the search tap: checks the start, waypoint and goal for conflicts and
                // otherwise opens route search.
                val helper2 = p1 as View
                ClickTracker.track(arrayOf(helper, helper2))
                val routePlaces = helper.getRouteEditViewModel().routePlaces.value
                // The route proceeds when at least one place is set; start and goal are then read
                // with !! and throw if null, while the waypoint may be null.
                if (routePlaces.filterNotNull().isEmpty()) {
                    Logger.log.warn()
                } else {
                    val item = routePlaces[0]!!
                    val coroutine = routePlaces[1]
                    val task = routePlaces[2]!!
                    // The first conflict wins, in this order: start with waypoint, then start with
                    // goal only when there is no waypoint, then goal with waypoint.
                    val routeConflictMessage =
                        if (item.conflict(coroutine)) {
                            helper.getString(
                                R.string.dialog_route_edit_dialog_route_conflict_template,
                                helper.getString(R.string.route_edit_start),
                                helper.getString(R.string.route_edit_waypoint)
                            )
                        } else if (coroutine == null && item.conflict(task)) {
                            helper.getString(
                                R.string.dialog_route_edit_dialog_route_conflict_template,
                                helper.getString(R.string.route_edit_start),
                                helper.getString(R.string.route_edit_goal)
                            )
                        } else if (task.conflict(coroutine)) {
                            helper.getString(
                                R.string.dialog_route_edit_dialog_route_conflict_template,
                                helper.getString(R.string.route_edit_goal),
                                helper.getString(R.string.route_edit_waypoint)
                            )
                        } else {
                            null
                        }
                    if (routeConflictMessage != null) {
                        item.toString()
                        coroutine.toString()
                        task.toString()
                        Logger.log.warn()
                        // A conflict stops navigation and only shows the dialog.
                        helper.showDialog(
                            message = routeConflictMessage,
                            positiveButtonText = helper.getString(R.string.dialog_ok_button)
                        )
                    } else {
                        val name = task.name
                        // The destination takes coordinates as strings, so the numbers are
                        // converted here.
                        val valueOf =
                            java.lang.String.valueOf(
                                task.lat
                            )
                        val valueOf2 =
                            java.lang.String.valueOf(
                                task.lng
                            )
                        val mobInfo = task.mobInfo
                        val pointCode = mobInfo?.pointCode
                        val mobInfo2 = task.mobInfo
                        // A missing mobility info gives a null code, which is still passed to the
                        // lookup.
                        val blocking = TransportType.findByCode(mobInfo2?.trsType)
                        val info = PlaceInfo(
                            placeId = "",
                            name = name,
                            lat = valueOf,
                            lng = valueOf2,
                            trsType = blocking,
                            pointCode = pointCode
                        )
                        val navDirections = ActionRouteEditToRouteSearch(
                            item,
                            coroutine,
                            info
                        )
                        helper2.toString()
                        navDirections.toString()
                        Logger.log.debug()
                        helper.toNav().navigate(
                            navDirections
                        )
                    }
                }
            }
        }
        return Unit
    }
}
