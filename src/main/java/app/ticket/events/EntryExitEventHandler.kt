package app.ticket.events

import animation.SwitchLambda
import app.compose.ComposeFunction
import app.core2.onDestinationReached
import app.core2.showCommonDialogForFragment
import app.core2.showCommonDialogForFragmentWithDefaults
import app.dialogs.AlertButton
import app.gesture.state.NavigateToQrScanLambda
import app.history.UsageHistoryLambda
import app.input.pointer.ClickHandler
import app.ui7.FragmentMessages
import app.ui8.observeNavResult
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

    /**
     * kind fixes the type of data: 0 expects TicketEffect, 2 a List, 1 and any other kind an
     * AlertButton. Any other type throws ClassCastException.
     */
    override fun invoke(data: Any) {
        when (kind) {
            0 -> {
                // TicketEffect イベントディスパッチ
                val effect = data as TicketEffect
                // Effect types not listed here fall through without any action.
                when (effect) {
                    is ShowBusStatus -> {
                        fragment.onDestinationReached(R.id.entryExitUsingTicketFragment, ComposeFunction(26))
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
                    is CameraEvent -> {
                        val replaceItem = effect.replaceItem
                        // A CameraEvent without replaceItem shows no message.
                        if (replaceItem != null) {
                            val linkUrl = replaceItem.link
                            // The link text labels the positive button, and the button appears
                            // only when that text is non-empty.
                            FragmentMessages.showMessageUnlessOffline(
                                fragment = fragment,
                                message = replaceItem.url,
                                title = replaceItem.dialog,
                                positiveText = linkUrl,
                                hasPositive = !linkUrl.isNullOrEmpty(),
                                onPositive = ClickHandler(fragment, 7),
                            )
                        }
                    }
                    is ShowBenefitState -> {
                        fragment.onDestinationReached(R.id.entryExitUsingTicketFragment, ComposeFunction(27))
                    }
                    is NavigateToUsageHistoryDetail -> {
                        val ticketKey = effect.ticketKey
                        fragment.onDestinationReached(
                            R.id.entryExitUsingTicketFragment,
                            UsageHistoryLambda(4, ticketKey),
                        )
                    }
                }
            }
            1 -> {
                // エラーダイアログの結果 → 遷移する
                data as AlertButton
                fragment.onDestinationReached(R.id.entryExitUsingTicketFragment, ComposeFunction(26))
            }
            2 -> {
                // 利用規約の結果: キーが空なら onQrClicked、そうでなければ再読み込み
                val ticketKeys = data as List<*>
                // An empty key list from the terms screen goes straight to onQrClicked; otherwise
                // those keys are reloaded.
                if (ticketKeys.isEmpty()) {
                    fragment.viewModel.onQrClicked()
                } else {
                    MyTicketViewModel.reloadTickets(fragment.viewModel, ticketKeys, null, 2)
                }
            }
            else -> {
                // 利用時間制限ダイアログの結果
                val button = data as AlertButton
                // Only the positive button reloads; any other button navigates the same way as the
                // error dialog result.
                if (button == AlertButton.Positive) {
                    MyTicketViewModel.reloadTickets(fragment.viewModel, null, null, 3)
                } else {
                    fragment.onDestinationReached(R.id.entryExitUsingTicketFragment, ComposeFunction(26))
                }
            }
        }
    }

    private fun handleShowTermsOfUse(effect: ShowTermsOfUse) {
        fragment.onDestinationReached(
            R.id.entryExitUsingTicketFragment,
            SwitchLambda(
                effect.termsOfUse,
                effect.ticketName,
                effect.companyName,
                fragment,
                12,
            ),
        )
        // Results posted under "TICKET_TERMS_OF_USE" are handled by kind 2.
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

        fragment.onDestinationReached(
            R.id.entryExitUsingTicketFragment,
            NavigateToQrScanLambda(3, ticketName, ticketCd, companyName, isMultiTicket),
        )
    }

    private fun handleShowActivationFail(effect: ShowActivationFail) {
        fragment.showCommonDialogForFragmentWithDefaults(
            message = effect.errorMessage?.replace("\n", "\\n"),
            positiveButtonText = fragment.getString(R.string.dialog_ok_button),
            themeResId = R.style.Theme_Myroute_Dialog_CommonAlert,
            requestKey = "using_ticket_error_dialog",
        )
        // This key must equal the dialog's requestKey so the button result reaches kind 1.
        fragment.observeNavResult(
            R.id.entryExitUsingTicketFragment,
            "using_ticket_error_dialog",
            EntryExitEventHandler(fragment, 1),
        )
    }

    private fun handleShowUsageNotes(effect: ShowUsageNotes) {
        val usageNotes = effect.usageNotes
        fragment.showCommonDialogForFragment(
            title = usageNotes.title,
            message = usageNotes.message?.replace("\n", "\\n"),
            positiveButtonText = fragment.getString(R.string.dialog_ok_button),
            negativeButtonText = fragment.getString(R.string.dialog_cancel_button),
            themeResId = R.style.Theme_Myroute_Dialog_DeletionAlert,
            requestKey = "using_ticket_time_limit_dialog",
        )
        // This key must equal the dialog's requestKey so the button result reaches kind 3.
        fragment.observeNavResult(
            R.id.entryExitUsingTicketFragment,
            "using_ticket_time_limit_dialog",
            EntryExitEventHandler(fragment, 3),
        )
    }

}
