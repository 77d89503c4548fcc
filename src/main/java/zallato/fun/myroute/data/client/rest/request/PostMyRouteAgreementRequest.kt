/*
 * Agreement body with an optional country and the accepted terms, each a category with its
 * version.
 */
package zallato.`fun`.myroute.data.client.rest.request

class PostMyRouteAgreementRequest(
        val country: String?,
        agreement: ArrayList<Terms>
) {
    /**
     * Keeps the passed ArrayList, now typed as a read-only List.
     */
    val agreement: List<Terms> = agreement

    data class Terms(
            val termsCategory: String,
            val termsVersion: Int
    )
}
