/*
 * Picks its click action by mode. Mode 0 passes every non-null click straight to the presenter,
 * while the other modes build a handler and run it only if more than 500 ms have passed since the
 * last accepted click. The timestamp belongs to each listener instance, so separate listeners do
 * not throttle each other.
 */
package ui.binding

import android.view.View
import app.collection.group.MemoActionHandler
import app.collection.group.MemoListViewModel
import app.handler.ViewClickHandler
import app.ui7.AppContextHolder

class DebouncedClickListener(val mode: Int) : View.OnClickListener {
    /**
     * Must be set before any click in every mode except 3, or reading it throws.
     */
    lateinit var presenter: MemoListViewModel

    /**
     * Starts at 0, so the first click always passes the time check.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                AppContextHolder.trackCall("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                // A null view returns before any call on the presenter.
                presenter.handleClick(view ?: return)
            }
            1 -> {
                AppContextHolder.trackCall("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                val handler = MemoActionHandler(presenter, view ?: return, 2)
                AppContextHolder.trackCall("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                // time check before running the single-click action
                if (System.currentTimeMillis() - lastClickTime > 500L && view != null) {
                    lastClickTime = System.currentTimeMillis()
                    handler.invoke(view)
                }
            }
            2 -> {
                AppContextHolder.trackCall("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                val handler = MemoActionHandler(presenter, view ?: return, 0)
                AppContextHolder.trackCall("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                if (System.currentTimeMillis() - lastClickTime > 500L && view != null) {
                    lastClickTime = System.currentTimeMillis()
                    handler.invoke(view)
                }
            }
            3 -> {
                AppContextHolder.trackCall("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                // Unlike the other modes, this one passes the view on without an early return when
                // it is null; the check below then skips the call.
                val handler = ViewClickHandler(view, 2)
                AppContextHolder.trackCall("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                if (System.currentTimeMillis() - lastClickTime > 500L && view != null) {
                    lastClickTime = System.currentTimeMillis()
                    handler.invoke(view)
                }
            }
            else -> {
                AppContextHolder.trackCall("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                val handler = MemoActionHandler(presenter, view ?: return, 1)
                AppContextHolder.trackCall("android.view.View\$OnClickListener#onClick", arrayOf<Any?>(view))
                if (System.currentTimeMillis() - lastClickTime > 500L && view != null) {
                    lastClickTime = System.currentTimeMillis()
                    handler.invoke(view)
                }
            }
        }
    }
}
