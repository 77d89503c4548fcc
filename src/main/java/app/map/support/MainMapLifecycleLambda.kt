package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import kotlinx.coroutines.CoroutineScope

/** Runs the map collector chosen by [kind] while the view lifecycle is at least [minState]. */
class MainMapLifecycleLambda(
    private val fragment: MainMapFragment,
    private val minState: Lifecycle.State,
    private val viewFragment: MainMapFragment,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycleOwner = fragment.viewLifecycleOwner
        lifecycleOwner.lifecycle.repeatOnLifecycle(
            minState,
            MainMapCollectLambda(kind, viewFragment, null),
        )
    }
}
