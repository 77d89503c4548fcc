/*
 * Runs a click on a ComposeView for the My Ticket fragment. Kind 0 hands the view to the view
 * model. Any other kind traces the click and runs a SingleClickAction at most once per 500 ms.
 */
package app.myticket.ui

import androidx.compose.ui.platform.ComposeView
import app.click.SingleClickAction
import app.handler.ViewClickHandler
import zallato.`fun`.myroute.feature.myticket.MyTicketFragment

/**
 * A view click callback that can be one of two actions based on a 'kind' parameter.
 */
class MyTicketViewClickAction(val fragment: MyTicketFragment, val view: ComposeView, val kind: Int) : Function0<Unit> {
    /**
     * Kept per instance and starting at 0, so the first click always passes and each new instance
     * has its own debounce window.
     */
    private var lastClickTime = 0L

    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.viewModel.handleView(view)
            }
            else -> {
                fragment.viewModel
                val args = arrayOf<Any?>(view)
                val onSingleClick = SingleClickAction(view, 3)
                ViewClickHandler.trace("android.view.View\$OnClickListener#onClick", args)
                // The trace above runs for every click, but the action runs only if more than 500
                // ms have passed since the last accepted click. For example, clicks at t, t+300
                // and t+600 run the action at t and t+600, because a dropped click does not move
                // lastClickTime.
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    lastClickTime = System.currentTimeMillis()
                    onSingleClick.invoke(view)
                }
            }
        }
    }
}
