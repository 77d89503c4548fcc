package app.ticket.request

import app.bff.param.Code

/**
 * Single-field wrapper; two instances are equal exactly when their cd values match.
 */
data class Area(
    val cd: app.bff.param.PresentValue<List<String?>?>
)
