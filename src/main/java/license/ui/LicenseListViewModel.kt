package license.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The licences screen's view model: its list starts loading; the load task (animation.loadLicenses) sets the
 * loaded list or the error.
 */
class SessionHolder(application: Application) : AndroidViewModel(application) {
    val uiState = MutableStateFlow<LicenseListState>(LicenseListLoading)
}

sealed interface LicenseListState

object LicenseListLoading : LicenseListState

class SessionSuccessState(val items: List<*>) : LicenseListState

class LicenseListError(val message: String) : LicenseListState
