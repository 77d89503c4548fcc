package app.ticket2

import app.bff.param.BffData

/** The spot article operation's data, as BffSpotArticleAdapter reads it. */
data class SpotArticleData(
    val bffSpotArticle: BffSpotArticle
) : BffData
