/*
 * Wraps one non-null mobile ID string as an immutable private field.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class DeleteCyroTixDeviceCancelRequest(
    private val mobileId: String
)
