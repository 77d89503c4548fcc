/*
 * Carries the procCode and optional msg returned when a group is saved from key info. equals
 * compares both fields, and hashCode folds them with the factor 31, with a null msg adding 0.
 */
package app.mycollection.graphql

class SaveMyGroupBasedOnKeyInfoPayload(
    val procCode: String,
    val msg: String?
) {
    override fun equals(other: Any?): Boolean = this === other || (other is SaveMyGroupBasedOnKeyInfoPayload &&
        procCode == other.procCode &&
        msg == other.msg)

    override fun hashCode(): Int {
        var result = procCode.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "SaveMyGroupBasedOnKeyInfo(procCode=$procCode, msg=$msg)"
}
