package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.core2.addBackPressedCallback
import app.core2.showCommonDialogForFragment
import app.di2.HiltBaseFragment
import app.reserve.CertificateInfoAdapter
import app.reserve.ReserveLifecycleCollector
import app.ticket.reserve.ReserveConfirmViews
import app.ui8.AppTheme
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import holder.TargetHolder
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import navargs.DocomoBSBicycleInfo
import reserve.ui.BicycleViewModel

/**
 * The bicycle reservation's confirmation screen (navigation node ticketReserveConfirmFragment): the bike share, the
 * port and the bike chosen there (its arguments), the payment method and the reserve button (ReserveConfirmViews);
 * the view model's results (ReserveEventHandler through ReserveLifecycleCollector) lead to the completion, the
 * payment page or a refusal's dialog. Back asks whether to quit the reservation. On the app's Hilt base, its view
 * model comes from the app's factory.
 */
@AndroidEntryPoint
class TicketReserveConfirmFragment : HiltBaseFragment() {

    val viewModel: BicycleViewModel by viewModels()
    val args: DocomoBSBicycleInfo by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    ReserveConfirmViews.reserveConfirmScreen(
                        TargetHolder(this@TicketReserveConfirmFragment), viewModel, args.mobility, args.bicyclePortInfo, args.bicycleInfo, true,
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reservation's results and the screen's dialogs, while the view is started.
        viewLifecycleOwner.lifecycleScope.launch { ReserveLifecycleCollector(this@TicketReserveConfirmFragment, Lifecycle.State.STARTED, this@TicketReserveConfirmFragment, 0).invoke(this) }
        viewLifecycleOwner.lifecycleScope.launch { ReserveLifecycleCollector(this@TicketReserveConfirmFragment, Lifecycle.State.STARTED, this@TicketReserveConfirmFragment, 1).invoke(this) }
        addBackPressedCallback { showQuitReserveDialog() }
        // The quit question's answer: quitting leaves the screen.
        observeNavResult(R.id.ticketReserveConfirmFragment, QUIT_RESULT_KEY, CertificateInfoAdapter(this, 1))
    }

    /** 予約中断ダイアログ: asked before the screen is left. */
    fun showQuitReserveDialog() {
        showCommonDialogForFragment(
            getString(R.string.dialog_quit_reserve_title),
            getString(R.string.dialog_quit_reserve_contents),
            getString(R.string.dialog_quit_reserve_button),
            getString(R.string.dialog_cancel_button),
            R.style.Theme_Myroute_Dialog_DeletionAlert,
            QUIT_RESULT_KEY
        )
    }

    private companion object {
        /** The quit question's answer, apart from the answers of the screen's other dialogs. */
        const val QUIT_RESULT_KEY = "ticket_reserve_quit_result"
    }
}
