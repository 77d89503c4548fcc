/*
 * Lays out a caution block and a privacy-policy block in one padded, full-width column, each
 * rendered through ReplaceInfoText with its own link callback. A block appears only when its list
 * is non-empty, and the 20 dp gap between the blocks appears only when both lists are non-empty.
 * Caution entries follow a heading and an 8 dp gap, while privacy entries sit in a rounded, tinted
 * box.
 */
package app.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import jp.co.toyota.myroute.R
import ticket.ReplaceItem
import theme.boxBackgroundColor
import theme.overlineStyle
import theme.primaryTextColor

// Not referenced elsewhere in this file.
private val emptyReplaceItem = ReplaceItem("", "", "", "", "", "")

@Composable
fun CautionAndPrivacySection(
    cautionList: List<ReplaceInfo>,
    privacyPolicyList: List<ReplaceInfo>,
    onCautionLinkClick: (ReplaceItem) -> Unit,
    onPrivacyPolicyLinkClick: (ReplaceItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp)
    ) {
        // Render Caution
        if (cautionList.isNotEmpty()) {
            // The heading belongs to the caution block and disappears with it when the list is
            // empty.
            Text(
                text = stringResource(R.string.ma_common_precaution),
                style = MaterialTheme.typography.overlineStyle,
                color = MaterialTheme.colorScheme.primaryTextColor
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Entries render in list order, and each forwards link taps to onCautionLinkClick.
            cautionList.forEach { info ->
                ReplaceInfoText(
                    replaceInfo = info,
                    onLinkClick = onCautionLinkClick,
                )
            }
        }

        if (cautionList.isNotEmpty() && privacyPolicyList.isNotEmpty()) {
            Spacer(modifier = Modifier.height(20.dp))
        }

        // Render Privacy Policy
        if (privacyPolicyList.isNotEmpty()) {
            // clip precedes background so the fill takes the rounded corners, and padding comes
            // last so it insets the content inside the filled box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .background(MaterialTheme.colorScheme.boxBackgroundColor)
                    .padding(12.dp)
            ) {
                // These entries route taps to onPrivacyPolicyLinkClick rather than to the caution
                // callback.
                privacyPolicyList.forEach { info ->
                    ReplaceInfoText(
                        replaceInfo = info,
                        onLinkClick = onPrivacyPolicyLinkClick
                    )
                }
            }
        }
    }
}
