/*
 * Builds a clickable widget row for one memo that opens that memo's detail screen through a
 * deep-link intent, with the row's visible content drawn by QuaneToItemContent.
 */
package quaneto

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.core.net.toUri
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import app.ui.withBaseModifier

@Composable
fun showMemoDetail(memo: QuaneToUiModel, context: Context, mModifier: GlanceModifier) {
    val modifierNew = withBaseModifier(mModifier)
    // Deep link into the memo detail screen of this app.
    val intent = Intent(
        Intent.ACTION_VIEW,
        String.format(
            "%s.widget://memoDetailFragment?id=%s&karte_view_title=%s",
            context.packageName,
            Uri.encode(memo.id),
            Uri.encode(memo.title)
        ).toUri()
    )
    // The whole row is the click target, and the id and title in the intent are URI-encoded, so a
    // title such as "A&B" arrives as A%26B and cannot split the query.
    Row(
        modifier = modifierNew.clickable(actionStartActivity(intent)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        QuaneToItemContent(
            memo = memo,
            context = context,
        )
    }
}
