/*
 * Immutable snapshot of the collection screen. It holds the loading and edit flags, the shown and
 * checked entries, one pending action and one pending dialog, and a callback for each user event.
 */
package app.mapcontrols

import app.rentatix.RentaTixMyCollectionInfo
import ticket.Coupon
import zallato.`fun`.myroute.data.entity.benefit.Ticket

/**
 * Both lists are typed Any, so they can mix entries of different kinds.
 */
data class RentaTixUiState(
    val isLoading: Boolean,
    val rentaTixList: List<Any>,
    val removeRentaTixChecklist: List<Any>,
    val onRemoveRentaTix: (RentaTixMyCollectionInfo) -> Unit,
    val isEditMode: Boolean,
    val onClickEdit: () -> Unit,
    val onClickEditCancel: () -> Unit,
    val onClickTicket: (Ticket) -> Unit,
    val onClickCoupon: (Coupon) -> Unit,
    val onClickCheckBox: (RentaTixMyCollectionInfo) -> Unit,
    val onClickTrashIcon: () -> Unit,
    val action: RentaTixAction,
    val dialog: RentaTixDialog
);
