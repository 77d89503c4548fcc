/*
 * Hosts a Google map that draws pins, the user's position and camera moves, all driven by flows
 * from SpotMapViewModel. onViewCreated requests the map from the child SupportMapFragment.
 * onMapReady stores it, replays any saved camera position, starts the view-lifecycle collectors
 * and, when clusteringEnabled is set, installs a PinClusterManager with a conditional algorithm
 * and a PinClusterRenderer. Markers go through the cluster manager when it exists; otherwise they
 * are added straight to the map with bitmap icons drawn from an inflated layout. locationEnabled
 * decides the my-location layer and can open an image popup whose navigation result starts the
 * permission request or app settings.
 */
package zallato.`fun`.myroute.view.fragment.map

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di2.HiltBaseFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import clustering.PinClusterManager
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.GoogleMap.OnMapLongClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.core2.ClickUtils
import app.core2.createMotionSensors
import app.core2.dpToPx
import androidx.navigation.fragment.findNavController
import app.core2.showImagePopupDialog
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.FragmentMapBinding
import itemset.ItemSetWrapper
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.content.LocationHelper
import logging.PerfLogger
import app.map2.AlgorithmCondition
import app.map2.ConditionalClusterManager
import app.map2.MapPinItem
import app.map2.PendingItemSet
import mappin.PinClusterRenderer
import mapsupport.ClusterListener
import app.ui8.observeNavResult
import permission.PermissionUtils
import app.prefs.DefaultPrefs
import app.category.SensorOrientationListener
import app.route.search.SpotMapViewModel

@AndroidEntryPoint
class BaseMapFragment : HiltBaseFragment(), OnMapReadyCallback {
    /**
     * Taken from the nav controller's current destination in onViewCreated. It decides whether
     * updateLocationLayer prompts for permission, and it is the destination whose result the popup
     * observes.
     */
    var destinationId: Int? = null
    /**
     * Set in checkLocationPermission. When the popup's action button is pressed, true launches the
     * system permission request and false opens app settings. It is reset to false after one
     * launch.
     */
    private var showRationale = false
    /**
     * Reapplied in onResume through setLocationButton, so the button's handler tracks the current
     * permission state.
     */
    var locationClickListener: View.OnClickListener? = null
    var selectionCallback: ((Marker) -> Unit)? = null
    /**
     * Handed to the renderer as its delegate, only once and only when clustering is set up in
     * onMapReady.
     */
    var markerRenderer: GoogleMap.OnCameraIdleListener? = null

    /**
     * Non-null only after onMapReady ran with clusteringEnabled. Its presence switches addMarkers
     * and clearMarkers from plain map markers to cluster items.
     */
    private var clusterManager: PinClusterManager? = null
    /**
     * The renderer that selectPin goes through, so selection does nothing visible while clustering
     * is off.
     */
    private var pinManager: PinClusterRenderer? = null
    /**
     * Assigned in onViewCreated. awaitMap reads it when the map is not cached yet, so it needs
     * onViewCreated to have run.
     */
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Null until onMapReady and again after onDestroyView. Most methods use safe calls, so in
     * those windows they silently do nothing.
     */
    var googleMap: GoogleMap? = null
    private var locationClient: SensorOrientationListener? = null
    /**
     * True after a granted permission result, or when checkLocationPermission takes its else
     * branch. updateLocationLayer reads it.
     */
    private var locationEnabled = false
    /**
     * Invoked on every trackingState emission, not only once per map.
     */
    var onMapReady: (() -> Unit)? = null
    var onCameraMove: ((Any) -> Unit)? = null
    private var locationButton: ImageView? = null
    /**
     * Both clustering flags are read only inside onMapReady, so they must be set before the map
     * arrives.
     */
    var clusteringEnabled = false
    var simpleClustering = false
    /**
     * While true, the next updateLocationLayer fetches the location and may move the camera. It
     * turns false after that, or when a saved camera position exists, so a restored view keeps its
     * camera.
     */
    private var firstLoad = true
    /**
     * Read from saved state in onViewCreated, then animated to and cleared in onMapReady.
     */
    private var pendingCameraPosition: CameraPosition? = null
    /**
     * The single user-position marker. It is removed before each replacement, so at most one
     * exists at a time.
     */
    private var selectedOverlay: Marker? = null
    internal val mapViewModel: SpotMapViewModel by viewModels()
    var zoomLevel: Float = 1f
    /** Whether the camera moves to the current location when the map first loads. */
    var moveCameraOnReady = true
    /** Whether the map marks the user's position (the map select marks nothing but its sheet's point). */
    var show = true
    /** A tap on the map: its point, and whether a point was picked (the map select's hint follows it). */
    var onMapClick: ((LatLng) -> Unit)? = null
    /**
     * Gets true exactly when onMapClick is non-null at the moment of the tap.
     */
    var onMapClickCallback: ((Boolean) -> Unit)? = null

