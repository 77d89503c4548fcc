/*
 * Shows a dialog fragment whose view-creation step reads the proc code and message from its
 * navigation arguments and logs them as an unexpected-error analytics event. It then returns
 * Compose content driven by the dialog's own view model, which the app's factory builds by
 * wrapping the fragment's default factory.
 */
package zallato.`fun`.myroute.feature.belviRa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.core2.AnalyticsLogger.logEvent
import app.di2.appViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.belvira.TerminalIdResetAlertDialogArgs
import app.belvira.TerminalIdResetDialogContent
import app.belvira.TerminalIdResetViewModel

@AndroidEntryPoint
class TerminalIdResetAlertDialog : DialogFragment() {

    /** The dialog's own, from the app's view model factory (a navigation destination's parent is the host). */
    private val viewModel: TerminalIdResetViewModel by viewModels()

    /**
     * Overriding this makes viewModels() above resolve through appViewModelFactory, which is given
     * the fragment's default factory to wrap.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = appViewModelFactory(super.defaultViewModelProviderFactory)

    /**
     * Read lazily from the fragment's arguments bundle; the first access fails if no arguments
     * were set.
     */
    private val errorArgs: TerminalIdResetAlertDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val args = errorArgs

        val procCode = args.procCode
        val procMessage = args.procMsg
        // Runs on each view creation, so a recreated dialog view logs the error again.
        logEvent(
            eventName = "view_dialog_unexpected_error",
            value = mapOf(
                "proccode" to procCode,
                "procmessage" to procMessage,
            )
        )
        return ComposeView(requireContext()).apply {
            setContent {
                // The content receives only the view model; the proc code and message reach
                // nothing but the log event.
                TerminalIdResetDialogContent(viewModel)
            }
        }
    }

}
