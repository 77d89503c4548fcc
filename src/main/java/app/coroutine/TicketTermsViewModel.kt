/*
 * Backs the terms-of-use bottom sheet: navigation arguments are read once into termsInfo, and one
 * MutableStateFlow holds the sheet state together with the handlers it calls back. Button and
 * count handlers do not change data themselves. Each one launches a coroutine that writes a
 * one-shot action through TicketStateUpdater or TicketPageUpdater, and the sheet carries that
 * action out and then clears it with consumeAction. Chosen counts live in selectCountList, one
 * entry per held ticket type. getSelectedTicketKeys turns those counts into the keys that
 * activateTickets sends to the repository.
 */
package app.coroutine

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ticket.usage2.TicketTermsOfUseBottomSheetDialogArgs
import app.ticket.usage2.TicketTermsOfUseBottomSheetUiState
import app.ticket5.TicketActivationResult
import app.ticket8.TicketRepository
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TicketTermsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val ticketRepository: TicketRepository,
) : ViewModel() {

    // Reads the navigation arguments, failing on missing or null required values.
    val termsInfo: TicketTermsOfUseBottomSheetDialogArgs = run {
        if (!savedStateHandle.contains("termsOfUse")) {
            throw IllegalArgumentException("Required argument \"termsOfUse\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(TicketTermsOfUse::class.java) &&
            !Serializable::class.java.isAssignableFrom(TicketTermsOfUse::class.java)
        ) {
            throw UnsupportedOperationException(
                TicketTermsOfUse::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val termsOfUse = savedStateHandle.get<TicketTermsOfUse>("termsOfUse")
            ?: throw IllegalArgumentException("Argument \"termsOfUse\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("ticketName")) {
            throw IllegalArgumentException("Required argument \"ticketName\" is missing and does not have an android:defaultValue")
        }
        val ticketName = savedStateHandle.get<String>("ticketName")
            ?: throw IllegalArgumentException("Argument \"ticketName\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("companyName")) {
            throw IllegalArgumentException("Required argument \"companyName\" is missing and does not have an android:defaultValue")
        }
        // companyName is only checked for presence, so a stored null is passed into the args.
        val companyName = savedStateHandle.get<String>("companyName")
        TicketTermsOfUseBottomSheetDialogArgs(
            termsOfUse = termsOfUse,
            ticketName = ticketName,
            companyName = companyName
        )
    }

    /**
     * Must stay declared below termsInfo, because this initializer reads termsInfo and property
     * initializers run top to bottom.
     */
    val uiState = MutableStateFlow(
        TicketTermsOfUseBottomSheetUiState(
            null,
            false,
            selectCountList = ArrayList<Int>().apply {
                // Adds one zero per held ticket type so that selectCountList indices line up with
                // ticketHoldList; for example, three hold entries give [0, 0, 0].
                termsInfo.termsOfUse.ticketHoldList.forEach { _ ->
                    add(0)
                }
            },
            ticketTermsOfUse = termsInfo.termsOfUse,
            onDismissRequest = this::onClickDismissDialogButton,
            onClickStartQrScanButton = this::onClickStartQrScanButton,
            onClickCancelButton = this::onClickCancelButton,
            onClickDismissDialogButton = this::onClickDismissDialogButton,
            onPageChanged = this::onPageChanged,
            onClickPlus = this::setTicketCountPlus,
            onClickMinus = this::setTicketCountMinus,
            gotoNextPage = this::goToNextPage,
            onClickTicketActivation = this::setTicketActivation
        )
    )

    /**
     * A read-only view for observers; every write goes through uiState.
     */
    val uiStateFlow = uiState.asStateFlow()

    fun onClickStartQrScanButton() {
        viewModelScope.launch {
            // 2 selects ConfirmationAction in TicketStateUpdater.
            TicketStateUpdater(2, this@TicketTermsViewModel).run()
        }
    }

    fun onClickDismissDialogButton() {
        viewModelScope.launch {
            // 3 selects DismissAction.
            TicketStateUpdater(3, this@TicketTermsViewModel).run()
        }
    }

    fun onClickCancelButton() {
        viewModelScope.launch {
            // 4 is outside the explicit cases and therefore selects CancelAction.
            TicketStateUpdater(4, this@TicketTermsViewModel).run()
        }
    }

    fun onPageChanged(page: Int, isLastPage: Boolean) {
    }

    /** The sheet has carried out the state's action. */
    fun consumeAction() {
        // Clearing the action lets the same action be emitted again later, because a StateFlow
        // does not emit a value equal to its current one.
        uiState.update { it.copy(action = null) }
    }

    /**
     * Starts using the chosen held tickets with no gate's code; [onResult] gets the ticket server's answer and the
     * keys sent.
     */
    fun activateTickets(onResult: (TicketActivationResult, List<MyTicketInfoTicketKey>) -> Unit) {
        // Keys are taken from the state at call time, before launch, so count changes made while
        // the request runs do not alter what is sent.
        val keys = getSelectedTicketKeys()
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            val result = ticketRepository.activateTickets(termsInfo.termsOfUse.cd.toString(), keys)
            uiState.update { it.copy(isLoading = false) }
            // The callback receives the same keys that were sent, so the caller knows exactly
            // which tickets the result refers to.
            onResult(result, keys)
        }
    }

    fun setTicketCountPlus(number: Int, label: String) {
        viewModelScope.launch {
            // 1 makes TicketPageUpdater emit OnClickPlus.
            TicketPageUpdater(1, this@TicketTermsViewModel, number, label).run()
        }
    }

    fun setTicketCountMinus(number: Int, label: String) {
        viewModelScope.launch {
            // 0 makes TicketPageUpdater emit OnClickMinus.
            TicketPageUpdater(0, this@TicketTermsViewModel, number, label).run()
        }
    }

    fun goToNextPage() {
        viewModelScope.launch {
            // 1 selects ClearAction.
            TicketStateUpdater(1, this@TicketTermsViewModel).run()
        }
    }

    fun setTicketActivation() {
        viewModelScope.launch {
            // 0 selects ActionButton.
            TicketStateUpdater(0, this@TicketTermsViewModel).run()
        }
    }

    /**
     * count is indexed by hold-list position and needs at least as many entries as ticketHoldList,
     * or it throws IndexOutOfBoundsException. With holds A and B and count [2, 0], the result is
     * [{label=A's name, number=2}, {label=B's name, number=0}].
     */
    fun buildTicketCountPairs(count: ArrayList<Int>): ArrayList<Map<String, Any>> {
        return ArrayList<Map<String, Any>>().apply {
            uiState.value.ticketTermsOfUse.ticketHoldList.forEachIndexed { i, termsOfUseHoldInfo ->
                add(
                    mapOf(
                        "label" to termsOfUseHoldInfo.ticketName,
                        "number" to count[i]
                    )
                )
            }
        }
    }

    /**
     * Builds the same shape as buildTicketCountPairs, but each number is the hold entry's own num
     * rather than a chosen count.
     */
    fun getTicketCountPairs(): ArrayList<Map<String, Any>> {
        return ArrayList<Map<String, Any>>().apply {
            uiState.value.ticketTermsOfUse.ticketHoldList.forEach { termsOfUseHoldInfo ->
                add(
                    mapOf(
                        "label" to termsOfUseHoldInfo.ticketName,
                        "number" to termsOfUseHoldInfo.num,
                    )
                )
            }
        }
    }

    fun getSelectedTicketKeys(): ArrayList<MyTicketInfoTicketKey> {
        val list = ArrayList<MyTicketInfoTicketKey>()
        // When numberUnSelectableFlg is set, the counts are ignored and every key of every hold
        // entry is taken.
        if (uiState.value.ticketTermsOfUse.numberUnSelectableFlg) {
            uiState.value.ticketTermsOfUse.ticketHoldList.forEach { termsOfUseHoldInfo ->
                list.addAll(termsOfUseHoldInfo.ticketKey)
            }
            return list
        } else {
            // Otherwise the first num keys of each entry are taken. For example, count 2 against
            // keys [k1, k2, k3] gives [k1, k2], and count 0 adds nothing. A count above the
            // entry's key count throws from subList.
            uiState.value.ticketTermsOfUse.ticketHoldList.forEachIndexed { i, termsOfUseHoldInfo ->
                uiState.value.selectCountList[i].let { num ->
                    if (num > 0) {
                        list.addAll(termsOfUseHoldInfo.ticketKey.subList(fromIndex = 0, toIndex = num))
                    }
                }
            }
            return list
        }
    }

    /**
     * enable is recomputed from the original termsInfo flag and the new total. A disabled original
     * button always stays disabled. An enabled one turns on only when the counts sum above zero:
     * [0, 1] enables it and [0, 0] disables it.
     */
    fun updateCountList(newCountList: ArrayList<Int>) {
        uiState.update { currentState ->
            currentState.copy(
                selectCountList = newCountList,
                ticketTermsOfUse = currentState.ticketTermsOfUse.copy(
                    usageButton = run {
                        currentState.ticketTermsOfUse.usageButton.copy(
                            enable = termsInfo.termsOfUse.usageButton.enable && newCountList.sum() > 0
                        )
                    }
                )
            )
        }
    }
}
