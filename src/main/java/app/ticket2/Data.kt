package app.ticket2

import app.bff.param.BffData

/**
 * bffSpotArticleのdata部。
 */
data class Data(
    val bffSpotArticle: BffSpotArticle
): BffData
