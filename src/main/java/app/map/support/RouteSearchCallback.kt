/*
 * Single-argument callbacks for the route search screen, chosen by kind. Kinds 0 and 2 hand a
 * picked date or walking speed to new view model work. Kind 1 takes a view. Any other kind sets
 * isShowListBeforeSearch in the mutable search state when given true.
 */
package app.map.support

import android.view.View
import zallato.`fun`.myroute.data.repository.RouteSearchDate
import zallato.`fun`.myroute.view.fragment.common.BottomSheetMultiModalItem
import zallato.`fun`.myroute.view.fragment.map.RouteSearchFragment
import app.route.search.RouteMapSuspendLambda
import app.ticket.ui.MultiCaseSuspendLambda
import app.route.search.ResultSettings

class RouteSearchCallback(
    val fragment: RouteSearchFragment,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val date = p1 as RouteSearchDate
                val viewModel = fragment.viewModel
                // The date is carried into a MultiCaseSuspendLambda together with the view model;
                // the numbers 14 and 3 are passed as given.
                o70.j0.q(u7.b1_2.l(viewModel), null, null, MultiCaseSuspendLambda(viewModel, date, null, 14), 3)
            }

            1 -> {
                val view = p1 as View
                ve.cb_2.b(arrayOf<Any?>(fragment, view))
                we.v8_2.a(fragment).n()
            }

            2 -> {
                val item = p1 as BottomSheetMultiModalItem
                val viewModel = fragment.viewModel
                val walkSpeed = item.value
                // The selected item's value is handed on as the walking speed, the same way the
                // date is handed on in kind 0.
                o70.j0.q(u7.b1_2.l(viewModel), null, null, RouteMapSuspendLambda(viewModel, walkSpeed, null, 16), 3)
            }

            else -> {
                // A false argument leaves the state unchanged, and a non-Boolean argument throws
                // ClassCastException.
                if (p1 as Boolean) {
                    val searchState = fragment.viewModel.mutableSearchState
                    // Retries until the state is replaced atomically
                    while (true) {
                        val value = searchState.value
                        // Each pass copies the latest value with only isShowListBeforeSearch
                        // changed. The loop ends once k returns true, so a concurrent change leads
                        // to another pass on the newer value.
                        if (searchState.k(value, (value as ResultSettings).copy(isShowListBeforeSearch = true))) {
                            break
                        }
                    }
                }
            }
        }
    }
}
