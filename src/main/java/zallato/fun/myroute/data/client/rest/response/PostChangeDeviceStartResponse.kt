/*
 * Standalone response, not a BaseResponse subtype, holding three non-null strings with value
 * semantics. equals and hashCode both use procCode, detailCode and msg in that order, so equal
 * instances always produce equal hashes.
 */
package zallato.`fun`.myroute.data.client.rest.response

class PostChangeDeviceStartResponse(
    val procCode: String,
    val detailCode: String,
    val msg: String
) {
    override fun toString(): String {
        return "PostChangeDeviceStartResponse(" +
            "procCode=" + procCode + ", " +
            "detailCode=" + detailCode + ", " +
            "msg=" + msg + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostChangeDeviceStartResponse) return false
        if (procCode != other.procCode) return false
        if (detailCode != other.detailCode) return false
        return msg == other.msg
    }

    /**
     * With the multiply-by-31 scheme, component hashes 1, 2 and 3 give (31 * 1 + 2) * 31 + 3 =
     * 1026.
     */
    override fun hashCode(): Int {
        var result = procCode.hashCode()
        result = 31 * result + detailCode.hashCode()
        result = 31 * result + msg.hashCode()
        return result
    }
}
