// offsets: Compose's packed offsets as calendar.flags.FlagFactory's saver uses them: RefreshRoutesContinuation.pack(high, low)
// is ui-util's packInts; BatchLambda.defaultValue the zero offset, packed.
package offsets

import androidx.compose.ui.util.packInts

object RefreshRoutesContinuation {
    fun pack(high: Int, low: Int): Long = packInts(high, low)
}

object BatchLambda {
    @JvmField
    val defaultValue = 0L
}
