/*
 * Supplies one value per switch for a fragment or activity target, casting target to the type that
 * switch expects, so a mismatched pair fails with ClassCastException. Cases 0 and 3 return a
 * fragment's default view-model factory, case 4 returns the bottom sheet's parent fragment, and
 * case 1 and the else branch run side effects and return Unit. Case 2 builds and returns a
 * navigation controller for a NavHostFragment, wiring its saved-state entries before choosing a
 * graph.
 */
package app.walkthrough.lambdas

import android.view.View
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.dispatch3.h_2
import app.navigation.g0_2
import f8.f_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.walkthrough.view.fragment.walkthrough.WalkThroughFragment
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.`fun`.myroute.view.fragment.benefit.BenefitFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import mapui.MapBottomSheetUtils
import screen.ScreenshotDetection
import app.core2.AnalyticsLogger

/**
 * These keys tag entries in the saved-state registry and also name the values inside the bundles
 * read back from them; GRAPH_KEY and START_ARG_KEY are read from the fragment arguments as well.
 */
private const val NAV_STATE_KEY = "android-support-nav:fragment:navControllerState"
private const val GRAPH_KEY = "android-support-nav:fragment:graphId"
private const val START_ARG_KEY = "android-support-nav:fragment:startDestinationArgs"

class FragmentProviderFunction(
    val target: Any,
    val switch: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (switch) {
        0 ->
            (target as WalkThroughFragment).defaultViewModelProviderFactory

        1 -> {
            // The event is logged only when a current view name is found; a null result skips it.
            ScreenshotDetection.getCurrentFragment(target as MainActivity)?.let { viewName ->
                AnalyticsLogger.logEvent(
                    "device_event_screenshot", mapOf(Pair("view_name", viewName))
                )
            }
            Unit
        }

        2 ->
            with(target as NavHostFragment) {
                // Checked first, so an unattached fragment throws before any controller work
                // starts.
                val hostingView = context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller = g0_2(hostingView).apply {
                    t(this@with)
                    u(viewModelStore)
                    f().a(DialogFragmentNavigator(requireContext(), childFragmentManager))
                    // The container id falls back to R.id.nav_host_fragment_container when the
                    // fragment's own id is 0 or View.NO_ID.
                    f().a(
                        f_2(
                            requireContext(),
                            childFragmentManager,
                            id.takeUnless { it == 0 || it == View.NO_ID }
                                ?: R.id.nav_host_fragment_container
                        )
                    )
                }

                savedStateRegistry.a(NAV_STATE_KEY)
                    ?.let { controller.q(it) }
                savedStateRegistry.c(NAV_STATE_KEY, h_2(controller, 1))

                // A bundle found under GRAPH_KEY overwrites i with its stored int, so a restored
                // graph takes priority over the arguments below.
                savedStateRegistry.a(GRAPH_KEY)
                    ?.let { i = it.getInt(GRAPH_KEY) }
                savedStateRegistry.c(GRAPH_KEY, h_2(this, 2))
                // Falls back to the graph id and start arguments passed in the fragment arguments.
                if (i != 0) {
                    controller.r(i)
                } else {
                    val args = arguments
                    val graphId = args?.getInt(GRAPH_KEY) ?: 0
                    val bundle = args?.getBundle(START_ARG_KEY)
                    // A graph id of 0 means none was given, so no graph is set and the start
                    // bundle goes unused.
                    if (graphId != 0)
                        controller.s(graphId, bundle)
                }

                controller
            }

        3 -> {
            val fragment = target as BenefitFragment
            fragment.defaultViewModelProviderFactory
        }

        4 ->
            (target as MainMapBottomSheetFragment).requireParentFragment()

        else ->
            with(target as MainMapFragment) {
                // Needs mapFragment, its map and viewBinding to be present; each !! throws
                // NullPointerException otherwise.
                mapFragment!!.resetMap()
                MapBottomSheetUtils.attach(
                    mapFragment!!.map!!,
                    bottomSheetBehavior,
                    viewBinding!!.bottomSheet
                )
                Unit
            }
    }
}
