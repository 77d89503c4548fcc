/*
 * Serves as a String callback for the My Ticket fragment. It traces the view, fragment and
 * message, then shows the message in a long snackbar on view.
 */
package app.myticket.ui

import android.view.View
import app.handler.ViewClickHandler
import com.google.android.material.snackbar.Snackbar
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.myticket.MyTicketFragment

/**
 * Shows a message in a snackbar anchored above the bottom navigation; every kind behaves the same.
 */
class MyTicketSnackbarAction(val view: View, val fragment: MyTicketFragment, val kind: Int) : Function1<String, Unit> {
    override fun invoke(message: String) {
        when (kind) {
            0 -> {
                val args = arrayOf<Any?>(view, fragment, message)
                // The trace runs before the snackbar is built, so it is recorded even if building
                // or anchoring the snackbar throws.
                ViewClickHandler.traceArgs(args)
                val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity. If the activity has no bottomNavigationView, findViewById
                // returns null and the snackbar is shown without an anchor.
                snackbar.setAnchorView(fragment.requireActivity().findViewById<View>(R.id.bottomNavigationView))
                snackbar.show()
            }
            1 -> {
                val args = arrayOf<Any?>(view, fragment, message)
                ViewClickHandler.traceArgs(args)
                val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                snackbar.setAnchorView(fragment.requireActivity().findViewById<View>(R.id.bottomNavigationView))
                snackbar.show()
            }
            else -> {
                val args = arrayOf<Any?>(view, fragment, message)
                ViewClickHandler.traceArgs(args)
                val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                snackbar.setAnchorView(fragment.requireActivity().findViewById<View>(R.id.bottomNavigationView))
                snackbar.show()
            }
        }
    }
}
