/*
 * Compose UI for the spot history list: a titled section header, one row per history entry, and a
 * route/layout pair that fills a LazyColumn. SpotHistoryRoute collects the view model's uiState as
 * Compose state. Each new emission recomposes SpotHistoryLayout, which rebuilds the list content
 * only when the state or one of the listeners changes. SpotHistoryItem switches its trailing
 * controls on showAll: two tappable images when it is true, and a single forward icon when it is
 * false.
 */
package app.myroute.spothistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui8.CategoryComponents
import components.iconTint
import jp.co.toyota.myroute.R
import lists.SpotHistoryListContent
import app.route.search.PlaceSearchViewModel
import app.route.search.RouteOptionBase
import app.search.MapSearchHistory
import app.banner.TransportType
import ui.transportIconRes

object SpotHistoryComposables {

    /**
     * When showMore is false the action text passed to TitleWithAction is null, but onClickMore is
     * still passed in either case.
     */
    @Composable
    fun SpotHistorySection(showMore: Boolean, onClickMore: () -> Unit) {
        val title = stringResource(R.string.map_search_my_spot_history)
        val moreText =
            if (showMore) stringResource(R.string.map_search_my_spot_more_history) else null
        CategoryComponents.TitleWithAction(title, moreText, onClickMore)
    }

    @Composable
    fun SpotHistoryItem(
        history: MapSearchHistory,
        showAll: Boolean,
        onClick: () -> Unit,
        onClickGuide: () -> Unit,
        onClickAddSpot: () -> Unit,
    ) {
        // clickable comes before background and padding in the chain, so the tap area spans the
        // full row width including the 16dp horizontal padding.
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .background(MaterialTheme.colorScheme.g())
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Falls back to ic_spot in two cases: trsType is null, or TransportType.findByCode
            // finds no match for it. For example, an entry with no trsType always shows ic_spot.
            Icon(
                painter = painterResource(
                    history.trsType?.let { trsType ->
                        TransportType.findByCode(trsType)?.let { transportIconRes(it) } ?: R.drawable.ic_spot
                    } ?: R.drawable.ic_spot
                ),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 20.dp, end = 8.dp, bottom = 20.dp)
                    .size(20.dp),
                tint = MaterialTheme.colorScheme.iconTint()
            )
            // weight(1f) gives the name whatever width the icons leave. A long name is cut to one
            // line with an ellipsis, so the trailing controls keep their size.
            Text(
                text = history.name,
                modifier = Modifier
                    .weight(1.0f)
                    .padding(top = 16.dp, end = 10.dp, bottom = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.c,
            )
            // These images carry their own clickable, so taps on them go to onClickGuide or
            // onClickAddSpot. Taps elsewhere on the row go to onClick.
            if (showAll) {
                Image(
                    painter = painterResource(R.drawable.ic_myspot_guide),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 13.dp, end = 10.dp, bottom = 13.dp)
                        .size(34.dp)
                        .clickable { onClickGuide() }
                )
                Image(
                    painter = painterResource(R.drawable.ic_myspot_spot),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(vertical = 13.dp)
                        .size(34.dp)
                        .clickable { onClickAddSpot() }
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_common_forward),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.iconTint()
                )
            }
        }
    }

    /**
     * collectAsState keeps the latest uiState value while this composable is in composition, and
     * each change recomposes the layout below.
     */
    @Composable
    fun SpotHistoryRoute(
        viewModel: PlaceSearchViewModel,
        listener: FacilityParcelCreatorStub?,
        confirmationAction: ConfirmationAction?,
        searchButtonListener: SearchButtonListener?,
        itemActionListener: ItemActionListener?
    ) {
        val uiState by viewModel.uiState.collectAsState()
        SpotHistoryLayout(
            state = uiState,
            listener = listener,
            confirmationAction = confirmationAction,
            searchButtonListener = searchButtonListener,
            itemActionListener = itemActionListener,
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * state may be null and is passed unchanged to SpotHistoryListContent, together with all four
     * nullable listeners.
     */
    @Composable
    fun SpotHistoryLayout(
        state: RouteOptionBase?,
        listener: FacilityParcelCreatorStub?,
        confirmationAction: ConfirmationAction?,
        searchButtonListener: SearchButtonListener?,
        itemActionListener: ItemActionListener?,
        modifier: Modifier
    ) {
        // Builds the list items from the current state and the callbacks.
        val content = remember(state, listener, confirmationAction, searchButtonListener, itemActionListener) {
            // The remember block re-runs only when one of its five keys changes by equality.
            // Passing new listener instances on every recomposition would therefore rebuild the
            // content every time. The value 8 is passed as given.
            SpotHistoryListContent(state, listener, confirmationAction, searchButtonListener, itemActionListener, 8)
        }
        // content is the LazyListScope builder built above, and LazyColumn runs it to declare the
        // list items.
        LazyColumn(modifier = modifier, content = content)
    }
}
