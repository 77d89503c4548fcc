package app.auth.api

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.serialization.json.Json

/**
 * Parses JWT tokens to extract expiration timestamps.
 *
 * Only the `exp` (expiration time) claim of the payload is read.
 *
 * JWT Structure:
 * - Header.Payload.Signature (separated by dots)
 * - Payload is Base64-encoded JSON containing `exp` field (Unix timestamp)
 */
object JwtTokenParser {

    /**
     * Lets payloads carry claims other than those in JwtPayload without failing to decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Extracts the expiration time from a JWT token.
     *
     * @param idToken ID token (JWT format)
     * @return Expiration time in milliseconds since epoch, or 0L if parsing fails
     */
    fun getExpiryMillis(idToken: String): Long {
        // Every failure returns 0L instead of throwing, so 0L stands for an unknown expiry.
        @OptIn(ExperimentalEncodingApi::class)
        return try {
            // Split the JWT into parts
            val parts = idToken.split('.')
            // Must have at least 2 parts (header and payload)
            if (parts.size < 2) return 0L

            // Decode the payload (second part) from Base64
            // JWT may omit Base64 padding, so padding is optional when decoding
            val payload = Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(parts[1])
            val payloadString = payload.decodeToString()

            // Parse the payload and extract the expiration time
            val payloadObject = json.decodeFromString(JwtPayload.serializer(), payloadString)
            // exp is in seconds, so 1700000000 becomes 1700000000000 ms.
            return payloadObject.exp * 1000
        } catch (e: IllegalArgumentException) {
            // Return 0L if Base64 decoding fails
            0L
        } catch (e: Exception) {
            // Return 0L if JSON parsing or there are any other errors
            0L
        }
    }
}
