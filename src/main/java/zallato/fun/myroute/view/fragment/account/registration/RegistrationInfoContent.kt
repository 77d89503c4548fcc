package zallato.`fun`.myroute.view.fragment.account.registration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.core2.onDestinationReached as navigateTo
import app.registration.ActionRegistrationToEmailChange
import app.registration.ActionRegistrationToResidenceChange
import app.ticket.nav.TicketNavigation as NavigateLambda
import jp.co.toyota.myroute.R

/**
 * The registration info's content, drawn from AccountSettingsViewModel's state: the title, the mail address, the
 * phone number and the residence country, each row on its handler (account/email/AccountScreens.kt's
 * RegistrationInfoScreen draws another version's state). The phone number row goes on to the phone number
 * registration through the view model's onClickNext, which takes this screen's navigation; the withdrawal row opens
 * the withdrawal's confirmation (actionRegistrationInfoToAccountWithdrawalDialog), the two-step login row the two-step
 * verification with the registered number. The mail row opens the mail address change with the notification address,
 * the residence row the residence change with the current country, as RegistrationInfoEventCollector's
 * UpdateEmailResult and ResidenceResult do.
 */
@Composable
internal fun RegistrationInfoFragment.RegistrationInfoContent() {
    val state by viewModel.uiStateHolder.collectAsState()
    val unregistered = stringResource(R.string.ma_setting_registration_unregistered)
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.ma_setting_registration_info))
        Text(state.realMailAddress?.mailAddress?.mailBody ?: unregistered, Modifier.clickable {
            state.onClickEmail()
            navigateTo(R.id.myPageRegistrationInfo, NavigateLambda(ActionRegistrationToEmailChange(state.notificationEMailAddress), 20))
        })
        Text(state.phoneNumber?.phoneNumber?.numberBody ?: unregistered, Modifier.clickable {
            state.onClickPhone()
            viewModel.onClickNext(findNavController())
        })
        Text(state.residenceCountries?.let(viewModel::getResidenceCountryLabel).orEmpty(), Modifier.clickable {
            state.onClickResidenceCountry()
            state.residenceCountries?.let { navigateTo(R.id.myPageRegistrationInfo, NavigateLambda(ActionRegistrationToResidenceChange(it), 21)) }
        })
        Text(stringResource(R.string.account_two_step_login) + if (state.isTwoFactorAuthEnabled) " ✓" else "", Modifier.clickable {
            state.onClickTwoFactorAuth()
            findNavController().navigate(R.id.twoStepVerificationFragment, bundleOf("secretNumber" to state.phoneNumber?.phoneNumber))
        })
        Text(stringResource(R.string.ma_setting_registration_withdrawal_my_route), Modifier.clickable {
            state.onClickWithdrawal()
            findNavController().navigate(R.id.actionRegistrationInfoToAccountWithdrawalDialog)
        })
    }
}
