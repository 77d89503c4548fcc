package app.ui3

import app.ui.compose4.m4
import app.ui.compose4.n4_2

/**
 * Both kinds do the same thing: call onHidden only when the current value is Hidden.
 */
class VisibilityCheckLambda(
    val state: m4,
    val onHidden: Function0<*>,
    val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            0 -> {
                if (state.b.h.value == n4_2.Hidden) {
                    onHidden.invoke()
                }
            }
            else -> {
                if (state.b.h.value == n4_2.Hidden) {
                    onHidden.invoke()
                }
            }
        }
    }
}
