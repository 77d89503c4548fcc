/*
 * Records the argument in result, sets the highest bit of label, and returns whatever emit(null)
 * on the collector returns.
 */
package app.contents.viewmodel

import app.account.model.WidgetDataCollector

class SpotContinuation(
    private val viewModel: WidgetDataCollector,
) {
    var result: Any? = null
    var label: Int = 0
    suspend fun invokeSuspend(argument: Any?): Any? {
        result = argument
        label = label or Integer.MIN_VALUE
        return viewModel.emit(null)
    }
}
