/*
 * Shows the startup screen, unless the view model's current state asks for TOP_SPOT. In that case
 * it hands off navigation to another destination and creates no view. On every resume it asks the
 * view model to check the startup destination, logs the splash event depending on og_2.a(), and
 * may reset the initial action. It then calls og_2.b(). InitialStartCoroutine runs only when a
 * view was created, because onViewCreated is skipped when onCreateView returns null.
 */
package zallato.`fun`.myroute.feature.initial

import app.events.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.internal.measurement.og_2
import app.ui8.ThemeAttrs.logViewWithLocation
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import app.core2.onDestinationReached
import app.startup.InitialStartCoroutine
import app.ui8.AppTheme as NaviConTheme
import app.startup.InitialViewModel
import app.startup.LocationState

@AndroidEntryPoint(Fragment::class)
class InitialFragment : Hilt_InitialFragment() {

    val viewModel: InitialViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads the state once when the view is created, so a later change to uiState does not
        // switch this branch for the current view.
        val initialState = viewModel.uiState.value

        if (initialState.initialAction == LocationState.TOP_SPOT) {
            onDestinationReached(R.id.initialFragment) { navController ->
                navController.navigate(R.id.actionInitialFragmentToBrivoZoFragment)
            }
            // Returning null means no view, so onViewCreated and its start-up coroutine never run
            // on this path.
            return null
        }

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                NaviConTheme {
                    InitialStartContent()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.checkStartupDestination()

        if (!og_2.a()) {
            logViewWithLocation(AnalyticsEvent.APP_SPLASH)
        }

        val intent = requireActivity().intent
        val isIntentLauncherOrExternal =
            (intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER))
        // A launch from the home-screen launcher with og_2.a() false keeps the initial action; any
        // other intent, such as a deep link, resets it.
        if (!isIntentLauncherOrExternal || og_2.a()) {
            viewModel.resetInitialAction()
        }
        // Called at the end of every resume, after both og_2.a() checks above.
        og_2.b()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // ライフサイクルが START 時のみ処理を実行する
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this block when the view drops below STARTED and runs
                // it again from the start on the next STARTED.
                InitialStartCoroutine(this@InitialFragment, 0).invoke(this)
            }
        }
    }
}
