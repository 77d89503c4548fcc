/*
 * Adapts a no-argument lambda to ActionCallback and ignores the ActionItem passed to onAction.
 */
package app.ticket.events

import callback.ActionCallback
import callback.ActionItem

internal class ActionCallbackAdapter(private val action: () -> Unit) : ActionCallback {
    override fun onAction(it: ActionItem) {
        action()
    }
}
