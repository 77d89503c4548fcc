/*
 * Emits whether a phone number may be sent, using the same rule as the phone input screen's button
 * flag.
 */
package app.auth.phone

private class PhoneValidationLambda {
    suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<Boolean>,
        number: String,
        isJapan: Boolean,
        countryCode: String,
    ) {
        val isValid = number.isNotEmpty() && isJapan && countryCode != "+81" && number.length > 6
        collector.emit(isValid)
    }
}
