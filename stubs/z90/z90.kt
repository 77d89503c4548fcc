// z90: Retrofit's executor callback call (o_2: the call, d its callback executor) and the runnable that hands the call's
// response (kind 0) or failure (kind 1) to the caller's callback on that executor (n_2); Retrofit keeps both package-private.
package z90

import app.ticket.data2.TicketRepositoryAdapter
import java.io.IOException
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class o_2(@JvmField val d: Executor, private val delegate: Call<Any?>) : Call<Any?> by delegate

/** owner is the call's own callback, whose call (its mutex field in the merged class) the answer names. */
class n_2(private val owner: TicketRepositoryAdapter, private val callback: Callback<*>, private val payload: Any?, private val kind: Int) :
    Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val call = owner.mutex as o_2
        val target = callback as Callback<Any?>
        when {
            kind == 1 -> target.onFailure(call, payload as Throwable)
            call.isCanceled -> target.onFailure(call, IOException("Canceled"))
            else -> target.onResponse(call, payload as Response<Any?>)
        }
    }
}
