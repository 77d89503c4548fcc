package zallato.`fun`.myroute.feature.ticket.ticketReceive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.about.compose.ActionSuspendLambda
import app.di2.HiltBaseFragment
import app.ixsavan.TicketReceiveChangeDeviceContent
import app.ixsavan.TicketReceiveViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.snapshot.ComposerArguments

/**
 * The screen that receives tickets moved from another device: the tickets waiting for this device, received with
 * its button. Its content (app/ixsavan/TicketReceiveChangeDeviceContent.java) draws the view model's state, and the
 * merged dispatcher's kind 28 hands the server's message back to the screen that opened this one.
 */
@AndroidEntryPoint
class TicketReceiveChangeDeviceFragment : HiltBaseFragment() {

    val viewModel = viewModels<TicketReceiveViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposerArguments(TicketReceiveChangeDeviceContent(this@TicketReceiveChangeDeviceFragment, 0))(currentComposer, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen's view is logged (the merged dispatcher's kind 29).
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = ActionSuspendLambda(29, this, null) as suspend CoroutineScope.() -> Unit)
    }
}
