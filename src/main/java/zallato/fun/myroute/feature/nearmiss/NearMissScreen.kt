/*
 * Draws the near-miss screen from the state of NearMissViewModel and turns the state's one-time
 * navigation action into a real navigation call. State is collected at the top. An effect keyed on
 * the action navigates, then writes None back through the view model's backing flow, so the screen
 * reads and writes the same state. AreaGrid lays the areas out in rows of three equal-width cards.
 * DataSource splits one string resource into a plain part and a tappable part. Both hand their
 * taps to callbacks held in the state.
 */
package zallato.`fun`.myroute.feature.nearmiss

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.mapimage.MapHelpers
import app.navigation5.NavigationAction
import app.navigation5.NearMissViewModel
import app.nearmiss.NearMissArea
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui8.TextStylesKt
import app.ui8.accentColor
import app.ui8.noteTextColor
import app.ui8.screenBackgroundColor
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.update

/**
 * The near-miss screen as NearMissFragment draws it: its header, the areas of NearMissViewModel three to a row (a
 * tap opens the area's map page in the web view) and the data source.
 */
@Composable
fun NearMissScreen(viewModel: NearMissViewModel) {
    // Without an initial value, collectAsState needs a StateFlow, so the first frame already shows
    // the view model's current state.
    val uiState by viewModel.uiState.collectAsState()
    // The host View is used to find the NavController that the screen sits in, for both navigation
    // and going back.
    val view = LocalView.current
    // Keyed on the action, the effect restarts only when the action changes. Resetting it to None
    // is itself a change, so the effect runs once more, takes the else branch and writes None
    // again.
    LaunchedEffect(uiState.action) {
        // Only AreaDetail navigates, passing the area's url and title to the map page route.
        when (val action = uiState.action) {
            is NavigationAction.AreaDetail -> view.findNavController().navigate(MapHelpers.newActionItem(action.area.url, action.area.title))
            // No file gives the data source's address: the link only takes the action back.
            else -> Unit
        }
        // The action is taken once, so a return to the screen doesn't run it again.
        viewModel._uiState.update { it.copy(action = NavigationAction.None) }
    }
    // The background covers the whole screen, behind both the bar and the scrolling body.
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.screenBackgroundColor)) {
        // The left button pops this screen off the back stack. The bar shows no progress and no
        // right button.
        TopAppBar(
            titleText = stringResource(R.string.near_miss_title),
            onLeftButtonClick = { view.findNavController().popBackStack() },
            showProgress = false,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        // Only this body scrolls, so the bar stays fixed above it.
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is decorative, so a null description keeps accessibility services from
            // reading it.
            Image(painterResource(R.drawable.ic_near_miss), contentDescription = null)
            Spacer(Modifier.height(24.dp))
            Text(stringResource(R.string.near_miss_sub_title), textAlign = TextAlign.Center, style = TextStylesKt.subtitleStyle(null))
            Text(stringResource(R.string.near_miss_note), textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.noteTextColor, style = TextStylesKt.captionStyle(null))
            Spacer(Modifier.height(24.dp))
            // Area taps go to the state's onAreaClick, not straight to navigation.
            AreaGrid(uiState.areaList, uiState.onAreaClick)
            Spacer(Modifier.height(24.dp))
            DataSource(uiState.onDataSourceClick)
            // The updated date comes from a fixed string resource, not from the view model.
            Text(stringResource(R.string.near_miss_data_updated_date), color = MaterialTheme.colorScheme.noteTextColor, style = TextStylesKt.captionStyle(null))
        }
    }
}

@Composable
private fun AreaGrid(areas: List<NearMissArea>, onAreaClick: (NearMissArea) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // chunked(3) splits the list into rows. For example, 7 areas give rows of 3, 3 and 1, and
        // an empty list draws no rows.
        areas.chunked(3).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { area ->
                    Card(Modifier.weight(1f).clickable { onAreaClick(area) }) {
                        // The title is centred across the card's full width.
                        Text(area.title, Modifier.fillMaxWidth().padding(12.dp), textAlign = TextAlign.Center, style = TextStylesKt.bodyStyle(null))
                    }
                }
                // Weighted spacers fill out a short last row so that its cards keep a third of the
                // width. With 7 areas the last row gets 2 spacers, and a full row gets none.
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** The source's label: its first four characters plain, the rest a link. */
@Composable
private fun DataSource(onClick: () -> Unit) {
    // take and drop never throw. A text shorter than four characters is shown whole as the plain
    // part, and the link part is then empty.
    val text = stringResource(R.string.near_miss_data_source)
    Row {
        Text(text.take(4), style = TextStylesKt.bodyStyle(null))
        // Only this second part takes taps, drawn underlined in the accent colour.
        Text(
            text.drop(4),
            Modifier.clickable(onClick = onClick),
            color = MaterialTheme.colorScheme.accentColor,
            textDecoration = TextDecoration.Underline,
            style = TextStylesKt.bodyStyle(null),
        )
    }
}
