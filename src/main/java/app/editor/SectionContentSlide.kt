package app.editor

import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import coil.compose.AsyncImage
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.PersonalizeWebViewInfo
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

/** One slide of a section's contents row: a web-view banner's or a spot's title, with its place. */
@Composable
fun VelraTiaContentSlide(content: Parcelable) {
    val (title, place) = when (content) {
        is PersonalizeWebViewInfo -> content.title to content.facilityName
        is VelraTiaContentInfo -> content.title to content.facilityName
        else -> null to null
    }
    Column(Modifier.width(240.dp).padding(8.dp)) {
        Text(title.orEmpty(), style = MaterialTheme.typography.subtitle2)
        place?.let { Text(it, style = MaterialTheme.typography.caption) }
    }
}

/** An area banner of the otoku sections: its image across the row. */
@Composable
fun OtokuBannerImage(url: String) {
    AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxWidth().height(120.dp))
}

/**
 * An event spot's card (the event spots rows' content, VelraTiaContent's modes as a composable): patterns up to 2 show
 * its title, place and distance; the others its title, place and period.
 */
@Composable
fun VelraTiaContentCard(info: VelraTiaContentInfo, mode: Int) {
    Column(Modifier.width(240.dp).padding(8.dp)) {
        Text(info.title.orEmpty(), style = MaterialTheme.typography.subtitle2)
        Text(info.facilityName.orEmpty(), style = MaterialTheme.typography.caption)
        val detail = if (mode <= 2) info.distance else info.eventPeriodText
        detail?.let { Text(it, style = MaterialTheme.typography.caption) }
    }
}
