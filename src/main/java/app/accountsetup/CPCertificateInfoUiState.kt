package app.accountsetup

import android.net.Uri
import androidx.compose.runtime.Stable
import app.galdebex.settings.CpSettingItemUiModel

/**
 * UI state for Certificate Info screen
 */
@Stable
data class CPCertificateInfoUiState(
    val isLoading: Boolean,
    val introMessage: String,
    val items: List<CpSettingItemUiModel>,
    val isNextEnabled: Boolean,
    val tempFileUrl: Uri?,
    val action: FacilityParcelCreator,
    val dialog: DialogState
)
