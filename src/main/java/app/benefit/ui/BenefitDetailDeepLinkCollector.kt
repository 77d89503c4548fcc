/*
 * Suspend function object for BenefitDetailDeepLinkFragment that either collects the view model
 * state into the given view or sets up lifecycle-bound collection.
 */
package app.benefit.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.benefit.detail.DeepLinkViewCollector
import zallato.`fun`.myroute.view.fragment.benefit.BenefitDetailDeepLinkFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class BenefitDetailDeepLinkCollector(
    private val fragment: BenefitDetailDeepLinkFragment,
    private val view: View,
    private val type: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.type) {
            0 -> {
                fragment.viewModel.state.collectLatest(
                    DeepLinkViewCollector(fragment, this@BenefitDetailDeepLinkCollector.view, 8)
                )
            }

            else -> {
                // Any type other than 0 wraps a new type-0 collector in repeatOnLifecycle. The
                // state collection then starts each time the view lifecycle reaches STARTED and is
                // cancelled when it falls below.
                fragment.getViewLifecycleOwner().repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    BenefitDetailDeepLinkCollector(
                        fragment,
                        this@BenefitDetailDeepLinkCollector.view,
                        0
                    )
                )
            }
        }
    }
}
