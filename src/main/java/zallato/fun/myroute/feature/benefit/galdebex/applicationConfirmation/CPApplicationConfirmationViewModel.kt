/*
 * Drives the confirmation step of a benefit application, holding everything the screen shows in
 * one StateFlow of ConfirmationState that each method changes through copy. Creating the ViewModel
 * starts loading the saved answers, purchase request, user info and attachments for the
 * application ID. Submitting copies the picked images into cache files, sends them with the loaded
 * state, turns the result status into an event or an error dialog, and deletes the copies. Because
 * onSubmit reads the state filled by loading, it only sends complete data once loading has
 * finished.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.applicationConfirmation

import analytics.AnalyticsEvent
import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import java.io.File
import jp.co.toyota.myroute.R
import app.analytics2.KarteClient
import zallato.`fun`.myroute.data.repository.GaldeBexRepository
import zallato.`fun`.myroute.feature.benefit.galdebex.userinfo.CommuterUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import model.FieldType
import model.FilterUiState
import model.SubmitResult
import model.UserInfo
import model.UserInfoMapper
import app.resources.ResourceProvider
import util.FileUtils

class CPApplicationConfirmationViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: GaldeBexRepository,
    private val resourceProvider: ResourceProvider,
    private val karteClient: KarteClient,
) : ViewModel() {

    /**
     * Read once from the SavedStateHandle; its applicationId string is the key for every
     * repository call and the analytics ID.
     */
    private val args = ConfirmationArgs.fromSavedStateHandle(savedStateHandle)

    private val mutableState = MutableStateFlow(ConfirmationState())
    val state: StateFlow<ConfirmationState> = mutableState.asStateFlow()

    init {
        // Loading starts here, so the screen shows isLoading from the first frame it collects.
        loadDetails()
    }

    /**
     * The four repository reads run one after another in the same coroutine. isLoading is cleared
     * only after all of them return.
     */
    private fun loadDetails() {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            val answers = repository.loadAnswers(args.applicationId)
            val purchase = repository.loadPurchaseRequest(args.applicationId)
            val userInfoEntity = repository.loadUserInfoRequest(args.applicationId)
            val attachments = repository.loadAttachments(args.applicationId)
            // A missing purchase request gives empty purpose and pass type and a pass count of 0
            // rather than null fields.
            val info = CommuterUserInfo(
                purpose = purchase?.title.orEmpty(),
                passType = purchase?.name.orEmpty(),
                passCount = purchase?.count ?: 0,
                answers = answers,
            )
            // With no stored user info, a default UserInfo() fills the state so the UI never sees
            // null.
            val userInfo = userInfoEntity?.let(UserInfoMapper::toUserInfo)
                ?: UserInfo()
            mutableState.update { current ->
                current.copy(
                    userInfo = userInfo,
                    info = info,
                    attachments = ConfirmationAttachments(attachments),
                    isLoading = false,
                )
            }
        }
    }

    /**
     * The dialog is closed in the same update that sets loading. Finish is emitted only after
     * clearDraft returns, so navigation happens after the draft is gone.
     */
    fun onFinish() {
        viewModelScope.launch {
            mutableState.update {
                it.copy(
                    isLoading = true, message = ConfirmationMessage.ClosedDialog
                )
            }
            repository.clearDraft()
            mutableState.update {
                it.copy(
                    isLoading = false,
                    event = ConfirmationEvent.Finish
                )
            }
        }
    }

    fun onDismissDialog() {
        mutableState.update {
            it.copy(message = ConfirmationMessage.ClosedDialog)
        }
    }

    /**
     * Reports dismissal as an event rather than a message, unlike onDismissDialog.
     */
    fun onDismissError() {
        mutableState.update {
            it.copy(event = ConfirmationEvent.DismissError)
        }
    }

    /**
     * Opens the confirm dialog and records the cancel tap; nothing is cleared until onFinish.
     */
    fun onCancel() {
        mutableState.update {
            it.copy(message = ConfirmationMessage.ConfirmDialog)
        }

        karteClient.track(
            AnalyticsEvent.TAP_OTOKU_TEIKI_APPLICATION_CONFIRM_CANCEL
        )
    }

    fun onSubmit(context: Context) {
        viewModelScope.launch {
            var frontTemp: File? = null
            var backTemp: File? = null
            try {
                // Attachments are read from state at tap time, so they reflect what loadDetails
                // stored.
                val attachments = mutableState.value.attachments.items
                val imageAttachments = attachments
                    .filter { it.type == FieldType.IMAGE.value }

                mutableState.update { it.copy(isLoading = true) }

                // Copy the picked images into local files for the upload; they are deleted afterwards
                frontTemp = copyFromUri(context, Uri.parse(imageAttachments[0].uri))
                // The back image is optional. With only one image, backTemp stays null and is
                // passed as null.
                backTemp = imageAttachments.getOrNull(1)?.let {
                    copyFromUri(context, Uri.parse(it.uri))
                }

                val result = repository.submit(
                    applicationId = args.applicationId,
                    userInfo = mutableState.value.userInfo,
                    answers = mutableState.value.info.answers,
                    attachments = mutableState.value.attachments.items,
                    frontFile = frontTemp,
                    backFile = backTemp
                )
                handleSubmitResult(result)
            } catch (e: Exception) {
                // Any failure, including failed copies or the submit call, is recorded and shown
                // with the network error title.
                Firebase.crashlytics.recordException(e)
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        message = ConfirmationMessage.ErrorDialog(
                            resourceProvider.formatString(R.string.network_error_title)
                        )
                    )
                }
            } finally {
                // This runs on success and failure alike. A file that was never created is null
                // and skipped.
                frontTemp?.delete()
                backTemp?.delete()
            }
        }

        // This runs right after launch, not after the submit finishes, so the tap is tracked
        // whatever the outcome. A non-numeric applicationId is sent as null.
        karteClient.track(
            AnalyticsEvent.TAP_OTOKU_TEIKI_APPLY,
            mapOf(
                "title" to mutableState.value.info.purpose,
                "ID" to args.applicationId.toIntOrNull()
            )
        )
    }

    /**
     * The draft is cleared in its own IO coroutine that is not awaited, so the status handling
     * below proceeds without waiting for it.
     */
    private fun handleSubmitResult(result: SubmitResult) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearDraft()
        }

        when (result.status) {
            // Only acceptance produces an event. Every other status shows an ErrorDialog message.
            FilterUiState.ACCEPTED -> {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        event = ConfirmationEvent.ShowMessage(
                            resourceProvider.formatString(
                                R.string.cp_application_confirmation_submit_complete
                            )
                        )
                    )
                }
            }

            // NOT_ACCEPTED and UNKNOWN both prefer the server's message and fall back to the same
            // submit error text.
            FilterUiState.NOT_ACCEPTED -> {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        message = ConfirmationMessage.ErrorDialog(
                            result.message
                                ?: resourceProvider.formatString(R.string.cp_application_confirmation_submit_error)
                        )
                    )
                }
            }

            FilterUiState.UNKNOWN -> {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        message = ConfirmationMessage.ErrorDialog(
                            result.message
                                ?: resourceProvider.formatString(R.string.cp_application_confirmation_submit_error)
                        )
                    )
                }
            }

            // FAILED falls back to the network error title instead of the submit error text.
            FilterUiState.FAILED -> {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        message = ConfirmationMessage.ErrorDialog(
                            result.message
                                ?: resourceProvider.formatString(R.string.network_error_title)
                        )
                    )
                }
            }
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so the file copy is moved to IO to keep it off
     * the UI thread.
     */
    private suspend fun copyFromUri(context: Context, uri: Uri): File {
        return withContext(Dispatchers.IO) {
            FileUtils.copyToCache(context, uri)
        }
    }
}
