/*
 * Hosts the profile settings Compose screen on top of HiltBaseFragment and logs APP_MYPAGE_PROFILE
 * with logViewWithLocation each time the fragment resumes.
 */
package zallato.`fun`.myroute.feature.profile

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.di2.HiltBaseFragment
import app.ui8.ThemeAttrs.logViewWithLocation
import androidx.compose.ui.platform.ViewCompositionStrategy
import profile.setting.ProfileSettingViewModel

class ProfileSettingFragment : HiltBaseFragment(12) {
    private val viewModel: ProfileSettingViewModel by viewModels()

    /**
     * Returns the lazily created view model; the first call creates it through the viewModels()
     * delegate.
     */
    fun settingViewModel(): ProfileSettingViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The composition is disposed together with the view tree's lifecycle owner, not on
        // detach.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // The view model is read through the accessor when the content is composed, so this is
            // where it is first created if nothing has touched it before.
            ProfileSettingScreen(viewModel = settingViewModel())
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        logViewWithLocation(AnalyticsEvent.APP_MYPAGE_PROFILE)
    }
}
