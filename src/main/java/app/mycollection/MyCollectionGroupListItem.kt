package app.mycollection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui7.TicketUsageQrUtils
import jp.co.toyota.myroute.R
import mycollection.MyCollectionMemoModel

/** The group page's colours: a group without its own key colour (Unspecified) shows on the theme's background. */
data class GroupColorTheme(val backgroundColor: Color, val contentColor: Color)

@Composable
fun getColorTheme() = GroupColorTheme(Color.Unspecified, MaterialTheme.colorScheme.onSurface)

/** Readable text on [background]: dark on a light colour, light on a dark one. */
fun TicketUsageQrUtils.getDynamicTextColor(background: Color): Color = if (background.luminance() > 0.5f) Color.Black else Color.White

/** A group's tab as live ([enabled]) or deleted (dimmed). */
fun Modifier.many(enabled: Boolean): Modifier = if (enabled) this else alpha(0.5f)

/** One memo of a group: a tap toggles its check; it shows the memo's title and notes. */
@Composable
fun MyCollectionGroupListItem(memo: MyCollectionMemoModel, onItemChecked: (MyCollectionMemoModel, Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onItemChecked(memo, !memo.isChecked) }.padding(16.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (memo.isEdit) Checkbox(checked = memo.isChecked, onCheckedChange = { onItemChecked(memo, it) })
        Column {
            Text(memo.memo.title?.takeIf(String::isNotEmpty) ?: stringResource(R.string.odekake_memo_list_widget_item_no_title))
            Text(memo.memo.notes?.takeIf(String::isNotEmpty) ?: stringResource(R.string.odekake_memo_list_widget_item_no_notes))
        }
    }
}
