/*
 * Wraps one non-null token string as an immutable private field.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class DeleteGmoCardRequest(
    private val token: String
)
