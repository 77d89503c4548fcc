package app.auth.api

import kotlinx.serialization.Serializable

/**
 * The claims of a JWT payload that JwtTokenParser reads: exp, the expiry in seconds since epoch.
 */
@Serializable
data class JwtPayload(val exp: Long)
