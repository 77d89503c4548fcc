/*
 * Composables for the QR scan prompt. QrScanButtonSection draws a full-width rounded button with
 * an icon and a label. CautionBalloonWithQrButton stacks a caution balloon above that button in a
 * centered column. ContentBox is a custom layout that overlays all its children at the start
 * corner and sizes itself to the largest of them.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.common.CautionBalloon
import app.modifier.buttonClickable
import jp.co.toyota.myroute.R

object QrScanComponents {
    /**
     * QRスキャンボタン
     *
     * @param qrScanButtonText QRボタン表示テキスト
     * @param onClickStartQrScanButton QRスキャンを開始するイベント
     */
    @Composable
    fun QrScanButtonSection(
        qrScanButtonText: String,
        onClickStartQrScanButton: () -> Unit,
    ) {
        // Because the clickable modifier comes first, taps register across the whole padded
        // background. Because the background precedes the padding, the color also fills the padded
        // area.
        Box(
            modifier = Modifier
                .buttonClickable(onClick = { onClickStartQrScanButton() })
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.qrButtonBackgroundColor(),
                    shape = RoundedCornerShape(4.dp),
                )
                .padding(
                    horizontal = 20.dp,
                    vertical = 12.dp,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon has no content description, since the label next to it carries the
                // meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_common_qrscan),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.qrButtonContentColor(),
                )
                // A 4dp gap separates the icon from the label, and the Row keeps both vertically
                // centered.
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = qrScanButtonText,
                    color = MaterialTheme.colorScheme.qrButtonContentColor(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                )
            }
        }
    }

    @Composable
    fun ContentBox(
        modifier: Modifier,
        content: @Composable () -> Unit
    ) {
        Layout(content = content, modifier = modifier) { measurables, constraints ->
            // 子要素を左上に重ねて配置する
            val placeables = measurables.map { it.measure(constraints) }
            // The width and height are each the larger of the minimum constraint and the largest
            // child; for example, children of 100x40 and 60x80 with zero minimums give 100x80.
            // With no children, the minimum constraints are used.
            val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
            val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
            layout(width, height) {
                // placeRelative at (0, 0) puts each child at the start edge, which is mirrored to
                // the right side in right-to-left layouts.
                placeables.forEach { it.placeRelative(0, 0) }
            }
        }
    }
    /**
     * QRボタン付きのアラートバルーン
     *
     * @param cautionBalloonText アラートバルーン表示テキスト
     * @param qrScanButtonText QRボタン表示テキスト
     * @param onClickStartQrScanButton QRスキャンを開始するイベント
     */
    @Composable
    fun CautionBalloonWithQrButton(
        modifier: Modifier = Modifier,
        cautionBalloonText: String,
        qrScanButtonText: String,
        onClickStartQrScanButton: () -> Unit,
    ) {
        // The balloon and the button are centered horizontally and share the column's full width.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The zIndex of 1 draws the balloon above the button wherever they overlap. The zero
            // offset leaves its position unchanged.
            CautionBalloon(
                modifier = Modifier
                    .offset { IntOffset.Zero }
                    .zIndex(1f),
                caution = cautionBalloonText,
            )
            QrScanButtonSection(
                qrScanButtonText = qrScanButtonText,
                onClickStartQrScanButton = onClickStartQrScanButton
            )
        }
    }
}
