package app.accountsetup

import android.net.Uri
import androidx.compose.runtime.Stable
import app.galdebex.settings.CPSettingItemUiModel

/**
 * UI state for Certificate Info screen
 */
@Stable
data class CPCertificateInfoUiState(
    val isLoading: Boolean,
    val introMessage: String,
    val items: List<CPSettingItemUiModel>,
    val isNextEnabled: Boolean,
    val tempFileUrl: Uri?,
    val action: FacilityParcelCreator,
    val dialog: DialogState
)
