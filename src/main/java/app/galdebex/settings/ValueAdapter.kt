/*
 * Adapts a two-argument callback to one argument by always passing the fixed value.
 */
package app.galdebex.settings

import kotlin.Unit

class ValueAdapter<T : Any>(
    private val value: Int,
    private val function: (T, Int) -> Unit
) : (T) -> Unit {
    override fun invoke(option: T) {
        function(option, value)
    }
}
