package app.ui8

import androidx.compose.runtime.Composable
import app.galdebex.ui2.BirthDateDialog
import app.ui3.DatePickerDialog
import app.ui3.rememberDateRange
import app.ui.cancelPurchaseDialog
import java.time.LocalDate

/**
 * Birth Date Dialog UI Components
 *
 * Compose dialog components for:
 * - Birth date picker dialog
 * - Cancel purchase dialog
 */

/**
 * Birth Date Dialog Container
 * Manages different dialog types for birth date interactions
 */
@Composable
fun BirthDateDialogHost(
    dialog: BirthDateDialog,
    onDismissRequest: () -> Unit,
    onBirthDateSelected: (LocalDate) -> Unit,
    onPurchaseCancelClick: () -> Unit
) {
    when (dialog) {
        // No dialog is shown for None.
        BirthDateDialog.None -> { }

        BirthDateDialog.DatePicker -> {
            // The picker always opens from 2000-01-01, not from a previously chosen date.
            val selectedDate = LocalDate.of(2000, 1, 1)
            val maxDate = rememberDateRange(selectedDate, null)
            DatePickerDialog(
                initialDate = maxDate,
                onDateSelected = onBirthDateSelected,
                onDismiss = onDismissRequest
            )
        }

        BirthDateDialog.CancelPurchase -> {
            // Confirming calls onPurchaseCancelClick. Dismissing only calls onDismissRequest.
            cancelPurchaseDialog(
                onDismissRequest = onDismissRequest,
                onConfirmRequest = onPurchaseCancelClick
            )
        }
    }
}
