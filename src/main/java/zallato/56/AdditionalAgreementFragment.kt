package zallato.`56`

import app.ui8.ThemeAttrs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import account.email.AgreementCountryViewModel
import app.events.AnalyticsEvent
import androidx.compose.runtime.currentComposer
import app.registration.AdditionalAgreementCallback
import app.registration.AdditionalAgreementDoneNavigation
import runtime.snapshot.ComposerArguments

@AndroidEntryPoint
class AdditionalAgreementFragment: app.di2.HiltBaseFragment() {
    internal val viewModel: AgreementCountryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                ComposerArguments(AdditionalAgreementCallback(this@AdditionalAgreementFragment, 0))(currentComposer, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The state is collected only while the view is at least STARTED; each value is
            // discarded.
            viewModel.state.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).collect { AdditionalAgreementDoneNavigation(this@AdditionalAgreementFragment)(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so the model starts fresh
        // each time. The event is logged once per resume.
        viewModel.reset()
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.CHANGE_COUNTRY_OF_RESIDENCE_ADDITIONAL_TERMS)
    }
}
