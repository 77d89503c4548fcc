/*
 * Draws a tappable caution banner for pre-purchase notes. Its left side holds a caution title with
 * an optional description, and its right side holds a check mark or an empty circle next to the
 * confirmation text. AlertBanner handles the tap and reports the flipped isExpanded through
 * onClick, so the caller keeps the state and passes it back to redraw the indicator. A
 * Looper-based main-thread assertion sits alongside.
 */
package app.ui8

import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R

/**
 * 購入前注意事項の確認状態を示す印とテキストを横に並べる。
 *
 * @param shouldShow true ならチェック済みの印、false なら未チェックの印を表示
 */
@Composable
fun PurchaseNotesSection(
    shouldShow: Boolean,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (shouldShow) {
            CheckedIndicator()
        } else {
            UncheckedIndicator()
        }
        Text(
            text = stringResource(R.string.ticket_pre_purchase_notes_ok),
            style = noteTextStyle(MaterialTheme.typography),
            color = colorResource(R.color.light_gray_900),
        )
    }
}

/**
 * 注意アイコン付きのタイトルと、あれば説明文を縦に並べる。
 */
@Composable
fun NoticeCard(
    title: String,
    description: String?,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the icon as decorative, so screen readers rely on
            // the title text.
            Icon(
                painter = painterResource(R.drawable.ic_common_caution),
                contentDescription = null,
                tint = colorResource(R.color.light_alert),
                modifier = Modifier.size(20.dp),
            )
            Text(
                text = title,
                style = secondaryDefaultStyle(MaterialTheme.typography),
                color = colorResource(R.color.light_alert),
            )
        }
        // When description is null, only the title row is drawn.
        if (description != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = description,
                    style = primaryBodyStyle(MaterialTheme.typography),
                    color = colorResource(R.color.light_gray_900),
                )
            }
        }
    }
}

/**
 * 注意事項カード。タップすると isExpanded を反転した値を onClick に渡す。
 */
@Composable
fun AlertBanner(
    title: String,
    descriptionText: String?,
    isExpanded: Boolean,
    onClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the fill follows the rounded corners. Padding comes last so
    // it sits inside the bordered, clickable area. indication = null removes the ripple, and the
    // remembered interaction source keeps one instance across recompositions.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, colorResource(R.color.light_alert), RoundedCornerShape(8.dp))
            .background(colorResource(R.color.light_alert_bg))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick(!isExpanded) },
            )
            .padding(start = 16.dp, top = 6.dp, end = 20.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column whatever width is left after the 12 dp spacer and the
        // 28 dp indicator.
        NoticeCard(title, descriptionText, Modifier.weight(1f))
        Spacer(Modifier.width(12.dp))
        PurchaseNotesSection(isExpanded)
    }
}

@Composable
fun CheckedIndicator(modifier: Modifier = Modifier) {
    // Padding is applied before background, so the filled circle is 20 dp across inside a 28 dp
    // slot.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .size(28.dp)
            .padding(4.dp)
            .background(colorResource(R.color.light_primary_500), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = CheckIcon,
            contentDescription = null,
            tint = Color.White,
        )
    }
}

@Composable
fun UncheckedIndicator(modifier: Modifier = Modifier) {
    // Uses the same 28 dp slot and 20 dp circle as CheckedIndicator so the two line up, but draws
    // a gray ring on white with no icon.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .size(28.dp)
            .padding(4.dp)
            .border(2.dp, colorResource(R.color.light_gray_400), CircleShape)
            .background(colorResource(R.color.white), CircleShape),
    )
}

fun checkMainThread() {
    // Compares Looper instances by reference; a thread without a Looper gets null from myLooper
    // and also fails the check.
    if (Looper.getMainLooper() !== Looper.myLooper()) {
        throw IllegalStateException("Must be called from the main thread.")
    }
}
