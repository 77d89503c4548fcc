/*
 * Hosts the spot check screen as a ComposeView built in code, with no layout binding. The
 * navigation args and the fragment itself are passed to SpotCheckContent. The composition is
 * disposed when the view tree's lifecycle is destroyed.
 */
package zallato.`fun`.myroute.view.fragment.spot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.di2.HiltBaseFragment
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.fragment2.SpotCheckFragmentArgs

@AndroidEntryPoint
class SpotCheckFragment: HiltBaseFragment() {

    private val args: SpotCheckFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SpotCheckContent(args, this@SpotCheckFragment)
            }
        }
    }
}
