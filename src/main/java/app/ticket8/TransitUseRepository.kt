/*
 * Moves transit-use data between the API layer and the MultiModal model types. fetchSections loads
 * from TransitUseSource on the IO dispatcher, and fetchSectionsOrEmpty calls restApi.
 * saveTransitUse splits the confirmed items into two request lists and reports success from the
 * response code. On the restApi paths, ActionRequiredApiException always propagates to the caller,
 * while the other caught failures become an empty list or false.
 */
package app.ticket8

import api.request.RouteSectionApi
import app.data.mapper.toTransitUse
import zallato.`fun`.myroute.data.client.rest.request.SaveTransitUseRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveTransitUseRequest.ElementList
import zallato.`fun`.myroute.data.client.rest.request.SaveTransitUseRequest.TrsTypeList
import zallato.`fun`.myroute.data.client.rest.response.GetTransitUseResponse
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import multimodal.MultiModalContentsItem
import multimodal.ElementType
import multimodal.MultiModalSectionList

class TransitUseRepository(private val restApi: RouteSectionApi) {

    // restApi を使わず、IO スレッドで取得する
    suspend fun fetchSections(): List<MultiModalSectionList>? {
        val response: GetTransitUseResponse = withContext(Dispatchers.IO) {
            TransitUseSource.load()
        }
        // A null sections field yields null here, whereas fetchSectionsOrEmpty turns it into an
        // empty list.
        return response.sections?.map { it.toTransitUse() }
    }

    /**
     * ApiException の場合は空リストを返す。
     * ActionRequiredApiException は再スロー。
     */
    suspend fun fetchSectionsOrEmpty(): List<MultiModalSectionList> {
        return try {
            val response = restApi.getTransitUse()
            response.sections?.map { it.toTransitUse() } ?: emptyList()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            emptyList()
        }
    }

    suspend fun saveTransitUse(confirmed: ArrayList<MultiModalContentsItem>): Boolean {
        return try {
            val listCom = ArrayList<TrsTypeList>()
            val listSysCom = ArrayList<ElementList>()
            confirmed.forEach {
                if (it.isElementType == ElementType.TrsType) {
                    // The boolean is sent as "1" for true and "0" for false.
                    listCom += TrsTypeList(it.code, if (it.value) "1" else "0")
                } else {
                    // Items of any other element type go to the element list, and a null
                    // elementValue is sent as "0".
                    listSysCom += ElementList(it.code, it.elementValue ?: "0")
                }
            }
            val response = restApi.saveTransitUse(
                SaveTransitUseRequest(trsTypeList = listCom, elementList = listSysCom)
            )
            // Only the exact code "000" counts as success. Any other code returns false without an
            // exception.
            response.procCode == "000"
        } catch (e: ActionRequiredApiException) {
            // Caught first so it escapes rather than reaching the catch-all below, which turns
            // every other failure into false.
            throw e
        } catch (e: Exception) {
            false
        }
    }
}
