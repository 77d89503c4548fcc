package app.walkthrough.lambdas

import app.core2.AnalyticsLogger
import zallato.`fun`.myroute.feature.walkthrough.view.fragment.walkthrough.WalkThroughFragment

/**
 * The walk-through's start button (WalkThroughTermsFunction's onNext): animation.BusStatusRequest's kind 19, moved here so
 * that the walk-through builds without that class's other kinds (BusStatusRequest's kind 19 runs it).
 */
class WalkThroughStartClick(val payload: WalkThroughFragment) : Function0<Any?> {
    override fun invoke(): Any? {
                AnalyticsLogger.logEvent("tap_wt_start", emptyMap())
                AnalyticsLogger.logEvent("tap_terms_agreement_ok", mapOf("title" to "ウォークスルー_自己紹介"))
                // When permission is already granted the flow continues directly; otherwise fine
                // location is requested.
                if(payload.viewModel.hasLocationPermission()) {
                    payload.viewModel.loadData()
                } else {
                    payload.permissionLauncher.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
                }
                return Unit
    }
}
