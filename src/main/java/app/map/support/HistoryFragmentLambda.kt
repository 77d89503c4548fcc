/*
 * Pushes the history paging stream into the fragment's adapter. Flag 0 collects it directly; any
 * other flag reruns that flag-0 collection whenever the view lifecycle reaches STARTED and cancels
 * it when the lifecycle drops below.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`66`.MoreHistoryFragment
import kotlinx.coroutines.flow.collectLatest

class HistoryFragmentLambda(private val fragment: MoreHistoryFragment, private val flag: Int) {
    suspend operator fun invoke() {
        when (flag) {
            0 -> {
                // collectLatest cancels an unfinished submitData once newer paging data arrives.
                fragment.viewModel.history.collectLatest { pagingData ->
                    fragment.adapter.submitData(pagingData)
                }
            }
            else -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    HistoryFragmentLambda(fragment, 0).invoke()
                }
            }
        }
    }
}
