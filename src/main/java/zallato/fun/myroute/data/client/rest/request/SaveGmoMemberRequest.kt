/*
 * Carries a single non-null token; as a data class, instances compare by value.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class SaveGmoMemberRequest(
    private val token: String
)
