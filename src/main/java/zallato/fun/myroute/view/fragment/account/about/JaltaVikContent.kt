package zallato.`fun`.myroute.view.fragment.account.about

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R

/**
 * The about screen's content, drawn from JaltaVikViewModel's state: the help, the terms of use, the software licences,
 * how to use the app, the guidance, the account center and the version, each row on its handler. A posted action is
 * opened by JaltaVikMenuActionCollector, which sets it back to None.
 */
@Composable
internal fun JaltaVikFragment.JaltaVikContent() {
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(state.action) { JaltaVikMenuActionCollector(this@JaltaVikContent, state)(this) }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.ma_help_terms_of_use_instructions))
        listOf(
            R.string.ma_my_route_help to state.onClickHelpTitle,
            R.string.ma_my_route_using_agreement to state.onClickAgreementTitle,
            R.string.my_route_software_license to state.onClickSoftwareLicenseTitle,
            R.string.ma_my_route_how_to_use_app to state.onClickHowToUseAppTitle,
            R.string.my_route_guidance to state.onClickGuidanceTitle,
            R.string.account_center_link to state.onClickToyotaAccountCenter,
        ).forEach { (title, onClick) ->
            Text(stringResource(title), Modifier.padding(vertical = 8.dp).clickable(onClick = onClick))
        }
        Text(stringResource(R.string.my_route_version_name, viewModel.versionText), Modifier.clickable(onClick = state.onClickVersionName))
    }
}
