package app.walkthrough.lambdas

import zallato.`fun`.myroute.feature.walkthrough.view.fragment.walkthrough.WalkThroughFragment

/**
 * mode 0 reloads the walkthrough data (the start button's location request answered). Its map mode and its
 * Crashlytics factory (l) are app/map/support/MapLocationResultCallback.kt and app/modules/CrashlyticsComponentFactory.kt.
 */
class WalkThroughCallbacks(
    val doNothingAhead: Any,
    val mode: Int,
) : g.c_2<Any> {
    override fun a(result: Any) {
        if (mode == 0) {
            val fragment = doNothingAhead as WalkThroughFragment
            fragment.viewModel.loadData()
        } else {
            throw IllegalArgumentException("mode $mode")
        }
    }

}
