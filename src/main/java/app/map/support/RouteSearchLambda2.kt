/*
 * Binds the route-search results stream to searchState. Flag 0 collects viewModel.searchResults
 * and hands each value to bind along with the fragment. Any other flag runs that collection only
 * while the view is at least STARTED, restarting it each time.
 */
package app.map.support

import app.campaign.MultiTypeAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`66`.RouteSearchFragment
import kotlinx.coroutines.flow.collectLatest

class RouteSearchLambda2(
    private val fragment: RouteSearchFragment,
    private val searchState: MultiTypeAdapter,
    private val flag: Int
) {
    suspend operator fun invoke() {
        when (flag) {
            0 -> {
                fragment.viewModel.searchResults.collectLatest { searchResult -> searchState.bind(fragment, searchResult) }
            }
            else -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    RouteSearchLambda2(fragment, searchState, 0).invoke()
                }
            }
        }
    }
}
