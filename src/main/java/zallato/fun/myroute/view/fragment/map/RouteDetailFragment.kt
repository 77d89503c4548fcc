/*
 * Shows one searched route: a map with the route's lines and stop markers, a draggable bottom
 * sheet drawn with Compose, and the actions that sheet calls back into through DetailScreen. The
 * route comes from viewModel.locationState. It is combined with a flag that turns true on the
 * first layout, and then drawn once the child map is ready. Navigation results, looked up by
 * string keys, trigger a reload, the end-of-guide dialog and reservation handling. Alarm intents
 * and a local broadcast receiver for guide steps belong to the fragment instance rather than its
 * view, so they are released in onDestroy.
 */
package zallato.`fun`.myroute.view.fragment.map

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import app.di2.HiltBaseFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.StrokeStyle
import com.google.android.gms.maps.model.StyleSpan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.maps.android.ktx.addPolyline
import common.AnalyticsTracker
import app.core2.showCommonDialogForFragment
import databinding.FragmentRouteDetailBinding
import app.mystation.ui.DetailScreen
import app.map.support.ActionRouteDetailToBusRouteMap
import app.map.support.RouteDetailToTaxiListAction
import app.map.support.RouteDetailToTicketListAction
import app.map.support.RouteDetailUtils
import app.map.support.RouteReservationListArgs
import app.compat.view.ViewCompatHelper
import app.ui7.click
import androidx.core.graphics.ColorUtils
import app.ui8.observeNavResult
import app.ui8.ThemeAttrs
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import reservation.ReservationCalendarNavigator
import app.route.RouteDetail
import app.route.RoutePoint
import app.route.PolyPoint
import app.route.StopType
import app.route.search.RouteSearchViewModel
import app.events.AnalyticsEvent
import app.fragment2.MultiActionReceiver
import app.route.search.RouteLaunchLambda
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import transport.ReservationWrapPopUpMethod
import app.banner.TransportType
import app.mapimage.MapHelpers

/**
 * Serves as the DetailScreen for the Compose bottom sheet, so every override below runs when an
 * item in that sheet is tapped.
 */
