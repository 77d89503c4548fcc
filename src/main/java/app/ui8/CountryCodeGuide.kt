package app.ui8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.ui.compose4.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R

// Moved out of CountrySelectScreenKt.kt (another version's country selection, outside the build): the Koin definitions'
// composable kind 25 (app/di2/DefinitionLambda.kt) shows it. Its colour is the built token's function form on the app's theme.
@Composable
fun CountryCodeGuide() {
	Column(
		modifier = Modifier.padding(vertical = 24.dp).fillMaxWidth(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Text(
			text = stringResource(id = R.string.country_code_guide_contents),
			color = MaterialTheme.colors.transparentArgb(),
			style = MaterialTheme.typography.body1,
		)
	}
}
