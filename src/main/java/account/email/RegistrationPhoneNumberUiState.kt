/*
 * Immutable state for the phone-number registration form: the entered number, the chosen Country,
 * loading and send-button flags, the current dialog and action, and the callbacks for edits and
 * clicks.
 */
package account.email

import zallato.`fun`.myroute.data.value.Country

data class RegistrationPhoneNumberUiState(
    val isLoading: Boolean,
    val phoneNumber: String,
    val country: Country,
    val isSendButtonEnabled: Boolean,
    val dialog: RegistrationPhoneNumberDialog,
    val action: RegistrationPhoneNumberAction,
    val onPhoneNumberChange: (String) -> Unit,
    val onClickCountryCode: () -> Unit,
    val onDeleteClick: () -> Unit,
    val onSendClick: () -> Unit,
)
