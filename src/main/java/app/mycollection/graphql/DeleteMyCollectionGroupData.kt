/*
 * Wraps the deleteMyCollectionGroup result of a response as BffData. Two instances are equal, and
 * hash alike, when their payloads are equal.
 */
package app.mycollection.graphql

import app.bff.param.BffData

class DeleteMyCollectionGroupData(
    val deleteMyCollectionGroup: DeleteMyCollectionGroupPayload
) : BffData {
    override fun equals(other: Any?): Boolean = this === other || (other is DeleteMyCollectionGroupData && deleteMyCollectionGroup ==
        other.deleteMyCollectionGroup)

    override fun hashCode(): Int = deleteMyCollectionGroup.hashCode()

    override fun toString(): String = "Data(deleteMyCollectionGroup=$deleteMyCollectionGroup)"
}
