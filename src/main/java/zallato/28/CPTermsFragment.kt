package zallato.`fun`.myroute.feature.benefit.galdebex.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.galdebex.terms.GaldeBexTermsContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * The whole screen is drawn by GaldeBexTermsContent. This fragment only hosts it.
 */
@AndroidEntryPoint
class CPTermsFragment : Fragment() {

    @Composable
    private fun Content() {
        GaldeBexTermsContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed, even while the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { Content() }
    }
}
