/*
 * Hosts the about screen as Compose content inside a ComposeView. The view model is scoped to this
 * fragment. The screen view is logged to analytics each time the fragment resumes.
 */
package zallato.`fun`.myroute.view.fragment.account.about

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.di2.HiltBaseFragment
import app.ui8.ThemeAttrs.logViewWithLocation
import dagger.hilt.android.AndroidEntryPoint
import app.jaltavik.JaltaVikViewModel

@AndroidEntryPoint
class JaltaVikFragment : HiltBaseFragment() {

    internal val viewModel by viewModels<JaltaVikViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the ComposeView detaches from its window or is
            // released from a pooling container.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // This version's about screen: the view model's rows, each posting the action that
                // JaltaVikMenuActionCollector opens.
                JaltaVikContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from a child screen logs the view again.
        logViewWithLocation(AnalyticsEvent.APP_MYPAGE_ABOUT_MYROUTE)
    }
}
