package quaneto

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.size

/**
 * The memo's picture in a widget row: its default image.
 */
@Composable
fun QuaneToImage(memo: QuaneToUiModel, context: Context) {
    Image(
        provider = ImageProvider(memo.defaultRes),
        contentDescription = null,
        modifier = GlanceModifier.size(48.dp),
    )
}
