package zallato.`fun`.myroute.feature.agreementUpdate.ui

import agreement2.OnCountrySelected
import agreement2.OpenAgreementRequired
import agreement2.ResidenceCountryViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.compose.search.RegisterCountryScreen
import app.mapimage.MapHelpers
import app.ui3.ToolbarWithTitle
import app.ui8.AppTheme
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

/**
 * The residence country screen's content: the top bar's back ([onBack]), the country list and its OK and tickets
 * buttons (RegisterCountryScreen), and the view model's page events: a registered country opens the agreement update
 * for its terms in this screen's place, the tickets button the tickets in their agreement-required mode.
 */
@Composable
fun ResidenceCountryContent(onBack: () -> Unit, viewModel: ResidenceCountryViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    val view = LocalView.current
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            val navController = view.findNavController()
            when (event) {
                is OnCountrySelected -> navController.navigate(
                    R.id.agreementUpdateFragment, null,
                    NavOptions.Builder().setPopUpTo(R.id.residenceCountryUpdateFragment, true).build(),
                )
                OpenAgreementRequired -> navController.navigate(MapHelpers.newTicketModeState(myTicketMode = MyTicketMode.AgreementRequiredMode))
                else -> Unit
            }
        }
    }
    AppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            ToolbarWithTitle(titleText = stringResource(R.string.ma_setting_country_of_residence), onLeftButtonClick = onBack)
            RegisterCountryScreen(uiState = uiState, onAction = viewModel::onAction, modifier = Modifier.weight(1f))
        }
    }
}
