/*
 * Converts ticket companies to the UI company model and draws ticket alert dialogs. ShowDialog
 * dispatches on the dialog's type to one of three composables and draws nothing for NoDialog. Each
 * composable resolves its strings and hands the dialog's own callbacks to ConfirmDialog. The
 * duplicate-use and maintenance dialogs turn off back-press and outside-tap dismissal, so the user
 * can close them only with a button.
 */
package app.ui8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ticket2.Company
import app.model3.Company as Company2
import app.ticket.nav.AlertDialog2
import app.ticket.nav.DuplicateTicketUseAlertDialog
import app.ticket.nav.NoDialog
import app.ticket.nav.OfflineDeviceChangingAlertDialog
import app.ticket.nav.SystemMaintenanceAlertDialog
import jp.co.toyota.myroute.R

// Convert Company to Company2
fun Company.toUiModel(): Company2 {
    // Only name, cd and nickname are copied across, field by field.
    return Company2(
        name = this.name,
        cd = this.cd,
        nickname = this.nickname
    )
}

@Composable
fun ShowDialog(dialog: AlertDialog2) {
    when (dialog) {
        is NoDialog -> {
            // Do nothing
        }

        is OfflineDeviceChangingAlertDialog -> ProcessingDialog(dialog)
        is DuplicateTicketUseAlertDialog -> AlreadyUsingDialog(dialog)
        is SystemMaintenanceAlertDialog -> MaintenanceDialog(dialog)
    }
}

@Composable
fun ProcessingDialog(dialog: OfflineDeviceChangingAlertDialog) {
    val actionText = dialog.onDismissRequest
    val title = stringResource(R.string.using_ticket_change_processing_title)
    val descriptionText = stringResource(R.string.using_ticket_change_processing_message)
    val rightButtonText = stringResource(R.string.dialog_ok_button)
    // The wrapper is rebuilt only when a different dialog object arrives. The OK button and
    // ordinary dismissal both end in onDismissRequest.
    val rightAction = remember(dialog) {
        { dialog.onDismissRequest() }
    }

    ConfirmDialog(
        onDismissRequest = actionText,
        confirmButtonText = rightButtonText,
        onConfirmRequest = rightAction,
        title = title,
        message = descriptionText
    )
}

@Composable
fun AlreadyUsingDialog(dialog: DuplicateTicketUseAlertDialog) {
    val title = stringResource(R.string.my_ticket_already_using_dialog_title)
    val descriptionText = stringResource(R.string.my_ticket_already_using_dialog_message)
    val rightAction = dialog.onConfirmRequest
    val rightButtonText = stringResource(R.string.dialog_ok_button)
    val leftAction = dialog.onDismissRequest
    val leftButtonText = stringResource(R.string.dialog_cancel_button)

    // Because back-press and outside taps are off, only Cancel (onDismissRequest) or OK
    // (onConfirmRequest) closes this dialog.
    ConfirmDialog(
        onDismissRequest = dialog.onDismissRequest,
        confirmButtonText = rightButtonText,
        onConfirmRequest = rightAction,
        title = title,
        message = descriptionText,
        dismissButtonText = leftButtonText,
        onDismissButtonClick = leftAction,
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
    )
}

@Composable
fun MaintenanceDialog(dialog: SystemMaintenanceAlertDialog) {
    val actionText = dialog.onDismissRequest
    // The message is the localized sentence, a blank line, then the service name. With serviceName
    // "Bus", it becomes "<sentence>\n\nBus".
    val descriptionText = buildString {
        append(stringResource(R.string.ma_following_feature_currently_unavailable_and_again_later))
        append("\n\n")
        append(dialog.serviceName)
    }
    val rightAction = dialog.onDismissRequest
    val title = stringResource(R.string.ma_system_maintenance)
    val rightButtonText = stringResource(R.string.dialog_ok_button)

    // The single OK button calls onDismissRequest, the same callback used for dismissal.
    ConfirmDialog(
        onDismissRequest = actionText,
        confirmButtonText = rightButtonText,
        onConfirmRequest = rightAction,
        title = title,
        message = descriptionText,
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
    )
}
