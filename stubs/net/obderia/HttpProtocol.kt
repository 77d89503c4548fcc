// net.obderia: OkHttp's Interceptor (HttpInterceptor, its chain handed on as net.chain.Chain) under its renamed name.
package net.obderia

import net.chain.Chain
import okhttp3.Response

/** OkHttp's Interceptor in the form its implementations override: intercept(Chain). */
interface HttpInterceptor : okhttp3.Interceptor {
    fun intercept(chain: Chain): Response

    override fun intercept(chain: okhttp3.Interceptor.Chain): Response = intercept(Chain(chain))
}
