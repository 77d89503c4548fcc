/*
 * Lays out one radio row per residence country under a label. It holds no selection of its own:
 * the row whose choice equals country is marked, and a tap only reports the choice upward.
 */
package app.ui7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries

/**
 * The country of residence picker: its label, then one choice a country, [country] selected. A pick is only reported
 * through [onResultSelected]; the caller passes it back as [country].
 */
@Composable
fun ApplicationStatusScreen(
    modifier: Modifier = Modifier,
    country: ResidenceCountries?,
    onResultSelected: (ResidenceCountries) -> Unit,
) {
    // The caller's modifier goes on this column only. The rows use their own.
    Column(modifier = modifier) {
        Text(text = stringResource(R.string.ma_country_of_residence))
        // Rows follow the enum's declaration order. A null country leaves every row unmarked.
        ResidenceCountries.entries.forEach { choice ->
            Row(
                modifier = Modifier.selectable(selected = choice == country, onClick = { onResultSelected(choice) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so that the row's selectable takes the tap. The button only
                // shows the state, and there is no second click target.
                RadioButton(selected = choice == country, onClick = null)
                Text(
                    text = stringResource(
                        when (choice) {
                            // The when has no else branch, so a new ResidenceCountries entry will
                            // not compile until it is given a label.
                            ResidenceCountries.JAPAN -> R.string.ma_japan_country_of_residence
                            ResidenceCountries.OTHER -> R.string.ma_other_country_of_residence
                        }
                    )
                )
            }
        }
    }
}
