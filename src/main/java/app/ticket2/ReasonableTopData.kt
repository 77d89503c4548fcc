/*
 * Wraps one required BffReasonableTop value as a z_2 implementation with a custom toString.
 */
package app.ticket2

import app.bff.param.z_2

data class ReasonableTopData(
    val bffReasonableTop: BffReasonableTop
) : z_2 {
    override fun toString(): String {
        return "Data(bffReasonableTop=$bffReasonableTop)"
    }
}
