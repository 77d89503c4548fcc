/*
 * Shows one map search result as a card with a lite map. When the map becomes ready, it places a
 * pin at pos and fills in the distance text. When navigation reaches the map fragment, it passes
 * the pin item and its title on as arguments. The caller sets pos, mapItem and placeInfo, and
 * updateMarker does nothing until both pos and the map exist, so it can be reached from either
 * side.
 */
package app.facility.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.r2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import animation.MultiTaskHandler
import com.google.android.gms.maps.GoogleMap
import ui.binding.PeltaRiaResultItemBinding
import app.category.RouteTagResolver
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import app.ui7.AppContextHolder
import common.CameraUpdates
import common.MarkerIcons
import common.formatDistance
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo
import kotlin.math.pow
import lookup.ValueLookup
import maps.OnMapReadyListener
import navigation.OnDestinationChangedListener
import app.map2.MapPinItem
import app.prefs.AppPrefs

class MapPinViewHolder(
    val binding: PeltaRiaResultItemBinding,
    val bottomNavigationView: BottomNavigationView,
    val isDisplayType: ContentType,
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout), OnMapReadyListener, OnDestinationChangedListener {
    lateinit var pos: LatLng
    var mapItem: MapPinItem? = null
    var placeInfo: PlaceInfo? = null
    lateinit var map: GoogleMap
    val mapView = with(binding.liteMap as MapView) {
        b(null)
        a(this@MapPinViewHolder)
        this
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavBackStackEntry,
        arguments: Bundle?,
    ) {
        // Other destinations are ignored and the listener stays registered, so it keeps waiting
        // for the map fragment.
        if (destination.info.id != R.id.mapFragment) return

        mapItem?.let { item ->
            val title = when (item.data) {
                is Memo -> (AppContextHolder.context
                    ?: throw NullPointerException("should be initialized in application"))
                    .getString(R.string.map_search_bottom_sheet_memo)
                else -> placeInfo?.name ?: ""
            }
            // Both arguments are added only when mapItem is set. A memo item is titled with a
            // fixed string, and others use the place name or an empty string.
            destination.addArgument("LARGE_MAP_PIN_DATA", r2_2(0).apply {
                d = item
                b = true
            }.a())

            destination.addArgument("LARGE_MAP_SPOT_NAME", r2_2(0).apply {
                d = title
                b = true
            }.a())
        }
        // The listener is removed whenever the map fragment is reached, even with no mapItem, so
        // arguments are attached at most once per registration.
        controller.removeOnDestinationChangedListener(this)
    }

    fun updateMarker() {
        if (!::map.isInitialized || !::pos.isInitialized) return

        val MARKER_BOTTOM_FRACTION = 30.0
        val targetZoom = 15
        val markerSize = 80F

        // Shift the camera north so the pin is not covered by the card
        val scale = 2.0.pow(targetZoom) * 256.0 / markerSize
        val offsetLat = (binding.cardView as MaterialCardView).height * MARKER_BOTTOM_FRACTION / 100.0 / scale

        val cameraLatLng = LatLng(pos.latitude + offsetLat, pos.longitude)

        // A transport type takes priority. Otherwise, memo display uses the memo pin, and anything
        // else resolves the first route tag, which is an empty string when there is none.
        val iconRes = placeInfo?.trsType?.let { value ->
            ValueLookup.resolve(value).pinIcon()
        } ?: run {
            val tag = placeInfo?.myRouteTag?.firstOrNull()?.tag.orEmpty()
            if (isDisplayType == ContentType.MEMO) R.drawable.ic_map_pin_status_on_coupon_off_category_memo
            else RouteTagResolver.resolveRouteTag(tag).pinIcon()
        }

        with(map) {
            setMapType(1)
            moveCamera(CameraUpdates.newLatLngZoom(cameraLatLng, targetZoom.toFloat()))
            addMarker(
                MarkerOptions()
                    .position(pos)
                    .icon(itemView.resources.getDrawable(iconRes, null).run {
                        // The drawable is rasterised at its intrinsic size. Without setBounds, the
                        // drawable's bounds stay empty and nothing is drawn onto the bitmap.
                        Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888).let { bmp ->
                            val canvas = Canvas(bmp)
                            setBounds(0, 0, canvas.width, canvas.height)
                            draw(canvas)
                            MarkerIcons.fromBitmap(bmp)
                        }
                    })
            )
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap.apply {
            setMapListener(MultiTaskHandler(2))
        }
        updateMarker()

        // The distance step is skipped when pos was never set, since reading an uninitialised
        // lateinit would throw.
        if (!::pos.isInitialized) return
        val markerLatLng = pos
        val (currentLat, currentLng) = AppPrefs.currentLocation
        val currentLocation = Location("network")
        val markerLocation = Location("network")
        currentLocation.latitude = currentLat
        currentLocation.longitude = currentLng
        markerLocation.latitude = markerLatLng.latitude
        markerLocation.longitude = markerLatLng.longitude

        // The straight-line distance in metres from the saved current location is formatted. A
        // place's own distance text replaces it, unless that text is "0m".
        var distanceText = currentLocation.distanceTo(markerLocation).toDouble().formatDistance()
        placeInfo?.distance?.takeUnless { it == "0m" }?.also {
            distanceText = it
        }
        (binding.tvCityName as TextView).text = distanceText
    }
}
