/*
 * Draws one guide step as a column in this order: heading, picture, body text, then note, so the
 * heading sits above the picture. Each optional part whose resource id is null is left out
 * entirely, and no space is kept for it.
 */
package app.core2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * One step of the bike-share guides: its picture (if any), an optional heading, the step's text and an optional
 * note under it.
 */
@Composable
fun UnlockGuideCard(
    @DrawableRes image: Int?,
    modifier: Modifier? = null,
    @StringRes title: Int? = null,
    @StringRes text: Int,
    @StringRes note: Int? = null,
) {
    // A null modifier falls back to full width. A caller's modifier replaces that default, so
    // fillMaxWidth is not added to it.
    Column(modifier ?: Modifier.fillMaxWidth()) {
        if (title != null) Text(stringResource(title), style = MaterialTheme.typography.titleSmall)
        if (image != null) {
            // The picture has no content description and is scaled to the full width with its
            // aspect ratio kept, with 8 dp above and below.
            Image(
                painterResource(image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                contentScale = ContentScale.FillWidth,
            )
        }
        Text(stringResource(text), style = MaterialTheme.typography.bodyMedium)
        if (note != null) {
            Text(stringResource(note), Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodySmall)
        }
    }
}
