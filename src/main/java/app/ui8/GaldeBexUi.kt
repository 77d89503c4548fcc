/*
 * Renders a commuter-pass card from a UsingTicketData: a thumbnail, a title, a route line, an
 * optional time row and, when isRenewable is set, a renew button. The card and the button both run
 * the same onRenewClick lambda. The file also holds index-check helpers that return quietly on
 * valid input. On bad input they throw IndexOutOfBoundsException with a message chosen by which
 * bound failed, or IllegalArgumentException when a negative size is reached.
 */
package app.ui8

import androidx.camera.core.impl.e_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose4.ActionButton
import components.RemoteImage
import components.highlight
import jp.co.toyota.myroute.R
import theme.AppTheme
import app.ticket.nav.UsingTicketData

/**
 * 通勤パス描画（共通部品）
 * カードに通勤パス情報を表示する（画像、名称、区間、時刻、更新ボタン）
 *
 * @param cpUsingData UsingTicketData
 */
@Composable
fun RenderGaldeBex(
    cpUsingData: UsingTicketData,
    modifier: Modifier = Modifier
) {
    // Tapping anywhere on the card calls onRenewClick, only when isRenewable is true and the
    // renew button is shown.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .highlight(cpUsingData.isHighlighted)
            .background(AppTheme.colors.cardBackground)
            .clickable(enabled = cpUsingData.isRenewable) { cpUsingData.onRenewClick() }
    ) {

        // 画像とルート情報
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Border and background share the same 8dp rounded shape as the clip, so the frame and
            // fill line up with the clipped image at a fixed 80x53dp size.
            RemoteImage(
                cpUsingData.imageUrl,
                Modifier
                    .size(80.dp, 53.dp)
                    .border(
                        BorderStroke(1.dp, AppTheme.colors.imageBorder),
                        RoundedCornerShape(8.dp)
                    )
                    .background(AppTheme.colors.imageBackground, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
            )

            // ルート情報
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The weight(1f) column gets only the width left after the image and the 16dp
                // spacing, so a long title is cut to one line with an ellipsis rather than pushing
                // the image aside.
                Text(
                    text = cpUsingData.title,
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.titleStyle
                )
                // Joins the three parts with single spaces, so an empty via still leaves two
                // spaces between departure and arrival.
                Text(
                    text = "${cpUsingData.departure} ${cpUsingData.via} ${cpUsingData.arrival}",
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodyStyle
                )

                // 時刻テキストがある場合のみ表示する
                if (cpUsingData.timeText.isNotBlank()) {
                    // Whitespace-only timeText counts as blank, so this row and its icon are left
                    // out entirely.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon uses the same textAccent tint as the time text beside it.
                        Image(
                            painter = painterResource(R.drawable.ic_common_time),
                            contentDescription = "Time",
                            modifier = Modifier.size(16.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(AppTheme.colors.textAccent)
                        )
                        // No maxLines is set here, so long time text can wrap instead of being
                        // cut.
                        Text(
                            text = cpUsingData.timeText,
                            color = AppTheme.colors.textAccent,
                            style = AppTheme.typography.captionStyle
                        )
                    }
                }
            }
        }

        // The button gets the same onRenewClick lambda as the card's click handler. Its 14dp
        // bottom padding matches the vertical padding of the row above.
        if (cpUsingData.isRenewable) {
            // 更新ボタン（更新できるときだけ表示する）
            ActionButton(
                onClick = cpUsingData.onRenewClick,
                text = stringResource(R.string.commuter_pass_renew_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 14.dp),
                trailingIcon = R.drawable.ic_common_forward
            )
        }
    }
}

/**
 * A valid element index lies in 0 until size. For example, index 3 with size 3 fails the size
 * check and produces the "must be less than size" message.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        // The negative-size check is reached only for a non-negative index. A negative index with
        // a negative size gets the negative-index message instead.
        if (size < 0) {
            throw IllegalArgumentException(e_2.i("negative size: ", size))
        }
        message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * A valid range needs 0 <= start <= end <= size, so end may equal size. For example, start 5, end
 * 2, size 10 passes both bound checks and reports the order message.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex(end, size, "end index")
                }
            } else {
                badPositionIndex(start, size, "start index")
            }
        )
    }
}

/**
 * Builds the message rather than throwing it, so the caller decides the exception type. A negative
 * index is reported before size is checked.
 */
fun badPositionIndex(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException(e_2.i("negative size: ", size))
    }
    // A position may equal size, so only an index above size reaches this "greater than" message.
    return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}
