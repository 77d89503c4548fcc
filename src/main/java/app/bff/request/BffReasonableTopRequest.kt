package app.bff.request

import app.bff.param.Flag
import app.bff.param.Omitted

/**
 * areaCodeList defaults to Omitted. Skipping it still needs named arguments for displayType and
 * mobileId.
 */
data class BffReasonableTopRequest (
    val lat: Flag,
    val lng: Flag,
    val areaCodeList: Omitted = Omitted,
    val displayType: Flag,
    val mobileId: Flag
)
