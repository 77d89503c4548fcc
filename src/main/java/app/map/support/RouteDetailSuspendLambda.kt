/*
 * Passes route detail updates from the given collector to a RouteDetailCollector built for the
 * fragment.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.category.SuspendCollector
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragment

class RouteDetailSuspendLambda(
    private val viewModel: SuspendCollector<RouteDetailSharedViewModel.Detail?>,
    private val fragment: RouteDetailFragment,
) {
    suspend fun collectRouteDetail() {
        viewModel.collect(RouteDetailCollector(fragment))
    }

    suspend fun observeWhenStarted() {
        // Collection restarts each time the view reaches STARTED and is cancelled when the view
        // drops below it, so updates only reach a started view.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectRouteDetail() }
    }
}
