/*
 * Wraps a required BffFavoriteList and implements BffData, so it fits wherever BffData is
 * expected.
 */
package app.ticket2

import app.bff.param.BffData

data class BffFavoriteData(
        val bffFavoriteList: BffFavoriteList
): BffData
