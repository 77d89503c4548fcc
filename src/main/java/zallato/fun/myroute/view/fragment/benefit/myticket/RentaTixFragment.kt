/*
 * Shows the buy-later list as a Compose screen whose whole content follows the view model's state
 * flow. The list reloads on each start. Taps, edit mode and deletion go to callbacks carried in
 * the state. A navigation action in the state is carried out once and then cleared. The removal
 * confirmation shows while the state's dialog is a ConfirmRemoveDialog.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di2.HiltBaseFragment
import app.mapcontrols.ConfirmRemoveDialog
import app.mapcontrols.GoCouponDetail
import app.mapcontrols.GoTicketDetail
import app.mapcontrols.RentaTixUiState
import app.navigation.args.ActionGlobalToCouponDetailFragment
import app.navigation.args.ActionGlobalToTicketDetailFragment
import app.rentatix.RentaTixMyCollectionInfo
import app.ui8.AppTheme
import app.ui8.ConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import ticket.detail.MyCollectionViewModel

/**
 * The buy-later list (navigation node rentaTixFragment): the tickets and coupons the user saved to buy later, loaded on
 * each start (MyCollectionViewModel). A ticket or coupon opens its detail; in edit mode the checked items are removed
 * after a confirmation.
 */
@AndroidEntryPoint
class RentaTixFragment : HiltBaseFragment() {

    val viewModel by viewModels<MyCollectionViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, that is, the fragment's
            // view. When the view is recreated, onCreateView builds a new ComposeView with fresh
            // content.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { RentaTixContent() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloading in onStart, not once at creation, refreshes the list each time the screen
        // comes back, such as after returning from a ticket or coupon detail.
        viewModel.reloadRentaTixList()
    }

    @Composable
    private fun RentaTixContent() {
        val state by viewModel.state.collectAsState()
        // Keyed on the action, the effect runs again only when the action changes. Any action
        // other than the two navigations returns early and is not cleared.
        LaunchedEffect(state.action) {
            when (val action = state.action) {
                is GoTicketDetail -> findNavController().navigate(ActionGlobalToTicketDetailFragment(action.ticket.cd.toString(), null, false, false, false))
                is GoCouponDetail -> findNavController().navigate(ActionGlobalToCouponDetailFragment(action.coupon.cd, null))
                else -> return@LaunchedEffect
            }
            // Clearing after navigating keeps a later recomposition or a return to this screen
            // from navigating to the same detail a second time.
            viewModel.clearAction()
        }
        AppTheme {
            Column(Modifier.fillMaxSize()) {
                TitleBar(state)
                // Loading with nothing to show draws only the background; loaded and empty, the empty notice.
                if (state.rentaTixList.isEmpty()) {
                    if (!state.isLoading) {
                        Column(Modifier.padding(16.dp)) {
                            Text(stringResource(R.string.no_buy_later_ticket))
                            Text(stringResource(R.string.no_buy_later_ticket_why))
                        }
                    }
                } else {
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        // Each item is cast to RentaTixMyCollectionInfo, so an item of any other
                        // type throws here.
                        state.rentaTixList.forEach { RentaTixRow(state, it as RentaTixMyCollectionInfo) }
                    }
                }
            }
            val dialog = state.dialog
            // Dismissing calls onCancel and the delete button calls onOk. The message fills the
            // format with countOfRemove, so three checked items give a message built with 3.
            if (dialog is ConfirmRemoveDialog) {
                ConfirmDialog(
                    onDismissRequest = dialog.onCancel,
                    confirmButtonText = stringResource(R.string.dialog_delete_button),
                    onConfirmRequest = dialog.onOk,
                    message = stringResource(R.string.delete_count_format, dialog.countOfRemove),
                    dismissButtonText = stringResource(R.string.dialog_cancel_button),
                )
            }
        }
    }

    /** Back and the title; the count of items (of checked ones in edit mode); edit, or cancel and delete in edit mode. */
    @Composable
    private fun TitleBar(state: RentaTixUiState) {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Back pops this screen's back stack directly instead of going through a state
            // callback.
            Text(stringResource(R.string.button_go_back), Modifier.clickable { findNavController().popBackStack() })
            Text(stringResource(R.string.buy_later), Modifier.weight(1f))
            // In edit mode, delete is clickable only while at least one item is checked. Outside
            // edit mode, edit is offered only when the list has items, so an empty list shows
            // neither.
            if (state.isEditMode) {
                Text(stringResource(R.string.cancel), Modifier.clickable(onClick = state.onClickEditCancel))
                Text(
                    stringResource(R.string.dialog_delete_button),
                    Modifier.clickable(enabled = state.removeRentaTixChecklist.isNotEmpty(), onClick = state.onClickTrashIcon),
                )
            } else if (state.rentaTixList.isNotEmpty()) {
                Text(stringResource(R.string.buy_later_edit), Modifier.clickable(onClick = state.onClickEdit))
            }
        }
        // The count follows the mode. With five saved items and two checked, edit mode fills the
        // format with 2, and otherwise with 5.
        Text(
            if (state.isEditMode) stringResource(R.string.buy_later_edit_count_select, state.removeRentaTixChecklist.size)
            else stringResource(R.string.feature_summary_result_count, state.rentaTixList.size),
            Modifier.padding(horizontal = 16.dp),
        )
    }

    /** A saved ticket (its name and company) or coupon (its name), or the notice of a content that is gone; checkable in edit mode. */
    @Composable
    private fun RentaTixRow(state: RentaTixUiState, item: RentaTixMyCollectionInfo) {
        val ticket = item.ticket
        val coupon = item.coupon
        // The mode is checked first: in edit mode a tap toggles the check whatever the item holds.
        // Otherwise a ticket wins over a coupon, and an item with neither does nothing.
        val onClick = when {
            state.isEditMode -> ({ state.onClickCheckBox(item) })
            ticket != null -> ({ state.onClickTicket(ticket) })
            coupon != null -> ({ state.onClickCoupon(coupon) })
            else -> ({})
        }
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (state.isEditMode) {
                // The checkbox and the row both call onClickCheckBox, so either toggles the same
                // item. Its checked state is the item's membership in the removal list.
                Checkbox(checked = item in state.removeRentaTixChecklist, onCheckedChange = { state.onClickCheckBox(item) })
            }
            Column {
                Text(ticket?.name ?: coupon?.name ?: stringResource(R.string.deleted_content_page))
                // Only a ticket adds a second line, and only when its company has a nickname;
                // coupons show their name alone.
                ticket?.company?.nickname?.let { Text(it) }
            }
        }
    }
}
