/*
 * Hosts one Compose screen in a Hilt-enabled fragment. onCreateView returns a ComposeView whose
 * content calls the private Content wrapper, which draws GaldeBexTermsContent with no arguments.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.di2.HiltBaseFragment
import app.galdebex.terms.GaldeBexTermsContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * The whole screen is drawn by GaldeBexTermsContent. This fragment only hosts it.
 */
@AndroidEntryPoint
class CPTermsFragment : HiltBaseFragment() {

    @Composable
    private fun Content() {
        GaldeBexTermsContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is torn down when the view
        // is destroyed, not when the view leaves its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { this@CPTermsFragment.Content() }
    }
}
