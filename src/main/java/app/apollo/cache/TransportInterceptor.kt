package app.apollo.cache

import app.bridge.j_2
import app.bff.param.d_2
import app.bff.param.e0_2
import app.bff.param.f_2
import app.bff.param.w_2
import jc.a_2
import kotlinx.coroutines.flow.Flow

class TransportInterceptor(
    val networkTransport: a_2,
    private val subscriptionNetworkTransport: a_2
) : ChainInterceptor {

    override fun intercept(request: d_2<*>, chain: j_2): Flow<f_2<*>> {
        // Only e0_2 and w_2 requests reach networkTransport. Any other operation type goes to
        // subscriptionNetworkTransport.
        return when (request.a) {
            is e0_2 -> this.networkTransport.b(request)
            is w_2 -> this.networkTransport.b(request)
            else -> this.subscriptionNetworkTransport.b(request)
        }
    }
}
