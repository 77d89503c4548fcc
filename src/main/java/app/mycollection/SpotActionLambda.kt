/*
 * Bundles several unrelated suspend jobs into one function object. The constructor you pick sets
 * caseIndex and places its inputs in the generic slots receiver, data, tempValue, argument and
 * position. invoke then uses caseIndex to choose the private method that reads those slots back.
 * The jobs are: deleting or editing a group from a bottom sheet, deleting a saved spot, refreshing
 * a memo list widget, caching widget images, loading ticket details, loading nearby facilities or
 * location details for maps, and deleting memos. Each method casts the slots to the types its
 * matching constructor stored, so a mismatched slot throws ClassCastException.
 */
package app.mycollection

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph
import base.NavigationUtils
import benefit.CampaignDisplay
import com.google.firebase.perf.metrics.h_2
import common.ApiCaller
import common.BundleUtils
import common.TicketConverter
import core.SavedSpotViewModel
import directions.MyCollectionDirections
import java.util.Objects
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import zallato.`fun`.myroute.feature.widget.odekakeMemo.list.OdekakeMemoListWidgetReceiver
import zallato.`fun`.myroute.utils.map.MyCollectionAMapType
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapview.LocationDetailError
import mapview.LocationDetailLoading
import mapview.MapSpotViewModel
import mapview.MyCollectionMapViewModel
import mapview.SelectedPoi
import marker.FacilityMarkerMapper
import app.account.model.MySpotListViewModel
import spotcategory.SpotCategoryLabel
import spotutil.MySpotListUtils
import ticketdetail.TicketDetailViewModel
import app.memo.BaseWidgetReceiver
import widgetimage.WidgetImageStore
import widgetimage.WidgetImageType
import widgetitem.OdekakeMemoWidgetItem
import zoom.ZoomLevelConverter

/**
 * caseIndex ごとに異なる suspend 処理を実行する。
 * invoke の引数は caseIndex により CoroutineScope または一覧として扱う。
 */
