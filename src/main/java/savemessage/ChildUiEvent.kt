package savemessage

import androidx.fragment.app.Fragment

/** A save-to-group outcome that a screen shows as a snackbar: Single, Multiple, RemoveAll or Error. */
sealed interface ChildUiEvent {
    fun Fragment.getText(): String
}
