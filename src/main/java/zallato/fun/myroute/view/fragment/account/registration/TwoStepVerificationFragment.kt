/*
 * Hosts the two-step verification screen as Compose content inside a fragment. It hands the
 * fragment's SecretNumberViewModel to the composable and logs a screen-view analytics event each
 * time the fragment resumes.
 */
package zallato.`fun`.myroute.view.fragment.account.registration

import app.account.settings.SecretNumberViewModel
import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.di2.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui8.ThemeAttrs.logViewWithLocation

@AndroidEntryPoint
class TwoStepVerificationFragment : HiltBaseFragment() {
    internal val viewModel: SecretNumberViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext())
        .apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The composable receives the same fragment-scoped view model instance, so screen
                // state survives view recreation along with the fragment.
                TwoStepVerificationFragmentContent(viewModel = viewModel)
            }
        }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen logs the event again.
        logViewWithLocation(AnalyticsEvent.APP_MYPAGE_TWOSTEP_AUTHENTICATION)
    }
}
