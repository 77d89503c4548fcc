/*
 * Draws the walkthrough introduction screen as one vertically scrolling column. The column holds a
 * header with an image and a title, then a residence country picker, then a terms checkbox list
 * when terms items exist. The composable keeps no state of its own beyond scroll position. The
 * checked flag, the item list and the selected country all come from the caller, and every user
 * action goes back up through the given callbacks. The caller must therefore pass in updated
 * values for the screen to change.
 */
package app.core2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import app.ui7.ApplicationStatusScreen
import common.TermsCheckBoxList
import theme.errorDefault
import theme.transparent

const val NONE = 0
@Composable
fun WalkThroughIntroduction(
    isChecked: Boolean,
    items: List<CheckBoxItem>?,
    countryOfResidence: ResidenceCountries?,
    isAllChecked: (isChecked: Boolean) -> Unit,
    updateCheckBoxState: (category: String, isChecked: Boolean) -> Unit,
    onTermsLinkClick: (String, String) -> Unit,
    onCountryOfResidenceChanged: (ResidenceCountries) -> Unit
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
    ) {
        // The header row is centered horizontally, with 43.5dp side insets and 61dp of space
        // above.
        Row(
            modifier = Modifier
                .padding(start = 43.5.dp, top = 61.dp, end = 43.5.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // Fixed 92dp square image with an empty content description.
            Image(
                painterResource(R.drawable.chameleo),
                contentDescription = "",
                modifier = Modifier.width(92.dp).height(92.dp)
            )
            Spacer(
                modifier = Modifier.width(
                    4.dp
                )
            )
            Text(
                text = stringResource(R.string.walk_through_introduction_title),
                color = MaterialTheme.colorScheme.transparent,
                style = MaterialTheme.typography.errorDefault
            )
        }
        // Shows the current countryOfResidence, which may be null, and forwards a picked country
        // to onCountryOfResidenceChanged unchanged.
        ApplicationStatusScreen(
            modifier = Modifier.padding(horizontal = 16.dp),
            country = countryOfResidence,
            onResultSelected = onCountryOfResidenceChanged
        )
        // A null or empty list hides the whole section, including its 32dp top spacer.
        if (items != null && items.isNotEmpty()) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Spacer(modifier = Modifier.height(32.dp))
                // Receives isChecked, items and all three callbacks exactly as given, so this
                // screen adds no handling of its own.
                TermsCheckBoxList(
                    true,
                    isChecked = isChecked,
                    items = items,
                    isAllChecked = isAllChecked,
                    updateCheckBoxState = updateCheckBoxState,
                    onTermsLinkClick = onTermsLinkClick
                )
            }
        }
    }
}
