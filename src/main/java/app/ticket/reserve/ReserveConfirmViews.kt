/*
 * Lays out the reserve confirmation screen in Compose. reserveConfirmScreen collects the view
 * model's payment info, loading and order flows, puts a top bar in a Scaffold and renders the body
 * through ReserveConfirmContent.UiWrapper. reserveConfirmBody then shows a LazyColumn whose items
 * come from a remembered ReserveConfirmList.
 */
package app.ticket.reserve

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import holder.TargetHolder
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import app.ticket5.PaymentDto
import reserve.ui.BicycleViewModel

object ReserveConfirmViews {

    /**
     * Used both as the list's top padding and as the gap between items.
     */
    val contentPadding = 16.dp

    @Composable
    fun reserveConfirmBody(
        innerPadding: PaddingValues,
        callback: TargetHolder?,
        mobility: Mobility,
        portInfo: BicyclePortInfo,
        bicycleInfo: BicycleInfo,
        state: PaymentDto?,
        enabled: Boolean,
        owner: Boolean,
    ) {
        // The list's scroll position is remembered across recompositions.
        val listState = rememberLazyListState()
        // Applies the scaffold's inner padding first, then the background, then only the bottom
        // side of the window insets, so the list keeps clear of whatever occupies the bottom
        // inset.
        val modifier = k1.k2.d(Modifier.padding(innerPadding), 1.0f)
            .background(MaterialTheme.colors.background, q3.z_2.b)
            .windowInsetsPadding(k1.c_2.e(currentComposer).l.only(WindowInsetsSides.Bottom))
        // Keyed on every input, so a new ReserveConfirmList, and with it new list content, is
        // built only when one of them changes between recompositions.
        val itemsContent = remember(mobility, portInfo, bicycleInfo, state, callback, enabled, owner) {
            ReserveConfirmList(mobility, bicycleInfo, portInfo, callback, state, enabled, owner)
        }
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(top = contentPadding),
            verticalArrangement = Arrangement.spacedBy(contentPadding),
            content = itemsContent,
        )
    }

    @Composable
    fun reserveConfirmScreen(
        callback: TargetHolder?,
        viewModel: BicycleViewModel,
        mobility: Mobility,
        portInfo: BicyclePortInfo,
        bicycleInfo: BicycleInfo,
        enabled: Boolean,
    ) {
        // collectAsState recomposes this screen on each new payment info value, which reaches the
        // list's payment section as state.
        val ticketSelectState = viewModel.paymentInfo.collectAsState().value
        // The view model's loading (a request on its way) feeds the body's enabled, and its order
        // (the bike reserved) feeds owner. The screen's own enabled parameter reaches only the top bar.
        val isLoading = viewModel.loadingStateFlow.collectAsState().value
        val dialog = viewModel.orderStateFlow.collectAsState().value

        Scaffold(
            topBar = { ReserveConfirmTopBar(callback, enabled) },
        ) { innerPadding ->
            ReserveConfirmContent.UiWrapper(
                mobility,
                bicycleInfo,
                portInfo,
                callback,
                ticketSelectState,
                isLoading,
                dialog,
            ).Render(innerPadding)
        }
    }
}
