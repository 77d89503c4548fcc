/*
 * Updates the spot category through the article fragment's view model. Kind 0 does it once; any
 * other kind does it through repeatOnLifecycle on the view lifecycle owner at STARTED.
 */
package app.fragment2

import androidx.lifecycle.Lifecycle
import app.ui.compose.Invoker
import zallato.`fun`.myroute.view.fragment.spot.SpotArticleFragment
import app.banner.SectionManageInfoList
import app.lifecycle.ext.repeatOnLifecycle

class SpotArticleLifecycleJob(
    private val fragment: SpotArticleFragment,
    private val tag: String,
    private val collector: SectionManageInfoList,
    private val block: () -> Unit,
    private val kind: Int
) {

    suspend operator fun invoke() {
        when(kind) {
            0 -> {
                fragment.viewModel.updateSpotCategory(tag, collector, Invoker(8, block))
            }

            else -> {
                val lifecycleOwner = fragment.viewLifecycleOwner
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each run of the block delegates to a kind-0 job with the same arguments, so
                    // the update call is written in one place.
                    SpotArticleLifecycleJob(fragment, tag, collector, block, 0)()
                }
            }
        }
    }
}
