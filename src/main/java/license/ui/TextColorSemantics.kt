/*
 * Wraps a color in a function object so it can be passed as a semantics properties block.
 */
package license.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.backgroundColor

// Exposes the surface background color through semantics.
internal class TextColorSemantics(private val color: Color) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    // Writes the held color as the receiver's backgroundColor.
    receiver.backgroundColor = color
  }
}
