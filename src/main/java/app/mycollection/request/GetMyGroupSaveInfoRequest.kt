/*
 * Bundles a collection ID, key information and group ID as Apollo Optionals.
 */
package app.mycollection.request

import com.apollographql.apollo3.api.Optional

data class GetMyGroupSaveInfoRequest(
    val collectionId: Optional<String?>,
    val keyInfo: Optional<*>,
    val groupId: Optional<String?>
)
