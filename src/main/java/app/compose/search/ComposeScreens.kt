/*
 * Builds the residence-country registration screen. A scrollable area with an image, a title and a
 * CountrySelector sits above a bottom panel holding an OK button and a second action.
 * RegisterCountryScreen only reads ResidenceCountryUpdateUiState and reports each user choice as a
 * ResidenceCountryUpdateAction through onAction, so selecting, confirming and cancelling are all
 * handled by the caller. The bottom panel, AgreementUpdateDialog, takes plain callbacks and an
 * enabled flag, which the screen derives from the state.
 */
package app.compose.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import agreement.ResidenceCountryUpdateAction
import agreement2.ResidenceCountryUpdateUiState
import app.click.ClickThrottler
import app.click.onClick
import app.country.CountryItem
import app.terms.CountrySelector
import app.ui3.AdBannerCard
import theme.buttonText
import app.ui8.screenBackground
import theme.textPrimary
import theme.headingText as titleText
import jp.co.toyota.myroute.R

/**
 * Bottom action panel where enableAction gates only the OK button, while the second action goes
 * straight to showActionButton with no throttling.
 */
@Composable
fun AgreementUpdateDialog(
    enableAction: Boolean,
    onOkClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The insets padding comes after the 16 dp padding, so the surface and shadow reach under the
    // bottom system bar while the buttons stay above it.
    Column(
        modifier = modifier
            .shadow(elevation = 16.dp)
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .padding(16.dp)
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom))
    ) {
        // Wraps the OK action so that repeated taps are filtered
        val clickThrottler = ClickThrottler { onOkClick() }
        AdBannerCard(
            onClick = clickThrottler::onClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enableAction,
            text = stringResource(id = R.string.agreement_update_ok_button_text),
            textStyle = MaterialTheme.typography.buttonText
        )
        Spacer(modifier = Modifier.height(12.dp))
        showActionButton(onActionClick = { onCancelClick() })
    }
}

@Composable
fun RegisterCountryScreen(
    uiState: ResidenceCountryUpdateUiState,
    onAction: (ResidenceCountryUpdateAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the top system-bar inset is applied here; AgreementUpdateDialog handles the bottom
    // inset so its background can extend behind the bottom bar.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.screenBackground, RectangleShape)
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Top)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column all the height the bottom panel does not take, so the panel
        // stays pinned at the bottom while the content above scrolls. The side padding comes
        // before verticalScroll so the scrolled content keeps its margins.
        Column(
            modifier = Modifier
                .padding(top = 24.dp)
                .weight(1f)
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = 2131165804),
                contentDescription = null,
                modifier = Modifier.size(60.dp)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(id = R.string.ma_register_your_residence_country),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleText
            )
            // The selected item is found by matching an item's id to uiState.selectedCountry. When
            // that value is null, or no item has that id, firstOrNull yields null and nothing is
            // shown as selected.
            CountrySelector(
                countries = uiState.availableCountries,
                selectedCountry = uiState.availableCountries.firstOrNull { it.id == uiState.selectedCountry },
                onCountrySelected = { onAction(ResidenceCountryUpdateAction.SelectCountry(it)) }
            )
        }
        // OK is enabled only when a country id is set and no load is running; for example, a set
        // selectedCountry with isLoading true still leaves the button disabled.
        AgreementUpdateDialog(
            enableAction = uiState.selectedCountry != null && !uiState.isLoading,
            onOkClick = { onAction(ResidenceCountryUpdateAction.Confirm) },
            onCancelClick = { onAction(ResidenceCountryUpdateAction.Cancel) }
        )
    }
}

/**
 * Fixed list of four CountryItem values, each with an upper-case key and a Japanese display name.
 */
val countries = listOf(
    CountryItem("JAPAN", name = "日本"),
    CountryItem("KOREA", name = "韓国"),
    CountryItem("TAIWAN", name = "台湾"),
    CountryItem("THAILAND", name = "タイ"),
)
