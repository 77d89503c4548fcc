/*
 * Draws a full-width white panel with rounded top corners and a thin gray line along its top edge.
 * Inside it sits a single centered, clickable bar with an icon and a label. Tapping the bar calls
 * the given handler with no arguments. The caller's modifier comes first in the chain, so its
 * settings apply before the fill, clip, background and padding added here.
 */
package tracing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.buttonText
import app.memo.MemoRegisterClickHandler
import app.ui.clickableItem
import jp.co.toyota.myroute.R

@Composable
internal fun MemoRegisterButton(
    modifier: Modifier,
    onClickMemoRegisterButton: MemoRegisterClickHandler
) {
    Box(
        modifier = modifier
            .drawBehind {
                // The line runs along y = 0 from the left edge to the right edge. Because
                // drawBehind comes before clip in the chain, the line is not clipped by the
                // rounded corners.
                drawLine(
                    color = Color.LightGray,
                    start = Offset.Zero,
                    end = Offset(size.width, 0f),
                )
            }
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(colorResource(id = R.color.white))
            .padding(horizontal = 16.dp, vertical = 18.dp)
    ) {
        // Clip comes before background, so the primary fill gets 4 dp corners. clickableItem comes
        // before padding, so whatever it attaches also spans the 10 dp vertical padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(id = R.color.light_primary_500))
                .clickableItem(onClick = { onClickMemoRegisterButton() })
                .padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a null contentDescription, which leaves the text beside it as the bar's
            // only label.
            Icon(
                painter = painterResource(id = R.drawable.ic_common_odekakememo),
                contentDescription = null,
                tint = colorResource(id = R.color.white),
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Newlines in the string resource are removed so the label has no forced breaks, e.g.
            // "A\nB" is shown as "AB".
            Text(
                text = stringResource(id = R.string.memo_creation_button).replace("\n", ""),
                color = colorResource(id = R.color.white),
                fontSize = 14.sp,
                style = MaterialTheme.typography.buttonText,
            )
        }
    }
}
