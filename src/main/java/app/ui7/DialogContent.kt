/*
 * Renders the dialog that matches a DialogState variant and offers bounds checks for element
 * indexes, insert positions and ranges. DialogContent chooses what to draw from the state alone,
 * while the three check functions return nothing and throw on bad input.
 */
package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import common.ConfirmDialog
import dialogs.DialogState
import dialogs.ErrorDialog
import dialogs.NoDialog
import dialogs.ResumeDialog
import dialogs.ResumePromptDialog
import jp.co.toyota.myroute.R
import screens.drawResumeScreen

const val ZERO: Int = 0

@Composable
fun DialogContent(dialog: DialogState) {
    when (dialog) {
        NoDialog -> Unit
        is ErrorDialog -> {
            // When the error has no message, a fixed string about reloading with a good network
            // connection is shown; the dismiss action and the OK button both call
            // onDismissRequest.
            ConfirmDialog(
                onDismiss = dialog.onDismissRequest,
                positive = stringResource(R.string.dialog_ok_button),
                onConfirm = dialog.onDismissRequest,
                message =
                    dialog.message ?: stringResource(R.string.ma_please_reload_with_good_network_connection),
            )
        }
        is ResumeDialog -> {
            drawResumeScreen(dialog.properties)
        }
        is ResumePromptDialog -> {
            // Both resume variants draw the same screen from their properties.
            drawResumeScreen(dialog.properties)
        }
    }
}

fun checkElementIndex(
    index: Int,
    size: Int,
) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkPositionIndex(
    index: Int,
    size: Int,
) {
    // Unlike checkElementIndex, index == size passes, so for size 3 the valid positions are 0..3.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

fun checkRangeIndexes(
    fromIndex: Int,
    toIndex: Int,
    size: Int,
) {
    // Bounds are checked before order, so (fromIndex 5, toIndex 2, size 4) throws
    // IllegalArgumentException, while (0, 6, 4) throws IndexOutOfBoundsException first.
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}
