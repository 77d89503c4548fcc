/*
 * Stands apart from BaseResponse, keeping its own non-null procCode, detailCode and msg, so it has
 * no isSuccessful check. Each of the three is lateinit, so equals, hashCode and toString throw
 * UninitializedPropertyAccessException if any value has not been set.
 */
package zallato.`fun`.myroute.data.client.rest.response

class DeleteCyroTixDeviceCancelResponse {
    lateinit var procCode: String
        private set
    lateinit var detailCode: String
        private set
    lateinit var msg: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteCyroTixDeviceCancelResponse) return false

        if (procCode != other.procCode) return false
        if (detailCode != other.detailCode) return false
        if (msg != other.msg) return false

        return true
    }

    /**
     * Same 31-based mix as the other response types, but with no null handling, since lateinit
     * values cannot be null once set.
     */
    override fun hashCode(): Int {
        var result = procCode.hashCode()
        result = 31 * result + detailCode.hashCode()
        result = 31 * result + msg.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeleteCyroTixDeviceCancelResponse(procCode=$procCode, detailCode=$detailCode, msg=$msg)"
    }
}
