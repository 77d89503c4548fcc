// c4: androidx.compose.ui.input.pointer's change and button helpers (changedToDown, isSecondaryPressed) for the files that import them from this package.
package c4

import androidx.compose.ui.input.pointer.PointerButtons
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown as pointerChangedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed as pointerIsSecondaryPressed

fun PointerInputChange.changedToDown(): Boolean = pointerChangedToDown()

val PointerButtons.isSecondaryPressed: Boolean get() = pointerIsSecondaryPressed
