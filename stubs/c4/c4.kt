// c4: androidx.compose.ui.input.pointer under renamed names: the pointer-event scope, pass, change and button helpers.
package c4

import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown as pointerChangedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed as pointerIsSecondaryPressed

fun PointerInputChange.changedToDown(): Boolean = pointerChangedToDown()

val PointerButtons.isSecondaryPressed: Boolean get() = pointerIsSecondaryPressed
