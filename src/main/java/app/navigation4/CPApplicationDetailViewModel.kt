/*
 * Keeps the detail screen's state in a MutableStateFlow and exposes it read-only through
 * uiStateFlow. Construction reads the application id and name from the SavedStateHandle and fails
 * if either is absent or null. Loading and deletion are handed to LoadApplicationDetailCoroutine,
 * which writes its results straight back into uiState. Clicks set a one-shot action or dialog that
 * the UI must clear through onActionHandled or dismissDialog.
 */
package app.navigation4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.KarteClient
import app.resources.ResourceProvider
import app.ticket8.GaldeBexRepository
import app.ui6.TabIndicatorHelper
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.screen.ScreenId

class CPApplicationDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val cpRepository: GaldeBexRepository,
    val resourceProvider: ResourceProvider,
    val checkPurchaseDeadlineUseCase: TabIndicatorHelper,
    val karteClient: KarteClient
) : ViewModel() {
    val applicationId: String
    val galdeBexName: String
    /**
     * The mutable flow is public so LoadApplicationDetailCoroutine can update it; the UI side
     * reads uiStateFlow.
     */
    val uiState = MutableStateFlow(CPApplicationDetailUiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * These checks mirror fromBundle's messages, so a ViewModel can never exist with an absent or
     * null id or name.
     */
    init {
        if (!savedStateHandle.contains("applicationId")) {
            throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
        }
        val applicationIdArg = savedStateHandle.get<String>("applicationId")
            ?: throw IllegalArgumentException("Argument \"applicationId\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("galdeBexName")) {
            throw IllegalArgumentException("Required argument \"galdeBexName\" is missing and does not have an android:defaultValue")
        }
        val galdeBexNameArg = savedStateHandle.get<String>("galdeBexName")
            ?: throw IllegalArgumentException("Argument \"galdeBexName\" is marked as non-null but was passed a null value")
        val navArgs = CPApplicationDetailFragmentArgs(applicationIdArg, galdeBexNameArg)
        applicationId = navArgs.applicationId
        galdeBexName = navArgs.galdeBexName
    }

    /** The application's detail, loaded each time the screen shows. */
    fun loadApplicationDetail() {
        karteClient.logViewEvent(ScreenId.APP_OTOKU_TEIKI_APPLICATION_DETAIL, galdeBexName)
        // Each call launches its own coroutine with a fresh helper, so two quick calls both run
        // and the later update wins.
        viewModelScope.launch { LoadApplicationDetailCoroutine(this@CPApplicationDetailViewModel).loadApplicationDetail() }
    }

    /** The purchase button of an approved application: on to the pass's purchase confirmation. */
    fun onPurchaseClick() = uiState.update { it.copy(action = NavigateToPurchase(applicationId, galdeBexName)) }

    /** The withdrawal of a rejected or expired application. */
    fun onDeleteClick() {
        viewModelScope.launch { LoadApplicationDetailCoroutine(this@CPApplicationDetailViewModel).deleteApplication() }
    }

    /**
     * Only the dialog is cleared; any pending action is left as it is.
     */
    fun dismissDialog() = uiState.update { it.copy(dialog = NoDialog) }

    /** The action is taken once. */
    fun onActionHandled() = uiState.update { it.copy(action = NoAction) }

    companion object {
        /**
         * Year, month and day separated by slashes; the loader parses the purchase deadline with
         * this pattern.
         */
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    }
}
