package app.ticket5

import zallato.`fun`.myroute.data.client.rest.response.GetPoiSearchResponse

/** The POI search's places as the search answered them (null when it sent none). */
class PoiSearchResult(val poiList: List<GetPoiSearchResponse.PoiList>?)
