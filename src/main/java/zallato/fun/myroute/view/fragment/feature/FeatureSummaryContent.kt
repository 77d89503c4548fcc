/*
 * Compose pieces of a feature list: its two message texts, its banner images and the paged item
 * list. The list reports each item as it comes into view and passes taps to the caller. A Context
 * extension turns a tapped item into a navigation target and navigates in the main nav host of the
 * activity behind that context.
 */
package zallato.`fun`.myroute.view.fragment.feature

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.paging.compose.LazyPagingItems
import app.feature.DetailDescription
import app.feature.FeatureBase
import app.feature.FeatureSpotItem
import app.feature.FeatureSummaryItem
import app.feature.WebDescription
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToFeatureSummaryListFragment
import coil.compose.AsyncImage
import jp.co.toyota.myroute.R

/** The feature list's summary texts: its lead message and its closing message. */
object MessageText {
    @Composable
    fun Principal(text: String, modifier: Modifier = Modifier) {
        Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = modifier.fillMaxWidth())
    }

    @Composable
    fun Management(text: String, modifier: Modifier = Modifier) {
        Text(text = text, fontSize = 12.sp, modifier = modifier.fillMaxWidth())
    }
}

/** The feature's banner images, one under another. */
@Composable
fun FeatureBanner(list: List<String>) {
    // A plain column, not a lazy one, so every banner is composed at once. Each image fills the
    // width and takes its height from its aspect ratio.
    Column {
        list.forEach { url ->
            AsyncImage(model = url, contentDescription = null, contentScale = ContentScale.FillWidth, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * The feature's items: each its image, title and name (a spot also its distance); an item's tap goes to [clickable],
 * and each item that comes into view to [onItemSeenHandler].
 */
@Composable
fun FeatureSummary(
    modifier: Modifier,
    model: LazyPagingItems<FeatureBase>,
    onItemSeenHandler: (FeatureBase) -> Unit,
    clickable: (FeatureBase) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        // Reading an index through LazyPagingItems also lets paging load more pages as the list
        // nears its end. A null placeholder draws nothing.
        items(model.itemCount) { index ->
            val item = model[index] ?: return@items
            // Runs each time the row enters composition, so scrolling an item out and back in
            // reports it again.
            LaunchedEffect(item) { onItemSeenHandler(item) }
            // A spot named "Park" at distance 1.2 shows "Park / 1.2 km"; without a distance it
            // shows "Park". Other item types draw an empty but still tappable row.
            val (image, title, name) = when (item) {
                is FeatureSpotItem -> Triple(item.imgUrl, item.title, listOfNotNull(item.name, item.distance?.let { "$it km" }).joinToString(" / "))
                is FeatureSummaryItem -> Triple(item.imageUrl, item.title, item.name)
                else -> Triple(null, null, null)
            }
            // The clickable is set before the padding, so the padded area also takes the tap.
            Row(modifier = Modifier.fillMaxWidth().clickable { clickable(item) }.padding(8.dp)) {
                AsyncImage(model = image, contentDescription = null, modifier = Modifier.size(64.dp))
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    Text(text = title.orEmpty(), fontSize = 15.sp)
                    Text(text = name.orEmpty(), fontSize = 13.sp)
                }
            }
        }
    }
}

/**
 * Opens what a feature item leads to, through the activity's navigation: a spot's article at its provider, a
 * summary's web page or article, or the summary's own feature list.
 */
fun Context.processProviderNavigation(item: FeatureBase) {
    // Item types other than the two handled open nothing.
    val directions: NavDirections = when (item) {
        is FeatureSpotItem -> MapHelpers.newTypeState(item.velraTiaId.orEmpty(), item.sourceId.orEmpty())
        is FeatureSummaryItem -> when (val info = item.summaryDescriptionInfo) {
            is WebDescription -> MapHelpers.newActionItem(info.descriptionWebUrl, item.title)
            is DetailDescription -> MapHelpers.newTypeState(info.descriptionId, info.descriptionSourceType)
            else -> ActionGlobalToFeatureSummaryListFragment(null, item.featureSummaryId, item.title)
        }
        else -> return
    }
    // Unwraps ContextWrapper base contexts until an Activity is found. first() throws if the chain
    // holds none.
    val activity = generateSequence(this) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()
    Navigation.findNavController(activity, R.id.navHostFragmentMain).navigate(directions)
}
