package account.email

/**
 * The phone number screen's pending navigation: GoToSMSVerificationScreen, GoToCountryCodeSelect,
 * or None.
 */
sealed interface RegistrationPhoneNumberAction {
    data object None : RegistrationPhoneNumberAction
}

/** The name that the screen's navigation states implement. */
typealias StateHolder = RegistrationPhoneNumberAction
