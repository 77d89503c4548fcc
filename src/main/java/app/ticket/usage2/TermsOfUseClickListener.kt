/*
 * Click handler for the terms-of-use input-code dialog, where kind picks one of two actions. Both
 * actions record the click first; the second reads ticket data from the dialog and passes it on
 * for further work.
 */
package app.ticket.usage2

import android.view.View
import app.core2.FragmentExtensions
import app.coroutine.MultiCaseSuspendLambda
import app.coroutine.TicketStateViewModel
import app.input.pointer.LambdaDispatcher
import app.ui7.AppContextHolder
import zallato.`62`.TermsOfUseInputCodeDialog
import o70.j0
import app.lifecycle.ext.b1_2
import app.core2.v8_2

class TermsOfUseClickListener(
    val dialog: TermsOfUseInputCodeDialog,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any kind other than 0 takes the second branch.
        if (kind == 0) {
            AppContextHolder.trackClick(arrayOf(dialog, view))
            v8_2.a(dialog).n()
        } else {
            AppContextHolder.trackClick(arrayOf(dialog, view))
            val ticketList = dialog.secondaryViewModel.value as TermsOfUseInputCodeDialogArgs
            // List derived from ticketKeyList by g_2.P; the same list goes to both the dispatcher
            // and the lambda below.
            val ticketCdList = kotlin.collections.g_2.P(ticketList.ticketKeyList)
            FragmentExtensions.hideKeyboard(dialog)
            val list = ticketCdList
            val scope = dialog.termsViewModel.value as TicketStateViewModel
            val ticketCd = ticketList.ticketCd
            val dispatcher = LambdaDispatcher(dialog, list)
            // The lambda carries the view model, ticket code, key list and dispatcher, and the
            // scope comes from b1_2.l on that view model.
            j0.q(b1_2.l(scope), null, null, MultiCaseSuspendLambda(scope, ticketCd, list, dispatcher, null, 0), 3)
        }
    }

}
