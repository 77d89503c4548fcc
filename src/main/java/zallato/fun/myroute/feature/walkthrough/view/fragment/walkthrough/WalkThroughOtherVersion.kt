package zallato.`fun`.myroute.feature.walkthrough.view.fragment.walkthrough

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.fragment.app.y0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.co.toyota.myroute.BuildConfig
import kotlinx.coroutines.launch

/**
 * Outside the build: WalkThroughFragment's lines of another version of the walk-through, moved here as they stood.
 * This version's view model state (app.walkthrough.WalkThroughUiState) has no image step, web sign-in URL or
 * mocked car data, and no file holds showImage, TopBar, handleOpenWebView, WebActivity or loadMockedPcarInfo.
 */
class WalkThroughOtherVersion(val fragment: WalkThroughFragment) {

    // The image step's top bar: the Scaffold's topBar argument.
    val topBar: @Composable () -> Unit = if (fragment.viewModel.showImage.value) {
                            {
                                TopBar()
                            }
                        } else {
                            {}
                        }

    // A web sign-in's result: nothing launches it, the walk-through's pages open through the graph's web fragment.
    /**
     * Registered as a property initializer, so it exists before the fragment is created. Only
     * RESULT_OK with non-null data reaches the view model; the URL extra itself may still be null.
     */
    val resultLauncher = fragment.registerForActivityResult(y0_2(4)) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            intent?.let {
                val authUrl = it.getStringExtra(WebActivity.EXTRA_RESULT_URL)
                fragment.viewModel.handleOpenWebView(authUrl)
            }
        }
    }

    // The dev flavor's mocked data, from onViewCreated.
    fun onViewCreated() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view reaches STARTED, so in the dev flavor the
            // mocked data is reloaded on every start.
            fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    if (BuildConfig.FLAVOR == "dev") {
                        fragment.viewModel.loadMockedPcarInfo()
                    }
                }
            }
        }
    }
}
