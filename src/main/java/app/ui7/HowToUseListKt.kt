/*
 * Renders a coupon's how-to-use entries as a full-width, padded column of text items. Each entry
 * is drawn by ReplaceInfoText in the theme's primary body color and titleSmall style, and link
 * taps go straight to onLinkClick.
 */
package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.legal.ReplaceInfoText
import app.coupon.detail.CouponDetailUiState
import design.primaryBody

@Composable
fun howToUseList(
    state: CouponDetailUiState,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = androidx.compose.ui.Modifier,
    ) {
    // A missing coupon gives an empty list, so the column draws only its padding.
    val complexList = state.coupon?.getHowToUse() ?: emptyList()
    Column(
        modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 24.dp),
       verticalArrangement  = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        complexList.forEach { item ->
      ReplaceInfoText(item, textColor = MaterialTheme.colorScheme.primaryBody,
     style = MaterialTheme.typography.titleSmall, onLinkClick = onLinkClick)
        }
  }
}
