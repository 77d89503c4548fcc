// Maps the renamed text-style values of e5 (k a boxed TextAlign from its int value, l.c TextDecoration.Underline) onto the served androidx.compose.ui.text.style.
package e5

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** TextAlign(value): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun k(value: Int): TextAlign = j3.textAlign(value) ?: TextAlign.Unspecified

/** TextDecoration's companion: c is the underline that the link texts use. */
object l {
    @JvmField val c: TextDecoration = TextDecoration.Underline
}
