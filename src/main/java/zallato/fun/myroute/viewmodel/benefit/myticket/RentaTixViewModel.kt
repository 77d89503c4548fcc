/*
 * Holds the state for a list of saved RentaTix items in one MutableStateFlow of RentaTixUiState,
 * and puts its own handlers into that state as callbacks so the UI reports taps back through it.
 * Edit mode, checkbox toggles and the delete dialog build up selectedList, which removeChecklist
 * sends to FavoriteRepository and then refetches through MyCollectionRepository. A swipe takes a
 * separate single-item delete path. Ticket and coupon taps set pendingAction, which clearSelection
 * resets to NoAction. isLoading stops a new delete from starting while one is running.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket

import analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.entity.benefit.Coupon
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketMapper
import zallato.`fun`.myroute.data.entity.rentaTix.RentaTixMyCollectionInfo
import zallato.`fun`.myroute.data.repository.FavoriteRepository
import zallato.`fun`.myroute.data.repository.MyCollectionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.CouponMapper
import ui.RentaTixUiState
import ui.DialogState
import ui.PendingAction

class RentaTixViewModel(
    private val myCollectionRepository: MyCollectionRepository,
    private val favoriteRepository: FavoriteRepository,
) : ViewModel() {
    /**
     * The callbacks are bound member references, so each one acts on this instance's state. The
     * list starts empty and is filled only by a successful fetch.
     */
    private val mutableUiState =
        MutableStateFlow(
            RentaTixUiState(
                isLoading = false,
                rentaTixMyCollectionInfoList = emptyList(),
                onRemoveRentaTix = ::onRemoveRentaTix,
                onClickEdit = ::onClickEdit,
                onClickEditCancel = ::onClickEditCancel,
                onClickTicket = ::onClickTicket,
                onClickCoupon = ::onClickCoupon,
                onClickCheckBox = ::onClickCheckBox,
                onClickTrashIcon = ::onClickTrashIcon,
            ),
        )

    val uiState = mutableUiState.asStateFlow()
    /**
     * Maps each state to its hasSelection flag. WhileSubscribed(5_000) keeps collecting for five
     * seconds after the last subscriber leaves, and the value is false until the first emission.
     */
    val hasSelection = uiState.map { it.hasSelection }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = false,
    )

    private fun closeDialog() {
        mutableUiState.update {
            it.copy(dialogState = DialogState.NoDialog)
        }
    }

    private fun onClickCheckBox(item: RentaTixMyCollectionInfo) {
        viewModelScope.launch {
            // Copies the current selection and toggles the item by equality, so an item already in
            // the list is removed and a new one is added. The new list then replaces the old one.
            val currentSelection = uiState.value.selectedList.toMutableList()
            if (uiState.value.selectedList.contains(item)) {
                currentSelection.remove(item)
            } else {
                currentSelection.add(item)
            }
            mutableUiState.update {
                it.copy(selectedList = currentSelection)
            }
        }
    }

    private fun onClickCoupon(couponData: Coupon) {
        mutableUiState.update {
            it.copy(pendingAction = PendingAction.CouponAction(CouponMapper.toCouponModel(couponData)))
        }
    }

    private fun onClickEdit() {
        AnalyticsLogger.logEvent("tap_buy_later_edit",emptyMap())
        mutableUiState.update {
            it.copy(isEditing = true)
        }
    }

    private fun onClickEditCancel() {
        mutableUiState.update {
            it.copy(selectedList = emptyList(), isEditing = false)
        }
    }

    private fun onClickTicket(ticket: Ticket) {
        mutableUiState.update {
            it.copy(pendingAction = PendingAction.TicketAction(TicketMapper.toTicketArgs(ticket)))
        }
    }

    /**
     * The count is the selection size at the moment of the tap. The dialog gets removeChecklist
     * and closeDialog as its two callbacks.
     */
    private fun onClickTrashIcon() {
        AnalyticsLogger.logEvent("tap_buy_later_edit_delete",emptyMap())
        mutableUiState.update {
            it.copy(
                dialogState =
                    DialogState.DeleteDialog(
                        count = uiState.value.selectedList.size,
                        ::removeChecklist,
                        ::closeDialog,
                    ),
            )
        }
    }

    private fun onRemoveRentaTix(rentaTixMyCollectionInfo: RentaTixMyCollectionInfo) {
        deleteRentaTix(rentaTixMyCollectionInfo)
        trackSwipeDelete()
    }

    private fun trackSwipeDelete() {
        val params = emptyMap<String, Any>()
        AnalyticsLogger.logEvent("swipe_buy_later_delete", params)
    }

    private fun deleteRentaTix(rentaTixMyCollectionInfo: RentaTixMyCollectionInfo) {
        // A delete that arrives while a load runs is dropped without any feedback.
        if (mutableUiState.value.isLoading) {
            return
        } else {
            viewModelScope.launch {
                mutableUiState.update { it.copy(isLoading = true) }
                val result = favoriteRepository.removeFavorites(
                    listOf(
                        rentaTixMyCollectionInfo.collectionId
                    )
                )
                // A null result skips both the reload and the error. Any non-null result reloads
                // the list, and false also sets CountAction(1) to report one failed item.
                // reloadRentaTixList starts its own coroutine, so this coroutine does not wait for
                // the refetch.
                result?.let { isSucceed ->
                    reloadRentaTixList()
                    if (!isSucceed) {
                        mutableUiState.update {
                            it.copy(
                                pendingAction = PendingAction.CountAction(1)
                            )
                        }
                    }
                }
                mutableUiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    /**
     * Deletes every selected item in one repository call. This is the confirm path of the delete
     * dialog.
     */
    fun removeChecklist() {
        if (mutableUiState.value.isLoading) {
            return
        } else {
            viewModelScope.launch {
                // Closes the dialog in the same update that sets isLoading.
                mutableUiState.update {
                    it.copy(
                        isLoading = true,
                        dialogState = DialogState.NoDialog,
                    )
                }
                // Null collectionIds are left out. For example, three selected items with one null
                // id send two ids, and a failure then reports 2.
                val removeList = mutableUiState.value.selectedList.map { it.collectionId }.mapNotNull { it }
                val result = favoriteRepository.removeFavorites(
                    removeList
                )
                // The refetch uses the same arguments as reloadRentaTixList. The list and the
                // selection change only when both the delete result and the fetch result are
                // non-null.
                result?.let {
                    val fetchResult = myCollectionRepository.fetchRentaTixInfo(
                        tabId = "90020",
                        zallatoId = "1",
                    )
                    fetchResult?.let {
                        val resultList =
                            it.rentaTixSectionManageInfoList?.rentaTixMyCollectionInfoList ?: emptyList()
                        mutableUiState.update {
                            it.copy(
                                rentaTixMyCollectionInfoList = resultList,
                                selectedList = emptyList()
                            )
                        }
                    }
                }
                // Edit mode always ends, even on failure. CountAction is set only when result is
                // exactly false, and a null result keeps the existing pendingAction.
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        isEditing = false,
                        pendingAction = if(result == false) PendingAction.CountAction(removeList.size) else it.pendingAction
                    )
                }
            }
        }
    }

    fun clearSelection() {
        mutableUiState.update {
            it.copy(pendingAction = PendingAction.NoAction)
        }
    }

    /**
     * Refetches the list. A null fetch keeps the previous list, and isLoading is cleared either
     * way.
     */
    fun reloadRentaTixList() {
        viewModelScope.launch {
            mutableUiState.update {
                it.copy(isLoading = true)
            }
            val result = myCollectionRepository.fetchRentaTixInfo(
                tabId = "90020",
                zallatoId = "1",
            )
            result?.let {
                val resultList =
                    it.rentaTixSectionManageInfoList?.rentaTixMyCollectionInfoList ?: emptyList()
                mutableUiState.update { state ->
                    state.copy(
                        rentaTixMyCollectionInfoList = resultList,
                    )
                }
            }
            mutableUiState.update {
                it.copy(isLoading = false)
            }
        }
    }
}
