/*
 * Carries the procCode and optional msg returned when a group is saved from a collection. Both
 * fields take part in equals, and the hash combines them with the factor 31, with a null msg
 * adding 0.
 */
package app.mycollection.graphql

class SaveMyGroupBasedOnCollectionPayload(
    val procCode: String,
    val msg: String?
) {
    override fun equals(other: Any?): Boolean = this === other || (other is SaveMyGroupBasedOnCollectionPayload &&
        procCode == other.procCode &&
        msg == other.msg)

    override fun hashCode(): Int {
        var result = procCode.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "SaveMyGroupBasedOnCollection(procCode=$procCode, msg=$msg)"
}
