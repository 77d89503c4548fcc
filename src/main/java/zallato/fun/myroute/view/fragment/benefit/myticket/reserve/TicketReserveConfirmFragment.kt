package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve

import androidx.fragment.app.Fragment
import app.core2.showCommonDialogForFragment
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R

/**
 * The bicycle reservation's confirmation screen (navigation node ticketReserveConfirmFragment).
 * Its content (app/ticket/reserve ReserveConfirmViews) and its callers read a view model, and
 * navigation arguments under names, that no file of this version holds, so the screen comes with
 * the quit question only.
 */
@AndroidEntryPoint
class TicketReserveConfirmFragment : Fragment() {

    /** 予約中断ダイアログ: asked before the screen is left. */
    fun showQuitReserveDialog() {
        showCommonDialogForFragment(
            getString(R.string.dialog_quit_reserve_title),
            getString(R.string.dialog_quit_reserve_contents),
            getString(R.string.dialog_quit_reserve_button),
            getString(R.string.dialog_cancel_button),
            R.style.Theme_Myroute_Dialog_DeletionAlert
        )
    }
}
