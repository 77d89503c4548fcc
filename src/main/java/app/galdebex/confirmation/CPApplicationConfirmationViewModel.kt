/*
 * Drives the confirmation screen. It reads the pass code from saved state, publishes one UI state
 * through a read-only StateFlow and submits the application. onSubmit sets loading, gathers the
 * stored selections and certificates, submits them and passes the result to handleSubmitResult.
 * That method starts a background repository transaction and turns the result status into either a
 * navigation action or an error dialog. onActionHandled and dismissDialog reset the action and the
 * dialog after the UI has consumed them.
 */
package app.galdebex.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics2.KarteClient

import app.galdebex.CPUserInfo
import app.galdebex.GaldeBexApplicationSubmitResult
import app.galdebex.ResultStatus

import app.galdebex.ui2.GaldeBexInfo

import app.resources.ResourceProvider

import app.ticket8.GaldeBexRepository

import jp.co.toyota.myroute.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import android.net.Uri
import galdebex.InputType
import java.io.File

class CPApplicationConfirmationViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: GaldeBexRepository,
    val resourceProvider: ResourceProvider,
    val karteClient: KarteClient
) : ViewModel() {

    /**
     * Assigned once in init; a missing or null passCd throws before the load task is launched.
     */
    val args : CPApplicationConfirmationFragmentArgs

    /**
     * Starts not loading, with empty info objects, an empty certificate list, no action and no
     * dialog. State changes here and in ConfirmationSubmitLambda all go through this flow.
     */
    val mutableState = MutableStateFlow<CPApplicationConfirmationUiState>(CPApplicationConfirmationUiState(false, GaldeBexInfo(),
        CPUserInfo(), CPConfirmationCertificateInfo(emptyList()), false, ConfirmationAction.None, DialogState.Hidden))

    val state: StateFlow<CPApplicationConfirmationUiState> = mutableState.asStateFlow()

    init {
        if (!savedStateHandle.contains("passCd")) {
            throw IllegalArgumentException("Required argument \"passCd\" is missing and does not have an android:defaultValue")
        } else {
            val passCd = savedStateHandle.get<String>("passCd") ?: throw IllegalArgumentException(
                "Argument \"passCd\" is marked as non-null but was passed a null value"
            )
            args = CPApplicationConfirmationFragmentArgs(passCd)

            // The initial load runs in viewModelScope, so it is cancelled when the ViewModel is
            // cleared.
            viewModelScope.launch(
                block = ApplicationLoadTask(this)
            )
        }
    }

    fun handleSubmitResult(submitResult : GaldeBexApplicationSubmitResult) {
        // Kind 0 runs only the repository transaction, on the IO dispatcher. It is launched and
        // not awaited, so the status handling below does not wait for it.
        viewModelScope.launch(
            Dispatchers.IO, block = ConfirmationSubmitLambda(this, 0)::invoke
        )
        val result = submitResult.result
        var reason = submitResult.reason

        when (result) {
            ResultStatus.ACCEPTED -> {
                val message = resourceProvider.formatString(R.string.cp_application_confirmation_submit_complete)

                val mutableStateFlow = mutableState
                // Retries compareAndSet until no concurrent write slipped in between the read and
                // the write, which has the same effect as update { }.
                while (true) {
                    val uiState = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(
                            uiState, uiState.copy(
                                isLoading = false,
                                action = NavigateToMyTicket(message)
                            )
                        )
                    ) {
                        break
                    }

                }

            }
            ResultStatus.NOT_ACCEPTED -> {
                // A null reason falls back to the generic submit error text, whereas FAILED falls
                // back to the network error title instead.
                if (reason == null) {
                    reason = resourceProvider.formatString(R.string.cp_application_confirmation_submit_error)
                }
                val mutableStateFlow = mutableState
                while (true) {
                    val uiState = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(
                            uiState, uiState.copy(
                                isLoading = false, dialog = Error(reason))
                        )
                    ) {
                        break
                    }

                }

            }
            // UNKNOWN is handled like NOT_ACCEPTED, with the same fallback text and an Error
            // dialog.
            ResultStatus.UNKNOWN -> {
                if (reason == null) {
                    reason = resourceProvider.formatString(R.string.cp_application_confirmation_submit_error)
                }
                val mutableStateFlow = mutableState
                while (true) {
                    val uiState = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(
                            uiState, uiState.copy(isLoading = false, dialog = Error(reason))
                        )
                    ) {
                        break
                    }

                }

            }
            ResultStatus.FAILED -> {
                if (reason == null) {
                    reason = resourceProvider.formatString(R.string.network_error_title)
                }
                val mutableStateFlow = mutableState
                while (true) {
                    val uiState = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(
                            uiState, uiState.copy(isLoading = false, dialog = Error(reason))
                        )
                    ) {
                        break
                    }

                }
            }
        }
    }

    /**
     * The submit: the application saved for the pass (its items, the user info and the certificate, whose image items
     * are sent as its two images) goes to the server, and its result to handleSubmitResult.
     */
    fun onSubmit() {
        viewModelScope.launch {
            // Loading is set before the repository calls, and each of the four status branches in
            // handleSubmitResult clears it again.
            mutableState.update { it.copy(isLoading = true) }
            val selections = repository.observeRoutes(args.passCd)
            val certificates = repository.observeCommuterPasses(args.passCd)
            // Only certificate items of the image input type count. Each item's inputValue is
            // parsed as a URI and its path is wrapped in a File, and items whose URI has no path
            // are dropped. For example, three image items where one has no path give two files.
            val images = certificates.filter { it.inputType == InputType.IMAGE.code }.mapNotNull { Uri.parse(it.inputValue).path?.let(::File) }
            // At most two images are sent. getOrNull passes null for a missing first or second
            // image, and any third file is ignored.
            val result = repository.submitApplication(args.passCd, state.value.userInfo, selections, certificates, images.getOrNull(0), images.getOrNull(1))
            handleSubmitResult(result)
        }
    }

    /** The action is taken once. */
    fun onActionHandled() = mutableState.update { it.copy(action = ConfirmationAction.None) }

    /**
     * Hides the dialog and leaves the loading flag and the action unchanged.
     */
    fun dismissDialog() = mutableState.update { it.copy(dialog = DialogState.Hidden) }
}
