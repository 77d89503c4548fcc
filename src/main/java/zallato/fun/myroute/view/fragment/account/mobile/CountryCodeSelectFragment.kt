/*
 * Shows the country code picker as Compose content inside a fragment and logs an analytics view
 * each time the screen resumes. The view model is scoped to this fragment, but it is not passed
 * into the content here.
 */
package zallato.`fun`.myroute.view.fragment.account.mobile

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.account.CountryCodeSelectContent
import app.auth.phone.CountryListViewModel
import app.di2.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui8.ThemeAttrs.logViewWithLocation

@AndroidEntryPoint
class CountryCodeSelectFragment : HiltBaseFragment() {

    internal val viewModel: CountryListViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        logViewWithLocation(AnalyticsEvent.APP_MYPAGE_COUNTRY_CODE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                CountryCodeSelectContent()
            }
        }
    }
}
