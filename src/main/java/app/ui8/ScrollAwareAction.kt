/*
 * Declares the drag callback for subclasses, and a static suspend helper that runs a fixed
 * DispatchLambda under a tag through an ActionRunner.
 */
package app.ui8

import app.coroutine3.ActionRunner
import app.core.DragTarget
import app.ticket8.DispatchLambda

abstract class ScrollAwareAction {
    abstract fun onDragged(offset: DragTarget, x: Float, y: Float)

    companion object {
        @JvmStatic
        suspend fun awaitAction(scope: ActionRunner, tag: String) {
            scope.execute(tag, DispatchLambda(14))
        }
    }
}
