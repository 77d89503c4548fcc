// Maps the renamed text-align value of e5 (k a boxed TextAlign from its int value) onto the served androidx.compose.ui.text.style.
package e5

import androidx.compose.ui.text.style.TextAlign

/** TextAlign(value): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun k(value: Int): TextAlign = j3.textAlign(value) ?: TextAlign.Unspecified
