package app.terms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.selection.ItemState
import theme.bodyText

/**
 * The country choice in source form (CountrySelector.CountryPicker is its compiled form, outside the build): one row a
 * country, the selected one marked; a tap hands the row's country to [onCountrySelected].
 */
@Composable
fun CountrySelector(
    countries: List<ItemState>,
    selectedCountry: ItemState?,
    onCountrySelected: (ItemState) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(top = 16.dp)) {
        countries.forEach { country ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onCountrySelected(country) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = country == selectedCountry, onClick = null)
                Text(text = country.name, style = MaterialTheme.typography.bodyText, modifier = Modifier.padding(start = 8.dp))
            }
            HorizontalDivider()
        }
    }
}
