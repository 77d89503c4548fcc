// Maps MapsPlayServices, the renamed maps initializer, onto the served MapsInitializer, and CollectRouteMapStateBlock onto OnMapReadyCallback.
package maps

import android.content.Context
import com.google.android.gms.maps.MapsInitializer

object MapsPlayServices {
    @JvmStatic
    fun initialize(context: Context, renderer: MapsInitializer.Renderer): Int = MapsInitializer.initialize(context, renderer, null)
}

/** The map-ready callback (the served OnMapReadyCallback) under its renamed name. */
typealias CollectRouteMapStateBlock = com.google.android.gms.maps.OnMapReadyCallback
