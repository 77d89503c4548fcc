/*
 * Wraps the saveMyGroupBasedOnKeyInfo result of a response as BffData. Equality and the hash come
 * only from the wrapped payload.
 */
package app.mycollection.graphql

import app.bff.param.BffData

class SaveMyGroupBasedOnKeyInfoData(
    val saveMyGroupBasedOnKeyInfo: SaveMyGroupBasedOnKeyInfoPayload
) : BffData {
    override fun equals(other: Any?): Boolean = this === other || (other is SaveMyGroupBasedOnKeyInfoData &&
        saveMyGroupBasedOnKeyInfo == other.saveMyGroupBasedOnKeyInfo)

    override fun hashCode(): Int = saveMyGroupBasedOnKeyInfo.hashCode()

    override fun toString(): String = "Data(saveMyGroupBasedOnKeyInfo=$saveMyGroupBasedOnKeyInfo)"
}
