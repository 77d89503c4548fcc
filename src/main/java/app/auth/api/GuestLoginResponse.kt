/*
 * Serializable guest-login reply with tokens and user id; country defaults to null.
 */
package app.auth.api

import api.ErrorBody
import kotlinx.serialization.Serializable

@Serializable
data class GuestLoginResponse(
    val token: String,
    val refreshToken: String,
    val userId: String,
    val country: String? = null,
) : ErrorBody()
