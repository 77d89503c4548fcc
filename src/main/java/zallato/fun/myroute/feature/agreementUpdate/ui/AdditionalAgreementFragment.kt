/*
 * Shows the additional-agreement screen as Compose content inside a Hilt-injected fragment. A
 * loading flag read from the fragment-scoped view model is passed into AdditionalAgreementView.
 */
package zallato.`fun`.myroute.feature.agreementUpdate.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import agreementupdate.AdditionalAgreementViewModel

import dagger.hilt.android.AndroidEntryPoint

import injection.FragmentDependency

import javax.inject.Inject

@AndroidEntryPoint
class AdditionalAgreementFragment : Fragment() {
    @Inject
    lateinit var fragmentDependency: FragmentDependency

    /**
     * Scoped to this fragment, so the view model survives view recreation but not removal of the
     * fragment.
     */
    private val viewModel: AdditionalAgreementViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so no
            // composition outlives the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MyrouteTheme {
                    // Each value emitted by viewMissionFlow recomposes the view with the new
                    // loading flag.
                    val isLoading by viewModel.viewMissionFlow.collectAsState()

                    AdditionalAgreementView(
                        isLoading = isLoading,
                        onClickAction = {}
                    )
                }
            }
        }
    }
}
