/*
 * Holds a card token and a processing mode that defaults to "0" when omitted.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class SaveGmoCardRequest(
    private val gmoToken: String,
    private val procMode: String = "0"
)
