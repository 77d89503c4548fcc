package app.modules

import com.google.firebase.crashlytics.CrashlyticsRegistrar
import java.util.concurrent.ExecutorService
import mh.h_2
import app.ticket6.o0_2

/**
 * Outside the build: app.walkthrough.lambdas.WalkThroughCallbacks' Crashlytics component factory (l), moved here as it
 * stood; the library's renamed internals it builds with (vh, wh, qh, qj, mh, ui) are in no file. Nothing constructs it.
 */
class CrashlyticsComponentFactory(val doNothingAhead: Any) : th.d_2 {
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
