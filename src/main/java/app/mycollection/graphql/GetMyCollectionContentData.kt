/*
 * Wraps the getMyCollectionContent result of a response as BffData. Equality and the hash depend
 * only on that wrapped object.
 */
package app.mycollection.graphql

import app.bff.param.BffData

class GetMyCollectionContentData(
    val getMyCollectionContent: GetMyCollectionContent
) : BffData {
    override fun equals(other: Any?): Boolean = this === other || (other is GetMyCollectionContentData &&
        getMyCollectionContent == other.getMyCollectionContent)

    override fun hashCode(): Int = getMyCollectionContent.hashCode()

    override fun toString(): String = "Data(getMyCollectionContent=$getMyCollectionContent)"
}
