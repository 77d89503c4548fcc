/*
 * Carries the procCode and optional msg returned by the group deletion. Equality compares both
 * fields, and the hash combines them with the factor 31, with a null msg adding 0; for example,
 * procCode hash h and msg null give 31*h.
 */
package app.mycollection.graphql

class DeleteMyCollectionGroupPayload(
    val procCode: String,
    val msg: String?
) {
    override fun equals(other: Any?): Boolean = this === other || (other is DeleteMyCollectionGroupPayload &&
        procCode == other.procCode &&
        msg == other.msg)

    override fun hashCode(): Int {
        var result = procCode.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "DeleteMyCollectionGroup(procCode=$procCode, msg=$msg)"
}
