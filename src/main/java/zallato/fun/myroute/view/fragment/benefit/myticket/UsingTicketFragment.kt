package zallato.`fun`.myroute.view.fragment.benefit.myticket

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The ticket-in-use screen (navigation node usingTicketFragment). Its callers read a view model,
 * a binding and timers that no file of this version holds, so the screen waits on them for its
 * content; the companion is the key of its loaded native ad.
 */
@AndroidEntryPoint
class UsingTicketFragment : Fragment() {

    companion object
}
