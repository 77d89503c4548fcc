/*
 * Composables for the ticket reservation dialog and a text-direction helper. TicketDialog overlays
 * a close icon on a centered column that shows the title and then, depending on terms and message,
 * a caution text, a reservation caution with a link, or nothing. CautionText is the centered,
 * padded caution style used there. directionAtOffset resolves the text direction at a caret offset
 * from a TextLayoutResult.
 */
package app.ui8

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ticket.TicketTermsOfUseOptionInfo

import jp.co.toyota.myroute.R

object TicketDialogComponents {
    @Composable
    fun CautionText(text: String) {
        val typography = MaterialTheme.typography
        Text(
            style = typography.defaultTextStyle(),
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.cautionTextColor(),
            textAlign = TextAlign.Center
        )
    }

    /**
     * チケットダイアログ
     *
     * @param title タイトルテキスト
     * @param message メッセージテキスト
     * @param terms 利用規約
     * @param onClickDismissDialogButton ダイアログを閉じるイベント
     * @param onClickReservationButton 予約ボタン押下イベント
     */
    @Composable
    fun TicketDialog(
        modifier: Modifier,
        title: String,
        message: String?,
        terms: TicketTermsOfUseOptionInfo?,
        onClickDismissDialogButton: () -> Unit,
        onClickReservationButton: () -> Unit,
    ) {
        // Because the column fills the width inside the Box, the title stays centered while the
        // close icon sits at the top start on top of the column.
        Box(
            modifier = modifier
        ) {
            // Tapping the 24dp close icon calls onClickDismissDialogButton.
            Icon(
                painter = painterResource(R.drawable.ic_common_close),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.closeIconColor(),
                modifier = Modifier
                    .clickable(onClick = { onClickDismissDialogButton() })
                    .size(24.dp)
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val typography = MaterialTheme.typography
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.titleTextColor(),
                    textAlign = TextAlign.Center,
                    style = typography.primaryTitleStyle()
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The branches are checked in order: without terms, a non-empty message shows as
                // caution text; without terms and with a null or empty message, nothing is shown;
                // with terms, a ReserveCaution is shown.
                when {
                    terms == null && message != null && message.isNotEmpty() -> {
                        CautionText(message)
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    terms == null -> {
                        //何も表示しない
                    }

                    else -> {
                        // A null or empty message falls back to the string resource; for example,
                        // a message of "" shows the resource text instead.
                        val highSpeedTransitCaution =
                            message?.ifEmpty { null }
                                ?: stringResource(R.string.ma_ticket_terms_of_use_bottomSheet_high_speed_transit_caution)
                        // The link in ReserveCaution triggers onClickReservationButton, and no
                        // title is shown above the caution.
                        ReserveCaution(
                            title = null,
                            caution = highSpeedTransitCaution,
                            linkText = terms.text.ifEmpty { "" },
                            onClick = onClickReservationButton
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }

    // 前後の文字と同じ行にあればその文字のBidi方向、単独の行なら段落の方向を返す
    fun directionAtOffset(layoutResult: TextLayoutResult, offset: Int): ResolvedTextDirection {
        val layoutInput = layoutResult.layoutInput
        val multiParagraph = layoutResult.multiParagraph
        // With empty text, the line lookups are skipped and the paragraph direction is returned.
        if (layoutInput.text.text.isNotEmpty()) {
            val line = multiParagraph.getLineForOffset(offset)
            // At offset 0 only the following character is checked, and at the end of the text only
            // the preceding one. For example, offset 2 in "ab" checks offset 1, which lies on the
            // same line, so the run direction is returned.
            if (offset != 0 && line == multiParagraph.getLineForOffset(offset - 1) ||
                offset != layoutInput.text.text.length && line == multiParagraph.getLineForOffset(offset + 1)
            ) {
                return layoutResult.getBidiRunDirection(offset)
            }
        }
        // An offset whose neighbors lie on other lines, or offset 0 in empty text, uses the
        // paragraph direction.
        return layoutResult.getParagraphDirection(offset)
    }

}
