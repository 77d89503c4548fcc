package app.ticket8

import com.google.gson.Gson
import zallato.`fun`.myroute.data.client.rest.response.GetTransitUseResponse

/**
 * The multi-modal sections as the server last answered them (RouteSectionApiImpl.getTransitUse
 * keeps each answer here), which TransitUseRepository.fetchSections reads without a REST call.
 * Before any answer it holds one with no sections.
 */
object TransitUseSource {
    @Volatile
    var latest: GetTransitUseResponse? = null

    fun load(): GetTransitUseResponse = latest ?: Gson().fromJson("{}", GetTransitUseResponse::class.java)
}
