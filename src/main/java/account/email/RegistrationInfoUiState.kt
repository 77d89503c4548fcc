package account.email

import app.identity.AuthProvider
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.value.RealMailAddress
import zallato.`fun`.myroute.data.value.RealPhoneNumber

/**
 * UI state of the registration info (account settings) screen, as app.account.settings.AccountSettingsViewModel
 * builds and updates it: the residence country, the account type, the mail addresses, the phone number with its
 * two-factor setting, and the rows' handlers.
 */
data class RegistrationInfoUiState(
    val residenceCountries: ResidenceCountries?,
    val isConfirmEmailEnabled: Boolean,
    val accountType: AuthProvider,
    val notificationEMailAddress: String?,
    val usesLinkComId: Boolean,
    val onClickEmail: () -> Unit,
    val onClickRegisteredEmail: () -> Unit,
    val onClickPhone: () -> Unit,
    val onClickTwoFactorAuth: () -> Unit,
    val onClickResidenceCountry: () -> Unit,
    val onClickCopyMyRouteUserId: () -> Unit,
    val onClickLogout: () -> Unit,
    val onClickWithdrawal: () -> Unit,
    val realMailAddress: RealMailAddress? = null,
    val phoneNumber: RealPhoneNumber? = null,
    val hasPhoneNumber: Boolean = false,
    val isTwoFactorAuthEnabled: Boolean = false,
)
