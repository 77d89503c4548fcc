/*
 * Provides shared Function1 instances keyed by index. Only index 0 acts: it treats its argument as
 * an OwnerView and posts a RunnableAction wrapping runUpdate to that owner's handler. Every other
 * index does nothing.
 */
package app.viewinterop

class UnitCallbackFunction(val index: Int) : Function1<Any?, Unit> {
    companion object {
        val EMPTY = UnitCallbackFunction(index = 0)
        val SIZED = UnitCallbackFunction(index = 1)
        val THIRD = UnitCallbackFunction(index = 2)
        val FOURTH = UnitCallbackFunction(index = 3)
    }

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // Runs the pending update on the view's handler.
                val owner = value as OwnerView
                owner.handler.post(RunnableAction(1, owner.runUpdate))
            }
            1 -> {}
            2 -> {}
            else -> {}
        }
    }
}
