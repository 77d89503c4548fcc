/*
 * Holds the session id taken from a redirect's non-empty "sessionId" parameter.
 */
package auth2

data class DigitalPassportSuccess(val sessionId: String)
