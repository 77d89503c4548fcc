/*
 * Hosts UserInfoContent in a Hilt-enabled fragment. onCreateView builds a ComposeView whose
 * content goes through the private Content wrapper, which passes no arguments.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.di2.HiltBaseFragment
import app.galdebex.ui2.UserInfoContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PriveLixUserInfoFragment : HiltBaseFragment() {

    @Composable
    private fun Content() {
        UserInfoContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition lasts as long as the fragment's view, not as long as that view stays
        // attached to a window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { this@PriveLixUserInfoFragment.Content() }
    }
}