    /**
     * Registered at construction, as registerForActivityResult requires. A grant hides the
     * permission page and refreshes the layer. A denial goes through updateLocationLayer's else
     * branch, which for other destinations calls checkLocationPermission again.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        mapViewModel.setShowPermissionPage(!it)
        locationEnabled = it
        updateLocationLayer()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // A restored camera is animated to and marked as not pin-selected, like the other camera
        // moves that no pin caused.
        pendingCameraPosition?.let {
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(it))
            mapViewModel.setSelected(false)
        }
        pendingCameraPosition = null

        // Runs here because updateLocationLayer returns early while googleMap is null.
        updateLocationLayer()
        // The map callback can arrive after the view is gone, and viewLifecycleOwner throws when
        // there is no view, so the collectors start only while a view exists.
        if (viewLifecycleOwnerLiveData.value != null) {
            mapViewModel.trackingState.observe(viewLifecycleOwner) { onMapReady?.invoke() }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission drops the old overlay. A null location, or show being false,
                    // leaves no overlay at all. The 0.5/1 anchor puts the icon's bottom centre on
                    // the point.
                    mapViewModel.location.collect { marker ->
                        selectedOverlay?.remove()
                        selectedOverlay = marker?.takeIf { show }?.let {
                            googleMap.addMarker(
                                MarkerOptions()
                                    .position(it)
                                    .anchor(0.5f, 1f)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_common_current_location_large))
                            )
                        }
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each item list replaces every marker. The current selection is passed so
                    // that the direct-marker path draws the focus icon.
                    mapViewModel.clusterItems.collect { items ->
                        clearMarkers()
                        addMarkers(items, mapViewModel.selectedPin.value)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Null selections are ignored, so clearing the view model's selection does not
                    // clear the renderer's.
                    mapViewModel.selectedPin.collect { it?.let(::selectPin) }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each non-null range fits the camera to those bounds with the standard
                    // padding.
                    mapViewModel.visibleRange.collect {
                        it?.apply {
                            animateToBounds(it, null)
                        }
                    }
                }
            }
        }

        googleMap.setOnCameraMoveStartedListener(mapViewModel::onCameraMove)
        // When clustering is enabled, the cluster manager replaces this listener below, so the
        // view model then gets no marker clicks directly.
        googleMap.setOnMarkerClickListener(mapViewModel::onMarkerClick)
        googleMap.setOnMapClickListener { point ->
            onMapClick?.invoke(point)
            onMapClickCallback?.invoke(onMapClick != null)
        }

        if (clusteringEnabled) {
            clusterManager = PinClusterManager(requireContext(), this.googleMap)
            // In simple mode a single catch-all condition puts every item into a PendingItemSet.
            clusterManager?.algorithm = if (simpleClustering) {
                ConditionalClusterManager(
                    *arrayOf(AlgorithmCondition(accept = { true }, ItemSetWrapper(PendingItemSet())))
                )
            } else {
                // Items are tested against the selected pin, then the selected pin or pins with a
                // coupon, then a catch-all. The lambdas read selectedPin.value at call time, so
                // they follow the current selection.
                ConditionalClusterManager(
                    *arrayOf(
                        AlgorithmCondition(accept = { it == mapViewModel.selectedPin.value }, ItemSetWrapper(NonHierarchicalDistanceBasedAlgorithm<gk.ClusterItem>())),
                        AlgorithmCondition(accept = { it == mapViewModel.selectedPin.value || (it as? MapPinItem)?.hasCoupon == true }, ItemSetWrapper(NonHierarchicalDistanceBasedAlgorithm<gk.ClusterItem>())),
                        AlgorithmCondition(accept = { true }, ItemSetWrapper(PendingItemSet()))
                    )
                )
            }

            // The renderer is built on this map and manager and initialized before it is attached
            // as the manager's renderer.
            pinManager = PinClusterRenderer(requireContext(), this.googleMap!!, clusterManager!!).apply {
                initialize()
            }

            // The cluster manager now receives camera-idle and marker-click events.
            this.googleMap?.setOnCameraIdleListener(clusterManager)
            this.googleMap?.setOnMarkerClickListener(clusterManager)

            clusterManager?.renderer = pinManager

            // Tapping a cluster of exactly one item selects it in both the renderer and the view
            // model. Larger clusters are not selected here.
            pinManager?.setClusterSelectListener { cluster ->
                if (cluster.items.size == 1) {
                    cluster.items.first()
                        .also(::selectPin)
                        .run(mapViewModel::selectPin)
                }
            }

            pinManager?.setDelegate(markerRenderer)

            // Item clicks and cluster clicks use separate ClusterListener instances built from the
            // same renderer and this fragment.
            clusterManager?.setOnClusterItemClickListener(ClusterListener(pinManager!!, this))
            clusterManager?.setOnClusterClickListener(ClusterListener(pinManager!!, this))
        }

        // Collected under its own view guard, and set up only after any clustering setup.
        if (viewLifecycleOwnerLiveData.value != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    mapViewModel.mapType.collect { googleMap.setMapType(it) }
                }
            }
        }
    }

    /**
     * Returns the cached map at once; otherwise it suspends until getMapAsync delivers one. The
     * resume's cancellation handler does nothing.
     */
    suspend fun awaitMap(): GoogleMap = googleMap ?: suspendCancellableCoroutine { cont ->
        mapFragment.getMapAsync { cont.resume(it) { _, _, _ -> } }
    }

