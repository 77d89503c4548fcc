/*
 * Calls onHidden when the sheet state's current value is Hidden. Both kinds run the same check,
 * and scope is never used.
 */
package app.ui3

import androidx.compose.material.ModalBottomSheetValue
import app.ui.compose4.m4

class VisibilityCheckLambda(
    val state: m4,
    val onHidden: Function0<*>,
    val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            0 -> {
                if (state.b.h.value == ModalBottomSheetValue.Hidden) {
                    onHidden.invoke()
                }
            }
            else -> {
                if (state.b.h.value == ModalBottomSheetValue.Hidden) {
                    onHidden.invoke()
                }
            }
        }
    }
}
