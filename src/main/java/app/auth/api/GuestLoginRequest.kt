/*
 * Serializable request body for guest login; terminalId may be null.
 */
package app.auth.api

import kotlinx.serialization.Serializable

@Serializable
data class GuestLoginRequest(val terminalId: String?)
