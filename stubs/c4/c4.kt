// c4: androidx.compose.ui.input.pointer under renamed names: the pointer-event scope, pass, change and button helpers.
package c4

import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.changedToDown as pointerChangedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed as pointerIsSecondaryPressed

typealias AwaitPointerEventScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope
typealias PointerEventPass = androidx.compose.ui.input.pointer.PointerEventPass
typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias u_2 = androidx.compose.ui.input.pointer.PointerInputChange
typealias y_2 = androidx.compose.ui.input.pointer.PointerInputScope

fun PointerInputChange.changedToDown(): Boolean = pointerChangedToDown()

val PointerButtons.isSecondaryPressed: Boolean get() = pointerIsSecondaryPressed
