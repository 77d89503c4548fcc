/*
 * Renders the view model's uiState as a screen-filling column: a top bar, then a scrolling list
 * headed by the company name, with one tappable row per route. Every navigation goes through the
 * NavController found from the hosting view. The bar pops back, and a row moves on to the terms. A
 * loading indicator follows the column whenever the state reports loading.
 */
package routeselection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.route3.ActionRouteSelectionToCPTermsFragment
import app.route3.CPRouteSelectionFragmentArgs
import app.route3.CPRouteSelectionViewModel
import app.ui3.IconWithTint
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.LoadingIndicator
import app.ui8.TextStylesKt
import app.ui8.accentColor
import app.ui8.screenBackgroundColor
import jp.co.toyota.myroute.R

/**
 * The commuter-pass route selection as CPRouteSelectionFragment draws it: the routes of the company that the
 * benefit top's commuter-pass tab picked (CPRouteSelectionViewModel loads them for the area's codes); a tapped
 * route goes on to its terms.
 */
@Composable
fun CPRouteSelection(navArgs: Lazy<CPRouteSelectionFragmentArgs>, viewModel: CPRouteSelectionViewModel = viewModel()) {
    // Each new state recomposes both the route rows and the loading indicator.
    val uiState by viewModel.uiState.collectAsState()
    // The hosting view is the handle for findNavController, which the back button and every row
    // use.
    val view = LocalView.current
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.screenBackgroundColor)) {
        // showProgress stays false because loading is shown by the indicator at the end instead.
        TopAppBar(
            titleText = stringResource(R.string.cp_route_selection_title),
            onLeftButtonClick = { view.findNavController().popBackStack() },
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            // The heading reads the fragment's argument, while a row's navigation passes the
            // state's selectedCompanyName.
            Text(navArgs.value.companyName, Modifier.padding(16.dp), style = TextStylesKt.subtitleStyle(null))
            // Rows follow the state's list order, and an empty list leaves only the heading.
            uiState.routes.forEach { route ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The terms screen gets the galdeBexCd and routeName of the route
                            // captured for this row.
                            view.findNavController().navigate(
                                ActionRouteSelectionToCPTermsFragment(route.galdeBexCd, uiState.selectedCompanyName, route.routeName)
                            )
                        }
                        .background(MaterialTheme.colorScheme.background)
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) takes the spare width, so the forward icon sits at the row's end.
                    Text(route.routeName, Modifier.weight(1f), style = TextStylesKt.bodyStyle(null))
                    IconWithTint(painterResource(R.drawable.ic_common_forward), tint = MaterialTheme.colorScheme.accentColor)
                }
                HorizontalDivider()
            }
        }
    }
    // Drawn after the column only while isLoading is true, whatever routes are shown.
    if (uiState.isLoading) LoadingIndicator()
}
