/*
 * Wraps the saveMyGroupForMemo result of a response as BffData. Equality and hashing rest only on
 * that wrapped object.
 */
package app.mycollection.graphql

import app.bff.param.BffData

class SaveMyGroupForMemoData(
    val saveMyGroupForMemo: SaveMyGroupForMemo
) : BffData {
    override fun equals(other: Any?): Boolean = this === other || (other is SaveMyGroupForMemoData &&
        saveMyGroupForMemo == other.saveMyGroupForMemo)

    override fun hashCode(): Int = saveMyGroupForMemo.hashCode()

    override fun toString(): String = "Data(saveMyGroupForMemo=$saveMyGroupForMemo)"
}
