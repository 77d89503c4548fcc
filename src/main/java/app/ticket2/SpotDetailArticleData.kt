/*
 * Wraps one BffSpotDetailArticle as BffData; toString labels the wrapper Data.
 */
package app.ticket2

import app.bff.param.BffData

data class SpotDetailArticleData(
    val spotDetailArticle: BffSpotDetailArticle
): BffData {
    override fun toString(): String = "Data(spotDetailArticle=$spotDetailArticle)"
}
