/*
 * Handles the entry/exit ticket screen's effects and dialog results, with kind choosing the mode.
 * Kind 0 receives a TicketEffect and navigates or opens a dialog. Kinds 1, 2 and 3 handle the
 * results that come back from those screens. The terms, activation-failure and usage-notes
 * handlers first open their screen. They then register a new handler of the matching kind for its
 * result key. Every navigation is wrapped in onDestinationReached with the
 * entryExitUsingTicketFragment id.
 */
package app.ticket.events

import androidx.core.os.bundleOf
import app.core2.onDestinationReached
import app.core2.showCommonDialogForFragment
import app.dialogs.AlertButton
import app.navigation.args.ActionGlobalToTicketTermsOfUseBottomSheet
import app.navigation.args.ActionGlobalToTicketUsageHistoryDetailFragment
import app.ui8.observeNavResult
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.using.entryandexit.EntryExitUsingTicketFragment

/**
 * EntryExitUsingTicketFragment のイベントとダイアログ結果のハンドラ
 * kind によって処理を切り替える
 */
class EntryExitEventHandler(
    private val fragment: EntryExitUsingTicketFragment,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(data: Any) {
        when (kind) {
            // Kind 0 expects a TicketEffect; any other data fails the cast with
            // ClassCastException.
            0 -> {
                // TicketEffect イベントディスパッチ
                val effect = data as TicketEffect
                when (effect) {
                    is NavigateBackEvent -> {
                        fragment.onDestinationReached(R.id.entryExitUsingTicketFragment) { it.popBackStack() }
                    }
                    is ShowTermsOfUse -> {
                        handleShowTermsOfUse(effect)
                    }
                    is NavigateToQrScan -> {
                        handleNavigateToQrScan(effect)
                    }
                    is ShowActivationFail -> {
                        handleShowActivationFail(effect)
                    }
                    is ShowUsageNotes -> {
                        handleShowUsageNotes(effect)
                    }
                    is NavigateToUsageHistoryDetail -> {
                        val ticketKey = effect.ticketKey
                        fragment.onDestinationReached(R.id.entryExitUsingTicketFragment) {
                            // Each element of ticketKey is cast to MyTicketInfoTicketKey and
                            // collected into an array for the navigation arguments.
                            it.navigate(ActionGlobalToTicketUsageHistoryDetailFragment(ticketKey.map { key -> key as MyTicketInfoTicketKey }.toTypedArray()))
                        }
                    }
                }
            }
            // The button value is never read; the cast only requires the result to be an
            // AlertButton before popping back.
            1 -> {
                // エラーダイアログの結果 → 遷移する
                data as AlertButton
                fragment.onDestinationReached(R.id.entryExitUsingTicketFragment) { it.popBackStack() }
            }
            2 -> {
                // 利用規約の結果: キーが空なら onQrClicked、そうでなければ再読み込み
                val ticketKeys = data as List<*>
                // An empty key list leads to onQrClicked. A non-empty list, for example two keys,
                // is cast element by element and passed to reloadTickets.
                if (ticketKeys.isEmpty()) {
                    fragment.getViewModel().onQrClicked()
                } else {
                    fragment.getViewModel().reloadTickets(ticketKeys.map { it as MyTicketInfoTicketKey })
                }
            }
            else -> {
                // 利用時間制限ダイアログの結果
                val button = data as AlertButton
                // Only the positive button reloads; any other AlertButton pops back.
                if (button == AlertButton.Positive) {
                    fragment.getViewModel().reloadTickets()
                } else {
                    fragment.onDestinationReached(R.id.entryExitUsingTicketFragment) { it.popBackStack() }
                }
            }
        }
    }

    private fun handleShowTermsOfUse(effect: ShowTermsOfUse) {
        fragment.onDestinationReached(R.id.entryExitUsingTicketFragment) {
            it.navigate(ActionGlobalToTicketTermsOfUseBottomSheet(effect.termsOfUse, effect.ticketName, effect.companyName))
        }
        // Registered after the navigation, with kind 2, so that the key list returned under
        // TICKET_TERMS_OF_USE reaches the kind 2 branch.
        fragment.observeNavResult(
            R.id.entryExitUsingTicketFragment,
            "TICKET_TERMS_OF_USE",
            EntryExitEventHandler(fragment, 2),
        )
    }

    private fun handleNavigateToQrScan(effect: NavigateToQrScan) {
        val ticketName = effect.ticketName
        val ticketCd = effect.ticketCd
        val companyName = effect.companyName
        val isMultiTicket = effect.isMultiTicket

        fragment.onDestinationReached(R.id.entryExitUsingTicketFragment) {
            // The ticket code is passed through toString, so a null code stays null in the bundle.
            it.navigate(R.id.qrScanFragment, bundleOf(
                "ticketName" to ticketName, "ticketCd" to ticketCd?.toString(), "companyName" to companyName, "isMultiTicket" to isMultiTicket,
            ))
        }
    }

    private fun handleShowActivationFail(effect: ShowActivationFail) {
        // Each newline in the error message is replaced by a literal backslash followed by n
        // before it reaches the dialog.
        fragment.showCommonDialogForFragment(
            message = effect.errorMessage.replace("\n", "\\n"),
            positiveButton = fragment.getString(R.string.dialog_ok_button),
            themeResId = R.style.Theme_Myroute_Dialog_CommonAlert,
            resultKey = "using_ticket_error_dialog",
        )
        // This key must match the dialog's resultKey, so that its result reaches the kind 1
        // branch.
        fragment.observeNavResult(
            R.id.entryExitUsingTicketFragment,
            "using_ticket_error_dialog",
            EntryExitEventHandler(fragment, 1),
        )
    }

    private fun handleShowUsageNotes(effect: ShowUsageNotes) {
        val usageNotes = effect.usageNotes
        // A null title or message becomes an empty string; newlines in the message are escaped as
        // backslash-n.
        fragment.showCommonDialogForFragment(
            title = usageNotes.title.orEmpty(),
            message = usageNotes.message?.replace("\n", "\\n").orEmpty(),
            positiveButton = fragment.getString(R.string.dialog_ok_button),
            negativeButton = fragment.getString(R.string.dialog_cancel_button),
            themeResId = R.style.Theme_Myroute_Dialog_DeletionAlert,
            resultKey = "using_ticket_time_limit_dialog",
        )
        // Kind 3 lands in the else branch of invoke, which also takes any kind outside 0 to 2.
        fragment.observeNavResult(
            R.id.entryExitUsingTicketFragment,
            "using_ticket_time_limit_dialog",
            EntryExitEventHandler(fragment, 3),
        )
    }

}
