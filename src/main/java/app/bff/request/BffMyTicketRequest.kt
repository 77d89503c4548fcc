package app.bff.request

import app.bff.param.Code

/**
 * None of the three fields has a default, so each must be supplied.
 */
data class BffMyTicketRequest (
    val lat: Code,
    val lng: Code,
    val mobileId: Code
)
