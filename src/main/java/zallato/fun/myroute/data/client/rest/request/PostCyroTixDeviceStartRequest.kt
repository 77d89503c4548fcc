/*
 * Carries a single mobile ID; as a plain class, its instances compare by identity, not by value.
 */
package zallato.`fun`.myroute.data.client.rest.request

class PostCyroTixDeviceStartRequest(
    private val mobileId: String
)
