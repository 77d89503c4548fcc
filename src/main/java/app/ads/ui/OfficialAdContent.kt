/*
 * Shows two official ad cards side by side as a map overlay, and only when both ads are present.
 * OfficialAdMapOverlay binds the current latLng into a one-argument click handler, and
 * OfficialAdPair splits the row between two equal-width cards, each stacking a bordered image area
 * over its caption. A tap sends that card's item and the latLng to onClickItem.
 */
package app.ads.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.data.entity.ad.OfficialAdJsonModel
import modifier.appClickable
import theme.caption
import theme.cardBorder
import theme.subText

/**
 * 公式広告カード
 *
 * 枠付きの表示領域とテキスト（最大2行）を縦に並べる。
 * タップで onClick に item を渡す。
 */
@Composable
fun OfficialAdCard(
    onClick: (OfficialAdJsonModel.OfficialAdItem?) -> Unit,
    modifier: Modifier,
    item: OfficialAdJsonModel.OfficialAdItem?,
) {
    // The remember key covers both onClick and item, so the same click lambda is reused across
    // recompositions and rebuilt only when the handler or the ad changes.
    Column(modifier = modifier.appClickable(remember(onClick, item) { { onClick(item) } })) {
        Spacer(Modifier.height(24.dp))
        // Surface draws the 1dp border and clips the image to the 8dp rounded corners.
        Surface(
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.cardBorder),
        ) {
            OfficialAdImage(item)
        }
        Spacer(Modifier.height(6.dp))
        // 広告テキスト
        Text(
            item?.text ?: "",
            color = MaterialTheme.colorScheme.subText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.caption,
        )
        // The 24dp and 26dp spacers set the card's vertical padding above the image and below the
        // text.
        Spacer(Modifier.height(26.dp))
    }
}

/**
 * 2つの広告を横並びで表示
 */
@Composable
fun OfficialAdPair(
    onClick: (OfficialAdJsonModel.OfficialAdItem?) -> Unit,
    leftItem: OfficialAdJsonModel.OfficialAdItem,
    rightItem: OfficialAdJsonModel.OfficialAdItem,
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface, RectangleShape),
        horizontalArrangement = Arrangement.Center,
    ) {
        // With 16dp outer margins and a 17dp gutter, the two weight(1f) cards share what is left
        // equally: on a 360dp-wide row, each card gets (360 − 49) / 2 = 155.5dp.
        Spacer(Modifier.width(16.dp))
        // 左側広告
        OfficialAdCard(onClick, Modifier.weight(1f), leftItem)
        Spacer(Modifier.width(17.dp))
        // 右側広告
        OfficialAdCard(onClick, Modifier.weight(1f), rightItem)
        Spacer(Modifier.width(16.dp))
    }
}

/**
 * マップ下部オーバーレイ
 *
 * 広告が2つ揃っている時だけ表示し、タップされた広告と latLng を onClickItem に渡す。
 */
@Composable
fun OfficialAdMapOverlay(
    onClickItem: (OfficialAdJsonModel.OfficialAdItem?, LatLng?) -> Unit,
    leftItem: OfficialAdJsonModel.OfficialAdItem?,
    rightItem: OfficialAdJsonModel.OfficialAdItem?,
    latLng: LatLng?,
) {
    // If either item is null, nothing is composed, so a single ad is never shown alone.
    if (leftItem != null && rightItem != null) {
        // Because latLng is a key, a new location yields a new onClick, which in turn changes the
        // remember key in each OfficialAdCard, so taps report the current location.
        val onClick = remember(latLng, onClickItem) {
            { item: OfficialAdJsonModel.OfficialAdItem? -> onClickItem(item, latLng) }
        }
        OfficialAdPair(onClick, leftItem, rightItem)
    }
}
