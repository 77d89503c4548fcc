/*
 * Hosts the SMS authentication code screen as Compose content inside a fragment. onCreateView
 * picks the navigation icon from the view model's isLogin flag, and onResume logs one analytics
 * view event chosen by the result key in the navigation arguments.
 */
package zallato.`fun`.myroute.view.fragment.account.registration

import app.account.settings.AuthCodeViewModel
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
import jp.co.toyota.myroute.R
import app.ui8.ThemeAttrs.logViewWithLocation

@AndroidEntryPoint
class SMSAuthCodeFragment : HiltBaseFragment() {
    internal val viewModel: AuthCodeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle ends, so it is rebuilt
        // along with each new view rather than kept for the fragment instance.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // The icon is chosen once, when the view is created: a login flow shows a close icon and
        // any other flow shows a back arrow.
        val showNavigateBack =
            if (viewModel.isLogin) {
                R.drawable.ic_common_close
            } else {
                R.drawable.ic_common_back
            }
        setContent {
            SMSAuthCodeScreen(
                actionNavigationIcon = showNavigateBack
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen logs again; a result key that matches
        // none of the three strings logs nothing.
        when (viewModel.args.resultKey) {
            "REGISTRATION_SMS_CHECK_COMPLETE_RESULT_KEY" -> {
                logViewWithLocation(AnalyticsEvent.APP_MYPAGE_AUTHENTICATION_CODE)
            }
            "login_two_step_auth_result_key" -> {
                logViewWithLocation(AnalyticsEvent.TWOSTEP_AUTHENTICATION_INPUT)
            }
            "sms_complete_result_key" -> {
                // A null ticket name is logged as an empty string.
                logViewWithLocation(AnalyticsEvent.APP_OTOKU_TICKET_TOURISTPASS_AUTHENTICATION_CODE,
                    params1 = viewModel.args.ticketName.orEmpty()
                )
            }
        }
    }

}
