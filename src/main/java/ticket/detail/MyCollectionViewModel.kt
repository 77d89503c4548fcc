package ticket.detail

import androidx.lifecycle.ViewModel
import app.mapcontrols.RentaTixUiState
import rentatix.InitialAction
import app.mapcontrols.HiddenDialog
import ticket.Coupon
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import app.rentatix.RentaTixMyCollectionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.core2.AnalyticsTracker
import app.mapcontrols.ConfirmRemoveDialog
import app.mapcontrols.GoCouponDetail
import app.mapcontrols.GoTicketDetail
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.lifecycle.ext.LifecycleScopes
import app.ticket8.FavoriteRepository
import app.ticket8.MyRouteRepository

class MyCollectionViewModel(
    private val myCollectionRepository: MyRouteRepository,
    private val favoriteRepository: FavoriteRepository
) : ViewModel() {

    /**
     * Starts idle, outside edit mode, with empty lists. Handlers are bound here as member-function
     * references, so the UI state carries its own event callbacks.
     */
    internal val mutableUiState = MutableStateFlow(
        RentaTixUiState(
            isLoading = false,
            rentaTixList = emptyList(),
            removeRentaTixChecklist = emptyList(),
            onRemoveRentaTix = ::onRemoveRentaTix,
            isEditMode = false,
            onClickEdit = ::onClickEdit,
            onClickEditCancel = ::onClickEditCancel,
            onClickTicket = ::onClickTicket,
            onClickCoupon = ::onClickCoupon,
            onClickCheckBox = ::onClickCheckBox,
            onClickTrashIcon = ::onClickTrashIcon,
            action = InitialAction,
            dialog = HiddenDialog
        )
    )

    /**
     * Read-only view so only this ViewModel can emit new states.
     */
    val state: StateFlow<RentaTixUiState> = mutableUiState.asStateFlow()
    /**
     * Loading flag projected from the UI state. It runs upstream only while collected in this
     * ViewModel's lifecycle scope and reports false before the first emission.
     */
    val refreshing: StateFlow<Boolean> = mutableUiState
        .map { it.isLoading }
        .stateIn(
            scope = LifecycleScopes.scopeOf(this),
            started = WhileSubscribed(),
            initialValue = false
        )

    private fun onRemoveRentaTix(info: RentaTixMyCollectionInfo) {
    }

    private fun onClickTicket(ticket: Ticket) {
        mutableUiState.update { it.copy(action = GoTicketDetail(ticket)) }
    }

    private fun onClickCoupon(coupon: Coupon) {
        mutableUiState.update { it.copy(action = GoCouponDetail(coupon)) }
    }

    // Checks the item for removal, or unchecks it.
    private fun onClickCheckBox(info: RentaTixMyCollectionInfo) {
        viewModelScope.launch { RentaTixSelectionToggle(this@MyCollectionViewModel, info)(this) }
    }

    private fun onClickEdit() {
        // The tap is logged before edit mode is switched on.
        AnalyticsTracker.logEvent("tap_buy_later_edit", emptyMap<String, Any>())
        mutableUiState.update { it.copy(isEditMode = true) }
    }

    private fun onClickEditCancel() {
        mutableUiState.update { it.copy(removeRentaTixChecklist = emptyList(), isEditMode = false) }
    }

    /** Asks before removing: the dialog takes the checked count when it opens; its OK removes them, its cancel closes it. */
    private fun onClickTrashIcon() {
        AnalyticsTracker.logEvent("tap_buy_later_edit_delete", emptyMap<String, Any>())
        mutableUiState.update {
            it.copy(dialog = ConfirmRemoveDialog(state.value.removeRentaTixChecklist.size, ::removeChecklist, ::closeDialog))
        }
    }

    /** A confirm that arrives while loading is dropped, not queued. */
    fun removeChecklist() {
        if (!mutableUiState.value.isLoading) {
            viewModelScope.launch { deleteCheckedItems() }
        }
    }

    /**
     * Removes the checked items from the buy-later list (the collection's favorites), then reloads the list and leaves
     * edit mode; where the removal failed, the list and its checks stay.
     */
    suspend fun deleteCheckedItems() {
        mutableUiState.update { it.copy(isLoading = true, dialog = HiddenDialog) }
        // Checked items without a collection id are left out of the removal.
        val ids = state.value.removeRentaTixChecklist.mapNotNull { (it as RentaTixMyCollectionInfo).collectionId }
        if (favoriteRepository.syncFavorites(ids) != null) {
            myCollectionRepository.fetchRentaTixInfo(TAB_ID, ALL)?.let { list ->
                mutableUiState.update { it.copy(rentaTixList = list, removeRentaTixChecklist = emptyList()) }
            }
        }
        mutableUiState.update { it.copy(isLoading = false, isEditMode = false) }
    }

    fun closeDialog() {
        mutableUiState.update { it.copy(dialog = HiddenDialog) }
    }

    /** Loads the buy-later list (the screen does on each start); a failed load keeps the list shown. */
    fun reloadRentaTixList() {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true) }
            myCollectionRepository.fetchRentaTixInfo(TAB_ID, ALL)?.let { list -> mutableUiState.update { it.copy(rentaTixList = list) } }
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    /** The screen has carried out the action. */
    fun clearAction() {
        mutableUiState.update { it.copy(action = InitialAction) }
    }

    private companion object {
        /** The buy-later list's section, and its flag for all of the list. */
        const val TAB_ID = "90020"
        const val ALL = "1"
    }
}