class SpotActionLambda private constructor(
    private val receiver: Any?,
    private val data: Any?,
    private val tempValue: Any?,
    private val argument: Any?,
    private val caseIndex: Int,
    private val position: Int
) : suspend (Any?) -> Unit {

    /**
     * Case 1 (deleteSpot) stores the view model in receiver, the spot in data, the context in
     * tempValue and onDeleted in argument. position is the list index to remove, and completion is
     * ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        viewModel: MySpotListViewModel,
        spot: MySpot,
        context: Context,
        position: Int,
        onDeleted: (Int) -> Unit,
        completion: Continuation<*>?
    ) : this(viewModel, spot, context, onDeleted, 1, position)

    /**
     * Generic form: first goes to tempValue, second goes to argument, and position is 0. Case 6
     * expects the map view model first and the facility type String second. The final case expects
     * the memo id list first and the SavedSpotViewModel second.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        first: Any?,
        second: Any?,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : this(null, null, first, second, caseIndex, 0)

    /**
     * The single value goes to argument, and every other slot is null with position 0. This suits
     * cases that read only argument, such as 4 (a Context) and 5, 7 and 8 (a view model).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        value: Any?,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : this(null, null, null, value, caseIndex, 0)

    /**
     * Always case 0: the fragment is stored in data and the tapped sheet item in argument.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        item: BottomSheetItem,
        fragment: MyCollectionFragment,
        completion: Continuation<*>?
    ) : this(null, fragment, null, item, 0, 0)

    /**
     * Widget form for cases 2 and 3. The receiver goes in data, the context in tempValue, and the
     * extra value in argument: a Bundle for case 2, a String for case 3. appWidgetId is reused as
     * position.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        widgetReceiver: BaseWidgetReceiver,
        context: Context,
        appWidgetId: Int,
        value: Any?,
        completion: Continuation<*>?,
        caseIndex: Int
    ) : this(null, widgetReceiver, context, value, caseIndex, appWidgetId)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?) {
        // Any caseIndex outside 0 to 8, negatives included, reaches the final branch and runs
        // deleteMemos.
        if (caseIndex == 0) {
            deleteOrModifyGroup()
        } else if (caseIndex == 1) {
            deleteSpot()
        } else if (caseIndex == 2) {
            // The invoke argument is cast to CoroutineScope here and in case 3, and to a list of
            // memo widget items in case 4. The other cases ignore it.
            updateWidget(input as CoroutineScope)
        } else if (caseIndex == 3) {
            updateWidgetString(input as CoroutineScope)
        } else if (caseIndex == 4) {
            saveMemoImages(input as List<OdekakeMemoWidgetItem>)
        } else if (caseIndex == 5) {
            loadTicketDetail()
        } else if (caseIndex == 6) {
            loadNearbyFacilities()
        } else if (caseIndex == 7) {
            loadDetail()
        } else if (caseIndex == 8) {
            loadSpotDetail()
        } else {
            deleteMemos()
        }
    }

    // グループの削除・編集
    private suspend fun deleteOrModifyGroup() {
        val item = argument as BottomSheetItem
        val activity = data as MyCollectionFragment

        // Suspends for 100 ms before acting on the tap, so cancelling the calling coroutine during
        // this wait stops the navigation.
        delay(100L)

        // Only the delete and modify texts are handled; any other item text does nothing.
        when (item.text) {
                        R.string.my_collection_group_sheet_delete -> {
                            // Without group data, delete returns before showing a dialog or
                            // emitting anything.
                            val groupOptionItem = item.groupOptionItem ?: return
                            // Wraps the group name in corner brackets and appends the alert title.
                            // For example, a group named Cafe becomes 「Cafe」 followed by that
                            // string.
                            val groupTitle = "\u300c${groupOptionItem.clickGroupTitle}\u300d${activity.getString(R.string.my_collection_group_deletion_alert_title)}"
                            val navController = NavigationUtils.findNavController(activity)
                            val message = activity.getString(R.string.my_collection_group_deletion_alert_message)
                            val positiveButton = activity.getString(R.string.my_collection_group_deletion_alert_positive_button)
                            val negativeButton = activity.getString(R.string.my_collection_group_deletion_alert_negative_button)
                            val overrideThemeResId: Int? = R.style.Theme_Myroute_Dialog_DeletionAlert
                            (navController.graph.findNode(R.id.nav_dialog) as NavGraph)
                                .setStartDestination(R.id.commonAlertDialogs)
                            // The nav_dialog graph's start destination was just switched to
                            // commonAlertDialogs, so navigating to nav_dialog opens that alert
                            // with these texts. Its answer is returned under the key
                            // alert_group_result.
                            navController.navigate(
                                R.id.nav_dialog,
                                BundleUtils.bundleOf(
                                    "title" to groupTitle,
                                    "message" to message,
                                    "positiveButton" to positiveButton,
                                    "negativeButton" to negativeButton,
                                    "overrideThemeResId" to overrideThemeResId,
                                    "resultKey" to "alert_group_result"
                                ),
                                null
                            )
                            // The dialog bundle carries only display texts. The id and title of
                            // the group to delete are emitted to the fragment's view model flows
                            // after navigation, and each emit may suspend.
                            activity.viewModel.groupIdToDelete.emit(groupOptionItem.clickGroupId)
                            activity.viewModel.groupTitleToDelete.emit(groupOptionItem.clickGroupTitle)
                        }
                        R.string.my_collection_group_sheet_modify -> {
                            val groupOptionItem = item.groupOptionItem
                            if (groupOptionItem != null) {
                                // Edit passes the clicked group's id and title to the group edit
                                // destination, with null as the third argument.
                                val direction = MyCollectionDirections.toGroupEdit(
                                    groupOptionItem.clickGroupId,
                                    groupOptionItem.clickGroupTitle,
                                    null
                                )
                                NavigationUtils.findNavController(activity).navigate(direction)
                            }
                        }
                    }
    }

    private suspend fun deleteSpot() {
        val viewModel = receiver as MySpotListViewModel
        @Suppress("UNCHECKED_CAST")
        val callback = argument as (Int) -> Unit

        // Loading is switched on and the repository delete runs first; the local list is changed
        // only after deleteMySpot returns.
        viewModel.setLoading(true)
        viewModel.mySpotRepository.deleteMySpot((data as MySpot).id)

        val ctx = tempValue as Context

        val list = viewModel.spots
        // position indexes the current list value, so it must be in range or get throws
        // IndexOutOfBoundsException.
        val spot = list.value[position]

                    // 自宅と会社は削除せず、リセット
                    if (spot.category == MySpotCategory.HOME || spot.category == MySpotCategory.OFFICE) {
                        // HOME and OFFICE are replaced by blank placeholders rather than removed.
                        // The filter drops every entry equal to the spot. Example: with [HOME(a),
                        // OFFICE(b), X] and HOME(a) deleted, the filter leaves [OFFICE(b), X]. No
                        // HOME remains, so a HOME holding only its category label is inserted.
                        val originalList = list.value.filter { it != spot }.toMutableList()
                        // 自宅が存在しない場合は先頭に追加
                        if (originalList.none { it.category == MySpotCategory.HOME }) {
                            val spotHome = MySpot(
                                category = MySpotCategory.HOME,
                                categoryName = SpotCategoryLabel.from(MySpotCategory.HOME).getName(ctx)
                            )
                            originalList.add(0, spotHome)
                        }
                        // 会社が存在しない場合は先頭に追加
                        if (originalList.none { it.category == MySpotCategory.OFFICE }) {
                            val spotOffice = MySpot(
                                category = MySpotCategory.OFFICE,
                                categoryName = SpotCategoryLabel.from(MySpotCategory.OFFICE).getName(ctx)
                            )
                            originalList.add(0, spotOffice)
                        }
                        // sort() uses MySpot's natural ordering, so the index-0 insertions above
                        // only matter until this call.
                        originalList.sort()
                        list.value = originalList
                        // The rebuilt list is published to the flow and also passed to
                        // MySpotListUtils.update. The ordinary-spot branch below only publishes.
                        MySpotListUtils.update(originalList)
                    } else {
                        list.value = list.value.filter { it != spot }
                    }
                    // onDeleted receives the original index, even for HOME or OFFICE, where the
                    // row was replaced rather than removed.
                    callback(position)
                    viewModel.setLoading(false)
    }

    private suspend fun updateWidget(scope: CoroutineScope) {
        val ctx = tempValue as Context
        val widgetReceiver = data as BaseWidgetReceiver
        // prepare must run with this scope and context before the updater is used. The cast below
        // means only OdekakeMemoListWidgetReceiver works here, and position carries the
        // appWidgetId.
        BaseWidgetReceiver.prepare(widgetReceiver, scope, ctx)
        (widgetReceiver as OdekakeMemoListWidgetReceiver).updater.onOptionsChanged(ctx, position, argument as Bundle)
    }

    private suspend fun updateWidgetString(scope: CoroutineScope) {
        val ctx = tempValue as Context
        val widgetReceiver = data as BaseWidgetReceiver
        // Same setup as updateWidget, but the String stored in argument is forwarded to
        // onSettingChanged instead of a Bundle.
        BaseWidgetReceiver.prepare(widgetReceiver, scope, ctx)
        (widgetReceiver as OdekakeMemoListWidgetReceiver).updater.onSettingChanged(ctx, position, argument as String)
    }

    private suspend fun saveMemoImages(list: List<OdekakeMemoWidgetItem>) {
        val context = argument as Context

        // Memos without an image URL are skipped. Each save runs on the IO dispatcher one after
        // another, so the total time grows with the number of images.
        list.forEach { memo ->
            val imageUrl = memo.imageUrl ?: return@forEach
            withContext(Dispatchers.IO) {
                // Each image is stored by memo id under the ODEKAKE_MEMO type at the non-large
                // size.
                WidgetImageStore.save(context, WidgetImageType.ODEKAKE_MEMO, memo.id, imageUrl, isSizeLarge = false)
            }
        }
    }

    private suspend fun loadTicketDetail() {
        val viewModel = argument as TicketDetailViewModel
        val params = viewModel.args
        try {
                viewModel.setLoading(true)

                // The ticket request asks for the opposite of the args' isUsed flag. If the
                // response has no ticket, the ticket is converted from the args' section item
                // instead.
                val userPlanId = viewModel.userPlanId.toInt()

                // 移動チケット取得API実行
                val ticketResponse = viewModel.myRouteRepository.getTicket(userPlanId, !params.isUsed)

                // 取得したチケット情報
                val ticket: Ticket? = ticketResponse?.ticket ?: params.ticketSectionItem?.let { TicketConverter.toTicket(it) }

                // チケットデータを設定
                viewModel.ticket.emit(ticket)

                // 画面状態にチケットを反映
                viewModel.uiState.update { it.copy(ticket = ticket) }

                // The ticket flow and uiState are updated before this check, so a null ticket is
                // still emitted. It is null only when the response yields none and the args have
                // no section item.
                if (ticket != null) {
                    // チケット種別パターンを反映
                    viewModel.ticketTypePattern.emit(TicketTypePattern.from(ticket))
                    viewModel.ticketTypePattern.value.toString()
                    h_2.i()
                    if (ticket.campaigns.isNotEmpty()) {
                        // Only the first campaign is shown; the isNotEmpty check keeps the !! from
                        // failing.
                        viewModel.campaign.emit(CampaignDisplay.from(ticket.campaigns.firstOrNull()!!))
                    }
                    viewModel.campaign.value.toString()
                    h_2.i()
                    // Saved state and usable state load in two separate coroutines on the view
                    // model scope. They run in parallel, outlive this call and may finish after
                    // loading is set to false.
                    viewModel.viewModelScope.launch { viewModel.loadSavedState(ticket) }
                    viewModel.viewModelScope.launch { viewModel.loadUsableState(ticket) }
                }

                viewModel.setLoading(false)
        } catch (e: ActionRequiredApiException) {
            // ActionRequiredApiException is rethrown to the caller before the generic catch. Every
            // other exception ends loading without changing the ticket state.
            throw e
        } catch (e: Exception) {
            h_2.h()
            viewModel.setLoading(false)
        }
    }

    private suspend fun loadNearbyFacilities() {
        val viewModel = tempValue as MyCollectionMapViewModel
        val type = argument as String

        // startLoading is called before the try and stopLoading is in finally, so the early
        // returns below still end loading.
        viewModel.startLoading()
        try {
                    // 未選択時は利用しない
                    val selectedPoi = viewModel.selectedPoi.value as? SelectedPoi
                    // With no selected POI category or no camera position, the call ends without a
                    // request or any emission.
                    val category = selectedPoi?.category ?: return
                    // カメラ位置取得
                    val cameraPosition = viewModel.cameraPosition.value ?: return
                    // カメラ位置からズーム率を算出
                    val zoomLevel = ZoomLevelConverter.toZoomLevel(cameraPosition.zoom)
                    val cameraTarget = cameraPosition.target

                    // 周辺施設取得
                    val facilities = viewModel.mapRepository.getFacilities(
                        category.code,
                        cameraTarget.latitude.toString(),
                        cameraTarget.longitude.toString(),
                        zoomLevel.toString(),
                        type
                    )
                    // Latitude, longitude and zoom level were sent as strings along with type.
                    // Each facility becomes a marker, and only the one nearest the camera target
                    // is published, as a one-item list, or null when there is none.
                    val markers = facilities.map { FacilityMarkerMapper.toMarker(it) }
                    val nearest = viewModel.findNearestFacility(markers, cameraTarget)
                    viewModel.nearestFacilities.emit(if (nearest != null) listOf(nearest) else null)
                    viewModel.facilityMarkers.emit(markers)
                    // mapType is reset to NOT_SELECTED after the markers are emitted.
                    viewModel.mapType.set(MyCollectionAMapType.NOT_SELECTED)
        } finally {
            viewModel.stopLoading()
        }
    }

    private suspend fun loadDetail() {
        val viewModel = argument as MyCollectionMapViewModel
        val state = viewModel.locationDetailState
        try {
            // The state becomes LocationDetailLoading first. A failure other than
            // ActionRequiredApiException sets LocationDetailError, while success leaves further
            // state changes to applyLocationDetail.
            state.update { LocationDetailLoading }
            val center = viewModel.mapCenter.value
            val detail = viewModel.mapRepository.getLocationDetail(center.latitude, center.longitude)
            Objects.toString(center)
            Objects.toString(detail)
            h_2.D()

                // A null detail changes nothing. A detail with an area also updates the route
                // repository's area.
                if(detail != null){
                    viewModel.applyLocationDetail(detail)
                    detail.area?.let { viewModel.routeRepository.updateArea(it) }
                }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            state.update { LocationDetailError }
        }
    }

    private suspend fun loadSpotDetail() {
        // Same lookup as loadDetail, but for MapSpotViewModel and without loading or error states.
        // Failures other than ActionRequiredApiException are dropped.
        val viewModel = argument as MapSpotViewModel
        try {
            val center = viewModel.mapCenter.value
            val detail = viewModel.mapRepository.getLocationDetail(center.latitude, center.longitude)
            Objects.toString(center)
            Objects.toString(detail)
            h_2.D()
            if (detail != null) {
                viewModel.applyLocationDetail(detail)
                detail.area?.let { viewModel.routeRepository.updateArea(it) }
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            // 取得に失敗した場合は何もしない
        }
    }

    private suspend fun deleteMemos() {
        val savedSpotViewModel = argument as SavedSpotViewModel
        @Suppress("UNCHECKED_CAST")
        val selectedMemoIds = tempValue as List<String>

        // Each id is deleted by its own request in turn, using the current connection flag and
        // without requiring login. Afterwards the count is lowered by the number of selected ids,
        // without checking each request's result; for example, 10 memos with 3 selected gives 7.
        selectedMemoIds.forEach { memoId ->
            ApiCaller.request(
                isConnected = savedSpotViewModel.connectionState.isConnected,
                isReconfirm = false,
                withoutLogin = true
            ) { api -> api.deleteMemo(memoId) }
        }
        // 削除した件数分だけ件数を減らす
        savedSpotViewModel.memoCountState.value = savedSpotViewModel.memoCount.value - selectedMemoIds.size
    }
}