    /**
     * The popup appears only when the preference says it has not been displayed and permission is
     * missing. In every other case locationEnabled becomes true, even without permission; enabling
     * the layer then throws SecurityException, which updateLocationLayer catches and logs.
     */
    private fun checkLocationPermission() {
        if (!DefaultPrefs.isMapLocationPermissionPopupDisplay() && !hasLocationPermission()) {
            locationEnabled = false
            showRationale = PermissionUtils.shouldShowRationale(requireActivity())
            showLocationRationale()
        } else {
            locationEnabled = true
            updateLocationLayer()
        }
    }

    fun clearMarkers() {
        // The cluster branch's result is non-null, so the elvis falls through to googleMap.clear
        // only when there is no cluster manager.
        clusterManager?.clearItems()?.also { clusterManager?.cluster() } ?: googleMap?.clear()
    }

    /**
     * Only attaches the two listeners, once the map is available.
     */
    suspend fun moveCameraAsync(
        listener: OnMapLoadedCallback,
        longPressListener: OnMapLongClickListener
    ) {
        awaitMap().apply {
            setOnMapLoadedCallback(listener)
            setOnMapLongClickListener(longPressListener)
        }
    }

    fun animateToPoint(latLng: LatLng, zoom: Float, cb: GoogleMap.CancelableCallback? = null) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), cb)
        mapViewModel.setSelected(false)
    }

    fun animateToBounds(bounds: LatLngBounds, cb: GoogleMap.CancelableCallback?) {
        PerfLogger.i("BaseMapFragment animateToBounds:$bounds")
        try {
            // newLatLngBounds with padding throws if the map has not been laid out yet. The
            // failure is logged, and setSelected still runs afterwards.
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, resources.getDimension(R.dimen.common28dp).toInt()), cb)
        } catch (e: Exception) {
            PerfLogger.w("BaseMapFragment animateToBounds failed")
        }
        mapViewModel.setSelected(false)
    }

    fun moveToLatLng(latLng: LatLng, byPin: Boolean) {
        PerfLogger.i("moveToLatLng: $latLng")
        // Jumps to zoom 17 with no animation. byPin becomes the view model's selected flag.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
        mapViewModel.setSelected(byPin)
    }

    fun zoomIn() {
        googleMap?.animateCamera(CameraUpdateFactory.zoomIn())
    }

    /** Moves the camera to the current location (the default one without permission). */
    fun setMyLocation(animate: Boolean) {
        // Either way the move uses zoom 17 and is marked as not pin-selected.
        LocationHelper.requestLocation(false) { lat, lng ->
            if (animate) animateToLatLng(LatLng(lat, lng), false) else moveToLatLng(LatLng(lat, lng), false)
        }
    }

    /** Shows [latLng] in the upper half of the map, above a collapsed bottom sheet. */
    fun moveCameraWithOffset(latLng: LatLng) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
        // Scrolling by a quarter of the view height raises the point. For an 800px view it scrolls
        // 200px, so the point sits 200px from the top instead of at 400px. Before layout the
        // height is 0, so there is no offset.
        googleMap?.animateCamera(CameraUpdateFactory.scrollBy(0f, (view?.height ?: 0) / 4f))
        mapViewModel.setSelected(false)
    }

    fun animateToLatLng(latLng: LatLng, byPin: Boolean) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
        mapViewModel.setSelected(byPin)
    }

    fun addMarkers(
        list: List<MapPinItem>,
        selectedItem: MapPinItem? = null,
        selectedMarkerCallback: (Marker) -> Unit = {},
    ) {
        // The cluster path ignores selectedItem and the callback, because selection goes through
        // the renderer there.
        if (clusterManager != null) return clusterManager!!.run {
            addItems(list)
            cluster()
        }

        list.forEach { item ->
            val isSelected = selectedItem?.pos == item.pos
            val iconRes = if (isSelected) item.itemRes.focus else item.itemRes.small
            val details = item.data
            val labelRes = if (details is VelraTiaContentInfo)
                // Content info uses facilityName for category ids "61000" and "61010" and pinLabel
                // otherwise. Coupon items get the coupon text, place results take the first
                // content info's label, and a null label hides the text.
                if (item.categoryId == "61000" || item.categoryId == "61010") details.facilityName else details.pinLabel
            else if (item.hasCoupon) getString(R.string.benefit_coupon)
            else if (details is SearchResult.PlaceResult) details.firstVelraTiaContentInfo?.pinLabel
            else null
            val markerIcon = createMarkerIcon(iconRes, item.labelTagRes, labelRes)

            val markerOptions = MarkerOptions()
                .position(item.pos)
                .icon(markerIcon)

            val marker = googleMap?.addMarker(markerOptions)
            // The tag carries the item, so click handlers can map a marker back to its data.
            marker!!.tag = item
            if (isSelected) selectedMarkerCallback(marker)
        }
    }

    private fun showImagePopupDialog() {
        val image: Int
        val negativeButton: String?
        image = R.drawable.ic_common_spot
        // The cancel label and the result key are passed to the dialog. The same key is used below
        // to read which button was pressed.
        negativeButton = getString(R.string.dialog_function_induction_cancel_button)

        kotlin.run {
            showImagePopupDialog(
                actionButtonIconResId = 2131165793,
                contents = getString(R.string.dialog_map_location_function_induction_contents),
                title = getString(R.string.dialog_map_location_function_induction_title),
                imageResId = image,
                actionButton = getString(R.string.dialog_location_function_induction_action_button),
                resultKey = "base_map_location_image_popup_result",
                cancelButton = negativeButton
            )
            // The answer is only observed when a destination id was captured in onViewCreated.
            if (destinationId != null) {
                this.observeNavResult<Boolean>(
                    destinationId!!,
                    "base_map_location_image_popup_result",
                    r@{
                        // True means the action button was pressed. False pushes the close event.
                        if (it) {
                            if (!showRationale) {
                                appSettingsMap(permissionLauncher)
                            } else {
                                permissionLauncher.launch(
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                                showRationale = false
                            }
                        } else requireContext().pushEvent(nextEvent = UserEvent.CloseMapLocationBenefitDialog)
                    }
                )
            }
        }
    }

    fun showLocationRationale() {
        showImagePopupDialog()
    }

    /**
     * Builds the icon off-screen: inflate the layout, fill the image and optional label, measure,
     * lay out at natural size, then draw into an ARGB bitmap.
     */
    fun createMarkerIcon(iconRes: Int, labelTag: Int, label: String?): BitmapDescriptor {
        val customView = LayoutInflater.from(context)
            .inflate(R.layout.marker_custom_view, null)
        val imageView = customView.findViewById<ImageView>(R.id.marker_image)
        val couponText = customView.findViewById<TextView>(R.id.marker_coupon_text)

        imageView?.setImageResource(iconRes)
        if (label != null) {
            // When labelTag equals this resource id, the label allows many lines in small 10sp
            // text with tight padding. Any other tag keeps it to one line.
            val isGrouped = labelTag == 2131165426
            couponText?.visibility = View.VISIBLE
            couponText?.setBackgroundResource(labelTag)
            if(isGrouped){
                couponText?.maxLines = Int.MAX_VALUE
                couponText?.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f)
                couponText?.setLineSpacing(0f,1.0f)
                couponText?.setPaddingRelative(4f.dpToPx() ,2f.dpToPx(),4f.dpToPx(),2f.dpToPx())
            }else{
                couponText?.maxLines = 1
            }
            couponText?.text = label
        }
        else {
            couponText?.visibility = View.GONE
        }

        // An UNSPECIFIED spec lets the view take its content size. The same spec is reused for
        // height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        customView.measure(widthSpec, widthSpec)
        val width = customView.measuredWidth
        val height = customView.measuredHeight
        customView.layout(0, 0, width, height)
        // createBitmap rejects a zero width or height, so the layout must measure to a non-empty
        // size.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        customView.draw(Canvas(bitmap))

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * 更新位置图层
     */
    private fun updateLocationLayer() {
        // Returns early until the map exists. onMapReady calls this again once it does.
        googleMap ?: return
        try {
            if (locationEnabled) {
                // The built-in location button stays off in both branches. setLocationButton wires
                // a custom one instead.
                googleMap?.isMyLocationEnabled = true
                googleMap?.uiSettings?.run {
                    isMyLocationButtonEnabled = false
                }
            } else {
                googleMap?.isMyLocationEnabled = false
                googleMap?.uiSettings?.run {
                    isMyLocationButtonEnabled = false
                }

                when (destinationId) {
                    // These two destinations never prompt for permission from here.
                    R.id.mapFragment,R.id.shareReserveMapFragment->{

                    }
                    else -> {
                        checkLocationPermission()
                    }
                }
            }
        } catch (e: SecurityException) {
            PerfLogger.e(e)
        }
        if (firstLoad) {
            // Runs once per fragment instance, with or without permission. The camera moves only
            // if moveCameraOnReady is still true when the location arrives.
            LocationHelper.requestLocation(true) { lat, lng ->
                if (moveCameraOnReady) moveToLatLng(LatLng(lat, lng), false)
            }
            firstLoad = false
        }
    }

    fun selectPin(item: MapPinItem) {
        pinManager?.setSelectedItem(item)
    }

    /**
     * 调整地图视图以显示所有标记点
     * @param pins 标记点列表
     * @param item 选中的标记点
     * @param zoomLevel 缩放级别
     * @param selectedMarkerCallback 选中标记点创建完成后的回调
     */
    fun fitPins(
        pins: List<MapPinItem>,
        item: MapPinItem?,
        zoomLevel: Float = 17f,
        selectedMarkerCallback: ((Marker) -> Unit) = {},

    ) {
        // Markers are cleared first, so an empty list leaves the map empty with the camera
        // untouched.
        clearMarkers()
        if (pins.isEmpty()) return
        val seen = hashSetOf<Pair<String, String?>>()
        // Pins are deduplicated by placeId and name, and pins without a placeId are always kept.
        // Two pins with placeId "A" and name "X" keep only the first, while "A"/"X" and "A"/"Y"
        // both stay.
        val filteredItems = pins.filter { pin ->
            val placeId = pin.placeId
            if (placeId.isNullOrEmpty()) true
            else seen.add(placeId to pin.name)
        }
        addMarkers(filteredItems, item, selectedMarkerCallback)
        item?.let { selectPin(it) }
        val bounds = LatLngBounds.builder()
        // MySpot pins are drawn but excluded from framing. With none of the others left, the
        // camera stays where it is.
        val nonMySpotItems = filteredItems.filter { it.data !is MySpot }
        val itemCount = nonMySpotItems.size
        nonMySpotItems.forEach {
            bounds.include(it.pos)
        }
        // A single framed pin zooms to zoomLevel, because fitting one point to bounds would not
        // use that zoom.
        if (itemCount == 1) {
            filteredItems.first { it.data !is MySpot }.let {
                animateToPoint(it.pos, zoomLevel)
            }
        }
        else if (itemCount > 1) animateToBounds(bounds.build(), null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMapBinding.inflate(inflater, container)
        // The binding's container is nullable, and a missing one is turned into an exception here.
        return binding.fragmentContainer ?: throw IllegalStateException("FragmentMapBinding is null. Please check the layout file.")
    }

    override fun onDestroyView() {
        // Dropping the cluster objects lets the next onMapReady build fresh ones for the new map.
        clusterManager = null
        pinManager = null
        googleMap?.clear()
        googleMap = null
        selectedOverlay?.remove()
        selectedOverlay = null
        // Stops the sensor client created in onViewCreated.
        locationClient?.stop()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        mapViewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        locationClickListener?.let {
            // Re-running setLocationButton picks up a permission change made while the fragment
            // was paused.
            setLocationButton(locationButton!!, it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onViewCreated, which also suppresses the first-load relocation.
        googleMap?.cameraPosition?.let {
            outState.putParcelable(KEY_CAMERA_POSITION, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Captured here so later permission prompts and popup results know the current
        // destination.
        destinationId = findNavController().currentDestination?.id
        mapFragment =
            childFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Scoped to the view lifecycle, and stopped in onDestroyView.
        locationClient = createMotionSensors(requireContext(), viewLifecycleOwner.lifecycleScope)
        pendingCameraPosition = savedInstanceState?.getParcelable(KEY_CAMERA_POSITION)
        if (pendingCameraPosition != null) firstLoad = false
    }

    fun setLocationButton(button: ImageView, listener: View.OnClickListener) {
        locationButton = button
        locationClickListener = listener
        // Permission is checked once, when the listener is set. Without permission a tap shows the
        // location popup instead.
        if (hasLocationPermission())
            ClickUtils.setSingleClickListener(button) { listener.onClick(button) }
        else
            ClickUtils.setSingleClickListener(button) { showLocationRationale() }
    }

    fun hasLocationPermission(): Boolean = ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    companion object {
        private const val KEY_CAMERA_POSITION = "state_camera_position"
    }
}
