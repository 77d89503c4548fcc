/*
 * Asks the fragment's view model to update category info for a category name and facility theme,
 * and passes the result callback wrapped in a DelegatingAction. Any nonzero mode runs the same
 * update inside repeatOnLifecycle on the fragment's view lifecycle, using a fresh mode-0 collector
 * each time the view reaches STARTED.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.facility.FacilityHomeData
import app.myroute.spothistory.DelegatingAction
import zallato.`fun`.myroute.view.fragment.map.FacilityDetailFragment

class FacilityDetailFlowCollector(
    private val fragment: FacilityDetailFragment,
    private val categoryName: String,
    private val theme: FacilityHomeData,
    private val onResult: Function0<Unit>,
    private val mode: Int
) {
    suspend fun run() {
        // Mode 1 re-runs mode 0 each time the view lifecycle reaches STARTED
        if (this.mode != 0) {
            LifecycleScopesHelper.run(fragment, categoryName, theme, onResult)
            return
        }
        fragment.viewModel.updateCategoryInfo(
            categoryName,
            theme,
            DelegatingAction(23, onResult)
        )
    }

    private object LifecycleScopesHelper {
        suspend fun run(
            fragment: FacilityDetailFragment,
            categoryName: String,
            theme: FacilityHomeData,
            onResult: Function0<Unit>
        ) {
            // This call suspends until the view lifecycle is destroyed, so run() in a nonzero mode
            // does not return before then. It must only be called once the fragment's view exists.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                FacilityDetailFlowCollector(fragment, categoryName, theme, onResult, 0).run()
            }
        }
    }
}
