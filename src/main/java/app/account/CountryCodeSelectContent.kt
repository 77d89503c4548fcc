package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.ui8.CountryCodeGuide
import app.ui8.setNavResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.account.mobile.CountryCodeSelectFragment

/**
 * The dialing code list's content, drawn from CountryListViewModel: the title, the guide, the search field and the
 * countries that match it. A tapped country goes back to the screen that asked, under "country_code_select_result"
 * (app/fragment/handler/DispatchLambda.kt's kind 3 in compiled form). app/ui8/CountrySelectScreenKt.kt draws another
 * version's screen.
 */
@Composable
internal fun CountryCodeSelectFragment.CountryCodeSelectContent() {
    val query by viewModel.searchQuery.collectAsState()
    val countries by viewModel.countries.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.ma_country_code_select_title))
        CountryCodeGuide()
        TextField(query, viewModel::onQueryChanged, placeholder = { Text(stringResource(R.string.country_search_field_hint)) })
        Column(Modifier.verticalScroll(rememberScrollState())) {
            countries.forEach { country ->
                Text("${country.name} ${country.isdCode}", Modifier.padding(vertical = 8.dp).clickable {
                    setNavResult("country_code_select_result", country)
                    findNavController().navigateUp()
                })
            }
        }
    }
}
