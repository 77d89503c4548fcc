package app.handler

import android.view.View
import app.ui7.AppContextHolder

/**
 * The single-click action that the debounced click listeners run with the clicked view (kind 1:
 * DebouncedClickView's, kind 2: DebouncedClickListener's mode 3). Neither kind names anything but
 * the view, so each records the call and does no more. The companion's trace and traceArgs are the
 * listener hooks that the click and snackbar callbacks call first.
 */
class ViewClickHandler(private val view: View?, private val kind: Int) : (View) -> Unit {

    override fun invoke(clicked: View) {
        AppContextHolder.logArgs(view, kind, clicked)
    }

    companion object {
        @JvmStatic fun trace(method: String, args: Array<Any?>) = AppContextHolder.trackCall(method, args)

        @JvmStatic fun traceArgs(args: Array<Any?>) = AppContextHolder.logArgs(*args)
    }
}
