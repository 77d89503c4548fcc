/*
 * Shows a list of routes to pick from under a top bar with back and cancel, plus a loading label
 * and the purchase dialog. RouteScreen collects the view model's UI state with the current
 * lifecycle. It forwards back, cancel and dialog events to the view model and sends a picked route
 * outward along with the state's departure and arrival station IDs. When the state holds a
 * non-null action, the screen leaves the purchase flow and then tells the view model that the
 * action is handled.
 */
package app.core2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.route3.CPRouteSelectionUiState
import app.route3.CPRouteSelectionViewModel
import app.ui3.GaldeBexTopBar
import app.ui3.IconWithTint
import app.ui3.Text
import app.ui3.VerticalSpacer
import app.ui4.ChatBottomBar
import app.ui7.ColorBoxes
import app.ui7.clickable
import app.ui7.painterResource
import app.ui7.rememberLocalStore
import app.ui.compose4.ColorSchemeLocal
import app.ui8.StyledLabel
import app.ui.compose4.TypographyLocal
import app.ui8.NavigationComposeUtils.collectWithCurrentLifecycle
import app.ui8.highlightArgb
import app.ui8.obtainViewModel
import app.ui.compose4.ScaffoldView
import galdebex.GaldeBexRoute
import jp.co.toyota.myroute.R

@Composable
private fun RouteContent(
    uiState: CPRouteSelectionUiState,
    onBackClick: () -> Unit,
    onCancelClick: () -> Unit,
    onRouteSelect: (GaldeBexRoute) -> Unit,
) {
    ScaffoldView(
        topBar = {
            GaldeBexTopBar(
                onBackClick = onBackClick,
                onCancelClick = onCancelClick,
            )
        },
    ) {
        RouteList(
            list = uiState.routes,
            function = onRouteSelect,
        )
    }
}

@Composable
fun RouteScreen(
    viewModel: CPRouteSelectionViewModel = obtainViewModel(),
    onBackClick: () -> Unit,
    onRouteSelect: (GaldeBexRoute, String?, String?) -> Unit,
    navigateOutOfPurchaseFlow: () -> Unit,
) {
    // Reading the value here makes the screen recompose with each newly collected state.
    val uiState = collectWithCurrentLifecycle(viewModel.uiState).value
    val store = rememberLocalStore()
    // The store's onResume runs on each ON_RESUME event, for example when the user comes back to
    // this screen.
    ChatBottomBar.LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = { store.onResume() },
    )

    // The effect is keyed on the action, so it reruns whenever the action changes. Navigating
    // first and then calling onActionHandled consumes the action once, and a null action does
    // nothing.
    LaunchedEffect(uiState.action) {
        if (uiState.action != null) {
            navigateOutOfPurchaseFlow()
            viewModel.onActionHandled()
        }
    }

    // Back notifies the view model before the caller navigates. A picked route goes out with the
    // current state's departure and arrival station IDs, and either ID may be null.
    RouteContent(
        uiState = uiState,
        onBackClick = {
            viewModel.onBackClick()
            onBackClick()
        },
        onCancelClick = viewModel::onCancelClick,
        onRouteSelect = { route ->
            onRouteSelect(route, uiState.departureStationId, uiState.arrivalStationId)
        },
    )
    if (uiState.isLoading) StyledLabel()

    PurchaseDialog(
        dialog = uiState.dialog,
        onDismissRequest = viewModel::resetDialog,
        onPurchaseCancelClick = viewModel::onPurchaseCancelClick,
    )
}

@Composable
private fun RouteItem(
    route: GaldeBexRoute,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable(action = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the name all leftover width, which keeps the forward icon at the row's
        // end.
        Text(
            text = route.routeName,
            type = TypographyLocal.current.h3,
            modifier = Modifier.weight(1f),
        )
        Spacer(Modifier.size(20.dp))
        IconWithTint(
            painter = painterResource(R.drawable.ic_common_forward),
            color = highlightArgb(ColorSchemeLocal.current),
        )
    }
}

@Composable
private fun RouteList(
    list: List<GaldeBexRoute>,
    function: (GaldeBexRoute) -> Unit,
) {
    Column(
        modifier = Modifier.background(
            color = ColorSchemeLocal.current.backgroundColor(),
            shape = ColorBoxes.backgroundShape,
        ),
    ) {
        list.forEachIndexed { index, route ->
            RouteItem(
                route = route,
                onClick = { function(route) },
            )
            // Spacers go only between items, so three routes get two spacers, and an empty list
            // draws just the background column.
            if (index != list.lastIndex) VerticalSpacer()
        }
    }
}
