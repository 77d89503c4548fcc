package app.account.settings

import app.contact.PhoneNumber
import zallato.`fun`.myroute.data.value.Country
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.entity.TwoStepAuthKind

/** What the phone number screen asks its fragment to do once: pick a country or go to the code entry. */
sealed interface RegistrationPhoneNumberSideEffect {
    /** Opens the country code list with the current country selected. */
    data class SelectCountry(val country: Country) : RegistrationPhoneNumberSideEffect

    /** Opens the SMS code entry for the entered number. */
    data class GoToAuthCode(
        val kind: TwoStepAuthKind,
        val phoneNumber: PhoneNumber,
        val personalName: RealPersonalName?,
    ) : RegistrationPhoneNumberSideEffect
}
