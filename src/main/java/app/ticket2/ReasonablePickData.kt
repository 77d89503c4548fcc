package app.ticket2

import app.bff.param.BffData

// ReasonablePick専用DataClass
data class ReasonablePickData(
    val bffReasonablePick: BffReasonablePick
): BffData {
    // Printed under the GraphQL type name
    override fun toString(): String = "Data(bffReasonablePick=$bffReasonablePick)"
}
