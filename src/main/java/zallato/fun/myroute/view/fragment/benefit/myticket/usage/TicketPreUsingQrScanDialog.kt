/*
 * Shows a ticket's pre-use popup as a dialog that back presses and outside taps cannot close. The
 * popup is Compose content inside an AlertDialog with rounded corners. Its data comes from the
 * navigation arguments that the view model holds as uiState. The dialog also listens on its own
 * back-stack entry for results from the QR-reading dialog and the code-input dialog. Each result
 * goes to a result callback that is told which source it came from.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di2.appViewModelFactory
import app.coroutine.MyTicketViewModel as TicketPreUsingQrScanViewModel
import app.itemui.TicketPopupContent
import app.ticket.usage2.TicketPreUsingQrScanDialogActionCallback
import app.ticket.usage2.TicketPreUsingQrScanDialogArgs
import app.ticket.usage2.TicketPreUsingQrScanDialogCallback
import app.ticket.usage2.TicketPreUsingQrScanDialogResultCallback
import app.ui8.AppTheme
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R

/**
 * 利用前ダイアログ
 */
@AndroidEntryPoint
class TicketPreUsingQrScanDialog : DialogFragment() {

    /** Holds the navigation arguments as its uiState and activates the ticket with a read code. */
    val viewModel: TicketPreUsingQrScanViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = appViewModelFactory(super.defaultViewModelProviderFactory)

    /**
     * This is read again on each access, so the popup takes whatever uiState holds when it
     * composes.
     */
    val args: TicketPreUsingQrScanDialogArgs get() = viewModel.uiState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The observers are registered here, before the view is returned, with index 0 for the QR
        // reading and 1 for the typed code.
        observeNavResult<Any?>(R.id.ticketPreUsingQrScanDialog, "TERMS_OF_USE_QR_READ") { TicketPreUsingQrScanDialogResultCallback(this, 0)(it) }
        observeNavResult<Any?>(R.id.ticketPreUsingQrScanDialog, "TERMS_OF_USE_INPUT_CODE") { TicketPreUsingQrScanDialogResultCallback(this, 1)(it) }

        // No layout is given to the constructor, so this returns null and the dialog shows only
        // what onCreateDialog builds.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the popup's own close callback can end this dialog.
        isCancelable = false

        val view = ComposeView(requireContext())
        // The composition is disposed when the dialog's window detaches.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        // The popup: how to use the ticket, its image and name, the scan button and the close button.
        view.setContent {
            AppTheme {
                TicketPopupContent(
                    popup = args.ticketPreScanQrPopup,
                    ticketDisplayData = args.ticketDisplayInfoList.toList(),
                    onClickStartQrScanButton = TicketPreUsingQrScanDialogActionCallback(this, 0)::invoke,
                    onClickLink = TicketPreUsingQrScanDialogCallback(this, 1)::invoke,
                    onBackClick = TicketPreUsingQrScanDialogActionCallback(this, 1)::invoke,
                )
            }
        }

        val drawable = GradientDrawable()
        // 12 dp becomes whole pixels, for example 33.0 at density 2.75.
        drawable.cornerRadius = (12.0f * resources.displayMetrics.density).toInt().toFloat()
        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
        // The window can be null, and then the default background stays.
        dialog.window?.setBackgroundDrawable(drawable)
        return dialog
    }
}
