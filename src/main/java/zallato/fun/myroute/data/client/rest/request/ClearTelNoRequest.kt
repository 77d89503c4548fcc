/*
 * Wraps one non-null token string, with no other field beside it.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class ClearTelNoRequest(
    private val token: String
)
