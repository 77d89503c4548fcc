/*
 * Coroutine body for the main map screen with two modes. Any switchId other than 0 launches a
 * mode-0 copy each time the view lifecycle reaches STARTED. Mode 0 collects map state and passes
 * each value to a screen action built from the image view and fragment.
 */
package app.map.support

import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.lifecycle.ext.ScreenActionLambda
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MainMapViewCoroutine(
    private val mapFragment: MainMapFragment,
    private val imageView: ImageView,
    private val switchId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (switchId) {
            0 -> {
                // collectLatest cancels the previous handler when a new state arrives, so only the
                // newest state is fully processed.
                mapFragment.mapViewModel.mapState.collectLatest(ScreenActionLambda(imageView, mapFragment))
            }
            else -> {
                val lifecycleOwner = mapFragment.viewLifecycleOwner
                val state = Lifecycle.State.STARTED
                // repeatOnLifecycle cancels the inner collection when the view drops below STARTED
                // and starts it again on return, so updates pause while the screen is not started.
                lifecycleOwner.repeatOnLifecycle(state, MainMapViewCoroutine(mapFragment, imageView, 0))
            }
        }
    }
}
