package app.walkthrough.lambdas

import com.google.firebase.crashlytics.CrashlyticsRegistrar
import java.util.concurrent.ExecutorService
import zallato.`fun`.myroute.feature.walkthrough.view.fragment.walkthrough.WalkThroughFragment
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment
import mh.h_2
import app.ticket6.o0_2

/**
 * mode 0 reloads the walkthrough data, and any other mode treats result as a location toggle for a
 * BaseMapFragment. Method l builds the Crashlytics component from the container.
 */
class WalkThroughCallbacks(
    val doNothingAhead: Any,
    val mode: Int,
) : g.c_2<Any>, th.d_2 {
    override fun a(result: Any) {
        if (mode == 0) {
            val fragment = doNothingAhead as WalkThroughFragment
            fragment.viewModel.loadData()
        } else {
            val fragment = doNothingAhead as BaseMapFragment
            val enable = result as Boolean
            // false changes nothing, so location is never switched off here.
            if (enable) {
                fragment.locationEnabled = true
                // When a listener is set, locationButton must be non-null.
                if (fragment.onLocationButtonClickListener != null) {
                    fragment.setLocationButton(
                        fragment.locationButton!!,
                        fragment.onLocationButtonClickListener
                    )
                }
                fragment.updateLocationLayer()
            }
        }
    }

    override fun l(container: o0_2): Any {
        val registrar = doNothingAhead as CrashlyticsRegistrar
        val started = System.currentTimeMillis()
        val logger = vh.c_2.b(
            container.a(h_2::class.java) as h_2,
            container.a(ui.e_2::class.java) as ui.e_2,
            container.y(wh.a_2::class.java),
            container.y(qh.b_2::class.java),
            container.y(qj.a_2::class.java),
            container.e(registrar.a) as ExecutorService,
            container.e(registrar.b) as ExecutorService,
            container.e(registrar.c) as ExecutorService
        )
        val blockedFor = System.currentTimeMillis() - started
        // 16 ms is about one frame at 60 Hz. Slower initialization is logged with its duration.
        if (blockedFor > 16L) {
            wh.c_2.a.c("Initializing Crashlytics blocked main for $blockedFor ms")
        }
        return logger
    }
}
