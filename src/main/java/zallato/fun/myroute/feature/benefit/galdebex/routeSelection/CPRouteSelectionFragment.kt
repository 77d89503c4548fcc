/*
 * Shows the route selection screen as a Compose view inside a fragment and hands it this
 * destination's navigation arguments. The fragment keeps no state of its own.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.routeSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import androidx.navigation.fragment.navArgs

import app.di2.HiltBaseFragment
import app.route3.CPRouteSelectionFragmentArgs
import dagger.hilt.android.AndroidEntryPoint

import routeselection.CPRouteSelection

@AndroidEntryPoint
internal class CPRouteSelectionFragment : HiltBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent {
            // navArgs returns a lazy delegate, so the arguments are parsed only when
            // CPRouteSelection reads them, and that read throws if the fragment has no arguments.
            CPRouteSelection(navArgs = navArgs<CPRouteSelectionFragmentArgs>())
        }
    }
}
