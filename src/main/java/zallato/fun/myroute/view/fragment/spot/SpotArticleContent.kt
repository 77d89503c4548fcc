/*
 * Builds the spot article screen from two view-model flows: selectedSpot supplies the article and
 * its favorite flag, and spotList supplies the other contents to link. Nothing is drawn until the
 * selected spot has an article. Taps do not change the UI directly. The favorite toggle emits the
 * wanted state into favoriteChanges, and the place and related items navigate through the
 * NavController of the hosting view.
 */
package zallato.`fun`.myroute.view.fragment.spot

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.contents.viewmodel.VelraTiaViewModel
import app.model.TextItem
import app.navigation.args.ActionGlobalToSpotArticleFragment
import app.navigation.args.ActionGlobalToSpotDetailFragment
import jp.co.toyota.myroute.R

/**
 * The article of the spot content that SpotArticleFragment shows: its title, source, place, event period and body, a
 * favorite toggle (the view model's favoriteChanges), and the other contents of its sections, each opening its article;
 * the place's name opens its spot detail.
 */
@Composable
fun SpotArticleContent(viewModel: VelraTiaViewModel = viewModel()) {
    // Recomposes whenever the selected spot changes, including its favorite flag.
    val spot by viewModel.selectedSpot.collectAsState()
    val others by viewModel.spotList.collectAsState()
    // The composable draws nothing while there is no spot or the spot has no article.
    val article = spot?.article ?: return
    val view = LocalView.current
    LazyColumn(Modifier.fillMaxWidth()) {
        item {
            Column(Modifier.padding(16.dp)) {
                // The title, source, favorite toggle, place, address and event date all sit in one
                // padded list item.
                Text(article.title, style = MaterialTheme.typography.h6)
                Row {
                    // weight(1f) lets the source take the remaining width, pushing the favorite
                    // toggle to the end.
                    Text(article.sourceName, Modifier.weight(1f), style = MaterialTheme.typography.caption)
                    // A null isFavorite counts as off. A tap emits the opposite value, for example
                    // true when the article is not yet a favorite; tryEmit can drop it if the flow
                    // cannot take it at once.
                    Text(
                        stringResource(if (spot?.isFavorite == true) R.string.spot_article_favorite_on else R.string.spot_article_favorite_off),
                        Modifier.clickable { viewModel.favoriteChanges.tryEmit(spot?.isFavorite != true) },
                    )
                }
                val place = article.spot
                // The facility name is drawn only when it is not empty, even if the place itself
                // is missing.
                if (article.header.facilityName.isNotEmpty()) {
                    // The place opens its spot detail when it has a name and a position.
                    Text(
                        article.header.facilityName,
                        Modifier.padding(top = 4.dp).clickable {
                            // All four checks must pass; a missing place or an empty name, lat or
                            // lng makes the tap do nothing.
                            if (place != null && !place.name.isNullOrEmpty() && !place.lat.isNullOrEmpty() && !place.lng.isNullOrEmpty()) {
                                // The article's first myRouteTag is passed along, or null when it
                                // has none.
                                view.findNavController().navigate(ActionGlobalToSpotDetailFragment(place, article.title, article.myRouteTag.firstOrNull()))
                            }
                        },
                        style = MaterialTheme.typography.body2,
                    )
                }
                // The address and the event date are each shown only when not empty, in that
                // order.
                listOf(article.header.address, article.spotEventInfo.eventDate)
                    .filter { it.isNotEmpty() }
                    .forEach { Text(it, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.body2) }
            }
        }
        // Only TextItem parts of the body are drawn; other kinds of body item are skipped.
        items(article.body.filterIsInstance<TextItem>()) { Text(it.text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
        val related = others.orEmpty()
        if (related.isNotEmpty()) {
            // The related header appears only when there is at least one other content.
            item { Text(stringResource(R.string.spot_article_related), Modifier.padding(16.dp), style = MaterialTheme.typography.subtitle1) }
        }
        items(related) { content ->
            Text(
                content.title.orEmpty(),
                Modifier.fillMaxWidth().clickable {
                    // Opens the article of the tapped content, with null as the last argument.
                    view.findNavController().navigate(ActionGlobalToSpotArticleFragment(content.contentId, content.contentsProviderId, null))
                }.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}
