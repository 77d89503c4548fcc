/*
 * Maps the current DialogState to the matching dialog composable and routes the caller's callbacks
 * into it. It also resolves a navigator class's declared name through reflection and caches it in
 * a shared map.
 */
package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialogs.CameraPermission
import app.dialogs.Confirmation
import app.dialogs.DatePicker
import app.accountsetup.DialogState
import app.dialogs.ImageSource
import app.dialogs.Message
import app.dialogs.NoDialog
import app.navigation.NavigatorName
import app.navigation.NavigatorProvider
import app.ui3.DatePickerDialog
import app.ui3.rememberDateRange
import app.ui5.ImageSourceDialog
import app.ui8.ConfirmDialog
import java.time.LocalDate
import jp.co.toyota.myroute.R

@Composable
internal fun ShowDialog(
    dialog: DialogState,
    onDismissRequest: () -> Unit,
    onDateSelected: (LocalDate, DialogState) -> Unit,
    onTakePictureClick: () -> Unit,
    onSelectFromGalleryClick: () -> Unit,
    onSettingsClick: (() -> Unit)?,
    onNoClick: (() -> Unit)?,
) {
    when (dialog) {
        // No dialog state renders nothing.
        NoDialog -> {}

        Confirmation -> {
            // Both callbacks go to ConfirmationDialog unchanged, and onNoClick may be null.
            ConfirmationDialog(onDismissRequest, onNoClick)
        }

        is DatePicker -> {
            // Starts with a one-day range of today. Each selected date is reported together with
            // this same DatePicker instance, so the caller can tell which picker produced it.
            DatePickerDialog(
                onDismiss = onDismissRequest,
                onDateSelected = { date -> onDateSelected(date, dialog) },
                initialDateRange = rememberDateRange(LocalDate.now(), LocalDate.now()),
            )
        }

        is ImageSource -> {
            ImageSourceDialog(
                onTakePictureClick = onTakePictureClick,
                onSelectFromGalleryClick = onSelectFromGalleryClick,
                onDismissRequest = onDismissRequest,
                null,
            )
        }

        // The positive button first dismisses, then opens settings only when a callback was
        // supplied. The negative button only dismisses.
        CameraPermission -> {
            ConfirmDialog(
                onDismiss = onDismissRequest,
                positive = stringResource(R.string.ma_dialog_camera_permission_button),
                onPositiveClick = {
                    onDismissRequest()
                    onSettingsClick?.invoke()
                },
                title = stringResource(R.string.ma_dialog_camera_permission_title),
                message = stringResource(R.string.dialog_camera_permission_contents),
                negative = stringResource(R.string.ma_common_close_text),
                onNegativeClick = onDismissRequest,
            )
        }

        is Message -> {
            // One OK button that just dismisses, showing the text carried by the Message state.
            ConfirmDialog(
                onDismiss = onDismissRequest,
                positive = stringResource(R.string.dialog_ok_button),
                onPositiveClick = onDismissRequest,
                message = dialog.message,
            )
        }
    }
}

/** Returns the name declared by the navigator class's [NavigatorName] annotation, cached per class. */
fun getNavigatorName(navigatorClass: Class<*>): String {
    // The cache is checked first, so reflection runs at most once per class once the name is
    // stored.
    var name = NavigatorProvider.navigatorNames[navigatorClass]
    if (name == null) {
        val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
        name = annotation?.value
        // Throws IllegalArgumentException when the annotation is absent or its value is empty, and
        // nothing is cached in that case.
        require(name != null && name.length > 0) {
            "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
        }
        NavigatorProvider.navigatorNames[navigatorClass] = name
    }
    return name!!
}
