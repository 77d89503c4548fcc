/*
 * Hosts the certificate entry screen in a ComposeView. The fragment owns the CertificateViewModel
 * and turns the screen's two exits into navigation: back pops this entry, and next navigates to
 * the confirmation with the pass code the screen reports.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.certificateInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.accountsetup.CertificateInfoToCPApplicationConfirmationAction
import app.accountsetup.CertificateViewModel
import app.di2.HiltBaseFragment

/**
 * The commuter-pass certificate information screen (destination cpCertificateInfoFragment): the certificate items
 * that CertificateViewModel loads for the pass; once filled and saved, the application's confirmation follows.
 */
class CPCertificateInfoFragment : HiltBaseFragment() {
    private val viewModel: CertificateViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Keeps the composition until the view tree's lifecycle is destroyed, so it is
            // disposed with the fragment's view rather than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CertificateInfoScreen(
                    viewModel = viewModel,
                    onBack = { findNavController().popBackStack() },
                    onNavigateNext = { passCd -> findNavController().navigate(CertificateInfoToCPApplicationConfirmationAction(passCd)) },
                )
            }
        }
}
