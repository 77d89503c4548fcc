/*
 * Starts the work that keeps the share-reservation map screen in step with its view model, with an
 * integer variant choosing the job. Variants 0, 2, 4 and 7 each collect one view-model flow into
 * the matching ShareMapUpdater variant. Variants 1, 3, 5 and any unlisted value run the collector
 * for 0, 2, 4 and 7 respectively inside repeatOnLifecycle at STARTED, so collection stops with the
 * view and restarts when it returns. Variant 6 only requests a camera move.
 */
package app.reservation

import androidx.lifecycle.Lifecycle
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment
import app.lifecycle.ext.LifecycleScopes
import r70.FlowCollectors
import app.support.CompositeCallback

class ShareMapCollector(
    private val variant: Int,
    private val fragment: ShareReserveMapFragment,
) {
    /**
     * Suspends for as long as the chosen collection runs. Each flow is paired with the updater
     * variant that casts to its element type, so changing one without the other fails at runtime.
     */
    suspend fun run() {
        when (variant) {
        0 -> FlowCollectors.collect(
            fragment.viewModel.pinList,
            ShareMapUpdater(0, fragment)::update
        )
        1 -> LifecycleScopes.repeatOnLifecycle(
            fragment.viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            ShareMapCollector(
                0,
                fragment
            ).run()
        }
        2 -> FlowCollectors.collect(
            fragment.viewModel.portInfo,
            ShareMapUpdater(1, fragment)::update
        )
        3 -> LifecycleScopes.repeatOnLifecycle(
            fragment.viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            ShareMapCollector(
                2,
                fragment
            ).run()
        }
        4 -> FlowCollectors.collect(
            fragment.viewModel.selectedItem,
            ShareMapUpdater(2, fragment)::update
        )
        5 -> LifecycleScopes.repeatOnLifecycle(
            fragment.viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            ShareMapCollector(
                4,
                fragment
            ).run()
        }
        // mapFragment must already be set when this runs, because the double-bang throws
        // otherwise.
        6 -> fragment.mapFragment!!.moveCameraAsync(
            CompositeCallback(fragment, 8),
            CertificateInfoAdapter(0)
        )
        7 -> FlowCollectors.collect(
            fragment.viewModel.searchQuery,
            ShareMapUpdater(3, fragment)::update
        )
        else -> LifecycleScopes.repeatOnLifecycle(
            fragment.viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            ShareMapCollector(
                7,
                fragment
            ).run()
        }
        }
    }
}
