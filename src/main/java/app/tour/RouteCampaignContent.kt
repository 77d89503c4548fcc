/*
 * Draws a promotional callout: a white rounded card with an image, a title and a body line,
 * wrapped in a speech balloon and laid over the full screen. balloonCallout turns a target view's
 * window position and an anchor corner into Compose offsets, so that a tappable circle below the
 * balloon lands over the target's center. promoContent supplies the balloon's body. Taps on the
 * circle call onDismiss, and taps elsewhere on the overlay call onClick.
 */
package app.tour

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.click.singleClick
import app.modifier.noRippleClickable
import app.theme.SpeechBalloon
import app.theme.linkArgb
import app.theme.promoTitle
import app.theme.transparentArgb
import jp.co.toyota.myroute.R

/**
 * Fills whatever width its caller gives it, which inside balloonCallout is balloonWidth. The
 * padding is applied after the white background, so the image and texts sit 24dp in from the
 * rounded edges.
 */
@Composable
fun promoContent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white), RoundedCornerShape(12.dp))
            .padding(horizontal = 24.dp, vertical = 28.dp)
    ) {
        // FillWidth scales the drawable to the column width and lets its height follow the image's
        // aspect ratio.
        Image(
            painter = painterResource(R.drawable.rc_img_promotion_ressp),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(
            modifier = Modifier.height(20.dp)
        )
        // Both texts span the full width with centered alignment, so they stay centered however
        // the strings wrap.
        Text(
            text = "my route\u3067\u304a\u5f97\u306b\u304a\u3067\u304b\u3051\uff01",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.transparentArgb,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.promoTitle,
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        Text(
            text = "\u4fbf\u5229\u3067\u304a\u5f97\u306a\u30c7\u30b8\u30bf\u30eb\u30c1\u30b1\u30c3\u30c8\u3092\u8ca9\u58f2\u4e2d\uff01\u53f3\u4e0b\u306e\u304a\u5f97\u306b\u304a\u3067\u304b\u3051\u30bf\u30d6\u304b\u3089\u30c1\u30a7\u30c3\u30af\u3057\u3066\u307f\u3066\u306d",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.linkArgb,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/**
 * x, y, width and height describe the target view in window pixels, and anchorX/anchorY give the
 * pixel corner the offsets are measured from. All of them are raw ints and are converted with the
 * current density.
 */
@Composable
fun balloonCallout(
    modifier: Modifier = Modifier,
    x: Int,
    y: Int,
    width: Int,
    height: Int,
    anchorX: Int,
    anchorY: Int,
    balloonWidth: Dp = 272.dp,
    arrowSize: Dp = 71.dp,
    ratio: Float = 0.765f,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    //スポット円がターゲットViewの中心に重なるよう、画面右下からのオフセットを求める
    val density = LocalDensity.current
    // Half of arrowSize in pixels, which is the circle's radius. Subtracting it turns a distance
    // to the circle's center into a distance to its right or bottom edge.
    val arrowHeightInPx = with(density) { arrowSize.toPx() } / 2f
    // This is a Dp value despite its name. With the defaults it is 272 - 272 × 0.765 - 35.5 =
    // 28.42dp. It is used as end padding on the circle and is also subtracted from offsetX, so the
    // circle's position does not depend on it, while the balloon shifts right by that amount.
    val arrowOffsetPx = balloonWidth - (balloonWidth * ratio) - (arrowSize / 2f)
    // Pixel distance from the target's center to anchorX/anchorY. width / 2 and height / 2 are
    // integer divisions, so odd sizes round down. For example, anchorX 1080, x 900 and width 120
    // give 1080 - 960 = 120.
    val diffX = (anchorX - (x + width / 2))
    val diffY = (anchorY - (y + height / 2))
    // Tracing the layout: the Column's right edge sits offsetX left of the box corner, and the
    // circle's right edge sits a further arrowOffsetPx in. Its center therefore ends up diffX left
    // of the padded bottom-right corner. offsetY works the same way with diffY, because the circle
    // is the Column's last child.
    val offsetX = with(density) {
        (diffX - arrowHeightInPx).toDp()
    } - arrowOffsetPx
    val offsetY = with(density) {
        (diffY - arrowHeightInPx).toDp()
    }

    // BottomEnd alignment makes the padded bottom-right corner the origin of the offsets. The
    // status bar and navigation bar padding moves that corner inward from the screen edge. The
    // whole-box click forwards taps to onClick.
    Box(
        modifier = modifier
            .fillMaxSize()
            .noRippleClickable { onClick() }
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.BottomEnd
    ) {
        // The offsets are negated so that positive distances move the content up and left from the
        // corner. End alignment keeps the circle under the balloon's right side before its end
        // padding is applied.
        Column(
            modifier = Modifier.offset(x = -offsetX, y = -offsetY),
            horizontalAlignment = Alignment.End
        ) {
            SpeechBalloon(
                modifier = Modifier.width(balloonWidth),
                tailRatio = ratio,
            ) {
                promoContent()
            }
            // This fixed gap only lifts the balloon; the circle's position comes from the offsets
            // alone.
            Spacer(modifier = Modifier.height(11.dp))
            // An invisible hit area of arrowSize, clipped to a circle before singleClick, which
            // routes taps to onDismiss.
            Box(
                modifier = Modifier
                    .padding(end = arrowOffsetPx)
                    .size(arrowSize)
                    .clip(CircleShape)
                    .singleClick(onClick = { onDismiss() })
            )
        }
    }
}
