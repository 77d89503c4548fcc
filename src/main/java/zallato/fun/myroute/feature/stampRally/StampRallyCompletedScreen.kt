/*
 * Shows a completion confirmation: an image, a headline and a message stacked and centred in one
 * column on the theme's surface colour.
 */
package zallato.`fun`.myroute.feature.stampRally

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui8.TextStyles
import app.ui8.labelStyle
import jp.co.toyota.myroute.R

/** The stamp rally's application-completed screen: its image, title and message, centred (app.mycollection.ScreenComposables' last body). */
@Composable
fun StampRallyCompletedScreen() {
    // Background comes before padding, so the surface colour also fills the 24dp margin. The
    // column has no size modifier, so the vertical centring only shows when the parent gives it
    // more height than its content.
    Column(
        modifier = Modifier.background(MaterialTheme.colors.surface).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has no content description. Padding comes before size, so the image stays 98
        // by 80dp and the 24dp gap lies below it.
        Image(painterResource(R.drawable.ic_stamp_rally_completed), null, Modifier.padding(bottom = 24.dp).size(98.dp, 80.dp))
        Text(stringResource(R.string.ma_apply_completed), Modifier.padding(bottom = 8.dp), textAlign = TextAlign.Center, style = TextStyles.headline(null))
        // This typography is read from the Material 3 theme, while the column's colour is read
        // from the older Material theme.
        Text(stringResource(R.string.ma_apply_completed_message), textAlign = TextAlign.Center, style = androidx.compose.material3.MaterialTheme.typography.labelStyle)
    }
}
