package app.mapcontrols

import app.chat.ActionHandler
import app.route.ui.ActionReference

/**
 * Lists are typed Any, so they can hold mixed item types; action and dialog are always set.
 */
data class RentaTixUiState(
    val isLoading: Boolean,
    val rentaTixList: List<Any>,
    val removeRentaTixChecklist: List<Any>,
    val onRemoveRentaTix: ActionHandler,
    val isEditMode: Boolean,
    val onClickEdit: ActionReference,
    val onClickEditCancel: ActionReference,
    val onClickTicket: ActionHandler,
    val onClickCoupon: ActionHandler,
    val onClickCheckBox: ActionHandler,
    val onClickTrashIcon: ActionReference,
    val action: RentaTixAction,
    val dialog: RentaTixDialog
);
