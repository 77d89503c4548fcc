package ticket.detail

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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.lifecycle.ext.BaseViewModel
import app.lifecycle.ext.LifecycleScopes
import app.ticket8.FavoriteRepository
import app.ticket8.MyRouteRepository

class MyCollectionViewModel(
    private val myCollectionRepository: MyRouteRepository,
    private val favoriteRepository: FavoriteRepository
) : BaseViewModel() {

    /**
     * Starts idle, outside edit mode, with empty lists. Handlers are bound here as member-function
     * references, so the UI state carries its own event callbacks.
     */
    private val uiState = MutableStateFlow(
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
    val state: StateFlow<RentaTixUiState> = uiState.asStateFlow()
    /**
     * Loading flag projected from the UI state. It runs upstream only while collected in this
     * ViewModel's lifecycle scope and reports false before the first emission.
     */
    val refreshing: StateFlow<Boolean> = uiState
        .map { it.isLoading }
        .stateIn(
            scope = LifecycleScopes.scopeOf(this),
            started = WhileSubscribed(),
            initialValue = false
        )

    private fun onRemoveRentaTix(info: RentaTixMyCollectionInfo) {
    }

    private fun onClickTicket(ticket: Ticket) {
    }

    private fun onClickCoupon(coupon: Coupon) {
    }

    private fun onClickCheckBox(info: RentaTixMyCollectionInfo) {
    }

    private fun onClickEdit() {
    }

    private fun onClickEditCancel() {
    }

    private fun onClickTrashIcon() {
    }
}
