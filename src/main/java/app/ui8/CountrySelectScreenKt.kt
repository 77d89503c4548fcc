/*
 * Compose UI for choosing a country. CountrySelectScaffold places a toolbar carrying the back
 * callback above CountrySelectScreen. That screen collects the view model's search query and
 * country list as state and sends edits and clears back through onQueryChanged and clearQuery. It
 * renders each country with the fragment passed down. TermsOfUseMessage is separate: it renders
 * multi-line text as one row per non-empty line.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ToolbarWithTitle
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.account.mobile.CountryCodeSelectFragment
import q3.z_2
import s1.g_2
import app.auth.phone.CountryListViewModel
import widgets.SearchTextField
import widgets.stringResource

@Composable
fun CountrySelectScreen(viewModel: CountryListViewModel, fragment: CountryCodeSelectFragment) {
	// collectAsState recomposes this screen whenever searchQuery or countries emits, so the text
	// field and list follow the view model's current values.
	val query by viewModel.searchQuery.collectAsState()
	val countriesData by viewModel.countries.collectAsState()

	Column(
		modifier = Modifier.fillMaxWidth().background(
			MaterialTheme.colors.b(),
			z_2.b
		),
	) {
		// The guide is drawn before the search bar, so it stays above the field.
		CountryCodeGuide()
		// 検索バー
		SearchTextField(
			value = query,
			onValueChange = viewModel::onQueryChanged,
			modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
				.border(1.dp, MaterialTheme.colors.disabledArgb, g_2.a),
			textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.selectionArgb),
			modifier2 = Modifier.padding(horizontal = 12.dp)
				.height(45.dp),
			hint = stringResource(id = R.string.country_search_field_hint),
			onClickClear = viewModel::clearQuery
		)

		Spacer(modifier = Modifier.height(16.dp))
		// A LazyColumn composes only visible rows, so long country lists stay cheap to draw.
		LazyColumn(
			modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.g(), z_2.b),
		) {
			// One row per element of countriesData, in the order the view model supplies; an empty
			// list shows no rows.
			items(countriesData) { country ->
				CountryListItem(country = country, fragment = fragment)
			}
		}
	}
}

@Composable
fun CountrySelectScaffold(
	viewModel: CountryListViewModel,
	fragment: CountryCodeSelectFragment,
	onBackPressed: () -> Unit,
) {
	// innerPadding from the Scaffold is applied to the whole column, so toolbar and screen both
	// sit inside the area it reserves.
	Scaffold { innerPadding ->
		Column(modifier = Modifier.padding(innerPadding)) {
			ToolbarWithTitle(
				title = stringResource(id = R.string.selectCountry),
				onBackButtonClicked = onBackPressed,
			)
			CountrySelectScreen(
				viewModel = viewModel,
				fragment = fragment,
			)
		}
	}
}

@Composable
fun TermsOfUseMessage(
	modifier: Modifier,
	termsOfUseMessage: String,
) {
	Column(
		modifier,
		verticalArrangement = Arrangement.Center,
	) {
		// Empty segments are dropped, so "A\n\nB" or a trailing newline gives just rows for A and
		// B, with no blank-line spacing.
		val messages = termsOfUseMessage
			.split("\n")
			.filter { it.isNotEmpty() }

		// Each line gets its own full-width Row, stacked in the original order and centered
		// vertically as a group.
		messages.forEach { message ->
			Row(
				modifier = Modifier.fillMaxWidth(),
			) {
				Text(
					text = message,
					color = MaterialTheme.colors.cursorArgb,
					style = MaterialTheme.typography.primaryBodyStyle,
				)
			}
		}
	}
}