class RouteDetailFragment :
    HiltBaseFragment(5), DetailScreen {

    /**
     * Non-null only between onCreateView and onDestroyView; the `!!` uses in onViewCreated depend
     * on that window.
     */
    var dataBinding: FragmentRouteDetailBinding? = null

    /**
     * Child map fragment found in mapContainer; cleared with the view so callbacks that run later
     * see null and do nothing.
     */
    private var mapFragment: BaseMapFragment? = null
    /**
     * Assigned in onViewCreated, so focusWalkSection must not run before the view exists.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    val viewModel: RouteSearchViewModel by viewModels()
    /**
     * Items shown in the share sheet footer, in this order: add to calendar, then share as image.
     */
    private val bottomSheetItems = listOf(
        BottomSheetItem(
            icon = R.drawable.ic_common_calender,
            text = R.string.route_detail_share_sheet_add_to_calendar
        ),
        BottomSheetItem(
            icon = R.drawable.ic_common_share,
            text = R.string.route_detail_share_sheet_image_share
        )
    )

    /**
     * PendingIntents that cancelAlarms cancels together, both on destroy and when the guide is
     * stopped.
     */
    private val alarmIntents = ArrayList<PendingIntent>()

    /**
     * Holds the resume-time collector, so repeated onResume calls replace it instead of stacking
     * coroutines.
     */
    private var resumeCheckJob: Job? = null

    /**
     * Cancels every stored alarm through AlarmManager and then empties the list, so calling it
     * twice does no harm.
     */
    private fun cancelAlarms() {
        (requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager).run {
            for (alarmIntent in alarmIntents) {
                cancel(alarmIntent)
            }
        }
        alarmIntents.clear()
    }

    /**
     * Hands each guide-step broadcast to a new MultiActionReceiver built with this fragment and
     * 11.
     */
    private val guideStepReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            MultiActionReceiver(this@RouteDetailFragment, 11).onReceive(context, intent)
        }
    }

    /**
     * The receiver is registered per view but released here, once per fragment instance, together
     * with any pending alarms.
     */
    override fun onDestroy() {
        cancelAlarms()

        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(guideStepReceiver)
        super.onDestroy()
    }

    /**
     * Drops view references so the destroyed view is not retained while the fragment stays on the
     * back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dataBinding = null
        mapFragment = null
    }

    override fun onResume() {
        super.onResume()
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_MAP_ROUTE_DETAIL)
        resumeCheckJob?.cancel()
        // The block inside repeatOnLifecycle runs again each time the view reaches STARTED. It
        // reloads only when the loaded route's routeNo differs from viewModel.routeNo; for
        // example, with locationState still null, null != routeNo and a load starts.
        resumeCheckJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (viewModel.locationState.value?.routeNo != viewModel.routeNo) {
                    RouteLaunchLambda(viewModel, null, 1)(this)
                }
            }
        }
    }

    /**
     * Inflates without attaching to the container; setting lifecycleOwner lets data binding
     * observe the view model while the view lives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentRouteDetailBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            dataBinding = it
        }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Binds the view model as the layout's data source.
        dataBinding!!.dataSource = viewModel
        dataBinding!!.button.click {
            findNavController().popBackStack()
        }
        // Each key below is the result key of a screen or dialog opened from here; the handler
        // runs when that result is delivered to this destination.
        observeNavResult<Any?>(R.id.routeDetailFragment, "routeDetailPushResult") {
            // Launched in viewModelScope, so the reload keeps running even if the view is torn
            // down meanwhile.
            viewModel.viewModelScope.launch { RouteLaunchLambda(viewModel, null, 1)(this) }
        }
        observeNavResult<Any?>(R.id.routeDetailFragment, "routeDetailGuidePushResult") {
            showEndNotificationDialog()
        }
        observeNavResult<Any?>(R.id.routeDetailFragment, "ReserveDetailFragment") {
            // selectedPoint was stored by showReserveDetailDialog; confirming that dialog resumes
            // handling of the same point.
            viewModel.selectedPoint?.let { point -> RouteDetailUtils.handleRoutePoint(this, point) }
        }
        // Pushes the toolbar below the status bar by padding it with the status bar inset height.
        ViewCompat.setOnApplyWindowInsetsListener(dataBinding!!.toolbar) { toolbar, insets ->
            toolbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        // Automatic camera moves are turned off because drawRoute fits the camera to the route
        // itself.
        mapFragment = (childFragmentManager.findFragmentById(R.id.mapContainer) as BaseMapFragment).apply {
            moveCameraOnReady = false
        }
        dataBinding!!.mapControls.zoomInButton.setOnClickListener { mapFragment?.zoomIn() }
        // The location button recentres on the user; the initial onMapReady call below passes
        // false instead.
        mapFragment!!.setLocationButton(dataBinding!!.mapControls.currentLocationButton) {
            mapFragment?.setMyLocation(true)
        }
        // Starts the first route load for this view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            RouteLaunchLambda(viewModel, null, 1)(this)
        }
        mapFragment!!.onMapReady = {
            mapFragment?.setMyLocation(false)
        }
        bottomSheetBehavior = BottomSheetBehavior.from(dataBinding!!.container)
        // Collapsed sheet height, in pixels, left visible over the map.
        bottomSheetBehavior.peekHeight = 300
        bottomSheetBehavior.isDraggable = true

        dataBinding!!.headerCompose.apply {
            // Disposes the Compose content when the view tree's lifecycle is destroyed rather than
            // when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RouteDetailBottomSheet(viewModel = viewModel, screen = this@RouteDetailFragment)
            }
        }
        dataBinding!!.footerCompose.setContent {
            RouteDetailShareSheet(items = bottomSheetItems, viewModel = viewModel)
        }
        // The route is drawn once the view has been laid out and a route detail is available
        val isLayoutReady = MutableStateFlow(false)
        // Any layout pass sets the flag; later passes write the same true, which the StateFlow
        // does not re-emit, so they cause no redraw.
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            isLayoutReady.value = true
        }
        // Emits null until the first layout, then the current route detail and every new value of
        // locationState.
        val routeFlow = combine(isLayoutReady, viewModel.locationState) { isReady, routeDetail ->
            if (isReady) routeDetail else null
        }
        viewLifecycleOwner.lifecycleScope.launch {
            routeFlow.collect { routeDetail ->
                if (routeDetail == null) return@collect
                // A route that comes before the map waits for it.
                val googleMap = mapFragment?.awaitMap() ?: return@collect
                // Removes earlier lines and markers so a new route detail does not draw on top of
                // the old one.
                googleMap.clear()
                // Points are keyed by pointNo, where a duplicate pointNo keeps the last point.
                // Lines come from spotState and are read only at draw time, so a change to
                // spotState alone does not redraw the map.
                drawRoute(googleMap, routeDetail.pointList.orEmpty().associateBy { it.pointNo }, viewModel.spotState.value?.pointList.orEmpty())
            }
        }
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(guideStepReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(guideStepReceiver, IntentFilter("lbm-guide-step"))
    }

    // Draws the route lines and stop markers and fits the camera to them
    private fun drawRoute(
        googleMap: GoogleMap,
        pointMap: Map<String, RoutePoint>,
        polylines: List<PolyPoint>
    ) {
        // Collects every drawn coordinate so the camera can fit the whole route; hasBounds records
        // whether anything was added.
        val boundsBuilder = LatLngBounds.builder()
        var hasBounds = false
        // Built lazily, so the colour is resolved only when a walking segment is actually drawn.
        val walkSpan by lazy {
            StyleSpan(StrokeStyle.colorBuilder(requireContext().getColor(R.color.light_mobility_walk)).build())
        }
        // Without line data, the bounds come from the points themselves, and a missing lat or lng
        // counts as 0.0.
        if (polylines.isEmpty()) {
            for ((_, point) in pointMap) {
                boundsBuilder.include(LatLng(point.lat ?: 0.0, point.lng ?: 0.0))
                hasBounds = true
            }
        } else {
            for (polyline in polylines) {
                // Segments with no coordinates, or whose pointNo matches no point, are skipped
                // entirely and add nothing to the bounds.
                if (polyline.polyList.isNullOrEmpty()) continue
                val point = pointMap[polyline.pointNo] ?: continue
                val isWalk = point.trsType == TransportType.WALK || point.trsType == TransportType.BARRIER_FREE
                // A colour from the data wins; otherwise the transport type picks walk, train, bus
                // or the gray fallback.
                val lineColor = point.trsColor ?: requireContext().getColor(
                    when (point.trsType) {
                        TransportType.WALK, TransportType.BARRIER_FREE -> R.color.light_mobility_walk
                        TransportType.TRAIN, TransportType.SHINKANSEN -> R.color.light_mobility_train
                        TransportType.BUS, TransportType.HIGHWAY_BUS -> R.color.light_mobility_bus
                        else -> R.color.light_gray_300
                    }
                )
                // The `!!` holds because empty or null lists were skipped above.
                val latLngs = polyline.polyList!!.map { LatLng(it.lat, it.lng) }
                for (latLng in latLngs) {
                    boundsBuilder.include(latLng)
                    hasBounds = true
                }
                // Walking segments get one 24-wide line styled by walkSpan and no outline, then
                // move on to the next segment.
                if (isWalk) {
                    googleMap.addPolyline(
                        PolylineOptions()
                            .addAll(latLngs)
                            .addSpan(walkSpan)
                            .jointType(JointType.ROUND)
                            .width(24f)
                            .zIndex(10f)
                    )
                    continue
                }
                // Other segments are drawn twice: an 18-wide line at z-index 10 over a 24-wide
                // line at z-index 0, which leaves a 3-wide border on each side.
                googleMap.addPolyline {
                    addAll(latLngs)
                    color(lineColor)
                    width(18f)
                    zIndex(10f)
                }
                googleMap.addPolyline {
                    addAll(latLngs)
                    // The border is the line colour blended 20% toward black; for example,
                    // 0xFFFF0000 becomes 0xFFCC0000, since 255 × 0.8 = 204.
                    color(ColorUtils.blendARGB(lineColor, Color.BLACK, 0.2f))
                    width(24f)
                    zIndex(0f)
                }
            }
        }
        // LatLngBounds.Builder.build throws when nothing was included, hence the hasBounds check.
        if (hasBounds) mapFragment!!.animateToBounds(boundsBuilder.build(), null)
        for (point in pointMap.values) {
            // Points for which isCurrentLocationPoint holds use the "unclear" icon for departure,
            // waypoint and arrival; a transfer always uses its single icon.
            val isUnclear = viewModel.isCurrentLocationPoint(point)
            val iconRes = when (point.pointType) {
                StopType.DEPARTURE -> if (isUnclear) R.drawable.ic_map_mark_start_unclear else R.drawable.ic_map_mark_start
                StopType.WAYPOINT -> if (isUnclear) R.drawable.ic_map_mark_waypoint_unclear else R.drawable.ic_map_mark_waypoint
                StopType.ARRIVAL -> if (isUnclear) R.drawable.ic_map_mark_goal_pin_unclear else R.drawable.ic_map_mark_goal_pin
                StopType.TRANSFER -> R.drawable.ic_map_mark_transfer
            }
            val icon = mapFragment!!.createMarkerIcon(iconRes, 2131165535, null)
            // Departure and arrival markers get z-index 10 so they draw above waypoint and
            // transfer markers.
            val zIndex = when (point.pointType) {
                StopType.DEPARTURE, StopType.ARRIVAL -> 10f
                else -> 0f
            }
            // Points missing lat or lng get no marker.
            val lat = point.lat ?: continue
            val lng = point.lng ?: continue
            // Anchoring at the centre puts the middle of the icon on the coordinate.
            googleMap.addMarker(
                MarkerOptions()
                    .position(LatLng(lat, lng))
                    .icon(icon)
                    .anchor(0.5f, 0.5f)
                    .zIndex(zIndex)
            )
        }
    }

    /**
     * Returns the name of the last point in the loaded route, or "" when there is no route, the
     * list is empty or the name is null.
     */
    private fun getArrivalName(): String {
        if ((viewModel.locationState.value?.pointList?.size ?: 0) > 0) {
            viewModel.locationState.value?.pointList
                ?.get(viewModel.locationState.value?.pointList?.size!! - 1)
                ?.pointName?.let { return it }
        }
        return ""
    }

    /**
     * Returns the first point's name, with the same "" fallbacks as getArrivalName.
     */
    private fun getDepartureName(): String {
        if ((viewModel.locationState.value?.pointList?.size ?: 0) > 0) {
            viewModel.locationState.value?.pointList?.get(0)?.pointName?.let { return it }
        }
        return ""
    }

    /**
     * Empty string when no route is loaded, matching the other analytics fields.
     */
    private fun getRouteNo(): String = viewModel.locationState.value?.routeNo ?: ""

    /**
     * Logs the tap with route and line details, then opens the bus route map centred on this
     * point. Missing coordinates are sent as 0.0, while the next point's coordinates stay
     * nullable.
     */
    override fun showBusStatus(point: RoutePoint) {
        val params = mapOf(
            Pair("departure", getDepartureName()),
            Pair("arrival", getArrivalName()),
            Pair("route_no", getRouteNo()),
            Pair("line_name", point.trsName),
            Pair("direction", point.direction)
        )
        Timber.d(params.toString())
        AnalyticsTracker.logEvent("tap_route_detail_busstatus", params)
        val routeNo = viewModel.locationState.value?.routeNo ?: ""
        val options = BusRouteMapOptions.CheckLocationOptions(
            point.lat ?: 0.0,
            point.lng ?: 0.0,
            routeNo,
            point.pointNo,
            point.nextPoint?.lat,
            point.nextPoint?.lng
        )
        findNavController().navigate(ActionRouteDetailToBusRouteMap(options = options))
    }

    /**
     * Logs the tap, asks for confirmation before leaving for an external guide app, and starts the
     * guide only once that dialog's result arrives.
     */
    override fun showGuideAppDialog(point: RoutePoint) {
        Timber.d(point.toString())
        trackMobilityLink(point)
        // Read before the dialog is shown, so the result is observed on this screen's destination.
        val destinationId = findNavController().currentBackStackEntry!!.destination.id
        showCommonDialogForFragment(
            message           = getString(R.string.dialog_go_to_external_app),
            positiveButton    = getString(R.string.dialog_ok_button),
            negativeButton    = getString(R.string.dialog_cancel_button),
            resultKey         = "routeDetailGuideAppResult"
        )
        observeNavResult<Any?>(destinationId, "routeDetailGuideAppResult") {
            viewModel.startGuide(point)
        }
    }

    /**
     * Returns before logging when the point has no coordinates. Otherwise it collapses the sheet
     * so the map is visible, then moves the camera to the point with an offset.
     */
    override fun focusWalkSection(point: RoutePoint) {
        val lat = point.lat ?: return
        val lng = point.lng ?: return
        val params = mapOf(
            Pair("departure",  getDepartureName()),
            Pair("arrival", getArrivalName()),
            Pair("route_no", getRouteNo())
        )
        Timber.d(params.toString())
        AnalyticsTracker.logEvent("tap_route_detail_walk_section_map", params)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        mapFragment!!.moveCameraWithOffset(LatLng(lat, lng))
    }

    /**
     * Chooses a parking page by transport type, park-and-ride flag and frAreaId. For walk or
     * barrier-free points, the URL comes from the previous point, and only if that point is a CAR
     * with prParkingUrl. For CAR points, it comes from the route's parkAndRideURL, and nothing
     * opens when that URL is null.
     */
    override fun showTicketButton(routeCardItem: RouteDetail, point: RoutePoint) {
        Timber.d("$point $routeCardItem")
        trackMobilityLink(point)
        val sub1   = point.frAreaId
        when(point.trsType) {
            TransportType.WALK, TransportType.BARRIER_FREE -> {
                when (routeCardItem.isParkAndRide) {
                    true -> {
                        // Under park and ride, "1" uses the parking-navigation title and "2" or
                        // "3" the park-and-ride title; any other area id opens nothing.
                        when(sub1) {
                            "1"  -> point.prevPoint?.run {
                                if (this.trsType == TransportType.CAR && this.prParkingUrl != null) {
                                    findNavController().navigate(
                                        MapHelpers.newActionItem(this.prParkingUrl, getString(R.string.route_detail_ticket_button_parking_navigate_title)))
                                }
                            }
                            "2","3" -> point.prevPoint?.run {
                                if (this.trsType == TransportType.CAR && this.prParkingUrl != null) {
                                    findNavController().navigate(
                                        MapHelpers.newActionItem(this.prParkingUrl, getString(R.string.route_detail_ticket_button_park_and_ride)))
                                }
                            }
                            else ->  Timber.d("")
                        }
                    }
                    else -> point.prevPoint?.run {
                        if (this.trsType == TransportType.CAR && this.prParkingUrl != null) {
                            findNavController().navigate(
                                MapHelpers.newActionItem(this.prParkingUrl, getString(R.string.route_detail_ticket_button_park_and_ride)))
                        }
                    }
                }
            }
            TransportType.CAR -> {
                when (routeCardItem.isParkAndRide) {
                    true -> {
                        // Same split for cars: "1" uses the fringe-parking title, "2" or "3" the
                        // park-and-ride title, and anything else opens nothing.
                        when(sub1) {
                            "1"  -> {
                                val url = routeCardItem.parkAndRideURL
                                when(url) {
                                     null-> {}
                                     else -> {
                                         findNavController().navigate(
                                             MapHelpers.newActionItem(url, getString(R.string.route_detail_ticket_button_fringe_parking)))
                                     }
                                }
                            }
                            "2","3" -> {
                                val url = routeCardItem.parkAndRideURL
                                when(url) {
                                    null-> {}
                                    else -> {
                                        findNavController().navigate(
                                            MapHelpers.newActionItem(url, getString(R.string.route_detail_ticket_button_park_and_ride)))
                                    }
                                }
                            }
                            else -> Timber.d("")
                        }
                    }
                    else -> {
                        val url = routeCardItem.parkAndRideURL
                        when(url) {
                            null-> {}
                            else -> {
                                findNavController().navigate(
                                    MapHelpers.newActionItem(url, getString(R.string.route_detail_ticket_button_park_and_ride)))
                            }
                        }
                    }
                }
            }
            else -> Timber.d("")
        }
    }


    /**
     * Checks in priority order and takes only the first match: a taxi point with available taxis,
     * then ticket ids, then reservation entries, then train-free points. A point matching none of
     * these does nothing beyond logging the tap.
     */
    override fun onReserveClick(point: RoutePoint) {
        Timber.d(point.toString())
        val tickets = point.ticketIdentified?.ticketIdList
        val webPageUrl = point.resrvDetailInfoList
        trackMobilityLink(point)
        // A taxi point with available taxis opens the taxi list
        if(TransportType.TAXI == point.trsType && point.availableTaxi != null
            && point.availableTaxi?.availableTaxiList?.isNotEmpty() == true) {
            // Assumes a route is loaded, since the tapped point came from it.
            val routeCardItem = viewModel.locationState.value!!
            findNavController().navigate(
                RouteDetailToTaxiListAction(
                    routeNo         = routeCardItem.routeNo,
                    pointNo         = point.pointNo,
                    depLat          = point.lat.toString(),
                    depLng          = point.lng.toString(),
                    pickupDatetime  = point.depDt.toString(),
                    desLat          = point.nextPoint?.lat.toString(),
                    desLng          = point.nextPoint?.lng.toString()
                ))
        }
        else if(tickets != null) {
            // Ticket ids are passed to the ticket list as an IntArray.
            val ticketArrayList = tickets.toIntArray()
            val action = RouteDetailToTicketListAction(ticketArrayList)
            findNavController().navigate(action)
        } else if(webPageUrl != null && webPageUrl.isNotEmpty()){
            when(webPageUrl.size) {
                // A single reservation entry is handled by its display method
                1 -> {
                    // Assumes the single entry is non-null.
                    val info = webPageUrl[0]!!
                    when(info.reserveDisplayMethod) {
                        ReservationWrapPopUpMethod.CALENDER ->
                        {
                            // The calendar flow needs the fragment's view as its host, so it is
                            // skipped when the view is gone.
                            view?.let { host ->
                                val mobility = ViewCompatHelper.toMobility(point)
                                ReservationCalendarNavigator.placeDirectionCalendar(host, mobility, mobility.mobPointCd)
                            }
                        }
                        ReservationWrapPopUpMethod.PSA_PAGE ->
                            findNavController().navigate(
                                MapHelpers.newActionItem(info.resrvUrl.orEmpty(), info.resrvPageTitle))
                        ReservationWrapPopUpMethod.DIALOG_BASED_NAVIGATION_METHOD -> {
                            // handleRoutePoint returns false when it does not handle the point,
                            // and the confirmation dialog is shown instead.
                            if(!RouteDetailUtils.handleRoutePoint(this, point)) {
                                this.showReserveDetailDialog(point)
                            }
                        }
                        else -> this.showReserveDetailDialog(point)
                    }
                }
                // Several reservation entries open a list to choose from
                else -> findNavController().navigate(
                    RouteReservationListArgs(
                        list = webPageUrl.toTypedArray())
                )
            }
        } else {
            // A point with none of the data above is acted on only when it is train-free.
            this@RouteDetailFragment.run {
                if(point.isTrainFree) {
                    RouteDetailUtils.handleRoutePoint(this, point)
                }
            }
        }
    }

    /**
     * Logs the tap and opens the URL in the app's web screen with the given title.
     */
    override fun openExternalUrl(url: Uri, title: String, point: RoutePoint) {
        Timber.d("$url $point")
        trackMobilityLink(point)
        findNavController().navigate(
            MapHelpers.newActionItem(url.toString(), title))
    }

    /**
     * Opens the URL only after the external-app confirmation comes back under
     * CONFIRM_EXTERNAL_WEB_VIEW_KEY.
     */
    override fun showExternalWebDialog(url: String, title: String, point: RoutePoint) {
        trackMobilityLink(point)
        showCommonDialogForFragment(
            title             = getString(R.string.ma_about_reservations_and_usage),
            message           = getString(R.string.ma_move_to_external_app),
            positiveButton    = getString(R.string.dialog_reserve_external_ok_button),
            negativeButton    = getString(R.string.dialog_reserve_external_cancel_button),
            resultKey         = "CONFIRM_EXTERNAL_WEB_VIEW_KEY"
        )
        this@RouteDetailFragment.observeNavResult<Any?>(R.id.routeDetailFragment, "CONFIRM_EXTERNAL_WEB_VIEW_KEY") {
            openExternalUrl(Uri.parse(url), title, point)
        }
    }

    /**
     * Shows the same confirmation with result key "ReserveDetailFragment". The point is kept in
     * the view model so the observer registered in onViewCreated can handle it when the result
     * arrives.
     */
    private fun showReserveDetailDialog(point: RoutePoint) {
        showCommonDialogForFragment(
            title             = getString(R.string.ma_about_reservations_and_usage),
            message           = getString(R.string.ma_move_to_external_app),
            positiveButton    = getString(R.string.dialog_reserve_external_ok_button),
            negativeButton    = getString(R.string.dialog_reserve_external_cancel_button),
            resultKey         = "ReserveDetailFragment"
        )
        viewModel.selectedPoint = point
    }

    /**
     * Sends one analytics event for a mobility link, with every null field sent as "" and the keys
     * in insertion order.
     */
    private fun trackMobilityLink(point: RoutePoint) {
        val title = point.trsLabel ?: ""
        val departure = getDepartureName()
        val arrival = getArrivalName()
        val routeNo = viewModel.locationState.value?.routeNo ?: ""
        val serviceName = point.trsName ?: ""
        val link = point.resrvUrl ?: ""
        val params = LinkedHashMap<String, String>()
        params.putAll(mapOf(
            Pair("title", title),
            Pair("departure", departure),
            Pair("arrival", arrival),
            Pair("route_no", routeNo),
            Pair("service_name", serviceName),
            Pair("link", link)
        ))
        Timber.d(params.toString())
        AnalyticsTracker.logEvent("tap_route_detail_mobilitylink", params)
    }

    /**
     * Logs the stop-guide tap and asks for confirmation. OK cancels pending alarms and stops the
     * guide, while Cancel only closes the dialog.
     */
    private fun showEndNotificationDialog() {
        val params = mapOf(
            Pair("route_no", getRouteNo())
        )
        Timber.d(params.toString())
        AnalyticsTracker.logEvent("tap_route_detail_guide_stop", params)
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.route_detail_bottom_start_guide_button_end_notification)
            .setNegativeButton(R.string.dialog_cancel_button) { dialog, _ ->
                dialog.dismiss()
            }.setPositiveButton(R.string.dialog_ok_button) { _, _ ->
                cancelAlarms()
                viewModel.stopGuide()
            }
            .show()
    }
}
