/*
 * Declares an ApiException subtype that exposes a nullable reason string.
 */
package zallato.myroute.shared.api.exception

class DigitalPassportLoginScreenException(
    val reason: String?,
    debugMessage: String?,
    debugDetails: String?,
) : ApiException()
