package app.bff.request

import app.bff.param.Code
import app.bff.param.Flag
import app.bff.param.Omitted

/**
 * vcConvertFlg defaults to Omitted and, being last, can be dropped from positional calls.
 */
data class BffSpotArticleRequest (
    val lat: Code,
    val lng: Code,
    val contentId: Code,
    val contentsProviderId: Code,
    val mode: Flag,
    val vcConvertFlg: Omitted = Omitted
)
