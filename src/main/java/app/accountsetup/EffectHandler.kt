/*
 * Turns a one-off action held in a screen's UI state into the matching callback or launcher call,
 * then clears it. For the certificate screen, NavigateNext, Banner, IndexedCollector and
 * ApiService map to navigation, finishing, the image launcher and the camera permission request.
 * The terms screen maps its close, view and navigate actions. Each handler then resets the action
 * to its no-op value, so the same action does not run again the next time the state is collected.
 */
package app.accountsetup

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.galdebex.terms.CPTermsCloseAction
import app.galdebex.terms.CPTermsNavigateNextAction
import app.galdebex.terms.CPTermsNoneAction
import app.galdebex.terms.CPTermsUiState
import app.galdebex.terms.CPTermsViewPrivacyAction
import app.galdebex.terms.CPTermsViewUsageAction
import app.galdebex.terms.GaldeBexViewModel
import kotlinx.coroutines.flow.update

/**
 * Effect handler singleton.
 */
internal object EffectHandler {

    /**
     * Handle certificate info effect
     */
    suspend fun handleCertificateEffect(
        value: CPCertificateInfoUiState,
        viewModel: CertificateViewModel,
        onNavigateNext: (String) -> Unit,
        onFinish: () -> Unit,
        cameraLauncher: ActivityResultLauncher<String>,
        imageLauncher: ActivityResultLauncher<Uri>
    ) {
        when (val action = value.action) {
            is NavigateNext -> onNavigateNext(action.passCode)
            Banner -> onFinish()
            ConfirmationAction -> {}
            IndexedCollector -> {
                val tempFileUri = value.tempFileUrl
                // Without a temp Uri nothing is launched, but the action is still cleared below.
                if (tempFileUri != null) {
                    imageLauncher.launch(tempFileUri)
                }
            }
            ApiService -> cameraLauncher.launch(Manifest.permission.CAMERA)
        }

        // Reset action
        viewModel.mutableState.update { it.copy(action = ConfirmationAction) }
    }

    /**
     * Handle terms action
     */
    suspend fun handleTermsAction(
        value: CPTermsUiState,
        viewModel: GaldeBexViewModel,
        onClose: () -> Unit,
        onViewUsage: () -> Unit,
        onViewPrivacy: () -> Unit,
        onNavigateNext: (String, String, String) -> Unit
    ) {
        // The navigate action forwards passCd, companyCd and personNo in that order.
        when (val action = value.action) {
            CPTermsCloseAction -> onClose()
            CPTermsViewUsageAction -> onViewUsage()
            CPTermsViewPrivacyAction -> onViewPrivacy()
            is CPTermsNavigateNextAction -> onNavigateNext(
                action.passCd,
                action.companyCd,
                action.personNo
            )
            CPTermsNoneAction -> {}
        }

        // Reset action
        viewModel.uiState.update { it.copy(action = CPTermsNoneAction) }
    }
}
