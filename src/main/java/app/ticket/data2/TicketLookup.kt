/*
 * Resolves QR ticket data for several keys of one ticket number. Each key is first queried for its
 * QR code, and successful answers are kept as results. A key whose query fails or returns null
 * gets a separate fetch, stored as a fallback string. When offline, or when a remote fetch is
 * forced, the QR query is skipped and every key goes straight to the fallback fetch.
 */
package app.ticket.data2

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import o70.coroutineScope
import app.ticket5.QrTicketResult
import app.prefs.AppPrefs
import app.ticket8.TicketRepository
import kotlin.coroutines.cancellation.CancellationException

class TicketLookup(private val ticketRepository: TicketRepository) {

    /**
     * Action-required and cancellation exceptions are rethrown so they reach the caller. Any other
     * exception becomes null, which sends that key to the fallback fetch.
     */
    suspend fun lookupTicket(ticketNo: String, key: MyTicketInfoTicketKey): QrTicketResult? = try {
        ticketRepository.getTicketQRCode(ticketNo, listOf(key))
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    suspend fun resolveFallbacks(
        ticketNo: String,
        keys: List<MyTicketInfoTicketKey>
    ): MultiQrTicketData {
        val queryResults = coroutineScope {
            val list = mutableListOf<Pair<MyTicketInfoTicketKey, QrTicketResult?>>()
            // Keys are queried one at a time, in list order.
            for (key in keys) {
                val result = lookupTicket(ticketNo, key)
                list.add(key to result)
            }
            list
        }
        val results = mutableListOf<Pair<MyTicketInfoTicketKey, QrTicketResult?>>()
        val fallbacks = mutableListOf<Pair<MyTicketInfoTicketKey, String>>()
        // For example, with keys A and B, say A succeeds and B's query throws an I/O error. Then
        // results holds A, and fallbacks holds B with its fetched response.
        for ((key, queryResult) in queryResults) {
            if (queryResult != null && queryResult.isSuccess) {
                // A refund request is saved only for successes that carry a ticket id.
                queryResult.abtTicketId?.let { abtTicketId ->
                    ticketRepository.saveRefundRequest(ticketNo, abtTicketId, listOf(key))
                }
                results += key to queryResult
            } else {
                val fallbackResponse = ticketRepository.fetchByKeys(ticketNo, listOf(key))
                fallbacks += key to fallbackResponse
            }
        }
        return MultiQrTicketData(results, fallbacks)
    }

    suspend fun lookupAll(
        ticketNo: String,
        keys: List<MyTicketInfoTicketKey>,
        forceRemote: Boolean
    ): MultiQrTicketData {
        if (AppPrefs.isOffline || forceRemote) {
            val fallbacks = mutableListOf<Pair<MyTicketInfoTicketKey, String>>()
            for (key in keys) {
                val response = ticketRepository.fetchByKeys(ticketNo, listOf(key))
                fallbacks += key to response
            }
            return MultiQrTicketData(emptyList(), fallbacks)
        }
        return resolveFallbacks(ticketNo, keys)
    }
}
