package zallato.`fun`.myroute.feature.ticket.cyroTix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.cyrotix.CyroTixDeviceViewModel
import app.cyrotix.ErrorDialogHost
import app.cyrotix.TopBar
import app.cyrotix.TransferContent
import app.di2.HiltBaseFragment
import app.ui8.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The ticket device change screen: the tickets that a transfer to another device moves, and where the transfer stands
 * (CyroTixDeviceViewModel, over the ticket server), with its start, stop and back. A finished start or stop hands its
 * message back to the screen that opened this one (CyroTixDeviceActionCollector).
 */
@AndroidEntryPoint
class CyroTixDeviceFragment : HiltBaseFragment() {

    val viewModel by viewModels<CyroTixDeviceViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DeviceChangeContent() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen's view is logged once, for the stage of the first loaded state.
        viewLifecycleOwner.lifecycleScope.launch {
            val logTask = CyroTixDeviceScreenLogTask(this)
            viewModel.state.collect { logTask(it) }
        }
    }

    @Composable
    private fun DeviceChangeContent() {
        val uiState by viewModel.state.collectAsState()
        LaunchedEffect(uiState.action) { CyroTixDeviceActionCollector(this@CyroTixDeviceFragment, uiState)(this) }
        AppTheme {
            // The list scrolls above the start, stop and back buttons.
            Column(Modifier.fillMaxSize()) {
                Box(Modifier.weight(1f)) { TopBar(uiState) }
                if (uiState.isInitialized) TransferContent(uiState)
            }
            ErrorDialogHost(uiState.dialog)
        }
    }
}
