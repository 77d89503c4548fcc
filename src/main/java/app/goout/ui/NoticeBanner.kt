package app.goout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui8.bannerBackground
import app.ui8.bannerContent
import app.ui8.warning

/** The home's notice banner (written from BrivoZoNoticeSection, its caller): the notice's title, tapped to open it; campaigns on the banner colour, other notices on the warning colour. */
@Composable
fun NoticeBanner(title: String, isCampaign: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    Text(
        text = title,
        color = colors.bannerContent,
        modifier = modifier.fillMaxWidth().background(if (isCampaign) colors.bannerBackground else colors.warning)
            .clickable(onClick = onClick).padding(12.dp),
    )
}
