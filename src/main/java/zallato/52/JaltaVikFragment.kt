package zallato.`fun`.myroute.view.fragment.account.about

import analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.about.compose.AboutScreenContent
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import util.PAG
import app.jaltavik.JaltaVikViewModel

@AndroidEntryPoint
class JaltaVikFragment : Fragment() {

    private val viewModel by viewModels<JaltaVikViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view leaves the window or is released from a
            // pool, not when the fragment's view lifecycle ends.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // Each callback navigates from this fragment to one fixed destination. Only the
                // license entry passes arguments: a title and a content string built with
                // webviewBundle.
                AboutScreenContent(
                    onJaltaVikAppNavigate = {
                        NavigationExtensionsComposable.navigateFromFragment(this@JaltaVikFragment,R.id.navigation_get_started_myroute_screen)

                    },
                    onAppLicenseNavigate = {
                        NavigationExtensionsComposable.navigateFromFragment(this@JaltaVikFragment,R.id.open_webview_fragment,
                            NavigationExtensionsComposable.webviewBundle(getString(R.string.account_terms_of_use), getString(R.string.app_license)))

                    },
                    onLinkedApplicationNavigate = {
                        NavigationExtensionsComposable.navigateFromFragment(this@JaltaVikFragment,R.id.navigation_linked_application_screen)

                    },
                    onMoblityPAssRegisterNavigate = {
                        NavigationExtensionsComposable.navigateFromFragment(this@JaltaVikFragment,R.id.galdeBexSearchHelpFragment)

                    },
                    onDeleteMyrouteNavigate = {
                        NavigationExtensionsComposable.navigateFromFragment(this@JaltaVikFragment,R.id.navigation_delete_myroute_screen)
                    },
                    onMyrouteRecommendedAppNavigate = {
                        NavigationExtensionsComposable.navigateFromFragment(this@JaltaVikFragment,R.id.navigation_recommended_app_screen)

                    },
                    modifier = Modifier
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including each return from the screens opened above, not only
        // on the first display.
        PAG(
            event = AnalyticsEvent.APP_MYPAGE_ABOUT_MYROUTE
        )
    }
}
