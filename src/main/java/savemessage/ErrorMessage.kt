/*
 * Error event whose displayed text is the stored message, unchanged.
 */
package savemessage

import androidx.fragment.app.Fragment

data class Error(val message: String) : ChildUiEvent {
    override fun Fragment.getText(): String = message
}
