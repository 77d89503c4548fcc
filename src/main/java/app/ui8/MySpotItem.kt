/*
 * Draws the rows of the my-spot list. SpotItem lays out an icon, an optional label and a
 * description in one clickable row, and both AddSpotButton and MySpotItem render through it.
 * MySpotItem picks the icon and text from the spot's category using MySpotIconMapper, and keeps
 * the result in remember so it is rebuilt only when its inputs change. Every label and description
 * shown is cut short by truncateLabel.
 */
package app.ui8

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import kotlin.Triple
import lookup.MySpotIconMapper

internal const val NONE = 0

@Composable
fun SpotItem(
    @DrawableRes icon: Int,
    label: String?,
    desc: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so taps on the padded margin also count as a click.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            // A null or empty label drops the first line entirely, which AddSpotButton relies on
            // by passing null.
            if (!label.isNullOrEmpty()) {
                Text(
                    text = label.truncateLabel(),
                    color = MaterialTheme.colorScheme.labelColor(),
                    style = MaterialTheme.typography.tertiaryBodyDefault()
                )
            }
            Text(
                text = desc.truncateLabel(),
                color = MaterialTheme.colorScheme.descColor(),
                style = MaterialTheme.typography.tertiaryCaptionStyle()
            )
        }
    }
}

@Composable
fun AddSpotButton(
    onClick: () -> Unit,
) {
    SpotItem(
        icon = R.drawable.ic_myspot_spot,
        label = null,
        desc = stringResource(R.string.ma_map_search_my_spot_add),
        onClick = onClick
    )
}

@Composable
fun MySpotItem(
    item: MySpot,
    onClick: () -> Unit,
) {
    val ctx: Context = LocalContext.current
    val addText = stringResource(R.string.ma_map_search_my_spot_add)
    // The add prompt is a key because it is the description fallback, so a new string resource
    // recomputes the triple.
    val (icon, label, desc) = remember(item, ctx, addText) {
        val iconData = MySpotIconMapper.map(item.category)
        val icon = iconData.icon
        when (item.category) {
            // Home and office fall back to the category name and the add prompt
            MySpotCategory.HOME, MySpotCategory.OFFICE -> {
                // Only a null label falls back to the category name; an empty label is kept, and
                // an empty address is replaced by the add prompt.
                val label = item.label ?: iconData.label(ctx)
                val desc = item.spotAddress.ifEmpty { addText }
                Triple(icon, label, desc)
            }
            else -> Triple(icon, item.label, item.spotAddress)
        }
    }
    SpotItem(
        icon = icon,
        label = label,
        desc = desc,
        onClick = onClick,
    )
}

/**
 * Anything longer than seven characters keeps its first seven plus "...", so "Central Park"
 * becomes "Central...".
 */
internal fun String.truncateLabel(): String {
    return if (this.length > 7) this.substring(0, 7) + "..." else this
}
