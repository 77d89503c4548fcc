/*
 * Wraps one of three deferred actions in a Runnable, with `kind` fixed by the constructor used:
 * settling a swiped view, dispatching a lifecycle event, or handing work to an executor. `run()`
 * casts `source` and `target` back to the types that constructor stored.
 */
package ui.tasks

import android.view.View
import androidx.lifecycle.Lifecycle
import app.lifecycle.ext.CampaignRequest
import app.ticket6.ClearAction
import com.google.android.material.behavior.SwipeDismissBehavior
import notices.AccountNoticeRepository
import runnables.AvailableArea2
import java.util.concurrent.Executor

class DeferredTask : Runnable {
    val kind: Int
    val source: Any?
    val target: Any?
    var flag: Boolean = false

    constructor(behavior: SwipeDismissBehavior<*>, view: View, dismiss: Boolean) {
        kind = 0
        this.source = behavior
        this.flag = dismiss
        this.target = view
    }

    constructor(action: ClearAction, executor: AccountNoticeRepository) {
        kind = 2
        source = action
        flag = false
        this.target = executor
    }

    /**
     * `flag` starts false, so the first `run()` dispatches the event.
     */
    constructor(registry: CampaignRequest, event: Lifecycle.Event) {
        kind = 1
        target = registry
        source = event
    }

    // 0: keep settling a swiped view, 1: dispatch a lifecycle event once, else: hand off to the executor
    override fun run() {
        when (kind) {
            0 -> {
                val view = target as View
                val behavior = source as SwipeDismissBehavior<*>
                val dragHelper = behavior.a
                if (dragHelper != null && dragHelper.continueSettling()) {
                    // The task reposts itself on the next animation frame while settling
                    // continues. The view is hidden only after settling ends, and only if `flag`
                    // was set.
                    view.postOnAnimation(this)
                } else if (flag) {
                    val listener = behavior.b
                    listener?.hideView(view)
                }
            }
            // `flag` becomes true after the first dispatch, so later runs do nothing.
            1 -> if (!flag) {
                (target as CampaignRequest).handleEvent(source as Lifecycle.Event)
                flag = true
            }
            else -> (target as Executor).execute(AvailableArea2(this, 16))
        }
    }
}
