/*
 * Builds parts of the near-miss screen in Compose, and converts a multi-valued parameter set into
 * encoded query parameters. The scaffold passes the back handler to its top bar and the UI state
 * to its content. A three-column grid turns each NearMissArea into a card, and clicking a card
 * sends that area to an ActionDispatcher. The query conversion does not depend on the UI and
 * shares no state with it.
 */
package app.ui8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.action.ScreenContentLambda
import app.ticket.events.StateUpdateAction
import app.dispatch4.ComposableLambdas
import app.departures.ActionDispatcher
import app.input.pointer.LambdaDispatcher
import app.nearmiss.NearMissArea
import app.navigation5.NearMissUiState
import app.ui3.AppCardRow
import app.ui3.AppComponents
import app.ui7.RouteComponents
import androidx.compose.ui.res.stringResource
import app.ui7.ViewClickBinder
import app.ui.compose4.ColorSchemeLocal
import app.ui.compose4.ScaffoldView
import app.ui.compose4.TypographyLocal
import storage.params.MultiValueMap
import app.http.MultiMapFactory
import app.http.QueryParams
import app.http.QueryParamsImpl
import app.http.UrlEncoder
import jp.co.toyota.myroute.R

// The first four characters are shown as plain text, the rest as a clickable link.
@Composable
private fun DataSourceSection(dataSource: StateUpdateAction) {
    // The resource must hold at least four characters, or substring(0, 4) throws; the split point
    // is fixed and is not found from the text.
    val part1 = stringResource(R.string.near_miss_data_source)
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppComponents.StyledText(
            text = part1.substring(0, 4),
            color = linkArgb(ColorSchemeLocal.current),
            textAlign = TextAlign.Center,
            textStyle = primaryBodyStyle(TypographyLocal.current),
        )
        // Characters from index 4 to the end are underlined, and clicking them invokes dataSource;
        // a five-character text leaves one linked character.
        val linkText = part1.substring(4)
        AppComponents.StyledText(
            text = linkText,
            modifier = ViewClickBinder.clickable(Modifier, { dataSource.invoke() }, false, 3),
            color = successArgb(scheme = ColorSchemeLocal.current),
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            textStyle = primaryBodyStyle(TypographyLocal.current),
        )
    }
}

@Composable
private fun ItemList(list: List<NearMissArea>, dispatcher: ActionDispatcher) {
    RouteComponents.RouteSection(
        GridCells.Fixed(3),
        columnVerticalArrangement = Arrangement.spacedBy(8.dp),
        columnHorizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // One card per area, in list order; 7 areas give rows of 3, 3 and 1, spaced 8dp apart, and
        // a click passes that area to dispatcher.
        items(list) { area ->
            InfoCard(area) { dispatcher.dispatch(area) }
        }
    }
}


@Composable
private fun InfoCard(
    area: NearMissArea,
    onAreaClick: () -> Unit,
) {
    AppCardRow(onAreaClick, area.title)
}

@Composable
fun ScreenScaffold(uiState: NearMissUiState, onBackClick: () -> Unit) {
    // onBackClick goes only to the top-bar lambda, and uiState goes only to the content lambda.
    ScaffoldView(
        topBar = ComposableLambdas.rememberLambda(1111164205, ScreenContentLambda(19, onBackClick)),
        content = ComposableLambdas.rememberLambda(-1168690330, LambdaDispatcher(uiState, 5)),
    )
}

// Encodes every parameter name and all of its values into a new parameter set.
fun toQueryMap(parameters: MultiValueMap): QueryParams {
    val keys = parameters.names()
    val m = MultiMapFactory<List<String>>(6)
    keys.forEach { key ->
        val values = parameters.getAll(key) ?: emptyList()
        val k = UrlEncoder.encode(0, 0, key, 15)
        // Values are encoded one at a time in their original order, with a different final encode
        // argument from the one used for the key.
        val v = values.map { UrlEncoder.encode(0, 0, it, 11) }
        m.put(k, v)
    }
    return QueryParamsImpl(m.values)
}
