package agreement2

import app.account.state.DebouncedClickView
import app.auth.LoginFlow
import app.ticket8.MyRouteAgreementRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Screen state for the visit flow. Each value is a private mutable flow exposed only through its
 * read-only view, so only this class can change it.
 */
class ResidenceVisitViewModel(
    private val visitRepository: MyRouteAgreementRepository,
    private val userRepository: LoginFlow
) : DebouncedClickView() {
    private val isVisitLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isVisitLoadingState: StateFlow<Boolean> = isVisitLoading.asStateFlow()
    private val isSubmitting: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSubmittingState: StateFlow<Boolean> = isSubmitting.asStateFlow()
    private val selectedVisitDate: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * selectedVisitDateState reads from this flow. Writes to selectedVisitDate never reach it.
     */
    private val selectedVisitDateFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val selectedVisitDateState: StateFlow<String?> = selectedVisitDateFlow.asStateFlow()
    private val isDialogShown: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDialogShownState: StateFlow<Boolean> = isDialogShown.asStateFlow()
    private val errorMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    val errorMessageState: StateFlow<String?> = errorMessage.asStateFlow()
    private val isCompleted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isCompletedState: StateFlow<Boolean> = isCompleted.asStateFlow()
    /**
     * No replay or buffer. An event emitted while nothing collects events is dropped and not
     * delivered later.
     */
    private val eventFlow: MutableSharedFlow<PageEvent> = MutableSharedFlow()
    val events: SharedFlow<PageEvent> = eventFlow.asSharedFlow()
}
