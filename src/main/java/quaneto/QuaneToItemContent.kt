/*
 * Draws one memo's widget content: its image centered in a box, an 8 dp gap, then a column with a
 * one-line title and a one-line notes text. An empty title or empty notes are replaced by fallback
 * strings and drawn in the placeholder color.
 */
package quaneto

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import jp.co.toyota.myroute.R
import theme.placeholderText
import theme.primaryText
import theme.secondaryText
import ui.LocalAppColors

@Composable
fun QuaneToItemContent(memo: QuaneToUiModel, context: Context) {
    Box(contentAlignment = Alignment.Center) {
        QuaneToImage(memo = memo, context = context)
    }
    // These are emitted as siblings, so the caller's Row lays out the image, the gap and the text
    // side by side.
    Spacer(modifier = GlanceModifier.width(8.dp))
    Column {
        // These local copies are var so that empty values can be swapped for fallback text after
        // the color is picked.
        var title = memo.title
        var notes = memo.notes

        // Empty fields show a fallback text in the placeholder color.
        val titleColor = if (title.isEmpty()) {
            LocalAppColors.current.placeholderText
        } else {
            LocalAppColors.current.primaryText
        }
        // The color must be chosen before this replacement, because the fallback string is never
        // empty.
        if (title.isEmpty()) {
            title = context.getString(R.string.odekake_memo_list_widget_item_no_title)
        }

        Text(
            title,
            style = TextStyle(
                color = ColorProvider(day = titleColor, night = titleColor),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            ),
            maxLines = 1,
        )

        // Notes follow the same order as the title (color first, then fallback), using the
        // secondary color when notes are present.
        val notesColor = if (notes.isEmpty()) {
            LocalAppColors.current.placeholderText
        } else {
            LocalAppColors.current.secondaryText
        }
        if (notes.isEmpty()) {
            notes = context.getString(R.string.odekake_memo_list_widget_item_no_notes)
        }

        Text(
            notes,
            style = TextStyle(
                color = ColorProvider(day = notesColor, night = notesColor),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            ),
            maxLines = 1,
        )
    }
}
