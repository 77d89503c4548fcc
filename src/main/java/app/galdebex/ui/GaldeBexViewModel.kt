/*
 * Holds the state of a confirmation screen for one application. The first init block reads and
 * checks the two navigation arguments. A coroutine in viewModelScope then fills uiStateFlow with
 * the pass info, the cached application detail and the user account. The screen reads uiState, a
 * read-only view of that flow, and the payment holder writes its loading changes back into the
 * same flow. Kotlin runs initializers in source order, so the arguments are set before the loader
 * reads applicationId.
 */
package app.galdebex.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import app.auth.AccountTypeStore
import app.resources.ResourceProvider
import app.ticket.flow.PurchaseCPDependencies
import app.ticket8.GaldeBexRepository
import app.ticket8.GmoPaymentClient
import com.google.android.gms.internal.measurement.hf_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ticket.detail.PaymentEventIdle
import ticket.detail.PaymentUiIdle

class GaldeBexViewModel(
    val cpRepository: GaldeBexRepository,
    val paymentRepository: GmoPaymentClient,
    paymentStateFactory: PurchaseCPDependencies,
    val resourceProvider: ResourceProvider,
    val karteClient: KarteClient,
    val accountTypeRepository: AccountTypeStore,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val applicationId: String

    val galdeBexName: String

    // Navigation arguments, validated the same way as the generated args class.
    init {
        // A key that is present but mapped to null passes this check and is caught by the null
        // check below, so the two cases get different messages.
        if (!savedStateHandle.contains("applicationId")) {
            throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
        }
        val applicationId = savedStateHandle.get<String>("applicationId")
            ?: throw IllegalArgumentException("Argument \"applicationId\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("galdeBexName")) {
            throw IllegalArgumentException("Required argument \"galdeBexName\" is missing and does not have an android:defaultValue")
        }
        val galdeBexName = savedStateHandle.get<String>("galdeBexName")
            ?: throw IllegalArgumentException("Argument \"galdeBexName\" is marked as non-null but was passed a null value")
        PriveLixConfirmationFragmentArgs(applicationId, galdeBexName)
        this.applicationId = applicationId
        this.galdeBexName = galdeBexName
    }

    /**
     * Starts with placeholder values and with no pending action or dialog; later steps replace
     * single fields through copy and keep the rest.
     */
    val uiStateFlow = MutableStateFlow(
        PriveLixConfirmationUiState(
            false,
            0,
            null,
            "",
            emptyList(),
            emptyList(),
            null,
            0,
            NoAction,
            NoDialog
        )
    )

    val uiState = uiStateFlow.asStateFlow()

    /**
     * Built after uiStateFlow is declared, so the loading callback can update it; the callback
     * changes only isLoading.
     */
    val paymentStateHolder: hf_2 = run {
        val scope = viewModelScope
        val updateLoading: (Boolean) -> Unit = { isLoading ->
            uiStateFlow.update { it.copy(isLoading = isLoading) }
        }
        hf_2().apply {
            d = scope
            e = updateLoading
            i = paymentStateFactory.inAppReviewRepository
            v = paymentStateFactory.ticketRepository
            w = paymentStateFactory.purchaseCPWith3dsUseCase
            H = paymentStateFactory.purchaseCPWithPayPayUseCase
            // Each mutable flow is stored together with its own read-only view, and both start
            // idle.
            val paymentUiFlow = MutableStateFlow(PaymentUiIdle)
            L = paymentUiFlow
            M = paymentUiFlow.asStateFlow()
            val paymentEventFlow = MutableStateFlow(PaymentEventIdle)
            Q = paymentEventFlow
            X = paymentEventFlow.asStateFlow()
        }
    }

    init {
        // The three updates run in order in one coroutine, so the cache lookup happens only after
        // getGaldeBexInfo has returned.
        viewModelScope.launch {
            uiStateFlow.update {
                it.copy(
                    galdeBexInfo = cpRepository.getGaldeBexInfo(applicationId)
                )
            }
            // The pass's ticket, image, notes and amount, from the application detail that getGaldeBexInfo read.
            cpRepository.resultCache[applicationId]?.let { detail ->
                uiStateFlow.update {
                    // If the cache has no entry for applicationId, this block is skipped and these
                    // four fields keep their initial values.
                    it.copy(ticketCd = detail.ticketCd, imageUrl = detail.imageUrl, cautionText = detail.notes, price = detail.amount)
                }
            }
            // Runs last; because each update copies the current state, the info and ticket fields
            // set above are kept.
            uiStateFlow.update {
                it.copy(
                    userInfo = cpRepository.getUserAccountInfo()
                )
            }
        }
    }

}
