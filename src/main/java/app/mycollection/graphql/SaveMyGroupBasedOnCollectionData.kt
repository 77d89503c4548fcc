/*
 * Wraps the saveMyGroupBasedOnCollection result of a response as BffData. Two instances compare
 * equal, and share a hash, when their payloads are equal.
 */
package app.mycollection.graphql

import app.bff.param.BffData

class SaveMyGroupBasedOnCollectionData(
    val saveMyGroupBasedOnCollection: SaveMyGroupBasedOnCollectionPayload
) : BffData {
    override fun equals(other: Any?): Boolean = this === other || (other is SaveMyGroupBasedOnCollectionData &&
        saveMyGroupBasedOnCollection == other.saveMyGroupBasedOnCollection)

    override fun hashCode(): Int = saveMyGroupBasedOnCollection.hashCode()

    override fun toString(): String = "Data(saveMyGroupBasedOnCollection=$saveMyGroupBasedOnCollection)"
}
