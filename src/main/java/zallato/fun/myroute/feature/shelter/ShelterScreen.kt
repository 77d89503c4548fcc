package zallato.`fun`.myroute.feature.shelter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.findFragment
import app.ui8.ConfirmDialog
import jp.co.toyota.myroute.R

/**
 * The shelter screen as ShelterFragment draws it: its view model's state on the shelter content, the external
 * service check before the nearest shelter's map opens (its proceed loads the position and opens the map), and
 * the error dialog.
 */
@Composable
fun ShelterScreen(viewModel: ShelterViewModel, onBackClick: () -> Unit) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    val view = LocalView.current
    app.ui7.ShelterScreen(uiState = uiState, onBackButtonClicked = onBackClick)
    (uiState.externalServiceCheck as? ResourceProvider.ExternalServiceCheck)?.let { check ->
        ConfirmDialog(
            onDismissRequest = check.action,
            confirmButtonText = stringResource(R.string.dialog_ok_button),
            onConfirmRequest = {
                check.proceed()
                viewModel.loadNearestShelter(ShelterMapLambda(view.findFragment()))
            },
            message = stringResource(R.string.dialog_go_to_external_app),
            dismissButtonText = stringResource(R.string.dialog_cancel_button),
        )
    }
    if (uiState.dialog == UserInfoNavigation.ErrorDialog) {
        ConfirmDialog(
            onDismissRequest = viewModel::showConfirmDialog,
            confirmButtonText = stringResource(R.string.dialog_ok_button),
            onConfirmRequest = viewModel::showConfirmDialog,
            message = stringResource(R.string.app_common_error_here),
        )
    }
}
