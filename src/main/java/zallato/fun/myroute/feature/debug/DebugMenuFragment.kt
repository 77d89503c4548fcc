/*
 * Shows the debug menu as Compose content backed by DebugViewModel, and opens the debug dialog
 * when the menu asks for it.
 */
package zallato.`fun`.myroute.feature.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.debug.DebugViewModel
import app.di2.HiltBaseFragment

@AndroidEntryPoint
class DebugMenuFragment : HiltBaseFragment() {

    /**
     * Fragment-scoped, so menu state survives rotation but not leaving this screen.
     */
    private val viewModel by viewModels<DebugViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The dialog is shown on childFragmentManager, so it belongs to this fragment and
                // goes away with it rather than with the activity.
                DebugMenuContent(
                    viewModel = viewModel,
                    navigateToDebugDialogFragment = {
                        DebugDialogFragment.showDebugDialogFragment(childFragmentManager)
                    }
                )
            }
        }
    }
}
