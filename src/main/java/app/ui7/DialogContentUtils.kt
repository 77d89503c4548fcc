/*
 * Picks the composable for each coupon dialog state, and provides index and range checks that
 * throw with descriptive messages. The error dialog falls back to a string resource when the event
 * has no message, and both its dismiss and confirm actions call the event's onDismissRequest. The
 * range check uses rangeErrorMessage to decide which bound to blame.
 */
package app.ui7

import androidx.camera.core.impl.e_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import common.ConfirmDialog
import app.coupon.detail.CouponDialogState
import app.coupon.detail.CouponUseConfirmDialogEvent
import app.coupon.detail.ErrorDialogEvent
import app.coupon.detail.NoOpAction
import app.coupon.detail.StockExceededEvent
import couponscreen.drawResumeScreen
import jp.co.toyota.myroute.R

object DialogContentUtils {
    @Composable
    fun DialogContent(dialog: CouponDialogState) {
        // The use-confirm and stock-exceeded events both draw the same screen from their
        // properties, and NoOpAction draws nothing.
        when (dialog) {
            is ErrorDialogEvent -> ErrorDialogContent(dialog)
            is CouponUseConfirmDialogEvent -> drawResumeScreen(properties = dialog.properties)
            is StockExceededEvent -> drawResumeScreen(properties = dialog.properties)
            is NoOpAction -> {}
        }
    }

    @Composable
    fun ErrorDialogContent(dialog: ErrorDialogEvent) {
        ConfirmDialog(
            onDismissRequest = dialog.onDismissRequest,
            title = dialog.message
                ?: stringResource(R.string.ma_cancel_to_communication_error),
            confirmText = stringResource(R.string.dialog_ok_button),
            onConfirmRequest = remember(dialog) { { dialog.onDismissRequest() } }
        )
    }

    /** Throws if [index] is not within 0 until [size]. */
    fun checkIndex(index: Int, size: Int) {
        if (index >= 0 && index < size) {
            return
        }
        val message: String
        // For example, index 2 with size -1 fails with IllegalArgumentException, while index -1
        // with size -1 reports the negative index and never checks the size.
        if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException(e_2.i("negative size: ", size))
            }
            message = MessageFormats.format("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = MessageFormats.format("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /** Throws if [start]..[end] is not a valid range within 0..[size]. */
    fun checkRange(start: Int, end: Int, size: Int) {
        // For size 5, the pair (2, 1) blames end being less than start, (0, 7) blames the end
        // index, and (-1, 3) blames the start index.
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        MessageFormats.format(
                            "end index (%s) must not be less than start index (%s)",
                            end,
                            start
                        )
                    } else {
                        rangeErrorMessage(end, size, "end index")
                    }
                } else {
                    rangeErrorMessage(start, size, "start index")
                }
            )
        }
    }

    /**
     * Returns a message for a negative or too-large index. A non-negative index with a negative
     * size throws IllegalArgumentException instead, as checkRange(0, 0, -1) does when it reaches
     * here.
     */
    fun rangeErrorMessage(index: Int, size: Int, description: String): String {
        if (index < 0) {
            return MessageFormats.format("%s (%s) must not be negative", description, index)
        }
        if (size < 0) {
            throw IllegalArgumentException(e_2.i("negative size: ", size))
        }
        return MessageFormats.format("%s (%s) must not be greater than size (%s)", description, index, size)
    }
}
