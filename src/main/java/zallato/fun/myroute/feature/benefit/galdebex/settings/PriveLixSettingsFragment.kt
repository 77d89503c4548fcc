/*
 * Hosts the purchase Settings composable in a fragment and gives it this fragment's NavController,
 * so the screen handles its own navigation and the fragment holds no state.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import androidx.navigation.fragment.findNavController

import app.di2.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint

import purchasesettings.Settings

@AndroidEntryPoint
internal class PriveLixSettingsFragment : HiltBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        // findNavController throws IllegalStateException if this fragment is not hosted in a
        // navigation graph.
        setContent { Settings(navController = findNavController()) }
    }
}
