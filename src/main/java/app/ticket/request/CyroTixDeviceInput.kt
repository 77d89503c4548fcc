/*
 * Carries one mobile ID; equality and hash come straight from that string.
 */
package app.ticket.request

class CyroTixDeviceInput(
    val mobileId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so only another CyroTixDeviceInput can pass this
        // check.
        if (other !is CyroTixDeviceInput) return false
        if (mobileId != other.mobileId) return false
        return true
    }

    override fun hashCode(): Int {
        return mobileId.hashCode()
    }

    override fun toString(): String {
        return "CyroTixDeviceInput(mobile_id=$mobileId)"
    }
}
