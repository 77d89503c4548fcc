// Maps MapsPlayServices, the renamed maps initializer, onto the served MapsInitializer.
package maps

import android.content.Context
import com.google.android.gms.maps.MapsInitializer

object MapsPlayServices {
    @JvmStatic
    fun initialize(context: Context, renderer: MapsInitializer.Renderer): Int = MapsInitializer.initialize(context, renderer, null)
}
