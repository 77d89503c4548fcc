/*
 * Fills its whole view with CreditCardScreen, hosted in a ComposeView built in code instead of an
 * inflated layout. The injected KarteClient logs a screen view on each resume.
 */
package zallato.`52`

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.analytics2.KarteClient
import app.screen.ScreenId
import app.account.model.CardEditViewModel

@AndroidEntryPoint
class CreditCardRegistrationFragment : Hilt_CreditCardRegistrationFragment() {
    private val args by navArgs<CreditCardRegistrationFragmentArgs>()
    /**
     * Hilt injects this during attach, so it is set before onResume reads it.
     */
    @Inject
    lateinit var karteClient: KarteClient
    private val viewModel by viewModels<CardEditViewModel> { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view leaves the window, so it does not outlive the
            // view.
            this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            this.setContent {
                CreditCardScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        karteClient.logViewEvent(ScreenId.APP_MYPAGE_CREDIT_CARD)
    }
}
