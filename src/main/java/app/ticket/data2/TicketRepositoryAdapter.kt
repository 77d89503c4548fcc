/*
 * Buys tickets in two steps: it fetches a purchase token for the ticket's cd, then purchases with
 * that token. The two steps run under one coroutine Mutex, so concurrent requestTicket calls run
 * one after another. As a Retrofit Callback, it wraps each outcome in an n_2 together with this
 * adapter, the ticketRepo field cast to Callback, the payload and a tag. The tag is 0 for a
 * response and 1 for a failure. The wrapped outcome is run on the d executor of the mutex field
 * cast to o_2.
 */
package app.ticket.data2

import app.bicycle.TicketPurchasePayResult
import app.contact.Campaign
import app.ticket8.TicketRepository
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import kotlinx.coroutines.sync.Mutex
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import z90.n_2
import z90.o_2

/**
 * 購入トークンを取得してからチケットを購入します。処理は mutex で直列化します。
 * Callback としては、結果を executor 経由で委譲先へ渡します。
 */
class TicketRepositoryAdapter : Callback<Any?> {
    /**
     * Both fields are typed Any? and cast at each use: to TicketRepository and Mutex in
     * requestTicket, and to Callback and o_2 in the callback methods.
     */
    var ticketRepo: Any? = null
    var mutex: Any? = null

    constructor(ticketRepository: TicketRepository) {
        ticketRepo = ticketRepository
        mutex = Mutex()
    }

    constructor()

    /**
     * Tag 1 marks the failure path, with the Throwable as payload.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val executor = (mutex as o_2).d
        executor.execute(n_2(this, ticketRepo as Callback<*>, t, 1))
    }

    /**
     * Tag 0 marks the response path, with the Response as payload.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (mutex as o_2).d.execute(n_2(this, ticketRepo as Callback<*>, response, 0))
    }

    suspend fun requestTicket(
        ticket: Ticket,
        pn: String,
        pp: String,
        str: String,
        packageUsageKind: TicketTypePattern,
        ticketDate: Campaign,
        campaignId: String,
    ): TicketPurchasePayResult {
        val lock = mutex as Mutex
        // The lock covers both the token fetch and the purchase, so two requests cannot interleave
        // their token and purchase calls.
        lock.lock()
        try {
            val tokenResult = (ticketRepo as TicketRepository).generateTicketPurchaseToken(ticket.cd)
            val token = tokenResult.token
            // An empty token skips the purchase and returns a failure with the token call's detail
            // code and message.
            if (token.length != 0) {
                return (ticketRepo as TicketRepository).purchaseTicketAlt(
                    ticket,
                    pn,
                    pp,
                    str,
                    packageUsageKind,
                    ticketDate,
                    campaignId,
                    token
                )
            }
            // The failure result copies detailCode and errorMessage from the token result.
            return TicketPurchasePayResult(isSuccess = false, detailCode = tokenResult.detailCode, errorMsg = tokenResult.errorMessage)
        } finally {
            // unlock sits in finally, so the mutex is released even when either repository call
            // throws.
            lock.unlock(null)
        }
    }
}
