package account.email

/**
 * The phone number screen's pending navigation: GoToSMSVerificationScreen, GoToCountryCodeSelect,
 * Deleted (the number was deleted: the screen returns to the previous one), or None.
 */
sealed interface RegistrationPhoneNumberAction {
    data object None : RegistrationPhoneNumberAction

    class Deleted : RegistrationPhoneNumberAction
}

/** The name that the screen's navigation states implement. */
typealias StateHolder = RegistrationPhoneNumberAction
